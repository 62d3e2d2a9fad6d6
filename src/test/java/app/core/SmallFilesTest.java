/*
 * Covers small helpers, one test each: Punycode digits and bias, BitWriter's single flush,
 * value-class equality, locale parsing, the atomic Gson adapter, SynchronizedLazy and the nesting
 * limit of CodedInputReader. The last test builds protobuf bytes with CodedOutputStream and reads
 * them through BytesReader. BytesReader forwards every primitive read to a CodedInputStream but
 * sends each group back into readMessage, so deeper groups mean deeper readMessage calls.
 * nestedGroups produces the input at a chosen depth, and the test finds the boundary between 99
 * and 100 levels.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedInputStream;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.WireFormat;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallFilesTest {

    @Test
    public void punycodeEncodesDigitsAndAdaptsTheBias() {
        // The prefix that marks an encoded label.
        assertEquals("xn--", Punycode.ACE_PREFIX.text);
        assertEquals('a', Punycode.encodeDigit(0));
        assertEquals('z', Punycode.encodeDigit(25));
        assertEquals('0', Punycode.encodeDigit(26));
        assertEquals('9', Punycode.encodeDigit(35));
        try {
            Punycode.encodeDigit(36);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("unexpected digit: 36", expected.getMessage());
        }
        // RFC 3492 adapt(): damp 700 on the first delta, halving after it.
        assertEquals(48, Punycode.adaptBias(1000, 2, false));
        assertEquals(12, Punycode.adaptBias(7000, 1, true));
    }

    @Test
    public void bitWriterFlushesItsPendingSampleOnce() {
        BitWriter writer = new BitWriter();
        // Sets up a pending sample by hand; the assertions below map accumulator to the time,
        // offset to the size and height to the offset passed to BitOutput.
        writer.pendingCount = 3;
        writer.accumulator = 5000L;
        writer.length = 1;
        writer.offset = 40;
        writer.height = 8;
        WriteContext context = new WriteContext();
        List<Object[]> written = new ArrayList<>();
        BitOutput out = (timeUs, flags, size, offset, ctx) -> written.add(new Object[] {timeUs, flags, size, offset, ctx});

        writer.flush(out, context);
        // The second flush finds pendingCount already at 0 and writes nothing.
        writer.flush(out, context);

        assertEquals(1, written.size());
        assertEquals(5000L, written.get(0)[0]);
        assertEquals(1, written.get(0)[1]);
        assertEquals(40, written.get(0)[2]);
        assertEquals(8, written.get(0)[3]);
        // The very same WriteContext instance is passed through to the output.
        assertTrue(written.get(0)[4] == context);
        assertEquals(0, writer.pendingCount);
    }

    @Test
    public void valueClassesAreEqualByTheirValues() {
        assertEquals(new Duration2("5 min", 300_000L), new Duration2("5 min", 300_000L));
        assertEquals(new Duration2("5 min", 300_000L).hashCode(), new Duration2("5 min", 300_000L).hashCode());
        assertNotEquals(new Duration2("5 min", 300_000L), new Duration2("5 min", 300_001L));
        // Duration2 prints only its label, while MatchGroup and ViewType print the data-class
        // form.
        assertEquals("5 min", new Duration2("5 min", 300_000L).toString());

        MatchGroup group = new MatchGroup("ab", new IntRange(2, 3));
        assertEquals(group, new MatchGroup("ab", new IntRange(2, 3)));
        assertEquals(group.hashCode(), new MatchGroup("ab", new IntRange(2, 3)).hashCode());
        // Ranges compare by their bounds, so a shifted range with the same text is unequal.
        assertNotEquals(group, new MatchGroup("ab", new IntRange(3, 4)));
        assertEquals("MatchGroup(value=ab, range=2..3)", group.toString());

        assertEquals(new ViewType(66), new ViewType(66));
        assertNotEquals(new ViewType(66), new ViewType(40));
        assertEquals("ViewType(value=66)", new ViewType(66).toString());
    }

    @Test
    public void parseLocaleReadsALanguageTag() {
        assertEquals(Locale.US, LocaleUtils.parseLocale("en-US"));
        assertEquals(new Locale("pt", "BR"), LocaleUtils.parseLocale("pt-BR"));
        // An ill-formed tag does not throw; it yields a locale whose language is empty.
        assertEquals("", LocaleUtils.parseLocale("not a tag!").getLanguage());
    }

    @Test
    public void atomicTypeAdapterReadsBooleansAndInts() throws IOException {
        // The constructor argument picks the atomic type: 0 reads a boolean into an AtomicBoolean,
        // and 1 reads an int into an AtomicInteger.
        Object flag = new AtomicTypeAdapter(0).read(new JsonReader(new StringReader("true")));
        assertTrue(((AtomicBoolean) flag).get());
        Object number = new AtomicTypeAdapter(1).read(new JsonReader(new StringReader("42")));
        assertEquals(42, ((AtomicInteger) number).get());
        try {
            // A non-integral number fails the int read, and the adapter reports it as a
            // JsonSyntaxException that keeps the NumberFormatException as its cause.
            new AtomicTypeAdapter(1).read(new JsonReader(new StringReader("1.5")));
            fail();
        } catch (JsonSyntaxException expected) {
            assertTrue(expected.getCause() instanceof NumberFormatException);
        }
    }

    @Test
    public void synchronizedLazyComputesOnce() {
        // A one-element array lets the lambda count its own calls.
        int[] calls = new int[1];
        SynchronizedLazy lazy = new SynchronizedLazy(() -> "value " + (++calls[0]));
        // Before the first getValue, toString reports the uninitialized state instead of running
        // the initializer.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertFalse(lazy.isInitialized());

        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        // The initializer ran once; the second getValue returned the stored value.
        assertEquals(1, calls[0]);
        assertTrue(lazy.isInitialized());
        assertEquals("value 1", lazy.toString());
    }

    /** A reader over protobuf bytes whose groups are skipped by CodedInputReader.readMessage. */
    private static final class BytesReader extends CodedInputReader {
        /**
         * The only source of bytes; every read below forwards to it.
         */
        final CodedInputStream in;

        BytesReader(byte[] bytes) {
            in = CodedInputStream.newInstance(bytes);
        }

        @Override public int readTag() throws IOException { return in.readTag(); }
        @Override public int getLastTag() { return in.getLastTag(); }
        @Override public void setLastTag(int tag) { throw new UnsupportedOperationException(); }

        @Override
        public boolean skipField(int tag) throws IOException {
            // START_GROUP is the one wire type not handed to the stream's own skipField.
            switch (WireFormat.getTagWireType(tag)) {
                case WireFormat.WIRETYPE_START_GROUP:
                    // readMessage consumes the group's fields until skipField meets an end-group
                    // tag. The check then demands that this tag closes the same field number the
                    // group opened, as (field << 3) | end-group.
                    readMessage();
                    in.checkLastTagWas((WireFormat.getTagFieldNumber(tag) << 3) | WireFormat.WIRETYPE_END_GROUP);
                    return true;
                case WireFormat.WIRETYPE_END_GROUP:
                    // Returning false tells the enclosing readMessage that the current group has
                    // ended.
                    return false;
                default:
                    // Every other wire type, such as the leading string and the fixed64 inside the
                    // groups, is skipped by the stream itself.
                    return in.skipField(tag);
            }
        }

        @Override public boolean readBool() throws IOException { return in.readBool(); }
        @Override public String readString() throws IOException { return in.readString(); }
        @Override public ByteString readBytes() throws IOException { return in.readBytes(); }
        @Override public int pushLimit(int limit) throws InvalidProtocolBufferException { return in.pushLimit(limit); }
        @Override public void popLimit(int limit) { in.popLimit(limit); }
        @Override public int readEnum() throws IOException { return in.readEnum(); }
        @Override public long readInt64() throws IOException { return in.readInt64(); }
        @Override public long readUInt64() throws IOException { return in.readUInt64(); }
        @Override public int readInt32() throws IOException { return in.readInt32(); }
        @Override public float readFloat() throws IOException { return in.readFloat(); }
        @Override public double readDouble() throws IOException { return in.readDouble(); }
        @Override public String readStringRequireUtf8() throws IOException { return in.readStringRequireUtf8(); }
        @Override public boolean isAtEnd() throws IOException { return in.isAtEnd(); }
        @Override public int readFixed32() throws IOException { return in.readFixed32(); }
        @Override public long readFixed64() throws IOException { return in.readFixed64(); }
        @Override public int readUInt32() throws IOException { return in.readUInt32(); }
        @Override public int readSFixed32() throws IOException { return in.readSFixed32(); }
        @Override public long readSFixed64() throws IOException { return in.readSFixed64(); }
        @Override public int readSInt32() throws IOException { return in.readSInt32(); }
        @Override public long readSInt64() throws IOException { return in.readSInt64(); }
    }

    /** Field 1 nested {@code depth} groups deep, then the varint field 2 = 7. */
    private static byte[] nestedGroups(int depth) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // A length-delimited field before the groups and a fixed64 inside them, so skipping covers
        // those wire types as well.
        out.writeString(3, "skipped");
        for (int i = 0; i < depth; i++) {
            out.writeTag(1, WireFormat.WIRETYPE_START_GROUP);
        }
        out.writeFixed64(4, 99L);
        for (int i = 0; i < depth; i++) {
            out.writeTag(1, WireFormat.WIRETYPE_END_GROUP);
        }
        out.writeInt32(2, 7);
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void codedInputReaderSkipsFieldsUpToItsNestingLimit() throws IOException {
        BytesReader reader = new BytesReader(nestedGroups(99));
        reader.readMessage();
        // All bytes were consumed, including field 2 after the groups, and the depth counter has
        // unwound back to 0.
        assertTrue(reader.isAtEnd());
        assertEquals(0, reader.recursionDepth);

        // One group level more than the case that passed crosses the limit.
        BytesReader tooDeep = new BytesReader(nestedGroups(100));
        try {
            tooDeep.readMessage();
            fail();
        } catch (InvalidProtocolBufferException expected) {
            assertTrue(expected.getMessage().startsWith("Protocol message had too many levels of nesting."));
        }
    }
}
