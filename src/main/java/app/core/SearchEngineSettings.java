/*
 * Pairs the preference that stores the selected engine with the registry of offered engines.
 * PROPERTIES names the single property, selectedEngine.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/** The search engines offered and the id of the one selected. */
public final class SearchEngineSettings {
    public static final PropertyRef[] PROPERTIES = {new PropertyRef("selectedEngine")};

    /** The engines, in the order they are offered. */
    public static final class EngineRegistry {
        public final List engines;

        public EngineRegistry(List engines) {
            // A read-only view over the given list. Reads go through to that list, so later
            // changes to it show here, and add or set throw UnsupportedOperationException from
            // AbstractList.
            this.engines = new AbstractList() {
                @Override
                public Object get(int index) {
                    return engines.get(index);
                }

                @Override
                public int size() {
                    return engines.size();
                }

                @Override
                public ListIterator listIterator(int index) {
                    // List iterators, from the start or any index, come from EngineListIterator
                    // over the backing list, while a plain iterator() still works through get and
                    // size.
                    return new EngineListIterator(engines, index);
                }
            };
        }
    }

    public final Preference selectedEngine;
    public final EngineRegistry engineRegistry;

    public SearchEngineSettings(Preference selectedEngine, EngineRegistry engineRegistry) {
        this.selectedEngine = selectedEngine;
        this.engineRegistry = engineRegistry;
    }
}
