package dralalio.launcher.analytics;

import app.core.PreferenceStore;

/** Where the app's usage statistics are kept. */
public final class StatsHolder {
    public final PreferenceStore store;

    public StatsHolder(PreferenceStore store) {
        this.store = store;
    }
}
