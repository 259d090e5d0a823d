/*
 * Assigns WetherActivity's list and search fields from the layout and nulls them on unbind. Both
 * views are required with the given types, and a second unbind throws because the target reference
 * is already cleared.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WetherActivity_ViewBinding implements Unbinder {
  private WetherActivity target;

  @UiThread
  public WetherActivity_ViewBinding(WetherActivity target) {
    // The window's decor view is used as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WetherActivity_ViewBinding(WetherActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WetherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.search = null;
  }
}
