/*
 * Wraps a no-argument Kotlin function whose return value callers treat as text.
 */
package app.core;

/** Asks for a copy of the user's data; request returns the text to show. */
public class DataRequestHandler {
    public final kotlin.jvm.functions.Function0 request;

    public DataRequestHandler(kotlin.jvm.functions.Function0 request) {
        this.request = request;
    }
}
