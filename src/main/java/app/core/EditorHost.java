package app.core;

import com.google.protobuf.GeneratedMessageLite;

/** The message type that a {@link SettingsEditor} is made from: its default instance is a {@link TextEditor}. */
public abstract class EditorHost extends GeneratedMessageLite<TextEditor, SettingsEditor> {
}
