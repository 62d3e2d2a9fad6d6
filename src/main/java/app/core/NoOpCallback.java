/*
 * Concrete Callback subclass that adds no members and overrides nothing.
 */
package app.core;

public final class NoOpCallback extends Callback {
}
