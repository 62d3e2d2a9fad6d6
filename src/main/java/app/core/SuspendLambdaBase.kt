/*
 * ResultChecks wraps a failed resume value as a Failure so the body can rethrow it where it reads
 * it. SuspendLambdaBase turns each resume into one invokeSuspend run, whose value or thrown
 * exception then resumes the completion.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Unwraps what a merged suspend lambda is resumed with: a failure is thrown where the body reads it. */
object ResultChecks {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        /**
         * Any value that is not a Failure passes untouched, including null.
         */
        if (result is Failure) throw result.exception
    }
}

/**
 * The state machine base of a merged suspend lambda: each resume runs [invokeSuspend] from the
 * subclass's label, and its final result (or failure) resumes [completion].
 */
abstract class SuspendLambdaBase(@JvmField val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation, Any?) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            // A failed Result becomes a Failure object instead of being thrown here, so the
            // subclass chooses where to rethrow it.
            val value = invokeSuspend(result.getOrElse { ResultChecks.Failure(it) })
            // COROUTINE_SUSPENDED means the body parked, so the completion is left for a later
            // resumeWith.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // With a null completion, the outcome is dropped, even a failure.
        completion?.resumeWith(outcome)
    }
}
