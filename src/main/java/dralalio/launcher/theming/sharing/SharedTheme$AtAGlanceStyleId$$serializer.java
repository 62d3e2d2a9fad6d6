/*
 * Reads and writes an AtAGlanceStyleId as a single bare string. The inline descriptor declares one
 * element, uuidString, and both directions go through encodeInline or decodeInline on that
 * descriptor, so no enclosing object or key is written. The singleton INSTANCE is the child
 * serializer that SharedTheme's serializer uses for its ataglance element. There the id is held as
 * a plain String and is wrapped in AtAGlanceStyleId just before encoding.
 */
package dralalio.launcher.theming.sharing;

import app.core.AtAGlanceStyleId;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SharedTheme$AtAGlanceStyleId$$serializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the block passes it
     * to the descriptor; with the order swapped the descriptor would receive null.
     */
    public static final SharedTheme$AtAGlanceStyleId$$serializer INSTANCE = new SharedTheme$AtAGlanceStyleId$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new InlineClassDescriptor("dralalio.launcher.theming.sharing.SharedTheme.AtAGlanceStyleId", INSTANCE);
        pluginGeneratedSerialDescriptor.addElement("uuidString", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    private SharedTheme$AtAGlanceStyleId$$serializer() {
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        String uuidString = deserializeUuid(decoder);
        return new AtAGlanceStyleId(uuidString);
    }

    public final String deserializeUuid(Decoder decoder) {
        // Because decoding goes through the inline descriptor, the input is just the string value
        // itself rather than an object holding a uuidString field.
        return decoder.decodeInline(descriptor).decodeString();
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        // The cast makes any value other than an AtAGlanceStyleId fail with ClassCastException
        // before anything is written.
        serializeUuid(encoder, ((AtAGlanceStyleId) obj).uuidString);
    }

    public final void serializeUuid(Encoder encoder, String uuidString) {
        encoder.encodeInline(descriptor).encodeString(uuidString);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
