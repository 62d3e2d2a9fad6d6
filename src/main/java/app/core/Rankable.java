package app.core;

/** Comparable with other keys of its kind. */
public interface Rankable extends Comparable {
}
