package app.core;

/** The caller waiting for a suspended result. */
public class ResultCaller {
}
