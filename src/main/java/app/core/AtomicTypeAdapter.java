/*
 * Reads one JSON value from a Gson JsonReader into a new atomic holder, using the kind fixed at
 * construction to pick AtomicBoolean or AtomicInteger.
 */
package app.core;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicTypeAdapter extends ValueAdapter {
    // 0 reads an AtomicBoolean, anything else an AtomicInteger
    public final int kind;

    public AtomicTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0:
                return new AtomicBoolean(reader.nextBoolean());
            default:
                // nextInt throws NumberFormatException for a number that does not fit an int or a
                // string that is not numeric; rethrowing it as JsonSyntaxException gives callers
                // Gson's own parse error.
                try {
                    return new AtomicInteger(reader.nextInt());
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
        }
    }
}
