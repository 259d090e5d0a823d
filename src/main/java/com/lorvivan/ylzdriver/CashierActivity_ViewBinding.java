/*
 * Fills CashierActivity's five bound view fields from its layout and clears them again;
 * ButterKnife.bind creates it, looking up views under the window's decor view by default.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  public CashierActivity_ViewBinding(CashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashierActivity_ViewBinding(CashierActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the given type, so a
    // layout change fails at bind time rather than at first use.
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CashierActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_step = null;
    target.pay_money = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
  }
}
