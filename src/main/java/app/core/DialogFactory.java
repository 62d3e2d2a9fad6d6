package app.core;

/** Builds the app's dialogs; its factory methods are added by the issues that show them. */
public class DialogFactory {
}
