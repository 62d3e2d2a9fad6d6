package app.core;

/** The caller of a suspend dispatch. */
public class DispatchCaller {
}
