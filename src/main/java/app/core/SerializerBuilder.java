/*
 * Wraps the step collector that a format builder adds to; SerializersRegistry registers its steps
 * through this field.
 */
package app.core;

/** A UTC offset format being built: the steps collected so far. */
public final class SerializerBuilder {
    public final PolymorphicBuilder steps;

    public SerializerBuilder(PolymorphicBuilder steps) {
        this.steps = steps;
    }
}
