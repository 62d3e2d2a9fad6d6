package app.core;

/** Something that shows data and can be told to show it again. */
public interface Refreshable {
    default void refresh() {
        refresh(true);
    }

    default void refresh(boolean visible) {
    }
}
