package app.core;

/** Holds the nodes whose scopes are alive. */
public interface ScopeHost {
}
