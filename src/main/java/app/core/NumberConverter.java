/*
 * Converts the eight boxed numeric types and the two big-number types into evaluation values. Each
 * input becomes a BigDecimal, and any other input is rejected with an IllegalArgumentException.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NumberConverter implements ValueConverter {
    @Override
    public boolean isNumber(Object value) {
        // Any type other than these eight, including AtomicInteger or a null value, is reported as
        // not a number.
        return value instanceof BigDecimal || value instanceof BigInteger || value instanceof Double || value instanceof Float || value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte;
    }

    @Override
    public EvaluationValue toDecimalValue(Object value, EvaluationConfig context) {
        BigDecimal bigDecimal;
        if (value instanceof BigDecimal) {
            bigDecimal = (BigDecimal) value;
        } else if (value instanceof BigInteger) {
            // Only BigInteger and Double are rounded to the configured MathContext. The other
            // types convert exactly.
            BigDecimal valueOf = new BigDecimal((BigInteger) value, context.getMathContext());
            bigDecimal = valueOf;
        } else if (value instanceof Double) {
            // Going through Double.toString keeps the short decimal form, so 0.1 becomes 0.1
            // rather than its full binary expansion, before it is rounded to the context.
            bigDecimal = new BigDecimal(Double.toString(((Number) value).doubleValue()), context.getMathContext());
        } else if (value instanceof Float) {
            // The float is widened to double first, so 0.1f gives 0.10000000149011612, not 0.1.
            bigDecimal = BigDecimal.valueOf(((Number) value).floatValue());
        } else if (value instanceof Integer) {
            bigDecimal = BigDecimal.valueOf(((Number) value).intValue());
        } else if (value instanceof Long) {
            bigDecimal = BigDecimal.valueOf(((Number) value).longValue());
        } else if (value instanceof Short) {
            bigDecimal = BigDecimal.valueOf(((Number) value).shortValue());
        } else if (value instanceof Byte) {
            bigDecimal = BigDecimal.valueOf(((Number) value).byteValue());
        } else {
            // Types that pass no branch here would also fail isNumber, so both methods agree on
            // what is supported.
            throw ValueConverterDefaults.unsupportedValue(this, value);
        }
        return EvaluationValue.ofNumber(bigDecimal);
    }

    @Override
    public final IllegalArgumentException createException(Object obj) {
        return ValueConverterDefaults.unsupportedValue(this, obj);
    }
}
