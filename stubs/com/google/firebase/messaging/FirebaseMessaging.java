// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served): the
// one instance ComponentRegistry binds. It holds no token and receives no messages.
package com.google.firebase.messaging;

/**
 * Lacks Firebase's getToken and topic subscription methods.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }
}
