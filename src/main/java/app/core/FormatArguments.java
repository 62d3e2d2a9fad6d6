/*
 * Pairs a position in the template with the value placed there; both are fixed at construction.
 */
package app.core;

/** The argument a string template is filled with (the files also call it ArtistLink and FormatArg). */
public final class FormatArguments {
    public final int index;
    public final Object value;

    public FormatArguments(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
