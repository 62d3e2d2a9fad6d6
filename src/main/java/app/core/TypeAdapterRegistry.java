/*
 * Builds the element list of a serial descriptor as two parallel lists, so a name and its
 * descriptor always share an index. register is only another route into element.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;

/** Collects the named elements of a class serial descriptor (kotlinx's ClassSerialDescriptorBuilder). */
public final class TypeAdapterRegistry {
    public final String serialName;
    public final List<String> elementNames = new ArrayList<>();
    public final List<Object> elementDescriptors = new ArrayList<>();

    public TypeAdapterRegistry(String serialName) {
        this.serialName = serialName;
    }

    /** Adds an element; a serializer stands for its descriptor. */
    public void element(String name, Object descriptor) {
        // The duplicate check runs before either list grows, so a rejected name leaves both lists
        // the same length.
        if (elementNames.contains(name)) {
            throw new IllegalArgumentException("Element with name '" + name + "' is already registered in " + serialName);
        }
        elementNames.add(name);
        // Anything that is not a KSerializer, including null, is stored unchanged.
        elementDescriptors.add(descriptor instanceof KSerializer ? ((KSerializer) descriptor).getDescriptor() : descriptor);
    }

    public void register(String name, Object descriptor) {
        element(name, descriptor);
    }
}
