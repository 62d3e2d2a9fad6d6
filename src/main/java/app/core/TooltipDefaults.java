/*
 * Gives every config the same shared STYLE instance, and sets the outside-touch flag as given.
 */
package app.core;

/** The launcher's tooltip look. */
public final class TooltipDefaults {
    public static final ByteBuffer2 STYLE = new ByteBuffer2(0, BufferMode.DEFAULT);

    private TooltipDefaults() {
    }

    public static void apply(TooltipConfig config, boolean dismissOnTouchOutside) {
        config.style = STYLE;
        config.dismissOnTouchOutside = dismissOnTouchOutside;
    }
}
