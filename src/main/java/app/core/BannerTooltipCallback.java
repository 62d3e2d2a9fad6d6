/*
 * Sets the banner's tooltipShown flag when invoked and returns Unit; the tooltip argument itself
 * is ignored.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Marks a banner's tooltip as shown once it is. */
public final class BannerTooltipCallback implements Function1<Object, Object> {
    public final BannerView banner;

    public BannerTooltipCallback(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public Object invoke(Object tooltip) {
        banner.tooltipShown = true;
        return Unit.INSTANCE;
    }
}
