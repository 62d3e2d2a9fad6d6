/*
 * Singleton encoder that writes an EventWrapper's value as the one field "messagingClientEvent",
 * tagged 1, through the encoder context.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventCodec implements Encoder {
   public static final MessagingClientEventCodec instance;
   public static final FieldDescriptor DESCRIPTOR;

   static {
      MessagingClientEventCodec obj = new MessagingClientEventCodec();
      instance = obj;

      // The descriptor carries a ProtoField property with tag 1 and is built once in the static
      // initializer.
      HashMap d = ProtoMaps.of(ProtoField.class, new IntTag(1));
      DESCRIPTOR = new FieldDescriptor("messagingClientEvent", ProtoMaps.build(d));
   }

   @Override
   public final void encode(Object event, Object context) throws IOException {
      EventWrapper wrapper = (EventWrapper) event;
      ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;

      objectEncoderContext.add(DESCRIPTOR, wrapper.value);
   }
}
