/*
 * Suspends until the platform delivers one current fix for the given provider, resuming with it or
 * null, and ties coroutine cancellation to the pending location request.
 */
package app.core

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Wraps the asynchronous [LocationManager.getCurrentLocation] API in a coroutine.
internal suspend fun LocationManager.getCurrentLocation(provider: String): Location? =
    suspendCancellableCoroutine { cont ->
        val signal = CancellationSignal()
        // The result callback is posted to this executor, so it runs on an IO dispatcher thread
        // rather than the main thread.
        val executor = Dispatchers.IO.asExecutor()
        getCurrentLocation(provider, signal, executor) { location ->
            cont.resume(location)
        }
        // Cancelling the coroutine cancels the signal, which asks the system to drop the pending
        // request.
        cont.invokeOnCancellation { signal.cancel() }
    }
