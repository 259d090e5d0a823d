/*
 * Sets AddressBookActivity's four @BindView fields when it calls ButterKnife.bind(this). Each
 * lookup throws if the id is missing from the layout or the view has another type. The
 * one-argument form searches the decor view, so setContentView must come first. unbind nulls the
 * fields, and a second call throws.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    this.target = target;

    target.nextStep = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'nextStep'", TextView.class);
    target.noAddressTips = Utils.findRequiredViewAsType(source, R.id.no_address_tips, "field 'noAddressTips'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextStep = null;
    target.noAddressTips = null;
    target.recyclerview = null;
    target.searchLayout = null;
  }
}
