/*
 * Immutable tagged value for expression evaluation: each instance pairs a raw object with a
 * DataType, and every as* and is* method switches on that tag. The factories wrap a value without
 * checking that it matches the tag. The exceptions are ofBoolean, which returns one of the shared
 * BOOLEAN constants, and fromObject, which hands conversion to the config's value converter. The
 * as* methods coerce across types with fixed fallbacks such as zero, epoch, false or empty.
 * compareTo orders by the receiver's type and coerces the other operand to it. Lombok supplies
 * getters, equals/hashCode and toString over value and dataType.
 */
package app.core;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;

import com.ezylang.evalex.parser.ASTNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public final class EvaluationValue implements Comparable<EvaluationValue> {
    public static enum DataType {STRING, NUMBER, BOOLEAN, DATE_TIME, DURATION, ARRAY, STRUCTURE, EXPRESSION_NODE, NULL, BINARY, UNDEFINED}
    /**
     * Both constants hold null and differ only in tag: asString gives null for either, but
     * asBigDecimal gives null for NULL and zero for UNDEFINED.
     */
    public static final EvaluationValue nullValue = new EvaluationValue(null, DataType.NULL);
    public static final EvaluationValue undefinedValue = new EvaluationValue(null, DataType.UNDEFINED);

    /**
     * ofBoolean returns these two instances rather than allocating, so BOOLEAN values built
     * through it are always one of them.
     */
    public static final EvaluationValue falseValue = new EvaluationValue(false, DataType.BOOLEAN);
    public static final EvaluationValue trueValue = new EvaluationValue(true, DataType.BOOLEAN);

    /**
     * These three constants are null; asBoolean, asList and asStructure return them for a NULL
     * value.
     */
    private static final Boolean nullBoolean = null;
    private static final List<EvaluationValue> emptyArray = null;
    private static final Map<String, EvaluationValue> emptyStructure = null;
    private final Object value;
    private final DataType dataType;

    @Deprecated(forRemoval = true, since = "3.3.0")
    public EvaluationValue(Object value, EvaluationConfig caller) {
        // Copies value and type out of the converter's result, so this behaves like fromObject but
        // yields a separate instance.
        EvaluationValue result = caller.getValueConverter().convertObject(value, caller);
        this.value = result.getValue();
        this.dataType = result.getDataType();
    }

    /**
     * Performs no check that value fits dataType; the public factories are what pair them.
     */
    private EvaluationValue(Object value, DataType dataType) {
        this.dataType = dataType;
        this.value = value;
    }

    public static EvaluationValue ofNumber(BigDecimal value) {
        return new EvaluationValue(value, DataType.NUMBER);
    }

    public static EvaluationValue fromObject(Object value, EvaluationConfig caller) {
        return caller.getValueConverter().convertObject(value, caller);
    }

    public static EvaluationValue ofExpressionNode(ASTNode value) {
        return new EvaluationValue(value, DataType.EXPRESSION_NODE);
    }

    public static EvaluationValue ofStructure(Map<?, ?> value) {
        return new EvaluationValue(value, DataType.STRUCTURE);
    }

    public static EvaluationValue ofDuration(Duration value) {
        return new EvaluationValue(value, DataType.DURATION);
    }

    public static EvaluationValue ofBinary(Object value) {
        return new EvaluationValue(value, DataType.BINARY);
    }

    public static EvaluationValue parseNumber(String number, MathContext mc) {
        // A 0x or 0X prefix is read as a base-16 integer, so "0x1F" becomes 31. Other text uses
        // BigDecimal parsing, so "1e3" becomes 1000. Both round to mc, and malformed text throws
        // NumberFormatException.
        if (number.startsWith("0x") || number.startsWith("0X")) {
            final var value = new BigInteger(number.substring(2), 16);
            return ofNumber(new BigDecimal(value, mc));
        } else return ofNumber(new BigDecimal(number, mc));
    }

    public static EvaluationValue ofBoolean(Boolean value) {
        // A null Boolean maps to falseValue.
        return value != null && value ? trueValue : falseValue;
    }

    public static EvaluationValue ofDateTime(Instant value) {
        return new EvaluationValue(value, DataType.DATE_TIME);
    }

    public static EvaluationValue ofString(String value) {
        return new EvaluationValue(value, DataType.STRING);
    }

    public static EvaluationValue ofArray(List<?> value) {
        return new EvaluationValue(value, DataType.ARRAY);
    }

    @Deprecated(forRemoval = true, since = "3.3.0")
    public static EvaluationValue ofNull() {
        return nullValue;
    }

    public BigDecimal asBigDecimal() {
        // Booleans and strings become 1 or 0, and a string counts as 1 only when it reads "true"
        // ignoring case, so "5" yields 0. NULL yields null; every other type yields zero.
        return switch (getDataType()) {
            case NUMBER -> (BigDecimal) getValue();
            case BOOLEAN -> {
                if (Boolean.TRUE.equals(getValue())) yield BigDecimal.ONE;
                else yield BigDecimal.ZERO;
            }
            case STRING -> {
                if (Boolean.parseBoolean((String) getValue())) yield BigDecimal.ONE;
                else yield BigDecimal.ZERO;
            }
            case NULL -> null;
            default -> BigDecimal.ZERO;
        };
    }

    public boolean isDateTime() {
        return getDataType() == DataType.DATE_TIME;
    }

    public Instant asInstant() {
        try {
            return switch (getDataType()) {
                // Numbers are epoch milliseconds with any fraction truncated, so 1500.9 becomes
                // 1.5 seconds after the epoch; unparseable strings land in the catch and give the
                // epoch.
                case NUMBER -> Instant.ofEpochMilli(((BigDecimal) getValue()).longValue());
                case STRING -> Instant.parse((String) getValue());
                case DATE_TIME -> (Instant) getValue();
                default -> Instant.EPOCH;
            };
        } catch (DateTimeException dte) {
            return Instant.EPOCH;
        }
    }

    public Duration asDuration() {
        try {
            return switch (getDataType()) {
                // Numbers are milliseconds and strings must be ISO-8601 durations such as "PT2S";
                // parse failures fall to the catch and give zero.
                case NUMBER -> Duration.ofMillis(((BigDecimal) getValue()).longValue());
                case STRING -> Duration.parse((String) getValue());
                case DURATION -> (Duration) getValue();
                default -> Duration.ZERO;
            };
        } catch (DateTimeException dte) {
            return Duration.ZERO;
        }
    }

    public Boolean asBoolean() {
        // every branch is a Boolean so that the null case is returned, not unboxed
        return switch (getDataType()) {
            // Any non-zero number is true, including 0.001.
            case NUMBER -> Boolean.valueOf(asBigDecimal().compareTo(BigDecimal.ZERO) != 0);
            case BOOLEAN -> (Boolean) getValue();
            case STRING -> Boolean.valueOf(Boolean.parseBoolean((String) getValue()));
            case NULL -> nullBoolean;
            default -> Boolean.FALSE;
        };
    }

    /**
     * Returns null for every type other than EXPRESSION_NODE.
     */
    public ASTNode asExpressionNode() { return isExpressionNode() ? (ASTNode) getValue() : null; }

    @SuppressWarnings("unchecked")
    public List<EvaluationValue> asList() {
        // Returns the stored list itself under an unchecked cast, so its elements are assumed to
        // be EvaluationValue. A NULL value gives null, and other types give an empty list.
        if (isArray()) return (List<EvaluationValue>) this.value;
        else if (isNull()) return emptyArray;
        else return Collections.emptyList();
    }

    @Override
    public int compareTo(EvaluationValue o) {
        // Comparing NUMBER 2 with STRING "true" coerces the string to 1, so the result is
        // positive. A NULL receiver throws, and a NULL operand under a NUMBER or BOOLEAN receiver
        // also ends in NullPointerException.
        return switch (getDataType()) {
            case NUMBER -> asBigDecimal().compareTo(o.asBigDecimal());
            case BOOLEAN -> asBoolean().compareTo(o.asBoolean());
            case NULL -> throw new NullPointerException("Can not compare a null value");
            case DATE_TIME -> asInstant().compareTo(o.asInstant());
            case DURATION -> asDuration().compareTo(o.asDuration());
            // STRING, ARRAY and the remaining types compare as text, so a STRING "10" orders
            // before NUMBER 9.
            default -> asString().compareTo(o.asString());
        };
    }

    public String asString() {
        return switch (getDataType()) {
            // toPlainString avoids exponent form, so 1E+3 prints as 1000.
            case NUMBER -> ((BigDecimal) getValue()).toPlainString();
            case NULL, UNDEFINED -> null;
            default -> value.toString();
        };
    }

    public boolean isString() {
        return getDataType() == DataType.STRING;
    }

    public boolean isDuration() {
        return getDataType() == DataType.DURATION;
    }

    public boolean isExpressionNode() {
        return getDataType() == DataType.EXPRESSION_NODE;
    }

    public boolean isBinary() {
        return getDataType() == DataType.BINARY;
    }

    public boolean isNull() {
        return getDataType() == DataType.NULL;
    }

    public boolean isNumber() {
        return getDataType() == DataType.NUMBER;
    }

    public boolean isArray() {
        return getDataType() == DataType.ARRAY;
    }

    @SuppressWarnings("unchecked")
    public Map<String, EvaluationValue> asStructure() {
        // Follows the same pattern as asList: it returns the stored map directly, null for NULL
        // and an empty map for other types.
        if (isStructure()) return (Map<String, EvaluationValue>) this.value;
        else if (isNull()) return emptyStructure;
        else return Collections.emptyMap();
    }

    public boolean isStructure() {
        return getDataType() == DataType.STRUCTURE;
    }

    public boolean isBoolean() {
        return getDataType() == DataType.BOOLEAN;
    }
}
