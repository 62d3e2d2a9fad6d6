/*
 * Looks up the system Vibrator once in the constructor; the result may be null, which HapticEffect
 * checks for. effect hands out HapticEffect objects that share that vibrator. tick plays
 * clock-tick feedback on a view. populateDialog fills a dialog with one playable row per supported
 * composition primitive.
 */
package app.core;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;
import kotlin.jvm.functions.Function1;

/** Plays the launcher's haptic effects through the device's Vibrator. */
public final class HapticsController {
    /** The primitives the playground offers: VibrationEffect.Composition's ids 1..8 and their names. */
    static final String[] PRIMITIVES = {"click", "thud", "spin", "quick rise", "slow rise", "quick fall", "tick", "low tick"};

    public final Vibrator vibrator;

    public HapticsController(Context context) {
        this.vibrator = context.getSystemService(Vibrator.class);
    }

    /** The effect that plays pattern, or the feedback constant fallback where it can't. */
    public HapticEffect effect(int fallback, Function1 pattern) {
        return new HapticEffect(vibrator, fallback, pattern);
    }

    public void tick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }

    /** The haptics playground: one row per primitive the vibrator supports; a tap plays it. */
    public static void populateDialog(Vibrator vibrator, PopupDialog dialog) {
        dialog.setTitle("Haptics Playground", null);
        for (int i = 0; i < PRIMITIVES.length; i++) {
            // Array index i maps to primitive id i + 1; e.g. index 2, "spin", plays id 3.
            int primitive = i + 1;
            // Unsupported ids are skipped, so the dialog may show fewer than eight rows, or none.
            if (!vibrator.areAllPrimitivesSupported(primitive)) {
                continue;
            }
            // primitive is a fresh local on each pass, so each row's lambda plays its own id.
            Runnable play = () -> vibrator.vibrate(VibrationEffect.startComposition().addPrimitive(primitive).compose());
            DialogHelper.addActionItem(dialog, primitive, PRIMITIVES[i], null, null, play, 0);
        }
    }
}
