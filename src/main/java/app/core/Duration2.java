/*
 * Value pairing a string tag with a millisecond count. Equality and hashing cover both fields, and
 * toString reports misuse before returning the tag.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Duration2 {

    public final String tag;
    public final long timeMillis;

    public Duration2(String tag, long timeMillis) {
        this.tag = tag;
        this.timeMillis = timeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration2)) {
            return false;
        }

        Duration2 duration2 = (Duration2) obj;
        // areEqual treats two null tags as equal, so equals handles a null tag without throwing.
        return Intrinsics.areEqual(this.tag, duration2.tag) && this.timeMillis == duration2.timeMillis;
    }

    @Override
    public final int hashCode() {
        // The long is folded as in Long.hashCode. Example: tag "a" (97) with timeMillis 1 gives 97
        // * 31 + 1 = 3008. A null tag throws here.
        return (this.tag.hashCode() * 31) + ((int) (this.timeMillis ^ (this.timeMillis >>> 32)));
    }

    @Override
    public final String toString() {
        // super.toString() is used in the message because calling this.toString() would recurse.
        ErrorReporter.reporter.report(PrefsWriter.buildMessage("DurationString \"", super.toString(), "\" should not be directly templated into Strings. Use its 'formattedString' property instead."));
        return this.tag;
    }
}
