package app.core;

/** Holds the dialog an activity shows. */
public class DialogHolder {
}
