/*
 * Contract for writing a value into a writer context; failures surface as IOException.
 */
package app.core;

import java.io.IOException;

/** Encodes a value into an encoder context (a proto message writer). */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
