/*
 * Declares two empty classes, each a distinct type for the registry to bind.
 */
package dralalio.launcher.text

// Components that ComponentRegistry binds, placeholders with no members of their own.

class Component41
class Component42
