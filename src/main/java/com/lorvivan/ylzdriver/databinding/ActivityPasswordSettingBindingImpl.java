package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;
import com.predictor.library.view.CNVerifyEditText;

/**
 * Finds the views of activity_password_setting once (mapBindings: the root by its tag, the others
 * by id) and clears the root tag. The layout has no variables or expressions, so a rebind sets
 * nothing.
 */
public class ActivityPasswordSettingBindingImpl extends ActivityPasswordSettingBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.et_verify, 3);
    sViewsWithIds.put(R.id.tv_tip, 4);
    sViewsWithIds.put(R.id.tv_in, 5);
  }

  private final LinearLayout mboundView0;

  public ActivityPasswordSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityPasswordSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (CNVerifyEditText) bindings[3],
        (TextView) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[4],
        (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
