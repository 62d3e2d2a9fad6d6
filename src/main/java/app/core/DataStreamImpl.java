/*
 * Replays a fixed list synchronously: collect calls the collector once per element in list order,
 * then returns Unit.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** A stream of fixed values; collecting hands each to the collector in order. */
public final class DataStreamImpl implements DataStream {
    public final List<?> values;

    public DataStreamImpl(List<?> values) {
        this.values = values;
    }

    public Object collect(int mode, Function1<Object, Object> collector) {
        // An empty list never calls the collector; a collector that throws stops the remaining
        // values.
        for (Object value : values) collector.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
