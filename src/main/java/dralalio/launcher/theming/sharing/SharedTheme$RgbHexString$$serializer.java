/*
 * Reads and writes RgbHexString through kotlinx.serialization as an inline value. The descriptor
 * is an InlineClassDescriptor with one string element, so serialize and deserialize go through
 * encodeInline and decodeInline. As a result the colour appears as a plain string rather than an
 * object wrapping it.
 */
package dralalio.launcher.theming.sharing;

import app.core.RgbHexString;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer of the value class RgbHexString: the colour is written as a bare string. */
public final class SharedTheme$RgbHexString$$serializer implements GeneratedSerializer<RgbHexString> {
    public static final SharedTheme$RgbHexString$$serializer INSTANCE = new SharedTheme$RgbHexString$$serializer();
    /**
     * INSTANCE is declared above, so it is already set when the descriptor is built with it;
     * static fields initialise in textual order, and swapping the two would pass null.
     */
    private static final InlineClassDescriptor descriptor = new InlineClassDescriptor("dralalio.launcher.theming.sharing.SharedTheme.RgbHexString", INSTANCE);

    static {
        // false marks the single element, value, as required.
        descriptor.addElement("value", false);
    }

    private SharedTheme$RgbHexString$$serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public RgbHexString deserialize(Decoder decoder) {
        return new RgbHexString(decoder.decodeInline(descriptor).decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, RgbHexString value) {
        encoder.encodeInline(descriptor).encodeString(value.value);
    }
}
