package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;

/**
 * Finds the views of item_search_pos once (mapBindings: the root by its tag, the others by id) and
 * clears the root tag. The layout has no variables or expressions, so a rebind sets nothing.
 */
public class ItemSearchPosBindingImpl extends ItemSearchPosBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tiaomu, 1);
    sViewsWithIds.put(R.id.position, 2);
    sViewsWithIds.put(R.id.distance, 3);
    sViewsWithIds.put(R.id.detail_position, 4);
  }

  private final LinearLayout mboundView0;

  public ItemSearchPosBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemSearchPosBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[4],
        (TextView) bindings[3],
        (TextView) bindings[2],
        (LinearLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
