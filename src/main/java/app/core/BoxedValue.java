package app.core;

/** A value kept in a ValueBox (CaseInitializer case 2). */
public class BoxedValue {
}
