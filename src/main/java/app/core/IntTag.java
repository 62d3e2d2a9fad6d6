/*
 * A ProtoField value type keyed only by its tag. Two IntTags are equal when their tags match, and
 * the hash is the tag itself, so instances work as map keys.
 */
package app.core;

/** A proto field property with tag {@code tag} and the default int encoding. */
public final class IntTag implements ProtoField {
    private final int tag;

    public IntTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntTag && ((IntTag) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }
}
