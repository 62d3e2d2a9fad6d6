package dralalio.launcher.theming

// Components that ComponentRegistry binds, placeholders with no members of their own.

class Component48
