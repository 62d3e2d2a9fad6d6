/*
 * Answers kotlinx.serialization's descriptor queries from fixed fields and from a
 * TypeAdapterRegistry's name and descriptor lists. Element i's name and descriptor sit at the same
 * index in both lists. The serial name, kind and element count are given at construction and are
 * not checked against the lists. Every element counts as required and has no annotations.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** A class serial descriptor made of the elements a TypeAdapterRegistry collected. */
public final class SerialClassDescriptor implements SerialDescriptor {
    private final String serialName;
    private final SerialKind kind;
    private final int elementsCount;
    public final List<SerialDescriptor> typeParameters;
    private final TypeAdapterRegistry elements;

    public SerialClassDescriptor(String serialName, SerialKind kind, int elementsCount,
            List<SerialDescriptor> typeParameters, TypeAdapterRegistry elements) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        this.elements = elements;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public SerialKind getKind() {
        return kind;
    }

    @Override
    public int getElementsCount() {
        return elementsCount;
    }

    @Override
    public String getElementName(int index) {
        return elements.elementNames.get(index);
    }

    @Override
    public int getElementIndex(String name) {
        // A linear search, so a name that appears twice resolves to its first index.
        int index = elements.elementNames.indexOf(name);
        return index >= 0 ? index : -3; // CompositeDecoder.UNKNOWN_NAME
    }

    @Override
    public List<java.lang.annotation.Annotation> getElementAnnotations(int index) {
        // The name is looked up only so that an index outside the names throws
        // IndexOutOfBoundsException, as it does for the other element queries.
        elements.elementNames.get(index);
        return Collections.emptyList();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // An unchecked cast: an entry at that index that is not a descriptor throws
        // ClassCastException here.
        return (SerialDescriptor) elements.elementDescriptors.get(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        elements.elementNames.get(index);
        return false;
    }

    @Override
    public String toString() {
        // Appends the names list's own string form directly to the serial name, with no separator.
        return serialName + elements.elementNames;
    }
}
