package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;

/**
 * Finds the views of activity_tixian once (mapBindings: the root by its tag, the others by id) and
 * clears the root tag. The layout has no variables or expressions, so a rebind sets nothing.
 */
public class ActivityTixianBindingImpl extends ActivityTixianBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.alipay_layout, 2);
    sViewsWithIds.put(R.id.tv_alipay, 3);
    sViewsWithIds.put(R.id.et_money, 4);
    sViewsWithIds.put(R.id.tv_balance, 5);
    sViewsWithIds.put(R.id.all_money, 6);
    sViewsWithIds.put(R.id.tixian_btn, 7);
  }

  private final LinearLayout mboundView0;

  public ActivityTixianBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityTixianBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (RelativeLayout) bindings[2],
        (TextView) bindings[3],
        (EditText) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
