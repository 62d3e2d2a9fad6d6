package app.core;

/** A named theme whose configuration is held in a state flow. */
public class Theme {
    public final String name;
    public final ShadowDispatcher config;

    public Theme(String name, Object config) {
        this.name = name;
        this.config = new ShadowDispatcher(config);
    }
}
