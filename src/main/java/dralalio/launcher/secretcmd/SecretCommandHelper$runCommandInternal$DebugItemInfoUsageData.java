/*
 * Holds one item's name and a hand-written kotlinx serializer for it. The descriptor lists one
 * required element; serialize writes the name at index 0 between beginStructure and endStructure,
 * and deserialize reads elements until the decoder reports it is done. The serializer is a
 * stateless singleton reached through INSTANCE.
 */
package dralalio.launcher.secretcmd;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** One item's usage, as the debug command prints it: the item's name. */
public final class SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData {
    public final String name;

    public SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(String name) {
        this.name = name;
    }

    public static final class $serializer implements KSerializer<SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * The serial name is the class's dotted path; null means no generated serializer is
         * attached, and 1 is the element count.
         */
        private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.secretcmd.SecretCommandHelper.runCommandInternal.DebugItemInfoUsageData", null, 1);

        static {
            // false marks name as not optional, so formats treat it as required.
            descriptor.addElement("name", false);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData value) {
            // beginStructure and endStructure bracket the object, for example as the braces of a
            // JSON object.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.name);
            output.endStructure(descriptor);
        }

        @Override
        public SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String name = null;
            // Each decoded index is read as the name; with one element that is index 0, and a
            // repeated key keeps the last value read.
            for (int index; (index = input.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
                name = input.decodeStringElement(descriptor, index);
            }
            input.endStructure(descriptor);
            return new SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(name);
        }
    }
}
