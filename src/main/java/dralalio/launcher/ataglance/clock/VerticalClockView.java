/*
 * Serves only as a namespace: the private constructor stops instances, and ColorPattern groups a
 * shared empty Companion with an enum that has no constants.
 */
package dralalio.launcher.ataglance.clock;

/** The vertical clock's colour pattern types. */
public final class VerticalClockView {
    private VerticalClockView() {
    }

    public static final class ColorPattern {
        public static final Companion Companion = new Companion();

        public static final class Companion {
        }

        /** The colours of a pattern. */
        public enum Color {
        }
    }
}
