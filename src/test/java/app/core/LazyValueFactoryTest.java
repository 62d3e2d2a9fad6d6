/*
 * LazyValueFactory turns an integer kind into the value one lazy field would hold. The values
 * include a string, a whitespace pattern, a URL regex, a logging action, model serializers and
 * descriptors, and UTC offset formats for kotlinx-datetime and java.time. They also include a flag
 * tied to the notification listener and the disk cache setup for Coil. Each call of value builds
 * through a new factory, and the helpers read the serial name of the returned serializer or of its
 * first element. Some kinds have effects or read global state, so order inside a test matters: the
 * analytics event count is sampled before and after, and the listener state changes between reads.
 */
package app.core;

import static org.junit.Assert.*;

import dralalio.launcher.notification.NotificationListener;
import java.io.File;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.text.Regex;
import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeFormat;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import okio.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class LazyValueFactoryTest {
    private static Object value(int kind) {
        return new LazyValueFactory(kind).invoke();
    }

    private static String name(int kind) {
        // This helper works only for kinds whose value is a KSerializer; any other kind throws
        // ClassCastException here.
        return ((KSerializer<?>) value(kind)).getDescriptor().getSerialName();
    }

    private static String elementName(int kind) {
        // For list serializers, the first element descriptor names the item type.
        return ((KSerializer<?>) value(kind)).getDescriptor().getElementDescriptor(0).getSerialName();
    }

    @Test
    public void plainValuesAndTheLoggedEvent() {
        assertTrue(value(0) instanceof String);
        // The pattern splits on runs of whitespace, so the double space and the tab give three
        // parts, not four.
        assertEquals(3, ((Pattern) value(1)).split("a  b\tc").length);
        assertEquals(true, value(11));
        assertTrue(((Regex) value(25)).matches("https://example.com/a?b=1"));
        assertFalse(((Regex) value(25)).matches("not a url"));
        int before = Analytics.events.size();
        // Each call of kind 4 appends one analytics event and returns Unit, so two calls add two
        // entries.
        assertSame(Unit.INSTANCE, value(4));
        value(4);
        assertEquals("terms_migration_clicked_links", Analytics.events.get(before));
        assertEquals(before + 2, Analytics.events.size());
    }

    @Test
    public void serializersOfTheModels() {
        assertEquals("dralalio.launcher.backend.takeout.model.TakeoutRequestError", name(2));
        assertEquals(name(2), name(3));
        assertEquals("app.core.ThemeDefinitionSerializers", name(5));
        assertEquals("dralalio.launcher.theming.HideFavoritesLabelsOverride", name(6));
        assertEquals("app.core.IconShapeDefaults", name(8));
        assertEquals("app.core.LazyFieldSerializer.1", name(12));
        String model = "dralalio.launcher.backend.analytics.usage.model.UsageReport.";
        String[] entries = {"FeedEntry", "Launch", "Notification", "Activity", "SurveyResponse"};
        for (int i = 0; i < entries.length; i++) {
            // Kinds 13 through 17 are list serializers whose item types follow the order of the
            // entries array.
            assertEquals("kotlin.collections.ArrayList", name(13 + i));
            assertEquals(model + entries[i], elementName(13 + i));
        }
        assertEquals("app.core.LazyFieldSerializer.3", elementName(26));
        assertEquals("dralalio.launcher.ataglance.VerticalClockStyleSerializer", name(27));
        assertEquals(name(27), name(28));
        assertEquals("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", name(99));

        // Text theme modes are stored by their serial names, matched by position.
        KSerializer<?> modes = (KSerializer<?>) value(7);
        assertEquals("dralalio.launcher.theming.TextThemeMode", modes.getDescriptor().getSerialName());
        assertEquals(TextThemeMode.DARK, Json.Default.decodeFromString(modes, "\"dark\""));
        assertEquals(TextThemeMode.LIGHT, Json.Default.decodeFromString(modes, "\"light\""));
    }

    @Test
    public void timeBasedUnitDescriptorHasItsNanoseconds() {
        SerialDescriptor descriptor = (SerialDescriptor) value(9);
        assertEquals("kotlinx.datetime.TimeBased", descriptor.getSerialName());
        // The descriptor is a class with one Long element, named nanoseconds, at index 0.
        assertSame(StructureKind.CLASS.INSTANCE, descriptor.getKind());
        assertEquals(1, descriptor.getElementsCount());
        assertEquals("nanoseconds", descriptor.getElementName(0));
        assertEquals(0, descriptor.getElementIndex("nanoseconds"));
        assertEquals("kotlin.Long", descriptor.getElementDescriptor(0).getSerialName());
    }

    @SuppressWarnings("unchecked")
    private static DateTimeFormat<UtcOffset> offsetFormat(int kind) {
        return ((ModuleHolder) value(kind)).format;
    }

    private static UtcOffset offset(String text) {
        // kotlinx-datetime's UtcOffset wraps a java.time ZoneOffset, so the text uses java.time's
        // offset syntax.
        return new UtcOffset(ZoneOffset.of(text));
    }

    @Test
    public void offsetFormatsPrintAndParse() {
        UtcOffset plusFiveThirty = offset("+05:30");
        UtcOffset zero = UtcOffset.Companion.getZERO();
        DateTimeFormat<UtcOffset> iso = offsetFormat(18);
        // Kind 18 is ISO style: it uses colons, writes Z for zero, accepts lower-case z on parse,
        // and keeps seconds when present.
        assertEquals("+05:30", iso.format(plusFiveThirty));
        assertEquals("Z", iso.format(zero));
        assertEquals(zero, iso.parse("z"));
        assertEquals(offset("-01:02:03"), iso.parse("-01:02:03"));
        DateTimeFormat<UtcOffset> basic = offsetFormat(19);
        // Kind 19 is the basic style: it has no colon and drops the minutes when they are zero,
        // giving +05 for five hours.
        assertEquals("+0530", basic.format(plusFiveThirty));
        assertEquals("+05", basic.format(offset("+05:00")));
        assertEquals(plusFiveThirty, basic.parse("+0530"));
        assertEquals(zero, basic.parse("z"));
        DateTimeFormat<UtcOffset> fourDigits = offsetFormat(20);
        // Kind 20 always writes four digits, so zero is +0000 rather than Z.
        assertEquals("+0530", fourDigits.format(plusFiveThirty));
        assertEquals("+0000", fourDigits.format(zero));
        assertEquals(offset("-01:00"), fourDigits.parse("-0100"));

        ZoneOffset javaOffset = ZoneOffset.ofHoursMinutes(5, 30);
        // Kinds 21 to 23 are the java.time formatters in the same three styles.
        assertEquals("+05:30", ((DateTimeFormatter) value(21)).format(javaOffset));
        assertEquals("+0530", ((DateTimeFormatter) value(22)).format(javaOffset));
        assertEquals("Z", ((DateTimeFormatter) value(22)).format(ZoneOffset.UTC));
        assertEquals("+0000", ((DateTimeFormatter) value(23)).format(ZoneOffset.UTC));
    }

    @Test
    public void notificationFlagFollowsTheConnectedListener() {
        // The flag is true only while a listener is connected and has a non-null target.
        // Connecting alone is not enough, and disconnecting clears it.
        assertEquals(false, value(10));
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        listener.onListenerConnected();
        assertEquals(false, value(10));
        listener.target = new Object();
        assertEquals(true, value(10));
        listener.onListenerDisconnected();
        assertEquals(false, value(10));
    }

    @Test
    public void diskCacheTakesTwoPercentOfTheVolume() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "coil3_disk_cache");
        // 1 Mi blocks of 4 KiB: a 4 GiB volume, of which 2% is about 82 MiB.
        ShadowStatFs.registerStats(dir, 1 << 20, 0, 0);
        LazyResult cache = (LazyResult) value(24);
        // The cache limit is computed from the volume size as 2% of 1 << 32 bytes, truncated to a
        // long.
        assertEquals((long) (0.02 * (1L << 32)), cache.maxSize);
        // The cache directory is coil3_disk_cache under the temp directory, and it exists once the
        // value is built.
        assertEquals("coil3_disk_cache", ((Path) cache.source).name());
        assertTrue(dir.isDirectory());
        // A tiny volume keeps the 10 MiB floor.
        ShadowStatFs.registerStats(dir, 16, 0, 0);
        // 16 blocks of 4 KiB make 64 KiB, whose 2% is about 1.3 KB, far below 10485760 bytes.
        assertEquals(10485760L, ((LazyResult) value(24)).maxSize);
    }
}
