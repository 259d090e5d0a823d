package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;

/**
 * Finds the views of activity_authen once (mapBindings: the root by its tag, the others by id) and
 * clears the root tag. The layout has no variables or expressions, so a rebind sets nothing.
 */
public class ActivityAuthenBindingImpl extends ActivityAuthenBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.et_name, 2);
    sViewsWithIds.put(R.id.et_id_card, 3);
    sViewsWithIds.put(R.id.iv_id_front, 4);
    sViewsWithIds.put(R.id.iv_id_back, 5);
    sViewsWithIds.put(R.id.iv_driving_licence, 6);
    sViewsWithIds.put(R.id.submit, 7);
  }

  private final LinearLayout mboundView0;

  public ActivityAuthenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityAuthenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (EditText) bindings[3],
        (EditText) bindings[2],
        (ImageView) bindings[6],
        (ImageView) bindings[5],
        (ImageView) bindings[4],
        (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
