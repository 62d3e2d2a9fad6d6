/*
 * Tests value types used by the app's expression and data code. SmallImmutableMap is built from a
 * flat array of alternating keys and values, and an optional holder decides whether a duplicate
 * key is recorded or thrown. The numeric conversions go through EvaluationConfig's MathContext,
 * and EvaluationValue is checked for type coercions. The last two tests cover the lookups of a
 * BranchNode tree and which keys BaseItemFilter hands on to applyFilter.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ValuesTest {
    @Test
    public void mapBuiltFromPairsFindsEachKeyAndIterates() {
        // Entry i occupies slots 2i (key "k" + i) and 2i + 1 (value i), so 20 entries need 40
        // slots.
        Object[] pairs = new Object[40];
        for (int i = 0; i < 20; i++) {
            pairs[2 * i] = "k" + i;
            pairs[2 * i + 1] = i;
        }
        // A null holder here only matters for duplicates; with distinct keys every pair is kept.
        SmallImmutableMap map = SmallImmutableMap.create(20, pairs, null);
        assertEquals(20, map.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(i, map.get("k" + i));
        }
        assertNull(map.get("missing"));
        // The HashMap copy constructor iterates the map's entries, so size 20 and the k7 lookup
        // show that iteration visits every entry once.
        Map<Object, Object> copy = new HashMap<>(map);
        assertEquals(20, copy.size());
        assertEquals(7, copy.get("k7"));
    }

    @Test
    public void duplicateKeyKeepsLastValueOrThrows() {
        DuplicateHolder holder = new DuplicateHolder();
        // With a holder, the repeated key "a" is reported through holder.duplicate, the later
        // value 3 wins, and the size drops from 3 to 2.
        SmallImmutableMap map = SmallImmutableMap.create(3, new Object[]{"a", 1, "b", 2, "a", 3}, holder);
        assertEquals(2, map.size());
        assertEquals(3, map.get("a"));
        assertEquals(2, map.get("b"));
        assertEquals("a", holder.duplicate.key);
        // The same duplicate with no holder throws instead.
        assertThrows(IllegalArgumentException.class,
                () -> SmallImmutableMap.create(2, new Object[]{"a", 1, "a", 2}, null));
        // A single-pair map is the smallest size and still finds its key.
        assertEquals(1, SmallImmutableMap.create(1, new Object[]{"x", 1}, null).get("x"));
    }

    @Test
    public void numberConverterConvertsNumbersAndRejectsOthers() {
        NumberConverter converter = new NumberConverter();
        // A precision of 3 significant digits makes the rounding visible in the next conversions.
        EvaluationConfig config = new EvaluationConfig(new MathContext(3), EvaluationConfig.DEFAULT_CONVERTER);
        // 0.1d comes back as exactly 0.1 with scale 1, not as the double's long binary expansion.
        assertEquals(new BigDecimal("0.1"), converter.toDecimalValue(0.1d, config).getValue());
        // The BigInteger 12345 is rounded to 3 digits, giving 1.23E+4, while the long below keeps
        // all five digits.
        assertEquals(new BigDecimal("1.23E+4"), converter.toDecimalValue(new BigInteger("12345"), config).getValue());
        assertEquals(new BigDecimal("12345"), converter.toDecimalValue(12345L, config).getValue());
        // A String is not a number here and is rejected.
        assertThrows(IllegalArgumentException.class, () -> converter.toDecimalValue("1", config));
    }

    @Test
    public void evaluationValueConvertsBetweenTypes() {
        EvaluationConfig config = new EvaluationConfig();
        assertEquals(new BigDecimal("42"), EvaluationValue.fromObject(42, config).asBigDecimal());
        assertTrue(EvaluationValue.fromObject(null, config).isNull());
        // A hex literal is parsed: 0x1F = 16 + 15 = 31.
        assertEquals(new BigDecimal("31"), EvaluationValue.parseNumber("0x1F", MathContext.DECIMAL64).asBigDecimal());
        EvaluationValue millis = EvaluationValue.ofNumber(new BigDecimal("1500.9"));
        // 1500.9 is cut to 1500 ms, not rounded to 1501.
        assertEquals(Instant.ofEpochMilli(1500), millis.asInstant());
        // A string that isn't a date falls back to the epoch instead of throwing.
        assertEquals(Instant.EPOCH, EvaluationValue.ofString("not a date").asInstant());
        // The result shows a numeric comparison, 10 > 9; comparing the text would put "10" before
        // "9".
        assertTrue(EvaluationValue.ofNumber(BigDecimal.TEN).compareTo(EvaluationValue.ofString("9")) > 0);
        assertNull(EvaluationValue.undefinedValue.asString());
    }

    @Test
    public void branchNodeFindsItsChildren() {
        int moov = 0x6d6f6f76, trak = 0x7472616b, mvhd = 0x6d766864;
        BranchNode root = new BranchNode(moov, 100L);
        BranchNode track = new BranchNode(trak, 80L);
        // An empty payload is enough, because only the type is used for lookup and printing.
        LeafNode header = new LeafNode(mvhd, new byte[0]);
        root.containers.add(track);
        root.leaves.add(header);
        assertSame(track, root.findContainer(trak));
        assertSame(header, root.findLeaf(mvhd));
        // trak exists only as a container, so findLeaf, which searches the leaves, returns null.
        assertNull(root.findLeaf(trak));
        // Each node prints its type, then its leaves, then its containers, nesting recursively.
        assertEquals("moov leaves: [mvhd] containers: [trak leaves: [] containers: []]", root.toString());
    }

    @Test
    public void itemFilterPassesAcceptedTypesAndOthersOnlyWhenInverted() {
        List<Integer> passed = new ArrayList<>();
        // Records the primaryKey of each key that reaches applyFilter, so the list shows exactly
        // what passed.
        class Recorder extends BaseItemFilter {
            Recorder(int[] types, boolean inverted) {
                super(types, inverted);
            }

            @Override
            public void applyFilter(ItemKey key, List dataKeys, List cachedItems, List lineInfo, List suggestions, boolean forExport) {
                passed.add(key.primaryKey);
            }
        }
        Filter plain = new Recorder(new int[]{1, 2}, false);
        // Of the three keys sent to plain, only this one reaches applyFilter; the third has
        // accepted primary key 2 but a first argument of 1, and is held back too.
        plain.filter(new ItemKey(0, 1, 0, null), null, null, null, null, false, false);
        plain.filter(new ItemKey(0, 3, 0, null), null, null, null, null, false, false);
        plain.filter(new ItemKey(1, 2, 0, null), null, null, null, null, false, false);
        // An inverted filter with no types passes key 4.
        new Recorder(null, true).filter(new ItemKey(1, 4, 0, null), null, null, null, null, false, false);
        assertEquals(List.of(1, 4), passed);
    }
}
