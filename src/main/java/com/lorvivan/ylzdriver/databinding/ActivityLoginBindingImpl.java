/*
 * Binds the activity_login views in two steps. The public constructor has mapBindings fill a
 * ten-slot array through the static id table. The private constructor casts each slot, hands the
 * views to the superclass, then calls setRootTag and invalidateAll.
 */
package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;

/**
 * Finds the views of activity_login once (mapBindings: the root by its tag, the others by id) and
 * clears the root tag. The layout has no variables or expressions, so a rebind sets nothing.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  /**
   * Filled once when the class loads and shared by every instance. Slot numbers run from 1 to 9,
   * because slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_phone, 1);
    sViewsWithIds.put(R.id.et_code, 2);
    sViewsWithIds.put(R.id.btn_msg_code, 3);
    sViewsWithIds.put(R.id.tv_tip, 4);
    sViewsWithIds.put(R.id.next_step, 5);
    sViewsWithIds.put(R.id.cb_agree, 6);
    sViewsWithIds.put(R.id.rb_privacy, 7);
    sViewsWithIds.put(R.id.rb_register, 8);
    sViewsWithIds.put(R.id.wx_login, 9);
  }

  private final LinearLayout mboundView0;

  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the superclass parameters: btnMsgCode is slot 3, cbAgree slot 6, etCode slot 2
    // and etPhone slot 1. The CheckBox and EditText casts throw ClassCastException if the layout
    // changes those views' types.
    super(bindingComponent, root, 0,
        (TextView) bindings[3],
        (CheckBox) bindings[6],
        (EditText) bindings[2],
        (EditText) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[4],
        (TextView) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
