package app.core;

/**
 * Has no fields or methods; only its type and identity matter.
 */
public final class Marker {
}
