/*
 * The static table gives each id a slot from 1 to 9. The public constructor has mapBindings fill a
 * ten-slot array from the inflated tree, with the root in slot 0, and hands that array to the
 * private constructor. That constructor casts each slot into the base class's fields and marks the
 * binding for a first rebind.
 */
package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the views of activity_router_details once (mapBindings: the root by its tag, the others by
 * id) and clears the root tag. The layout has no variables or expressions, so a rebind sets
 * nothing.
 */
public class ActivityRouterDetailsBindingImpl extends ActivityRouterDetailsBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers are the indices read back from the bindings array below, so a view added here
    // needs a free slot and a matching cast in the super call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.start_area, 2);
    sViewsWithIds.put(R.id.end_area, 3);
    sViewsWithIds.put(R.id.info_tv, 4);
    sViewsWithIds.put(R.id.selected_part, 5);
    sViewsWithIds.put(R.id.order_layout, 6);
    sViewsWithIds.put(R.id.tvSort, 7);
    sViewsWithIds.put(R.id.refresh_layout, 8);
    sViewsWithIds.put(R.id.recyclerview, 9);
  }

  private final LinearLayout mboundView0;

  public ActivityRouterDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is the nine ids plus the root's slot 0; it must be at least one more than the highest
    // slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityRouterDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example,
    // endArea is bindings[3] because R.id.end_area was put at 3.
    super(bindingComponent, root, 0,
        (TextView) bindings[3],
        (TextView) bindings[4],
        (LinearLayout) bindings[6],
        (RecyclerView) bindings[9],
        (SmartRefreshLayout) bindings[8],
        (LinearLayout) bindings[5],
        (TextView) bindings[2],
        (ConstraintLayout) bindings[1],
        (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding(root) returns it later.
    setRootTag(root);
    // Goes through LayoutBinding, which sets the dirty flag and requests the rebind.
    invalidateAll();
  }
}
