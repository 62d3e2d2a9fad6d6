/*
 * The no-argument constructor gives kind 0, and invoke throws for kind 0. Only kinds 15 to 19 map
 * to a descriptor, and read and write throw for every kind unless a subclass overrides them.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonElement;

/**
 * Merged value adapters, picked by {@code kind}: Gson type adapters (subclasses override
 * {@link #read}) and, for kinds 15 to 19, the deferred descriptors of the JSON element kinds
 * (JsonPrimitive, JsonNull, JsonLiteral, JsonObject, JsonArray), returned by {@link #invoke}.
 */
public class ValueAdapter extends TypeAdapter<Object> implements Function0<Object> {
    public final int kind;

    public ValueAdapter() {
        this(0);
    }

    public ValueAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // The JsonElement descriptor lists the five kinds in this order.
                return JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(kind - 15);
            default:
                // Every kind outside 15 to 19 ends here, so invoke must only be called on adapters
                // of those kinds.
                throw new IllegalStateException("No value for ValueAdapter(" + kind + ")");
        }
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // Gson reaches this whenever it asks a ValueAdapter without its own read to parse input.
        throw new UnsupportedOperationException("ValueAdapter(" + kind + ") does not read JSON");
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        throw new UnsupportedOperationException("ValueAdapter(" + kind + ") does not write JSON");
    }
}
