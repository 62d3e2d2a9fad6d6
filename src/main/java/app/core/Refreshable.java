/*
 * Lets screens be refreshed and told of lifecycle changes; every method has an empty default.
 */
package app.core;

/** Something that shows data and can be told to show it again. */
public interface Refreshable {
    default void refresh() {
        // The no-argument form means the screen is visible.
        refresh(true);
    }

    default void refresh(boolean visible) {
    }

    // Lifecycle callbacks of the screen nodes (ScopedTreeNode).
    default void onResumed() {
    }

    default void onPaused() {
    }

    default void onVisibilityChanged(boolean visible) {
    }

    default void onStateChanged(ScopeHost host) {
    }

    default void onStarted() {
    }
}
