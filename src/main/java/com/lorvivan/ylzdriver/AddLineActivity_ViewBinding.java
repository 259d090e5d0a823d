/*
 * Binds the view fields of AddLineActivity to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one accepts any root. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws when an id is absent or the view has another class, so a layout without one of
 * these ids fails at construction. unbind nulls every bound field plus the stored target, so
 * calling it a second time throws.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddLineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private AddLineActivity target;

  @UiThread
  public AddLineActivity_ViewBinding(AddLineActivity target) {
    // The decor view is the root of the whole window hierarchy, so every view set as the
    // activity's content can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLineActivity_ViewBinding(AddLineActivity target, View source) {
    this.target = target;

    // The quoted string is only the description placed in the error message when this id is
    // missing or the view has the wrong type.
    target.address1 = Utils.findRequiredViewAsType(source, R.id.address1, "field 'address1'", TextView.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.address2, "field 'address2'", TextView.class);
    target.address3 = Utils.findRequiredViewAsType(source, R.id.address3, "field 'address3'", TextView.class);
    target.address4 = Utils.findRequiredViewAsType(source, R.id.address4, "field 'address4'", TextView.class);
    target.address5 = Utils.findRequiredViewAsType(source, R.id.address5, "field 'address5'", TextView.class);
    target.address6 = Utils.findRequiredViewAsType(source, R.id.address6, "field 'address6'", TextView.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", ImageView.class);
    target.close2 = Utils.findRequiredViewAsType(source, R.id.close2, "field 'close2'", ImageView.class);
    target.close3 = Utils.findRequiredViewAsType(source, R.id.close3, "field 'close3'", ImageView.class);
    target.close4 = Utils.findRequiredViewAsType(source, R.id.close4, "field 'close4'", ImageView.class);
    target.close5 = Utils.findRequiredViewAsType(source, R.id.close5, "field 'close5'", ImageView.class);
    target.close6 = Utils.findRequiredViewAsType(source, R.id.close6, "field 'close6'", ImageView.class);
    target.add_1 = Utils.findRequiredViewAsType(source, R.id.add_1, "field 'add_1'", ImageView.class);
    target.add_2 = Utils.findRequiredViewAsType(source, R.id.add_2, "field 'add_2'", ImageView.class);
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", TextView.class);
    target.part1 = Utils.findRequiredViewAsType(source, R.id.part1, "field 'part1'", ConstraintLayout.class);
    target.part2 = Utils.findRequiredViewAsType(source, R.id.part2, "field 'part2'", ConstraintLayout.class);
    target.part3 = Utils.findRequiredViewAsType(source, R.id.part3, "field 'part3'", ConstraintLayout.class);
    target.part4 = Utils.findRequiredViewAsType(source, R.id.part4, "field 'part4'", ConstraintLayout.class);
    target.part5 = Utils.findRequiredViewAsType(source, R.id.part5, "field 'part5'", ConstraintLayout.class);
    target.part6 = Utils.findRequiredViewAsType(source, R.id.part6, "field 'part6'", ConstraintLayout.class);
    target.car_length = Utils.findRequiredViewAsType(source, R.id.car_length, "field 'car_length'", ConstraintLayout.class);
    target.tv_car_length = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tv_car_length'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is cleared before the views are released, so
    // the check above trips on any later call while the fields can still be reached through the
    // local.
    AddLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage collected even if the activity object
    // itself stays reachable.
    target.address1 = null;
    target.address2 = null;
    target.address3 = null;
    target.address4 = null;
    target.address5 = null;
    target.address6 = null;
    target.close1 = null;
    target.close2 = null;
    target.close3 = null;
    target.close4 = null;
    target.close5 = null;
    target.close6 = null;
    target.add_1 = null;
    target.add_2 = null;
    target.next_step = null;
    target.part1 = null;
    target.part2 = null;
    target.part3 = null;
    target.part4 = null;
    target.part5 = null;
    target.part6 = null;
    target.car_length = null;
    target.tv_car_length = null;
  }
}
