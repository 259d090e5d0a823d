/*
 * Gives each of thirteen view ids a slot from 1 to 13, lets mapBindings fill a fourteen-entry
 * array from the root, then passes those slots to the base constructor in field order and keeps
 * slot 0 as the root LinearLayout. All views are looked up once here and held in final fields
 * afterwards.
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
 * Finds the views of activity_add_receive_address_1 once (mapBindings: the root by its tag, the
 * others by id) and clears the root tag. The layout has no variables or expressions, so a rebind
 * sets nothing.
 */
public class ActivityAddReceiveAddress1BindingImpl extends ActivityAddReceiveAddress1Binding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root, and the
   * order of the puts only fixes the slot numbers.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.company, 3);
    sViewsWithIds.put(R.id.person, 4);
    sViewsWithIds.put(R.id.part1, 5);
    sViewsWithIds.put(R.id.et_name, 6);
    sViewsWithIds.put(R.id.et_phone, 7);
    sViewsWithIds.put(R.id.add_search, 8);
    sViewsWithIds.put(R.id.tv_search, 9);
    sViewsWithIds.put(R.id.et_details, 10);
    sViewsWithIds.put(R.id.part2, 11);
    sViewsWithIds.put(R.id.sc_view, 12);
    sViewsWithIds.put(R.id.next_step, 13);
  }

  private final LinearLayout mboundView0;

  public ActivityAddReceiveAddress1BindingImpl(DataBindingComponent bindingComponent, View root) {
    // The constructor reads up to bindings[13], so the array needs at least 14 entries; a new id
    // needs a new slot and a higher count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityAddReceiveAddress1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the base parameters, not the slots: slot 8 (add_search) goes first as
    // addSearch, slot 13 (next_step) sixth as nextStep, and slot 9 (tv_search) last.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[8],
        (TextView) bindings[3],
        (EditText) bindings[10],
        (EditText) bindings[6],
        (EditText) bindings[7],
        (TextView) bindings[13],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[11],
        (TextView) bindings[4],
        (Switch) bindings[12],
        (TextView) bindings[2],
        (ConstraintLayout) bindings[1],
        (TextView) bindings[9]);
    // Slot 0 is the root view; the cast fails if the layout's root is not a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the tag from the root view after the lookup is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
