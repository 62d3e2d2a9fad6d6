package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** A StateNode's published state: a MutableStateFlow (value read and set from Java). */
class M7ZEzxBJgNA58tTkYemq6(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
