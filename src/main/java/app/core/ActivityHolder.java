/*
 * Pairs an activity with its callback object in final fields; the mutable dialogHolder field
 * starts null here.
 */
package app.core;

import android.app.Activity;

public final class ActivityHolder {
  public final Activity activity;
  public final ActivityCallbacks callbacks;
  public DialogHolder dialogHolder;

  public ActivityHolder(Activity activity, DialogFactory dialogFactory, ActivityCallbacks callbacks) {
    this.activity = activity;
    this.callbacks = callbacks;
  }
}
