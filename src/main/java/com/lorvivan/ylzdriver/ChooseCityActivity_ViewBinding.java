/*
 * Assigns each view field of ChooseCityActivity from the view with the matching id under a root
 * view, and sets the fields back to null on unbind. The one-argument constructor takes the
 * activity window's decor view as root, so it has to run after the content view is set.
 * findRequiredViewAsType throws when an id is missing or the view has the wrong type, and puts the
 * field name in the message. unbind clears its target reference first, so a second call throws.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    target.selected_area_recyclerview = Utils.findRequiredViewAsType(source, R.id.selected_area_recyclerview, "field 'selected_area_recyclerview'", RecyclerView.class);
    // The ids are offset from the field names: the field city_recyclerview1 takes id
    // city_recyclerview, and the next two fields take the next id in turn.
    target.city_recyclerview1 = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'city_recyclerview1'", RecyclerView.class);
    target.city_recyclerview2 = Utils.findRequiredViewAsType(source, R.id.city_recyclerview1, "field 'city_recyclerview2'", RecyclerView.class);
    target.city_recyclerview3 = Utils.findRequiredViewAsType(source, R.id.city_recyclerview2, "field 'city_recyclerview3'", RecyclerView.class);
    target.queding_btn = Utils.findRequiredViewAsType(source, R.id.queding_btn, "field 'queding_btn'", TextView.class);
    target.previous_tv = Utils.findRequiredViewAsType(source, R.id.previous_tv, "field 'previous_tv'", TextView.class);
    target.city_1 = Utils.findRequiredViewAsType(source, R.id.city_1, "field 'city_1'", TextView.class);
    target.city_2 = Utils.findRequiredViewAsType(source, R.id.city_2, "field 'city_2'", TextView.class);
    target.city_3 = Utils.findRequiredViewAsType(source, R.id.city_3, "field 'city_3'", TextView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", ImageView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseCityActivity target = this.target;
    // Guards against a second unbind after the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selected_area_recyclerview = null;
    target.city_recyclerview1 = null;
    target.city_recyclerview2 = null;
    target.city_recyclerview3 = null;
    target.queding_btn = null;
    target.previous_tv = null;
    target.city_1 = null;
    target.city_2 = null;
    target.city_3 = null;
    target.right1 = null;
    target.right2 = null;
  }
}
