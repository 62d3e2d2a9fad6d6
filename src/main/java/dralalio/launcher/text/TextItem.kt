/*
 * The fonts sheet's scope is its fragment's lifecycleScope, so work started in it is cancelled
 * when that lifecycle is destroyed.
 */
package dralalio.launcher.text

import androidx.lifecycle.lifecycleScope
import app.core.EditorSheet
import app.core.ThemeEditorFragment
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

/** The fonts sheet; its work runs in scope. */
class TextItem(fragment: ThemeEditorFragment) : EditorSheet(fragment, R.string.theme_editor_fonts) {
    @JvmField
    val scope: CoroutineScope = fragment.lifecycleScope
}
