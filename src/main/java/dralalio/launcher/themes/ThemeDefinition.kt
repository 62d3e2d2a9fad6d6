package dralalio.launcher.themes

import kotlinx.serialization.Serializable

/** The stored definition of a theme. */
@Serializable
class ThemeDefinition
