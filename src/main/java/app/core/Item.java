package app.core;

/** An item that typed predicates test. */
public class Item {
}
