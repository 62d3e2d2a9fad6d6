package app.core;

import kotlin.Lazy;

/** The app settings (an AppPrefs), made on first use. */
public interface LazySettings extends Lazy<Object> {
}
