/*
 * A mutable bag with Java's defaults: anchor, style and onShown start null, and both flags start
 * false.
 */
package app.core;

/** A tooltip to show: what it points at, its style, whether it animates, and what runs once it shows. */
public final class TooltipConfig {
    public ViewAnchor anchor;
    public Object style;
    public boolean dismissOnTouchOutside;
    public boolean animated;
    public Object onShown;
}
