/*
 * Builds the complaint-info binding in two constructor steps. The public constructor has
 * mapBindings fill a seventeen-slot array from the static id table. The private constructor casts
 * the slots, passes them to the superclass, then calls setRootTag and invalidateAll.
 */
package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;

/**
 * Finds the views of activity_complaint_info once (mapBindings: the root by its tag, the others by
 * id) and clears the root tag. The layout has no variables or expressions, so a rebind sets
 * nothing.
 */
public class ActivityComplaintInfoBindingImpl extends ActivityComplaintInfoBinding {
  /**
   * Filled once when the class loads and shared by all instances. The values are slots 1 to 16,
   * with slot 0 left for the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.tv_type, 2);
    sViewsWithIds.put(R.id.tv_status, 3);
    sViewsWithIds.put(R.id.tv_complainant, 4);
    sViewsWithIds.put(R.id.tv_desc, 5);
    sViewsWithIds.put(R.id.tv_order, 6);
    sViewsWithIds.put(R.id.tv_address, 7);
    sViewsWithIds.put(R.id.tv_address2, 8);
    sViewsWithIds.put(R.id.tv_date, 9);
    sViewsWithIds.put(R.id.appeal_layout, 10);
    sViewsWithIds.put(R.id.tv_appeal, 11);
    sViewsWithIds.put(R.id.tv_replenish, 12);
    sViewsWithIds.put(R.id.actions, 13);
    sViewsWithIds.put(R.id.urge, 14);
    sViewsWithIds.put(R.id.replenish, 15);
    sViewsWithIds.put(R.id.cancel, 16);
  }

  private final LinearLayout mboundView0;

  public ActivityComplaintInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 17 is the root slot plus the sixteen ids in sViewsWithIds, so the largest slot, 16 for
    // R.id.cancel, is the last index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ActivityComplaintInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go in superclass parameter order: actions is slot 13, appealLayout is 10, back is 1. A
    // wrong index here still compiles whenever both views are TextViews.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[13],
        (LinearLayout) bindings[10],
        (TextView) bindings[1],
        (TextView) bindings[16],
        (TextView) bindings[15],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[11],
        (TextView) bindings[4],
        (TextView) bindings[9],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[12],
        (TextView) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[14]);
    // bindings[0] must be non-null, or setTag throws a NullPointerException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
