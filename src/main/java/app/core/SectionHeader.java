/*
 * Wraps the ListSection that a header row stands for, so the row can be told apart from item rows.
 */
package app.core;

/** The header row of a list section. */
public final class SectionHeader {
    public final ListSection section;

    public SectionHeader(ListSection section) {
        this.section = section;
    }
}
