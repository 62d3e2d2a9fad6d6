/*
 * Exposes the numeric tag a proto field is written under.
 */
package app.core;

/** The proto property of a field: its tag. */
public interface ProtoField {
    int tag();
}
