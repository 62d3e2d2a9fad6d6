/*
 * Bundles the MathContext that numeric results are rounded with and the converter that turns plain
 * Java objects into EvaluationValues. The no-argument constructor uses DECIMAL128, which keeps 34
 * significant digits with half-even rounding, together with the default converter.
 */
package app.core;

import com.ezylang.evalex.parser.ASTNode;

import java.math.MathContext;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;

/** The settings that EvaluationValue and NumberConverter read: the precision and the object converter. */
public final class EvaluationConfig {
    /** Converts any supported Java object; numbers go through NumberConverter. */
    public interface ObjectConverter {
        EvaluationValue convertObject(Object value, EvaluationConfig config);
    }

    /**
     * One NumberConverter serves every config that uses the default converter; the config passed
     * to each call supplies the precision.
     */
    public static final ObjectConverter DEFAULT_CONVERTER = new ObjectConverter() {
        private final NumberConverter numbers = new NumberConverter();

        @Override
        public EvaluationValue convertObject(Object value, EvaluationConfig config) {
            if (value == null) return EvaluationValue.nullValue;
            // A value that is already converted comes back as the same object, so converting it
            // twice changes nothing.
            if (value instanceof EvaluationValue) return (EvaluationValue) value;
            // Numbers are tested before the other kinds, so every type that NumberConverter
            // accepts is converted with the config's precision.
            if (numbers.isNumber(value)) return numbers.toDecimalValue(value, config);
            if (value instanceof CharSequence) return EvaluationValue.ofString(value.toString());
            // A Character becomes a one-character string, for example 'x' gives "x".
            if (value instanceof Character) return EvaluationValue.ofString(value.toString());
            if (value instanceof Boolean) return EvaluationValue.ofBoolean((Boolean) value);
            if (value instanceof Instant) return EvaluationValue.ofDateTime((Instant) value);
            if (value instanceof Duration) return EvaluationValue.ofDuration((Duration) value);
            if (value instanceof List) return EvaluationValue.ofArray((List<?>) value);
            if (value instanceof Map) return EvaluationValue.ofStructure((Map<?, ?>) value);
            if (value instanceof ASTNode) return EvaluationValue.ofExpressionNode((ASTNode) value);
            // Anything not matched above, such as a Set, ends in the exception that
            // NumberConverter builds for it.
            throw numbers.createException(value);
        }
    };

    private final MathContext mathContext;
    private final ObjectConverter valueConverter;

    public EvaluationConfig() {
        this(MathContext.DECIMAL128, DEFAULT_CONVERTER);
    }

    public EvaluationConfig(MathContext mathContext, ObjectConverter valueConverter) {
        this.mathContext = mathContext;
        this.valueConverter = valueConverter;
    }

    public MathContext getMathContext() {
        return mathContext;
    }

    public ObjectConverter getValueConverter() {
        return valueConverter;
    }
}
