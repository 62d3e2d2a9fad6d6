package app.core;

/** Where a suspended result goes. */
public class ResultTarget {
}
