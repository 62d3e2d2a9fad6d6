/*
 * Records a renderer's kind and whether it is required; trackFormat stays null until a format
 * arrives.
 */
package app.core;

/** Receives the format a stream reads. */
public final class RendererHolder {
    public final int kind;
    public final boolean required;
    public Object trackFormat;

    public RendererHolder(int kind, boolean required) {
        this.kind = kind;
        this.required = required;
    }
}
