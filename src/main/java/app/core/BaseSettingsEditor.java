/*
 * Keeps a direct reference to the message that a protobuf-lite builder is editing.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf-lite builder under SettingsEditor: checkEditable is copyOnWrite, editor the instance it edits. */
public abstract class BaseSettingsEditor extends GeneratedMessageLite.Builder<TextEditor, SettingsEditor> {
    protected Object editor;

    protected BaseSettingsEditor(EditorHost host) {
        super((TextEditor) host);
        editor = instance;
    }

    protected void checkEditable() {
        // copyOnWrite may replace instance with a fresh copy, so editor is read again right
        // afterwards to point at the copy being changed.
        copyOnWrite();
        editor = instance;
    }
}
