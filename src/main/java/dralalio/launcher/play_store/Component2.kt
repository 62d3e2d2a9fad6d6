package dralalio.launcher.play_store

// Components that ComponentRegistry binds, placeholders with no members of their own.

class Component2
