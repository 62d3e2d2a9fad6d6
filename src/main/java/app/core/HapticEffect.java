/*
 * perform builds a fresh WavePattern and lets pattern fill it. It plays the composition only if a
 * vibrator exists, has a motor, and supports every primitive, of which there must be at least one.
 * Otherwise the view plays the fallback constant.
 */
package app.core;

import android.os.Vibrator;
import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * A haptic effect: the pattern played through the Vibrator when the device has its primitives,
 * else the view's plain haptic feedback fallback.
 */
public final class HapticEffect {
    public final Vibrator vibrator;
    public final int fallback;
    public final Function1 pattern;

    public HapticEffect(Vibrator vibrator, int fallback, Function1 pattern) {
        this.vibrator = vibrator;
        this.fallback = fallback;
        this.pattern = pattern;
    }

    public void perform(View view) {
        WavePattern wave = new WavePattern();
        pattern.invoke(wave);
        // The null check comes first, so supported never touches a missing vibrator.
        if (vibrator != null && vibrator.hasVibrator() && !wave.primitives.isEmpty() && supported(wave)) {
            vibrator.vibrate(wave.compose());
        } else {
            view.performHapticFeedback(fallback);
        }
    }

    private boolean supported(WavePattern wave) {
        int[] ids = new int[wave.primitives.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = wave.primitives.get(i);
        }
        return vibrator.areAllPrimitivesSupported(ids);
    }
}
