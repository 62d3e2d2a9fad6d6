package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A node's own coroutine scope, a child of the scope it was made from. */
class FolderRef(override val coroutineContext: CoroutineContext) : CoroutineScope
