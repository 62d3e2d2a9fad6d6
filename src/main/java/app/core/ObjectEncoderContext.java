/*
 * Declares add, which returns a context so that field writes can be chained.
 */
package app.core;

import java.io.IOException;

/** Where an Encoder writes the fields of one message. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
