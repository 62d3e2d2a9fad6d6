package app.core;

/** An opaque value handed from one step to the next. */
public class Payload {
}
