package app.core;

import libcore.io.Memory;

/**
 * DEFAULT_FLAGS is always zero; the class holds no other state.
 */
public abstract class MemoryConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Resolves libcore.io.Memory while this class is initialized.
        Class<Memory> memoryClass = Memory.class;
    }
}
