/*
 * Fills and clears WeatherSevenDatActivity's three RecyclerView fields from the ids recyclerview,
 * recyclerview1 and recyclerview2. The constructor requires each view to be present and of type
 * RecyclerView. unbind nulls the fields after dropping the target, so a repeated unbind throws
 * instead of running twice.
 */
package com.lorvivan.ylzdriver;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WeatherSevenDatActivity_ViewBinding implements Unbinder {
  private WeatherSevenDatActivity target;

  @UiThread
  public WeatherSevenDatActivity_ViewBinding(WeatherSevenDatActivity target) {
    // The decor view is the lookup root, so this works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherSevenDatActivity_ViewBinding(WeatherSevenDatActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.recyclerview2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerview2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherSevenDatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
  }
}
