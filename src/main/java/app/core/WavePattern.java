/*
 * Builds one platform vibration composition. Each addWave appends a primitive to the composition
 * and records its id in primitives, in call order. compose then makes the VibrationEffect from
 * everything added so far.
 */
package app.core;

import android.os.VibrationEffect;
import java.util.ArrayList;
import java.util.List;

/** Builds a haptic pattern from vibration primitives (the files also call it IconBuilder, addStroke). */
public final class WavePattern {
    public final VibrationEffect.Composition composition = VibrationEffect.startComposition();
    public final List<Integer> primitives = new ArrayList<>();

    /** Adds primitive primitiveId at scale (0..1), delayMs after the previous one. */
    public void addWave(float scale, int primitiveId, int delayMs) {
        composition.addPrimitive(primitiveId, scale, delayMs);
        primitives.add(primitiveId);
    }

    public VibrationEffect compose() {
        return composition.compose();
    }
}
