/*
 * Looks up InvoiceDetailActivity's to_detail and part_1 views by id, searching the decor view or a
 * given root. Each lookup throws if its view is missing or not of the expected layout type. unbind
 * nulls both fields and the target, and calling it twice throws IllegalStateException.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target, View source) {
    this.target = target;

    target.to_detail = Utils.findRequiredViewAsType(source, R.id.to_detail, "field 'to_detail'", RelativeLayout.class);
    target.part_1 = Utils.findRequiredViewAsType(source, R.id.part_1, "field 'part_1'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.to_detail = null;
    target.part_1 = null;
  }
}
