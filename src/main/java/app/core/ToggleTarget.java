package app.core;

import com.google.protobuf.GeneratedMessageLite;

/** A protobuf-lite message of seven switches (bool fields 1 to 7). */
public final class ToggleTarget extends BinderHost {
    private static final ToggleTarget DEFAULT_INSTANCE = new ToggleTarget();

    static {
        GeneratedMessageLite.registerDefaultInstance(ToggleTarget.class, DEFAULT_INSTANCE);
    }

    private boolean first_;
    private boolean second_;
    private boolean third_;
    private boolean fourth_;
    private boolean fifth_;
    private boolean sixth_;
    private boolean seventh_;

    private ToggleTarget() {
    }

    public static SwitchPreferenceBinder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    void setFirst(boolean value) { first_ = value; }
    void setSecond(boolean value) { second_ = value; }
    void setThird(boolean value) { third_ = value; }
    void setFourth(boolean value) { fourth_ = value; }
    void setFifth(boolean value) { fifth_ = value; }
    void setSixth(boolean value) { sixth_ = value; }
    void setSeventh(boolean value) { seventh_ = value; }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ToggleTarget();
            case NEW_BUILDER:
                return new SwitchPreferenceBinder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000"
                                + "\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007",
                        new Object[] {"first_", "second_", "third_", "fourth_", "fifth_", "sixth_", "seventh_"});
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
