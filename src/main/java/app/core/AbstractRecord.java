/*
 * Abstract subtype of RecordBase that declares no members of its own.
 */
package app.core;

public abstract class AbstractRecord extends RecordBase {
}
