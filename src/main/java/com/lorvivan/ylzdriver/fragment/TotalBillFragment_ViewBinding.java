/*
 * Copies each bound view from the inflated layout into the matching package-visible field of
 * TotalBillFragment, and clears those fields again on unbind. The constructor does all lookups at
 * once using the required variants, so every id must exist in the source view with the expected
 * type.
 */
package com.lorvivan.ylzdriver.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.ylzdriver.R;

public class TotalBillFragment_ViewBinding implements Unbinder {
  private TotalBillFragment target;

  public TotalBillFragment_ViewBinding(TotalBillFragment target, View source) {
    this.target = target;

    target.send_number = Utils.findRequiredViewAsType(source, R.id.send_number, "field 'send_number'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.last_week = Utils.findRequiredViewAsType(source, R.id.last_week, "field 'last_week'", TextView.class);
    target.current_week = Utils.findRequiredViewAsType(source, R.id.current_week, "field 'current_week'", TextView.class);
    target.compare = Utils.findRequiredViewAsType(source, R.id.compare, "field 'compare'", TextView.class);
    target.nice_spinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'nice_spinner'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalBillFragment target = this.target;
    // A second unbind throws because target is set to null before the fields are cleared, so each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_number = null;
    target.order_number = null;
    target.line1 = null;
    target.line2 = null;
    target.last_week = null;
    target.current_week = null;
    target.compare = null;
    target.nice_spinner = null;
  }
}
