/*
 * Waits 300 ms without blocking the thread, then refreshes the target.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun delayedAction(target: Target) {
    delay(300)
    target.refresh()
}
