package app.core;

import kotlin.reflect.KProperty1;

/** A property reference (kotlin's KProperty1) under the app's name. */
public interface PropertyInfo extends KProperty1 {
}
