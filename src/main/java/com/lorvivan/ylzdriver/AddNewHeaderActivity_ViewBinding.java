/*
 * Binds AddNewHeaderActivity's four annotated fields (two labels, two panels) to views found by
 * id, and nulls them in unbind. Each lookup throws if its id is missing or has another class.
 * Clearing the stored target makes a second unbind throw IllegalStateException.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddNewHeaderActivity_ViewBinding implements Unbinder {
  private AddNewHeaderActivity target;

  @UiThread
  public AddNewHeaderActivity_ViewBinding(AddNewHeaderActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewHeaderActivity_ViewBinding(AddNewHeaderActivity target, View source) {
    this.target = target;

    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.person_part = Utils.findRequiredViewAsType(source, R.id.person_part, "field 'person_part'", RelativeLayout.class);
    target.company_part = Utils.findRequiredViewAsType(source, R.id.company_part, "field 'company_part'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields are nulled, which makes any later call fail the
    // check above.
    AddNewHeaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company = null;
    target.person = null;
    target.person_part = null;
    target.company_part = null;
  }
}
