/*
 * Keeps one field, copied from a FormatBuilder. buildUpon sets a new builder to that value, so
 * Format(f.buildUpon()) keeps the same offset.
 */
package app.core;

/** A track's format; only its subsample offset is read here. Copies are made through buildUpon. */
public final class Format {
    /** Long.MAX_VALUE when samples carry absolute times. */
    public final long subsampleOffsetUs;

    public Format(FormatBuilder builder) {
        this.subsampleOffsetUs = builder.subsampleOffsetUs;
    }

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.subsampleOffsetUs = subsampleOffsetUs;
        return builder;
    }
}
