/*
 * Contract for reacting to, jumping to and reporting drawable state arrays.
 */
package app.core;

public interface StatefulDrawable {
    boolean onStateChange(int[] states);
    void jumpToCurrentState();
    int[] getState();
}
