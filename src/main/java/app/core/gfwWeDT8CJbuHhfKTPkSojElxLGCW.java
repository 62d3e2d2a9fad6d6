package app.core;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the code uses. */
public interface gfwWeDT8CJbuHhfKTPkSojElxLGCW extends Continuation<Object> {
}
