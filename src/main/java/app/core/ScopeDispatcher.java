package app.core;

/** Where nodes register while their scope is alive. */
public interface ScopeDispatcher {
}
