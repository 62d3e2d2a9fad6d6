/*
 * Punycode helpers: an ACE prefix built once in the static block, the digit-to-letter mapping, and
 * bias adaptation.
 */
package app.core;

import java.nio.charset.StandardCharsets;

public abstract class Punycode {
    public static final PunycodePrefix ACE_PREFIX;

    static {
        byte[] bytes = "xn--".getBytes(StandardCharsets.UTF_8);
        PunycodePrefix prefix = new PunycodePrefix(bytes);
        prefix.text = "xn--";
        ACE_PREFIX = prefix;
    }

    public static int encodeDigit(int d) {
        if (d < 26) {
            // Digits 0 to 25 map to 'a' to 'z' (0 gives 97); digits 26 to 35 map to '0' to '9' (26
            // gives 48).
            return d + 97;
        } else if (d < 36) {
            return d + 22;
        } else {
            throw new IllegalStateException(("unexpected digit: " + d).toString());
        }
    }

    public static int adaptBias(int delta, int numPoints, boolean firstTime) {
        delta = firstTime ? delta / 700 : delta / 2;
        delta = delta / numPoints + delta;
        int k = 0;
        while (delta > 455) {
            delta /= 35;
            k += 36;
        }
        // E.g. delta 1000, one point, first time: 1000/700=1, then 1/1+1=2, no loop, then 72/40=1,
        // so it returns 1.
        int adapted = (delta * 36) / (delta + 38);
        return k + adapted;
    }
}
