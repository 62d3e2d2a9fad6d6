package app.core;

/** Coordinates a component's nodes; the nodes only carry it. */
public class Coordinator {
}
