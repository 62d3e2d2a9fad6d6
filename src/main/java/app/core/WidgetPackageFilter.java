/*
 * Keeps one package name, fixed at construction, to match widget providers against.
 */
package app.core;

/** Matches the widget providers of one package. */
public class WidgetPackageFilter {
    public final String packageName;

    public WidgetPackageFilter(String packageName) {
        this.packageName = packageName;
    }
}
