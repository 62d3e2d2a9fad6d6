package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies started for [owner]. Kinds 0 and 1 suspend on the owner's [ModScope.stepper];
 * any other kind suspends on [ModScope.step]. Each body finishes with Unit.
 */
fun scopedLambda(owner: ModScope, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        // Negative and unlisted kinds never reach the stepper; they fall through to owner.step().
        0 -> owner.stepper.step()
        1 -> owner.stepper.step()
        else -> owner.step()
    }
}
