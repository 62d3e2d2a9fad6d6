package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope that scoped lambdas run in. */
public interface mbLqzztCtCGCoUM extends CoroutineScope {
}
