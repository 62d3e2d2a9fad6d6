/*
 * A plain holder for a banner's icon view and a mutable flag that starts false.
 */
package app.core;

/** A banner: the icon a tooltip points at, and whether its tooltip has shown. */
public class BannerView {
    public final android.widget.ImageView iconView;
    public boolean tooltipShown;

    public BannerView(android.widget.ImageView iconView) {
        this.iconView = iconView;
    }
}
