/*
 * A kotlinx.serialization serializer that treats every value as a string. serialize writes
 * String.valueOf(value) and deserialize returns the raw string, so a value of another type comes
 * back as text, not as its original type.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A property serializer of the backend bodies that writes the value in its text form and reads it
 * back as text; kind tells the properties apart in the descriptor's name.
 */
public final class LazyFieldSerializer implements KSerializer<Object> {
    public final int kind;
    private final SerialDescriptor descriptor;

    public LazyFieldSerializer(int kind) {
        this.kind = kind;
        // Kind 3 gives the serial name app.core.LazyFieldSerializer.3 with kind STRING, so formats
        // encode it as a plain string.
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("app.core.LazyFieldSerializer." + kind, PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A null value is written as the text "null".
        encoder.encodeString(String.valueOf(value));
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return decoder.decodeString();
    }
}
