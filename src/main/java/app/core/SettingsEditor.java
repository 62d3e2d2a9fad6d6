/*
 * Writes title, subtitle and time into the inherited editor. Each setter calls checkEditable, then
 * casts that editor to TextEditor, so any other editor type throws ClassCastException.
 */
package app.core;

public final class SettingsEditor extends BaseSettingsEditor {
    public final void setTitle(String title) {
        checkEditable();
        ((TextEditor) editor).setTitleText(title);
    }

    public final void setSubtitle(String subtitle) {
        checkEditable();
        ((TextEditor) editor).setSubtitleText(subtitle);
    }

    public final void setTimestamp(long timestamp) {
        checkEditable();
        ((TextEditor) editor).setTimeMillis(timestamp);
    }

    public SettingsEditor(EditorHost host) {
        super(host);
    }
}
