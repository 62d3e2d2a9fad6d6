/*
 * Tasks are untyped here, and implementations decide what they accept.
 */
package app.core;

/** Takes tasks to run. */
public interface TaskSink {

    void submit(Object task);
}
