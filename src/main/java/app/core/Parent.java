package app.core;

/** The parent that a dispatch call reports to. */
public class Parent {
}
