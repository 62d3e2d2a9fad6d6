package dralalio.launcher.themes

import kotlinx.serialization.Serializable

/** The stored settings of a theme (label overrides, text mode, icon shape). */
@Serializable
class ThemeSettings
