/*
 * Assigns the list, checkbox and next-step fields of ChooseNoBillOrderActivity from views found by
 * id under a root view, and sets them back to null on unbind. The one-argument constructor uses
 * the window's decor view, so the content view must already be set. A second unbind throws because
 * the target reference is cleared first.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseNoBillOrderActivity_ViewBinding implements Unbinder {
  private ChooseNoBillOrderActivity target;

  public ChooseNoBillOrderActivity_ViewBinding(ChooseNoBillOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseNoBillOrderActivity_ViewBinding(ChooseNoBillOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseNoBillOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.checkbox = null;
    target.nextStep = null;
  }
}
