/*
 * Binding record for one component: it holds the side-channel listener, a queue of pending items
 * and the bound state, and starts unbound with zero binds.
 */
package app.core;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class ServiceBinding {
  public INotificationSideChannel listener;
  public final ComponentName componentName;
  public final ArrayDeque pending;
  public boolean isBound;
  public int bindCount;

  public ServiceBinding(ComponentName componentName) {
    this.componentName = componentName;
    this.isBound = false;
    this.pending = new ArrayDeque();
    this.bindCount = 0;
  }
}
