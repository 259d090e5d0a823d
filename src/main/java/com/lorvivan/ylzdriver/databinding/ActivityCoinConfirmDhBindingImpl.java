/*
 * Builds the binding in two constructor steps. The public constructor has mapBindings fill a
 * ten-slot array from the static id table. The private constructor then casts each slot, passes
 * the views to the superclass, and calls setRootTag and invalidateAll.
 */
package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;

/**
 * Finds the views of activity_coin_confirm_dh once (mapBindings: the root by its tag, the others
 * by id) and clears the root tag. The layout has no variables or expressions, so a rebind sets
 * nothing.
 */
public class ActivityCoinConfirmDhBindingImpl extends ActivityCoinConfirmDhBinding {
  /**
   * Filled once when the class loads and shared by every instance. Each value is an array slot,
   * starting at 1 because slot 0 holds the outer LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.address_layout, 3);
    sViewsWithIds.put(R.id.address_info, 4);
    sViewsWithIds.put(R.id.goods, 5);
    sViewsWithIds.put(R.id.goods_name, 6);
    sViewsWithIds.put(R.id.coin, 7);
    sViewsWithIds.put(R.id.buy_price, 8);
    sViewsWithIds.put(R.id.next_step, 9);
  }

  private final LinearLayout mboundView0;

  public ActivityCoinConfirmDhBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 10 is one root slot plus the nine ids in sViewsWithIds. For example,
    // R.id.address_info maps to 4, and bindings[4] becomes addressInfo.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityCoinConfirmDhBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, which is alphabetical by field rather than
    // by slot, so slot 4 comes first and slot 1 last.
    super(bindingComponent, root, 0,
        (TextView) bindings[4],
        (LinearLayout) bindings[3],
        (TextView) bindings[8],
        (TextView) bindings[7],
        (ImageView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[9],
        (TextView) bindings[2],
        (ConstraintLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
