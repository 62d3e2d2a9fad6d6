package app.core;

/** A theme's icon settings: the icon pack and shape. */
public class IconConfiguration {
    public final String iconPack;
    public final int shape;

    public IconConfiguration(String iconPack, int shape) {
        this.iconPack = iconPack;
        this.shape = shape;
    }
}
