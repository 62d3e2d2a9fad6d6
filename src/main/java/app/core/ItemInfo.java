/*
 * Read-only view of a listed item: key, label, title, subtitle, timestamp and visibility.
 */
package app.core;

public interface ItemInfo {

    String getKey();

    String getLabel();

    long getTimestamp();

    String getTitle();

    boolean isVisible();

    String getSubtitle();
}
