/*
 * Lets an edit run against an editor that replaces stored entries by key. EntryHolder.copyEntry
 * returns a fresh Entry with the same key, flags and title references, so changing the copy's
 * flags or title leaves the stored entry alone until EntryEditor.update stores the copy, replacing
 * any holder under that key.
 */
package app.core

/** Runs an edit on an EntryEditor. */
fun interface Invokable {
    fun invoke(editor: EntryEditor): Any?
}

/** An entry of a list: its key, flags and title. */
class Entry(@JvmField val key: Any?, @JvmField var flags: Int, @JvmField var title: CharSequence?)

/** Holds one stored entry and hands out copies to edit. */
class EntryHolder(@JvmField val entry: Entry) {
    fun copyEntry(): Entry = Entry(entry.key, entry.flags, entry.title)
}

/** Edits the entries held in host: update stores an edited entry under its key. */
class EntryEditor(@JvmField val host: MutableMap<Any?, EntryHolder>) {
    fun update(entry: Entry) {
        host[entry.key] = EntryHolder(entry)
    }
}

/** A list row's view: its entry key, the view whose text is its title, and whether it is enabled. */
class ViewState(@JvmField val holder: Any?, @JvmField val tracker: () -> android.widget.TextView, @JvmField val enabled: Boolean)
