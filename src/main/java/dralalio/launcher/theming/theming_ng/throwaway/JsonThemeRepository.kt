/*
 * Stores the themes as one JSON array file in the app's files directory and the applied theme's id
 * under "current_theme_id" in private preferences. Every call decodes the whole file again, and
 * current looks the saved id up among the decoded themes.
 */
package dralalio.launcher.theming.theming_ng.throwaway

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File

/** The Java name of the theme record, for Kotlin callers. */
typealias ThemeStubJson = `JsonThemeRepository$ThemeStubJson`

/** The user's themes as a JSON array of ThemeStubJson in one file; the applied theme's id is kept beside it. */
class JsonThemeRepository(context: Context) {
    private val file = File(context.filesDir, "themes.json")
    private val prefs = context.getSharedPreferences("themes", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    private val serializer = ListSerializer(
        `JsonThemeRepository$ThemeStubJson`.`$serializer`.INSTANCE as kotlinx.serialization.KSerializer<ThemeStubJson>,
    )

    fun all(): List<ThemeStubJson> =
        if (file.exists()) Json.decodeFromString(serializer, file.readText()) else emptyList()

    /**
     * Appends after reading all(), so a theme whose id is already stored is written a second time,
     * and get keeps returning the first match.
     */
    fun add(theme: ThemeStubJson) = file.writeText(Json.encodeToString(serializer, all() + theme))

    fun get(themeId: String?) = all().firstOrNull { it.themeId == themeId }

    var currentThemeId: String?
        get() = prefs.getString("current_theme_id", null)
        set(value) = prefs.edit().putString("current_theme_id", value).apply()

    val current get() = get(currentThemeId)
}
