/*
 * An immutable pairing of an icon resource id, a tint colour int and an extra value.
 */
package app.core;

/** The icon of a radio option: a drawable tinted with a colour. */
public class OptionIcon {
    public final int iconRes;
    public final int color;
    public final Object extra;

    public OptionIcon(int iconRes, int color, Object extra) {
        this.iconRes = iconRes;
        this.color = color;
        this.extra = extra;
    }
}
