/*
 * Does for TopPadding what the RgbHexString serializer does for its colour. An
 * InlineClassDescriptor with one float element lets encoders that honour inline descriptors write
 * percentage as a bare number, and deserialize reads it back into a new TopPadding.
 */
package dralalio.launcher.theming.sharing;

import app.core.TopPadding;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;

/** Serializer of the value class TopPadding: the fraction is written as a bare number. */
public final class SharedTheme$TopPadding$$serializer implements GeneratedSerializer<TopPadding> {
    /**
     * Initialised before descriptor, which takes INSTANCE as its generated serializer; the static
     * fields run in textual order.
     */
    public static final SharedTheme$TopPadding$$serializer INSTANCE = new SharedTheme$TopPadding$$serializer();
    private static final InlineClassDescriptor descriptor = new InlineClassDescriptor("dralalio.launcher.theming.sharing.SharedTheme.TopPadding", INSTANCE);

    static {
        descriptor.addElement("percentage", false);
    }

    private SharedTheme$TopPadding$$serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{FloatSerializer.INSTANCE};
    }

    @Override
    public TopPadding deserialize(Decoder decoder) {
        // decodeFloat fails on a non-numeric value, and the float is not range-checked here.
        return new TopPadding(decoder.decodeInline(descriptor).decodeFloat());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, TopPadding value) {
        encoder.encodeInline(descriptor).encodeFloat(value.percentage);
    }
}
