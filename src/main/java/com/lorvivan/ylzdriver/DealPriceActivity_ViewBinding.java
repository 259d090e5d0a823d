/*
 * Links DealPriceActivity's annotated view fields to views found by id under a root view, and
 * clears them again in unbind(). The one-argument constructor uses the activity window's decor
 * view as that root, so the layout must already be set; unbind() may run only once.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealPriceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private DealPriceActivity target;

  public DealPriceActivity_ViewBinding(DealPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing under source; the typed lookups
   * also check the view's class, while the last three fields are plain View and get no type check.
   */
  public DealPriceActivity_ViewBinding(DealPriceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.all_date_choose = Utils.findRequiredViewAsType(source, R.id.all_date_choose, "field 'all_date_choose'", ConstraintLayout.class);
    target.key_selected = Utils.findRequiredViewAsType(source, R.id.key_selected, "field 'key_selected'", TextView.class);
    target.car_lengthTV = Utils.findRequiredViewAsType(source, R.id.car_length, "field 'car_lengthTV'", TextView.class);
    target.start_address = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'start_address'", TextView.class);
    target.end_address = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'end_address'", TextView.class);
    target.car_length_layout = Utils.findRequiredView(source, R.id.car_length_layout, "field 'car_length_layout'");
    target.start_end_location = Utils.findRequiredView(source, R.id.start_end_location, "field 'start_end_location'");
    target.end_location = Utils.findRequiredView(source, R.id.end_location, "field 'end_location'");
  }

  @Override
  public void unbind() {
    // Nulling this.target before the fields makes a repeated call throw, and afterward the
    // activity holds no references to these views.
    DealPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.all_date_choose = null;
    target.key_selected = null;
    target.car_lengthTV = null;
    target.start_address = null;
    target.end_address = null;
    target.car_length_layout = null;
    target.start_end_location = null;
    target.end_location = null;
  }
}
