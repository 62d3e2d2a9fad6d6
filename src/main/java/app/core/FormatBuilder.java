/*
 * Mutable input for Format; an offset that is never set stays Long.MAX_VALUE.
 */
package app.core;

public final class FormatBuilder {
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
