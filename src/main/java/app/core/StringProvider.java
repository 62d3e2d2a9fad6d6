package app.core;

/** Gives texts by their index. */
public interface StringProvider {
}
