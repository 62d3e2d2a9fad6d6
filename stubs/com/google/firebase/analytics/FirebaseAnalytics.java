// Stand-in for Firebase Analytics, which no registry here serves. It keeps what the app switches
// (collection on or off, the app instance id that a data reset renews) on the device and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement service that the app's tasks are queued on. */
    public final Measurement measurement;

    private FirebaseAnalytics(Context context) {
        measurement = new Measurement(
                context.getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE));
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        measurement.setCollectionEnabled(enabled);
    }

    public void resetAnalyticsData() {
        measurement.resetData();
    }

    /** The id this installation is known by; a reset gives a new one. */
    public String getAppInstanceId() {
        // Returns the id at once, whereas Firebase's getAppInstanceId returns a Task<String> that
        // completes with it later.
        return measurement.appInstanceId();
    }

    /** Runs queued work in order; the stand-in runs it on the caller's thread. */
    public static final class Measurement {
        private final SharedPreferences prefs;

        Measurement(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void enqueue(Runnable task) {
            task.run();
        }

        public boolean isCollectionEnabled() {
            return prefs.getBoolean("collection_enabled", true);
        }

        public void setCollectionEnabled(boolean enabled) {
            prefs.edit().putBoolean("collection_enabled", enabled).apply();
        }

        public synchronized String appInstanceId() {
            String id = prefs.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_instance_id", id).apply();
            }
            return id;
        }

        public void resetData() {
            prefs.edit().remove("app_instance_id").apply();
        }
    }
}
