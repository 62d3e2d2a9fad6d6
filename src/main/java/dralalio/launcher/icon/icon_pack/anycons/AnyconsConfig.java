/*
 * Groups three icon style namespaces, each with its own THIN/BOLD enum; the enums are distinct
 * types, so one style's thickness can't be passed where another's is expected.
 */
package dralalio.launcher.icon.icon_pack.anycons;

/** The Anycons icon styles; each style comes in a thin and a bold stroke. */
public final class AnyconsConfig {
    private AnyconsConfig() {
    }

    public static final class Material {
        public enum Thickness { THIN, BOLD }
    }

    public static final class Outline {
        public enum Thickness { THIN, BOLD }
    }

    public static final class OutlineChroma {
        public enum Thickness { THIN, BOLD }
    }
}
