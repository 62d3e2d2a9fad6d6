package app.core;

import com.google.protobuf.GeneratedMessageLite;

/** A protobuf-lite message of a title, a subtitle (strings, fields 1 and 2) and a timestamp (int64, field 3). */
public final class TextEditor extends EditorHost {
    private static final TextEditor DEFAULT_INSTANCE = new TextEditor();

    static {
        GeneratedMessageLite.registerDefaultInstance(TextEditor.class, DEFAULT_INSTANCE);
    }

    private String title_ = "";
    private String subtitle_ = "";
    private long timestamp_;

    private TextEditor() {
    }

    public static SettingsEditor newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    void setTitleText(String value) {
        title_ = value.toString();
    }

    void setSubtitleText(String value) {
        subtitle_ = value.toString();
    }

    void setTimeMillis(long value) {
        timestamp_ = value;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextEditor();
            case NEW_BUILDER:
                return new SettingsEditor(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002",
                        new Object[] {"title_", "subtitle_", "timestamp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }
}
