package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;

/** kotlin's PropertyReference1Impl under the app's name. */
public class PropertyInfoImpl extends PropertyReference1Impl implements PropertyInfo {
    public PropertyInfoImpl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
