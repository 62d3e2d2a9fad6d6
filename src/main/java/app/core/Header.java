package app.core;

/** The header of a list section. */
public class Header {
}
