/*
 * Counts calls to step in a mutable counter and links to an optional inner ModScope, which step
 * never advances.
 */
package app.core;

/** Something that advances step by step; its {@code stepper} is the next one down, or null. */
public class ModScope {
    public final ModScope stepper;
    /** How many steps were taken. */
    public int steps;

    public ModScope(ModScope stepper) {
        this.stepper = stepper;
    }

    public void step() {
        steps++;
    }
}
