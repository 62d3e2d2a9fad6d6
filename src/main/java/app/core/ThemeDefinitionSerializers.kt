/*
 * An empty serializable class; its generated serializer() is reached through the named companion.
 */
package app.core

import kotlinx.serialization.Serializable

/** A part of a theme definition; its serializer is reached through the companion DefinitionCompanion. */
@Serializable
class ThemeDefinitionSerializers {
    companion object DefinitionCompanion
}
