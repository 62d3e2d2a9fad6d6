/*
 * Holds one shared theme as a flat value and maps it to and from a ten-element serialized
 * structure. The nested $serializer fixes the element order, names and child serializers in its
 * descriptor. Its deserialize fills locals by element index, records each index it sees as a bit,
 * and hands them to the bitmask constructor, which rejects input missing any element. Color,
 * at-a-glance id and top padding are kept as a String, a String and a float, and are wrapped in
 * RgbHexString, AtAGlanceStyleId and TopPadding only while crossing the serializer.
 * Companion.serializer() returns that singleton serializer.
 */
package dralalio.launcher.theming.sharing;

import app.core.AtAGlanceStyleId;
import app.core.Font;
import app.core.IconPack;
import kotlinx.serialization.internal.LongSerializer;
import app.core.PrefsWriter;
import app.core.RgbHexString;
import kotlinx.serialization.internal.StringSerializer;
import app.core.TopPadding;
import app.core.Wallpaper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SharedTheme {
    public static final Companion Companion = new Companion();

    public final int appVersion;

    public final long fileCreationDate;

    public final String fileId;

    public final String themeId;

    public final Wallpaper wallpaper;

    public final IconPack iconPack;

    public final Font font;

    public final String color; // rgbHexString

    public final String atAGlance; // atAGlanceStyleId string uuid

    public final float topPadding;

    /**
     * Used by the deserializer: seen has bit i set for each element index i that was read. 1023
     * has the ten low bits set (indices 0 to 9), so the check passes only when every element
     * appeared. For example, input without padding gives seen 511, 511 & 1023 is 511, and the call
     * reports the missing field by the descriptor's names.
     */
    public SharedTheme(int seen, int appVersion, long fileCreationDate, String fileId, String themeId, Wallpaper wallpaper, IconPack iconPack, Font font, String color, String atAGlance, app.core.TopPadding topPadding) {
        if (1023 != (seen & 1023)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1023, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.appVersion = appVersion;
        this.fileCreationDate = fileCreationDate;
        this.fileId = fileId;
        this.themeId = themeId;
        this.wallpaper = wallpaper;
        this.iconPack = iconPack;
        this.font = font;
        this.color = color;
        this.atAGlance = atAGlance;
        // The wrapper is unpacked so the field holds the raw float that serialize later wraps
        // again in a new TopPadding.
        this.topPadding = topPadding.percentage;
    }

    /**
     * Direct constructor for code that builds a theme itself; unlike the bitmask constructor it
     * checks nothing. hashCode dereferences wallpaper, iconPack and font, so nulls there throw
     * NullPointerException at that point.
     */
    public SharedTheme(int appVersion, long fileCreationDate, String fileId, String themeId, Wallpaper wallpaper, IconPack iconPack, Font font, String color, String atAGlance, float topPadding) {
        this.appVersion = appVersion;
        this.fileCreationDate = fileCreationDate;
        this.fileId = fileId;
        this.themeId = themeId;
        this.wallpaper = wallpaper;
        this.iconPack = iconPack;
        this.font = font;
        this.color = color;
        this.atAGlance = atAGlance;
        this.topPadding = topPadding;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SharedTheme)) {
            return false;
        }
        SharedTheme sharedTheme = (SharedTheme) o;
        if (this.appVersion != sharedTheme.appVersion) {
            return false;
        }
        if (!(this.fileCreationDate == sharedTheme.fileCreationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileId, sharedTheme.fileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.themeId, sharedTheme.themeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wallpaper, sharedTheme.wallpaper)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconPack, sharedTheme.iconPack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.font, sharedTheme.font)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, sharedTheme.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.atAGlance, sharedTheme.atAGlance)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to itself and 0.0f differ from -0.0f, which
        // matches the floatToIntBits term in hashCode, so equal themes hash alike.
        return Float.compare(this.topPadding, sharedTheme.topPadding) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, innermost first:
        // appVersion, the date, fileId, themeId, wallpaper, iconPack, font, color, then atAGlance,
        // with topPadding's bits added last.
        int result = this.appVersion * 31;
        long date = this.fileCreationDate;
        // The long date is reduced to an int by XORing its high half into its low half: for
        // 0x100000003, shifting right by 32 gives 1, the XOR gives 0x100000002, and the cast keeps
        // 2.
        return Float.floatToIntBits(this.topPadding) + PrefsWriter.hashField(this.atAGlance, PrefsWriter.hashField(this.color, (this.font.hashCode() + (this.iconPack.hashCode() + (this.wallpaper.hashCode() + PrefsWriter.hashField(this.themeId, PrefsWriter.hashField(this.fileId, (result + (int) (date ^ (date >>> 32))) * 31, 31), 31)) * 31) * 31) * 31, 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Color, at-a-glance id and padding are printed inside wrapper-style text such as
        // RgbHexString(value=...). Color appears under the label colorSelection rather than its
        // field or serial name.
        String colorText = PrefsWriter.concat3("RgbHexString(value=", this.color, ")");
        String atAGlanceText = PrefsWriter.concat3("AtAGlanceStyleId(uuidString=", this.atAGlance, ")");
        String paddingText = "TopPadding(percentage=" + this.topPadding + ")";
        StringBuilder builder = new StringBuilder("SharedTheme(appVersion=");
        builder.append(this.appVersion);
        builder.append(", fileCreationDate=");
        builder.append(this.fileCreationDate);
        PrefsWriter.appendFields(builder, ", fileId=", this.fileId, ", themeId=", this.themeId);
        builder.append(", wallpaper=");
        builder.append(this.wallpaper);
        builder.append(", iconPack=");
        builder.append(this.iconPack);
        builder.append(", font=");
        builder.append(this.font);
        builder.append(", colorSelection=");
        builder.append(colorText);
        PrefsWriter.appendFields(builder, ", atAGlance=", atAGlanceText, ", topPadding=", paddingText);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Singleton serializer for SharedTheme. Element index i in the descriptor, in
     * childSerializers, in the deserialize switch and in serialize, and bit 1 << i of the seen
     * mask, all refer to the same field, so reordering one means changing all of them together.
     */
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared before the static block so INSTANCE is non-null when the descriptor is built
         * with it.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Serial names differ from field names (created_at for fileCreationDate, id for
            // themeId, icon, ataglance, padding), every element is registered as not optional, and
            // 10 is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.sharing.SharedTheme", INSTANCE, 10);
            pluginGeneratedSerialDescriptor.addElement("app_version", false);
            pluginGeneratedSerialDescriptor.addElement("created_at", false);
            pluginGeneratedSerialDescriptor.addElement("file_id", false);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("wallpaper", false);
            pluginGeneratedSerialDescriptor.addElement("icon", false);
            pluginGeneratedSerialDescriptor.addElement("font", false);
            pluginGeneratedSerialDescriptor.addElement("color", false);
            pluginGeneratedSerialDescriptor.addElement("ataglance", false);
            pluginGeneratedSerialDescriptor.addElement("padding", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = new KSerializer[10];
            IntSerializer intSerializer = IntSerializer.INSTANCE; // int
            kSerializerArr[0] = intSerializer;
            kSerializerArr[1] = LongSerializer.INSTANCE; // long
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArr[2] = stringSerializer; // fileId
            kSerializerArr[3] = stringSerializer; // id
            kSerializerArr[4] = WallpaperSerializer.INSTANCE; // wallpaper
            kSerializerArr[5] = IconPackSerializer.INSTANCE; // iconPack
            kSerializerArr[6] = FontSerializer.INSTANCE; // font
            kSerializerArr[7] = SharedTheme$RgbHexString$$serializer.INSTANCE; // color
            kSerializerArr[8] = SharedTheme$AtAGlanceStyleId$$serializer.INSTANCE; // atAGlance
            kSerializerArr[9] = SharedTheme$TopPadding$$serializer.INSTANCE; // padding
            return kSerializerArr;
        }

        @Override // kotlinx.serialization.KSerializer
        public final SharedTheme deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            // Reads elements in whatever order the decoder reports them, until it returns -1 to
            // end the structure.
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int running = 1;
            RgbHexString colorValue;
            int appVersion = 0;
            String color = null;
            Font font = null;
            IconPack iconPack = null;
            Wallpaper wallpaper = null;
            app.core.RgbHexString rgbHexString = null;
            TopPadding topPadding = null;
            String atAGlanceValue = null;
            long createdAt = 0;
            String fileId = null;
            app.core.AtAGlanceStyleId atAGlanceStyleId = null;
            String themeId = null;
            // seen accumulates 1 << index for each element read. A repeated key sets the same bit
            // again, and for the int, long and string elements the later value overwrites the
            // earlier one.
            int seen = 0;
            while (running != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        running = 0;
                        break;
                    case 0:
                        appVersion = beginStructure.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        createdAt = beginStructure.decodeLongElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        fileId = beginStructure.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        themeId = beginStructure.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The current local is passed as the previous value, which the child
                        // serializer may use when the same key appears twice; on the first read it
                        // is null.
                        wallpaper = beginStructure.decodeSerializableElement(serialDescriptor, 4, WallpaperSerializer.INSTANCE, wallpaper);
                        seen |= 16;
                        break;
                    case 5:
                        iconPack = beginStructure.decodeSerializableElement(serialDescriptor, 5, IconPackSerializer.INSTANCE, iconPack);
                        seen |= 32;
                        break;
                    case 6:
                        font = beginStructure.decodeSerializableElement(serialDescriptor, 6, FontSerializer.INSTANCE, font);
                        seen |= 64;
                        break;
                    case 7:
                        // color is kept as a String between iterations, so it is wrapped again to
                        // serve as the previous value for the wrapper serializer, and unwrapped
                        // after decoding.
                        if (color != null) {
                            colorValue = new app.core.RgbHexString(color);
                        }else{
                            colorValue = null;
                        }
                        rgbHexString = beginStructure.decodeSerializableElement(serialDescriptor, 7, SharedTheme$RgbHexString$$serializer.INSTANCE, colorValue);
                        if (rgbHexString != null) {
                            color = rgbHexString.value;
                        }else{
                            color = null;
                        }
                        seen |= 128;
                        break;
                    case 8:
                        // Same wrap-and-unwrap as color, applied to the at-a-glance id string.
                        atAGlanceStyleId = beginStructure.decodeSerializableElement(serialDescriptor, 8, SharedTheme$AtAGlanceStyleId$$serializer.INSTANCE, atAGlanceValue != null ? new app.core.AtAGlanceStyleId(atAGlanceValue) : null);
                        if (atAGlanceStyleId != null) {
                            atAGlanceValue = atAGlanceStyleId.uuidString;
                        }else{
                            atAGlanceValue = null;
                        }
                        seen |= 256;
                        break;
                    case 9:
                        topPadding = beginStructure.decodeSerializableElement(serialDescriptor, 9, SharedTheme$TopPadding$$serializer.INSTANCE, topPadding);
                        seen |= 512;
                        break;
                    default:
                        // An index outside 0 to 9 cannot be matched to a field and aborts
                        // decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            // endStructure runs before the constructor, so a missing-field error is raised only
            // after the whole structure has been consumed.
            beginStructure.endStructure(serialDescriptor);
            return new SharedTheme(seen, appVersion, createdAt, fileId, themeId, wallpaper, iconPack, font, color, atAGlanceValue, topPadding);
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes all ten elements in index order, with none left out. The three stored plain
         * values are wrapped in their app.core types because their element serializers take those
         * types; the at-a-glance serializer casts its input to AtAGlanceStyleId.
         */
        public final void serialize(Encoder encoder, SharedTheme value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            beginStructure.encodeIntElement(serialDescriptor, 0, value.appVersion);
            beginStructure.encodeLongElement(serialDescriptor, 1, value.fileCreationDate);
            beginStructure.encodeStringElement(serialDescriptor, 2, value.fileId);
            beginStructure.encodeStringElement(serialDescriptor, 3, value.themeId);
            beginStructure.encodeSerializableElement(serialDescriptor, 4, WallpaperSerializer.INSTANCE, value.wallpaper);
            beginStructure.encodeSerializableElement(serialDescriptor, 5, IconPackSerializer.INSTANCE, value.iconPack);
            beginStructure.encodeSerializableElement(serialDescriptor, 6, FontSerializer.INSTANCE, value.font);
            SharedTheme$RgbHexString$$serializer colorSerializer = SharedTheme$RgbHexString$$serializer.INSTANCE;
            String color = value.color;
            beginStructure.encodeSerializableElement(serialDescriptor, 7, colorSerializer, new RgbHexString(color));
            SharedTheme$AtAGlanceStyleId$$serializer atAGlanceSerializer = SharedTheme$AtAGlanceStyleId$$serializer.INSTANCE;
            String atAGlance = value.atAGlance;
            beginStructure.encodeSerializableElement(serialDescriptor, 8, atAGlanceSerializer, new AtAGlanceStyleId(atAGlance));
            SharedTheme$TopPadding$$serializer paddingSerializer = SharedTheme$TopPadding$$serializer.INSTANCE;
            float topPadding = value.topPadding;
            beginStructure.encodeSerializableElement(serialDescriptor, 9, paddingSerializer, new TopPadding(topPadding));
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SharedTheme) o);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Returns the singleton serializer to pass to a serialization format when encoding or
         * decoding a SharedTheme.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
