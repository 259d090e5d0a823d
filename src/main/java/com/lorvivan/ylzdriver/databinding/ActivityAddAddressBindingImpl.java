/*
 * The static table gives each view id a slot number, mapBindings fills a nine-entry array from the
 * root, and the private constructor turns those slots into the typed base fields, keeping slot 0
 * as the root.
 */
package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;

/**
 * Finds the views of activity_add_address once (mapBindings: the root by its tag, the others by
 * id) and clears the root tag. The layout has no variables or expressions, so a rebind sets
 * nothing.
 */
public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {
  /**
   * Maps each view id to its slot in the bindings array; slots run from 1 to 8, with 0 left for
   * the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.user_name, 2);
    sViewsWithIds.put(R.id.phone_num, 3);
    sViewsWithIds.put(R.id.area, 4);
    sViewsWithIds.put(R.id.pcd, 5);
    sViewsWithIds.put(R.id.address, 6);
    sViewsWithIds.put(R.id.sc_view, 7);
    sViewsWithIds.put(R.id.next_step, 8);
  }

  private final LinearLayout mboundView0;

  public ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The constructor reads up to bindings[8], so the array needs at least 9 entries; adding an id
    // means raising this count too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the base constructor in its parameter order, which is alphabetical by field and
    // not by slot: for example address takes slot 6 and userName slot 2. The 0 is passed as the
    // local field count.
    super(bindingComponent, root, 0,
        (EditText) bindings[6],
        (LinearLayout) bindings[4],
        (TextView) bindings[8],
        (TextView) bindings[5],
        (EditText) bindings[3],
        (Switch) bindings[7],
        (ConstraintLayout) bindings[1],
        (EditText) bindings[2]);
    // Slot 0 holds the root; the cast fails if the root of the layout is not a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
