/*
 * The constructor only stores the references it is given and starts nothing. createFlow returns a
 * new DataStreamImpl over the values list on every call. The static invokeSuspend returns the
 * result field of the ColorsContinuation it is handed, since that field holds the finished call's
 * value.
 */
package app.core;

import android.view.View;
import android.widget.TextView;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;

/**
 * The introduction video screen: its caption, the scope that shows the terms, the view that plays
 * haptics and the spin effect (made on first use).
 */
public class FlowSource {
    public final TextView captionView;
    public final CoroutineScope termsHolder;
    public final View hapticView;
    public final Lazy spinner;
    public final Runnable showTerms;
    private final HapticsController haptics;

    public FlowSource(TextView captionView, CoroutineScope termsHolder, View hapticView, HapticsController haptics,
            Lazy spinner, Runnable showTerms) {
        this.captionView = captionView;
        this.termsHolder = termsHolder;
        this.hapticView = hapticView;
        this.haptics = haptics;
        this.spinner = spinner;
        this.showTerms = showTerms;
    }

    /**
     * Returns the controller typed as Object, so callers must cast it back to HapticsController
     * before using it.
     */
    public Object haptics() {
        return haptics;
    }

    /** The values its flow sends. */
    public final java.util.List<Object> values = new java.util.ArrayList<>();

    /** A flow of the values, sent in order to each collector. */
    public DataStream createFlow() {
        return new DataStreamImpl(values);
    }

    /**
     * The step that a ColorsContinuation resumes: the suspended call has finished, so its result
     * is the value the continuation was resumed with.
     */
    public static Object invokeSuspend(FlowSource flow, ColorsContinuation continuation) {
        return continuation.result;
    }
}
