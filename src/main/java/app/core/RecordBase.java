package app.core;

/** The base of the record-like value classes. */
public abstract class RecordBase {
}
