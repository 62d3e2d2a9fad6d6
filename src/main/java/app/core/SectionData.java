package app.core;

import java.util.List;

/**
 * Holds one section: a header followed by its list of items.
 */
public final class SectionData {
    public final Header header;
    public final List items;

    public SectionData(Header header, List items) {
        this.header = header;
        this.items = items;
    }
}
