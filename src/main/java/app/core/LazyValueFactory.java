/*
 * Supplies one value per invoke call, chosen by the kind fixed at construction: enum, list and
 * polymorphic-module serializers, a descriptor for a time-based unit, whitespace and web-URL
 * patterns, three offset formatters, a disk cache size computed from the temp volume, a decoded
 * string, a notification-listener check and an analytics event. Each call runs its branch again,
 * so nothing is cached here and side effects repeat. The only state is the final kind, so an
 * instance always yields the same kind of value.
 */
package app.core;

import android.os.StatFs;
import android.util.Patterns;

import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.notification.NotificationListener;

import java.io.File;
import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import okio.FileSystem;
import okio.Path;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.LongSerializer;

/**
 * Makes the value that kind selects (serializers, regular expressions, formatters, disk caches and more).
 */
public final class LazyValueFactory implements Function0<Object> {
    /**
     * Selects the branch in invoke; kinds outside 0 to 28 fall through to the default branch.
     */
    public final int factoryKind;

    public LazyValueFactory(int kind) {
        this.factoryKind = kind;
    }

    @Override
    public final Object invoke() {
        switch (factoryKind) {
            case 0: {
                // A string decoded at run time
                byte[] buffer = {86, 14, 49, 91, 100, 82, 86, 79, 73, 114, 74, 93, 90, 31, 41, 53};
                int key = 246;
                for (int i = 0; i < 16; i++) {
                    // The key is updated before each add, so every byte is shifted by a fresh key
                    // from key = key * 71 % 37, and the sum is reduced mod 256 before narrowing
                    // back to a byte.
                    buffer[i] = (byte) ((buffer[i] + (key = key * 71 % 37)) % 256);
                }
                return new String(buffer, Charsets.UTF_8);
            }
            case 1:
                // Matches runs of one or more whitespace characters; a new Pattern is compiled on
                // every invoke.
                return Pattern.compile("\\s+");
            case 2:
                return new EnumSerializer("dralalio.launcher.backend.takeout.model.TakeoutRequestError", TakeoutRequestError.values());
            case 3: {
                return TakeoutRequestError.Companion.serializer();
            }
            case 4:
                // Side effect only: each invoke of kind 4 records this event again, and the caller
                // gets Unit.
                AnalyticsLogging.track(Analytics.Companion, "terms_migration_clicked_links");
                return Unit.INSTANCE;
            case 5: {
                return ThemeDefinitionSerializers.DefinitionCompanion.serializer();
            }
            case 6: {
                return new EnumSerializer("dralalio.launcher.theming.HideFavoritesLabelsOverride", HideFavoritesLabelsOverride.values());
            }
            case 7: {
                return DimenUtils.createEnumSerializer("dralalio.launcher.theming.TextThemeMode", TextThemeMode.values(),
                        new String[]{"light", "dark"},
                        new Annotation[][]{null, null});
            }
            case 8: {
                return IconShapeDefaults.Companion.serializer();
            }
            case 9: {
                SerialDescriptor[] descs = new SerialDescriptor[0];
                if (StringsKt.isBlank("kotlinx.datetime.TimeBased")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                // The registry gathers the class's elements; here a single long element named
                // nanoseconds.
                TypeAdapterRegistry registry = new TypeAdapterRegistry("kotlinx.datetime.TimeBased");
                registry.element("nanoseconds", LongSerializer.INSTANCE);
                // The element count is read from the registry after registration, so it is 1 here
                // and would follow any element added above.
                return new SerialClassDescriptor("kotlinx.datetime.TimeBased", StructureKind.CLASS.INSTANCE, registry.elementDescriptors.size(),
                        ArraysKt.toList(descs), registry);
            }
            case 10: {
                NotificationListener.Companion.getClass();
                NotificationListener model = ActiveNotificationListener.current();
                // False when no listener is current or its target is null; true only when both
                // exist.
                return (model != null ? model.target : null) != null;
            }
            case 11:
                return true;
            case 12: {
                return new LazyFieldSerializer(1);
            }
            case 13: {
                return new ArrayListSerializer(UsageReport.FeedEntry.Companion.serializer());
            }
            case 14: {
                return new ArrayListSerializer(UsageReport.Launch.Companion.serializer());
            }
            case 15: {
                return new ArrayListSerializer(UsageReport.Notification.Companion.serializer());
            }
            case 16: {
                return new ArrayListSerializer(UsageReport.Activity.Companion.serializer());
            }
            case 17: {
                return new ArrayListSerializer(UsageReport.SurveyResponse.Companion.serializer());
            }
            case 18: {
                SerializerBuilder builder = new SerializerBuilder(new PolymorphicBuilder(1));
                // Kinds 18 and 19 follow the same recipe with different annotation objects:
                // register into a fresh builder, then wrap the built module.
                SerializersRegistry.registerPolymorphic(builder,
                        new Function1[]{new IndexAnnotation(3)},
                        new IndexAnnotation(4));
                return new ModuleHolder(ModuleFactory.build(builder));
            }
            case 19: {
                SerializerBuilder builder = new SerializerBuilder(new PolymorphicBuilder(1));
                SerializersRegistry.registerPolymorphic(builder,
                        new Function1[]{new ValueAnnotation(27)},
                        new ValueAnnotation(28));
                return new ModuleHolder(ModuleFactory.build(builder));
            }
            case 20: {
                PolymorphicBuilder poly = new PolymorphicBuilder(1);
                poly.register(new ReferenceSerializer(new NullableSerializer(new OffsetHoursField())));
                poly.register(new NullableSerializer(new DoubleSerializer()));
                // Unlike kinds 18 and 19, the module is wrapped directly from the builder's
                // collected entries.
                return new ModuleHolder(new ModuleWrapper(poly.entries));
            }
            case 21:
                // Reads and writes offset IDs such as +01:00 or Z; letter case is ignored when
                // parsing, so z is read too.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 22:
                // Colonless offset with minutes and seconds only when non-zero: +01:30 prints as
                // +0130, +02:00 as +02, and a zero offset as Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 23:
                // Hour and minute always, without colon: +05:30 prints as +0530 and a zero offset
                // as +0000.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            case 24: {
                FileSystem config = FileSystem.SYSTEM;
                Path source = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                // Fallback of 10485760 bytes (10 MiB), kept if any step in the try block throws.
                long limit = 10485760L;
                try {
                    File cacheFile = source.toFile();
                    // StatFs queries the volume at this path, so the directory is created first;
                    // the mkdir result is ignored, so an existing directory is fine.
                    cacheFile.mkdir();
                    String path = cacheFile.getAbsolutePath();
                    StatFs stats = new StatFs(path);
                    // Two percent of the volume's total bytes, passed with 10485760 and 262144000
                    // (250 MiB); a 64 GiB volume gives 0.02 × 68719476736 ≈ 1374389534, above
                    // 262144000, and a 256 MiB volume about 5368709, below 10485760.
                    limit = TemperatureConverter.clamp((long) (0.02 * (stats.getBlockCountLong() * stats.getBlockSizeLong())),
                            10485760L, 262144000L);
                } catch (Exception unused) {
                }
                return new LazyResult(limit, config, source);
            }
            case 25: {
                Pattern pattern = Patterns.WEB_URL;
                // Wraps Android's web URL pattern as a Kotlin Regex.
                return new Regex(pattern);
            }
            case 26: {
                return new ArrayListSerializer(new LazyFieldSerializer(3));
            }
            case 27: {
                // Kinds 27 and 28 return the same serializer.
                return dralalio.launcher.ataglance.VerticalClockStyleSerializer.Companion.serializer();
            }
            case 28: {
                return dralalio.launcher.ataglance.VerticalClockStyleSerializer.Companion.serializer();
            }
            default: {
                // Returns the enum serializer for the Color constants under their fully qualified
                // serial name.
                VerticalClockView.ColorPattern.Color[] colors = VerticalClockView.ColorPattern.Color.values();
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color",
                        colors);
            }
        }
    }
}
