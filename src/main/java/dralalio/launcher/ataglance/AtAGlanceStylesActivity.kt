/*
 * Builds its screen in code: a title, then one button for each entry of GLANCE_STYLES, labelled
 * from the style-names array by the same index. A tap stores that style under KEY_GLANCE_STYLE,
 * sets RESULT_OK and finishes. Leaving any other way keeps the default RESULT_CANCELED.
 */
package dralalio.launcher.ataglance

import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import app.core.ThemeEditorModule
import app.core.TextureSource
import app.core.ThemeEditorPresenter
import com.google.android.material.button.MaterialButton
import dralalio.launcher.R

/** Lists the at-a-glance styles; the one picked is stored and the result is RESULT_OK. */
class AtAGlanceStylesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences = ThemeEditorModule.preferences(this)
        // The palettes extra may be missing; palettes is then null and the buttons keep their
        // default tint.
        val palettes = IntentCompat.getParcelableExtra(intent, "arg_combined_anycons_palettes", TextureSource::class.java)
        val names = resources.getStringArray(R.array.at_a_glance_style_names)
        // Converts 16 dp to pixels, truncated: at density 2.75 this gives 44.
        val pad = (16 * resources.displayMetrics.density).toInt()
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { setText(R.string.at_a_glance_styles); textSize = 20f })
        }
        ThemeEditorPresenter.GLANCE_STYLES.forEachIndexed { i, style ->
            list.addView(MaterialButton(this).apply {
                // names must have at least as many entries as GLANCE_STYLES, or this index throws.
                text = names[i]
                // Every button gets the same tint, the first colour; an empty colour list leaves
                // the default tint.
                palettes?.colors?.firstOrNull()?.let { backgroundTintList = ColorStateList.valueOf(it) }
                setOnClickListener {
                    preferences.edit().putString(ThemeEditorPresenter.KEY_GLANCE_STYLE, style).apply()
                    setResult(RESULT_OK)
                    finish()
                }
            })
        }
        setContentView(list)
    }
}
