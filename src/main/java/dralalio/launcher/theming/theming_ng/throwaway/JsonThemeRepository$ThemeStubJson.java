/*
 * Holds one theme stub as an immutable value and converts it to and from kotlinx.serialization
 * structures of fifteen elements. Reading goes through $serializer.deserialize. It walks the
 * element indexes the decoder reports, records each element read as one bit of an int mask, and
 * passes the values and the mask to the masked constructor. That constructor rejects input lacking
 * any of the first three elements and fills each missing optional element with its default.
 * Writing goes through serialize, which always emits elements 0 to 2 and skips optional ones equal
 * to those same defaults. equals, hashCode and toString cover all fifteen fields in declaration
 * order.
 */
package dralalio.launcher.theming.theming_ng.throwaway;

import app.core.BuilderOutline;
import app.core.DataClassOutline;
import app.core.FloatHashOutline;
import app.core.FontDefaults;
import app.core.FontIds;
import app.core.IconShapeDefaults;
import app.core.TopPaddingDefaults;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class JsonThemeRepository$ThemeStubJson {
    /**
     * Singleton whose serializer() method returns $serializer.INSTANCE, the shared entry point for
     * encoding and decoding this type.
     */
    public static final Companion Companion = new Companion();
    /**
     * Required element, as are wallpaperId and iconPackPackageName; these are mask values 1, 2 and
     * 4.
     */
    public final String themeId;
    public final String wallpaperId;
    public final String iconPackPackageName;
    public final String iconPackDisplayName;
    public final int iconSizePercentage;
    public final int iconShapeId;
    public final String fontId;
    public final boolean preferHybridMode;
    /**
     * Boxed, so it is null when the element was absent or written as an explicit null.
     */
    public final Integer themeColorOverride;
    public final String atAGlanceStyleUuid;
    public final float topPaddingPercentage;
    /**
     * Defaults to 0 when absent, and serialize omits the value 0.
     */
    public final long createdAt;
    public final String creationReasonType;
    public final String importedFromThemeId;
    public final String embeddedThemeId;

    /**
     * Bit i of seenFields, counted from the least significant bit, marks descriptor element i as
     * read. A clear bit makes the constructor ignore the matching argument and use the default
     * instead. For example, input holding themeId, wallpaperId, iconPackPackageName and fontId
     * gives 1+2+4+64 = 71. The required check passes because 71 & 7 = 7, and iconSizePercentage
     * becomes 100 because 71 & 16 = 0.
     */
    public JsonThemeRepository$ThemeStubJson(int seenFields, String themeId, String wallpaperId, String iconPackPackageName, String iconPackDisplayName, int iconSizePercentage, int iconShapeId, String fontId, boolean preferHybridMode, Integer themeColorOverride, String atAGlanceStyleUuid, float topPaddingPercentage, long createdAt, String creationReasonType, String importedFromThemeId, String embeddedThemeId) {
        // The lowest three bits flag the required fields themeId, wallpaperId and iconPackPackageName.
        if (7 != (seenFields & 7)) {
            // Input holding only themeId and wallpaperId gives a mask of 3, and 3 & 7 = 3, so the
            // missing required elements are reported against the shared descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            // Not reached once the helper throws; it ends this path so the final fields below
            // count as definitely assigned under Java's flow rules.
            throw null;
        }
        this.themeId = themeId;
        this.wallpaperId = wallpaperId;
        // An explicit null for iconPackPackageName still sets the value-4 bit, so this field can
        // hold null even though the element is required.
        this.iconPackPackageName = iconPackPackageName;
        if ((seenFields & 8) == 0) {
            this.iconPackDisplayName = null;
        } else {
            this.iconPackDisplayName = iconPackDisplayName;
        }
        if ((seenFields & 16) == 0) {
            this.iconSizePercentage = 100;
        } else {
            this.iconSizePercentage = iconSizePercentage;
        }
        if ((seenFields & 32) == 0) {
            IconShapeDefaults.Companion.getClass();
            // The default is IconShapeDefaults.DEFAULT.id, the same value serialize compares
            // against before writing element 5. Changing one side alone makes an omitted value
            // read back as something else.
            this.iconShapeId = IconShapeDefaults.DEFAULT.id;
        } else {
            this.iconShapeId = iconShapeId;
        }
        if ((seenFields & 64) == 0) {
            // The default is recomputed with the same FontIds.idOf(FontDefaults.DEFAULT_FONT)
            // expression that serialize compares fontId against.
            this.fontId = FontIds.idOf(FontDefaults.DEFAULT_FONT);
        } else {
            this.fontId = fontId;
        }
        if ((seenFields & 128) == 0) {
            this.preferHybridMode = false;
        } else {
            this.preferHybridMode = preferHybridMode;
        }
        if ((seenFields & 256) == 0) {
            this.themeColorOverride = null;
        } else {
            this.themeColorOverride = themeColorOverride;
        }
        if ((seenFields & 512) == 0) {
            this.atAGlanceStyleUuid = null;
        } else {
            this.atAGlanceStyleUuid = atAGlanceStyleUuid;
        }
        if ((seenFields & 1024) == 0) {
            TopPaddingDefaults.Companion.getClass();
            // The default 1.0f is a literal here, and serialize compares against the same literal.
            // Changing only this one would turn a stored 1.0f, which serialize omits, into the new
            // default on reading.
            this.topPaddingPercentage = 1.0f;
        } else {
            this.topPaddingPercentage = topPaddingPercentage;
        }
        this.createdAt = (seenFields & 2048) == 0 ? 0L : createdAt;
        // The string default must match the comparison in serialize, which skips writing
        // "migration".
        this.creationReasonType = (seenFields & 4096) == 0 ? "migration" : creationReasonType;
        if ((seenFields & 8192) == 0) {
            this.importedFromThemeId = null;
        } else {
            this.importedFromThemeId = importedFromThemeId;
        }
        if ((seenFields & 16384) == 0) {
            this.embeddedThemeId = null;
        } else {
            this.embeddedThemeId = embeddedThemeId;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonThemeRepository$ThemeStubJson)) {
            return false;
        }
        JsonThemeRepository$ThemeStubJson themeStubJson = (JsonThemeRepository$ThemeStubJson) other;
        // Reference fields use Intrinsics.areEqual, which accepts null on either side, while int
        // and boolean fields use ==. The first ten fields are checked here and the remaining five
        // in the return below.
        if (!Intrinsics.areEqual(this.themeId, themeStubJson.themeId) || !Intrinsics.areEqual(this.wallpaperId, themeStubJson.wallpaperId) || !Intrinsics.areEqual(this.iconPackPackageName, themeStubJson.iconPackPackageName) || !Intrinsics.areEqual(this.iconPackDisplayName, themeStubJson.iconPackDisplayName) || this.iconSizePercentage != themeStubJson.iconSizePercentage || this.iconShapeId != themeStubJson.iconShapeId || !Intrinsics.areEqual(this.fontId, themeStubJson.fontId) || this.preferHybridMode != themeStubJson.preferHybridMode || !Intrinsics.areEqual(this.themeColorOverride, themeStubJson.themeColorOverride) || !Intrinsics.areEqual(this.atAGlanceStyleUuid, themeStubJson.atAGlanceStyleUuid)) {
            return false;
        }
        // Float.compare rather than == makes two NaN paddings equal and makes 0.0f unequal to
        // -0.0f.
        return Float.compare(this.topPaddingPercentage, themeStubJson.topPaddingPercentage) == 0 && this.createdAt == themeStubJson.createdAt && Intrinsics.areEqual(this.creationReasonType, themeStubJson.creationReasonType) && Intrinsics.areEqual(this.importedFromThemeId, themeStubJson.importedFromThemeId) && Intrinsics.areEqual(this.embeddedThemeId, themeStubJson.embeddedThemeId);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // counting as 0, walking the fields in the same order equals checks them.
        int result = this.themeId.hashCode() * 31;
        int withWallpaper = DataClassOutline.hashWith(this.wallpaperId, result, 31);
        String packageName = this.iconPackPackageName;
        int withPackageName = (withWallpaper + (packageName == null ? 0 : packageName.hashCode())) * 31;
        String displayName = this.iconPackDisplayName;
        int withIconShape = (((withPackageName + (displayName == null ? 0 : displayName.hashCode())) * 31 + this.iconSizePercentage) * 31 + this.iconShapeId) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int withHybridMode = (DataClassOutline.hashWith(this.fontId, withIconShape, 31) + (this.preferHybridMode ? 1231 : 1237)) * 31;
        Integer colorOverride = this.themeColorOverride;
        int withColor = (withHybridMode + (colorOverride == null ? 0 : colorOverride.hashCode())) * 31;
        String glanceStyle = this.atAGlanceStyleUuid;
        int withGlanceStyle = (withColor + (glanceStyle == null ? 0 : glanceStyle.hashCode())) * 31;
        int withPadding = FloatHashOutline.hashWith(this.topPaddingPercentage, withGlanceStyle, 31);
        long created = this.createdAt;
        // (int) (created ^ (created >>> 32)) folds the high and low halves of the long as
        // Long.hashCode does, so a createdAt of 0 adds 0.
        int withReason = DataClassOutline.hashWith(this.creationReasonType, (withPadding + (int) (created ^ (created >>> 32))) * 31, 31);
        String importedFrom = this.importedFromThemeId;
        int withImportedFrom = (withReason + (importedFrom == null ? 0 : importedFrom.hashCode())) * 31;
        String embedded = this.embeddedThemeId;
        // The last field is added without a trailing multiply by 31.
        return withImportedFrom + (embedded != null ? embedded.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds text of the form ThemeStubJson(themeId=..., ...) with every field in declaration
        // order. Fields passed to StringBuilder.append print a null as the text null.
        StringBuilder builder = BuilderOutline.newBuilder("ThemeStubJson(themeId=", this.themeId, ", wallpaperId=", this.wallpaperId, ", iconPackPackageName=");
        DataClassOutline.appendParts(builder, this.iconPackPackageName, ", iconPackDisplayName=", this.iconPackDisplayName, ", iconSizePercentage=");
        builder.append(this.iconSizePercentage);
        builder.append(", iconShapeId=");
        builder.append(this.iconShapeId);
        builder.append(", fontId=");
        builder.append(this.fontId);
        builder.append(", preferHybridMode=");
        builder.append(this.preferHybridMode);
        builder.append(", themeColorOverride=");
        builder.append(this.themeColorOverride);
        builder.append(", atAGlanceStyleUuid=");
        builder.append(this.atAGlanceStyleUuid);
        builder.append(", topPaddingPercentage=");
        builder.append(this.topPaddingPercentage);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        DataClassOutline.appendParts(builder, ", creationReasonType=", this.creationReasonType, ", importedFromThemeId=", this.importedFromThemeId);
        builder.append(", embeddedThemeId=");
        builder.append(this.embeddedThemeId);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Stateless singleton implementing GeneratedSerializer; every method reads the one static
     * descriptor built below.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 15 must equal the number of addElement calls. The order of those calls
            // fixes the indexes used by childSerializers, deserialize, serialize and the
            // constructor's mask bits.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository.ThemeStubJson", serializer, 15);
            // The second argument marks an element optional. Only the first three pass false,
            // matching the mask 7 the constructor checks.
            classDescriptor.addElement("themeId", false);
            classDescriptor.addElement("wallpaperId", false);
            classDescriptor.addElement("iconPackPackageName", false);
            classDescriptor.addElement("iconPackDisplayName", true);
            classDescriptor.addElement("iconSizePercentage", true);
            classDescriptor.addElement("iconShapeId", true);
            classDescriptor.addElement("fontId", true);
            classDescriptor.addElement("preferHybridMode", true);
            classDescriptor.addElement("themeColorOverride", true);
            classDescriptor.addElement("atAGlanceStyleUuid", true);
            classDescriptor.addElement("topPaddingPercentage", true);
            classDescriptor.addElement("createdAt", true);
            classDescriptor.addElement("creationReasonType", true);
            classDescriptor.addElement("importedFromThemeId", true);
            classDescriptor.addElement("embeddedThemeId", true);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returns one serializer per element in index order. Position 2 is the nullable string
            // serializer, so iconPackPackageName accepts null while still being required.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer nullablePackageName = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableDisplayName = BuiltinSerializersKt.getNullable(stringSerializer);
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            KSerializer nullableColor = BuiltinSerializersKt.getNullable(intSerializer);
            KSerializer nullableGlanceStyle = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableImportedFrom = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer nullableEmbedded = BuiltinSerializersKt.getNullable(stringSerializer);
            // Array order must follow the descriptor: the two plain strings, the nullable package
            // name, and so on through index 14.
            return new KSerializer[]{stringSerializer, stringSerializer, nullablePackageName, nullableDisplayName, intSerializer, intSerializer, stringSerializer, BooleanSerializer.INSTANCE, nullableColor, nullableGlanceStyle, FloatSerializer.INSTANCE, LongSerializer.INSTANCE, stringSerializer, nullableImportedFrom, nullableEmbedded};
        }

        @Override
        public final JsonThemeRepository$ThemeStubJson deserialize(Decoder decoder) {
            // Locals start at placeholder values that reach a field only if their bit is set. For
            // example, the 0 in iconSizePercentage never replaces the default 100.
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Integer themeColorOverride = null;
            String atAGlanceStyleUuid = null;
            String themeId = null;
            String wallpaperId = null;
            String iconPackPackageName = null;
            String iconPackDisplayName = null;
            String fontId = null;
            String creationReasonType = null;
            long createdAt = 0L;
            boolean reading = true;
            int seenFields = 0;
            int iconSizePercentage = 0;
            int iconShapeId = 0;
            boolean preferHybridMode = false;
            float topPaddingPercentage = 0.0f;
            String importedFromThemeId = null;
            String embeddedThemeId = null;
            while (reading) {
                // The decoder chooses the order, so elements may arrive in any order. A repeated
                // element overwrites the earlier value and ORs in a bit that is already set.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        themeId = input.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        wallpaperId = input.decodeStringElement(serialDescriptor, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // The value read so far is passed as the previous value for this element,
                        // as the decoder API allows.
                        iconPackPackageName = input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, iconPackPackageName);
                        seenFields |= 4;
                        break;
                    case 3:
                        iconPackDisplayName = input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, iconPackDisplayName);
                        seenFields |= 8;
                        break;
                    case 4:
                        iconSizePercentage = input.decodeIntElement(serialDescriptor, 4);
                        seenFields |= 16;
                        break;
                    case 5:
                        iconShapeId = input.decodeIntElement(serialDescriptor, 5);
                        seenFields |= 32;
                        break;
                    case 6:
                        fontId = input.decodeStringElement(serialDescriptor, 6);
                        seenFields |= 64;
                        break;
                    case 7:
                        preferHybridMode = input.decodeBooleanElement(serialDescriptor, 7);
                        seenFields |= 128;
                        break;
                    case 8:
                        themeColorOverride = input.decodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, themeColorOverride);
                        seenFields |= 256;
                        break;
                    case 9:
                        atAGlanceStyleUuid = input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, atAGlanceStyleUuid);
                        seenFields |= 512;
                        break;
                    case 10:
                        topPaddingPercentage = input.decodeFloatElement(serialDescriptor, 10);
                        seenFields |= 1024;
                        break;
                    case 11:
                        createdAt = input.decodeLongElement(serialDescriptor, 11);
                        seenFields |= 2048;
                        break;
                    case 12:
                        creationReasonType = input.decodeStringElement(serialDescriptor, 12);
                        seenFields |= 4096;
                        break;
                    case 13:
                        importedFromThemeId = input.decodeNullableSerializableElement(serialDescriptor, 13, StringSerializer.INSTANCE, importedFromThemeId);
                        seenFields |= 8192;
                        break;
                    case 14:
                        embeddedThemeId = input.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, embeddedThemeId);
                        seenFields |= 16384;
                        break;
                    // Any index outside 0 to 14 raises UnknownFieldException carrying that index.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The required-field check runs in the constructor after endStructure, so a missing
            // element is reported only after the whole structure has been read.
            input.endStructure(serialDescriptor);
            return new JsonThemeRepository$ThemeStubJson(seenFields, themeId, wallpaperId, iconPackPackageName, iconPackDisplayName, iconSizePercentage, iconShapeId, fontId, preferHybridMode, themeColorOverride, atAGlanceStyleUuid, topPaddingPercentage, createdAt, creationReasonType, importedFromThemeId, embeddedThemeId);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * The three required elements are always written. Elements 3 to 14 are written only when
         * they differ from the constructor default or when the encoder asks for defaults (shouldEncodeElementDefault).
         */
        public final void serialize(Encoder encoder, JsonThemeRepository$ThemeStubJson themeStubJson) {
            String embeddedThemeId = themeStubJson.embeddedThemeId;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            String themeId = themeStubJson.themeId;
            String importedFromThemeId = themeStubJson.importedFromThemeId;
            String creationReasonType = themeStubJson.creationReasonType;
            long createdAt = themeStubJson.createdAt;
            float topPaddingPercentage = themeStubJson.topPaddingPercentage;
            String atAGlanceStyleUuid = themeStubJson.atAGlanceStyleUuid;
            Integer themeColorOverride = themeStubJson.themeColorOverride;
            boolean preferHybridMode = themeStubJson.preferHybridMode;
            String fontId = themeStubJson.fontId;
            int iconShapeId = themeStubJson.iconShapeId;
            int iconSizePercentage = themeStubJson.iconSizePercentage;
            String iconPackDisplayName = themeStubJson.iconPackDisplayName;
            // Elements 0 to 2 are written unconditionally, so output always carries the fields the
            // constructor's mask check requires.
            output.encodeStringElement(serialDescriptor, 0, themeId);
            output.encodeStringElement(serialDescriptor, 1, themeStubJson.wallpaperId);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, themeStubJson.iconPackPackageName);
            // Optional fields are written only when they differ from their defaults, unless defaults are forced.
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || iconPackDisplayName != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, iconPackDisplayName);
            }
            // 100 is the constructor's default for a missing element, so a size of exactly 100 is
            // left out unless defaults are forced.
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || iconSizePercentage != 100) {
                output.encodeIntElement(serialDescriptor, 4, iconSizePercentage);
            }
            // Elements 5 and 10 nest the default comparison inside the negated check. The effect
            // is the same as the combined form used elsewhere: write when defaults are forced or
            // the value differs.
            if (!output.shouldEncodeElementDefault(serialDescriptor, 5)) {
                IconShapeDefaults.Companion.getClass();
                if (iconShapeId != IconShapeDefaults.DEFAULT.id) {
                    output.encodeIntElement(serialDescriptor, 5, iconShapeId);
                }
            } else {
                output.encodeIntElement(serialDescriptor, 5, iconShapeId);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(fontId, FontIds.idOf(FontDefaults.DEFAULT_FONT))) {
                output.encodeStringElement(serialDescriptor, 6, fontId);
            }
            // false is the default, so only true is written unless defaults are forced.
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || preferHybridMode) {
                output.encodeBooleanElement(serialDescriptor, 7, preferHybridMode);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || themeColorOverride != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, themeColorOverride);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 9) || atAGlanceStyleUuid != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, atAGlanceStyleUuid);
            }
            if (!output.shouldEncodeElementDefault(serialDescriptor, 10)) {
                TopPaddingDefaults.Companion.getClass();
                // Float.compare treats -0.0f as different from 1.0f and NaN as different from
                // everything but NaN, so both are written.
                if (Float.compare(topPaddingPercentage, 1.0f) != 0) {
                    output.encodeFloatElement(serialDescriptor, 10, topPaddingPercentage);
                }
            } else {
                output.encodeFloatElement(serialDescriptor, 10, topPaddingPercentage);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 11) || createdAt != 0L) {
                output.encodeLongElement(serialDescriptor, 11, createdAt);
            }
            // The reason string is compared by value, so only a text other than "migration" is
            // written.
            if (output.shouldEncodeElementDefault(serialDescriptor, 12) || !Intrinsics.areEqual(creationReasonType, "migration")) {
                output.encodeStringElement(serialDescriptor, 12, creationReasonType);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 13) || importedFromThemeId != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 13, stringSerializer, importedFromThemeId);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 14) || embeddedThemeId != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 14, stringSerializer, embeddedThemeId);
            }
            // endStructure closes the structure that beginStructure opened with the same
            // descriptor; the optional elements above are written in index order before it.
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of any other type fails with
            // ClassCastException.
            serialize(encoder, (JsonThemeRepository$ThemeStubJson) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // This type has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the same $serializer instance on every call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
