/*
 * Fills FindGoodsActivity's list, its two tab buttons and their group from the layout, and sets
 * all four to null on unbind.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindGoodsActivity_ViewBinding implements Unbinder {
  private FindGoodsActivity target;

  public FindGoodsActivity_ViewBinding(FindGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindGoodsActivity_ViewBinding(FindGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. Because of this,
    // the activity can use these fields without null checks after binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.see_record = Utils.findRequiredViewAsType(source, R.id.see_record, "field 'see_record'", RadioButton.class);
    target.already_watch = Utils.findRequiredViewAsType(source, R.id.already_watch, "field 'already_watch'", RadioButton.class);
    target.coupon_group = Utils.findRequiredViewAsType(source, R.id.coupon_group, "field 'coupon_group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FindGoodsActivity target = this.target;
    // unbind works only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.see_record = null;
    target.already_watch = null;
    target.coupon_group = null;
  }
}
