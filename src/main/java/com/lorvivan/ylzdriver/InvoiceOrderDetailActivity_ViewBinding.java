/*
 * Binds InvoiceOrderDetailActivity's recyclerView field to the R.id.recyclerview view, searching
 * the decor view by default. The lookup throws if that view is absent or is not a RecyclerView.
 * unbind nulls the field and target, and throws IllegalStateException on a repeat call.
 */
package com.lorvivan.ylzdriver;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvoiceOrderDetailActivity_ViewBinding implements Unbinder {
  private InvoiceOrderDetailActivity target;

  public InvoiceOrderDetailActivity_ViewBinding(InvoiceOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceOrderDetailActivity_ViewBinding(InvoiceOrderDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoiceOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
