/*
 * Keeps icon-assistant choices in SharedPreferences under fixed string keys. DefaultIconSettings
 * reads the autocorrect flag, defaulting to false. FeaturePermissions asks the user through
 * LauncherUtils.ask and stores a grant. IconAssistant.applyMode writes the mode and scope by enum
 * name.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import kotlin.coroutines.Continuation

/** Features that need the user's permission first. */
enum class Feature { ICON_ASSISTANT }

/** What the icon assistant does to icons. */
enum class AssistantMode { IA_AUTOCORRECT_AND_RESTORE, IA_AUTO_RESTORE }

/** Which icons the icon assistant works on. */
enum class IconScope { ALL_APPS, NEW_APPS }

class DefaultIconSettings(private val preferences: SharedPreferences) {
    fun isAutocorrectEnabled(): Boolean = preferences.getBoolean("dralalio.launcher.key.ICON_AUTOCORRECT_ENABLED", false)
}

/** Asks the user for a feature's permission and keeps the answer. */
class FeaturePermissions(private val host: Context, @JvmField val preferences: SharedPreferences) {
    fun request(feature: Feature, cont: Continuation<Any?>): Any? =
        LauncherUtils.ask(host, host.getText(R.string.icon_assistant_permission), cont) { granted ->
            if (granted) preferences.edit().putBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", true).apply()
            // The answer passes back unchanged. Only a grant was written above, so a denial leaves
            // any earlier stored answer as it was.
            granted
        }
}

/** The icon assistant: corrects and restores icons in a scope. */
class IconAssistant(
    @JvmField val changeNotifier: Any,
    @JvmField val preferences: SharedPreferences,
    @JvmField val featurePermissions: FeaturePermissions,
    @JvmField val iconSettings: Any,
) {
    /** Keeps the mode the assistant runs in for the scope. */
    fun applyMode(scope: IconScope?, mode: AssistantMode, cont: Continuation<Any?>): Any? {
        // Enum names are stored, so values saved under an old constant name would no longer match
        // after a rename. A null scope is stored as ALL_APPS.
        preferences.edit()
            .putString("dralalio.launcher.key.ICON_ASSISTANT_MODE", mode.name)
            .putString("dralalio.launcher.key.ICON_ASSISTANT_SCOPE", (scope ?: IconScope.ALL_APPS).name)
            .apply()
        // Writes with apply and returns at once; the function never suspends.
        return Unit
    }
}
