package app.core;

/** The database's repository accessor, handed to the settings through {@link SettingsHolder}. */
public interface Repository {
}
