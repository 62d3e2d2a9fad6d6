package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** A MutableStateFlow under the name the files use. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ShadowDispatcher(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial)
