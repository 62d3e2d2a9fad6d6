/*
 * Declares the single method through which events of any type reach a receiver.
 */
package app.core;

/** Receives events to handle. */
public interface DispatchTarget {
    void dispatch(Object event);
}
