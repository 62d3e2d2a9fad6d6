package app.core;

import com.google.protobuf.GeneratedMessageLite;

/** The message type that a {@link SwitchPreferenceBinder} is made from: its default instance is a {@link ToggleTarget}. */
public abstract class BinderHost extends GeneratedMessageLite<ToggleTarget, SwitchPreferenceBinder> {
}
