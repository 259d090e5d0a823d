/*
 * Sets AddNewReceiveAddressActivity's view fields from a view tree and clears them again. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * before it runs.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns AddNewReceiveAddressActivity's three bound views. Each lookup throws if the id is
 * missing from the layout or the view has another type.
 */
public class AddNewReceiveAddressActivity_ViewBinding implements Unbinder {
  private AddNewReceiveAddressActivity target;

  public AddNewReceiveAddressActivity_ViewBinding(AddNewReceiveAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewReceiveAddressActivity_ViewBinding(AddNewReceiveAddressActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.no_address_tips = Utils.findRequiredViewAsType(source, R.id.no_address_tips, "field 'no_address_tips'", TextView.class);
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNewReceiveAddressActivity target = this.target;
    // The target is dropped before its fields are nulled, so unbind works only once; a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.no_address_tips = null;
    target.next_step = null;
  }
}
