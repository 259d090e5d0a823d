package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * Finds the views of activity_city_delivery_choose_location once (mapBindings: the root by its
 * tag, the others by id) and clears the root tag. The layout has no variables or expressions, so a
 * rebind sets nothing.
 */
public class ActivityCityDeliveryChooseLocationBindingImpl
    extends ActivityCityDeliveryChooseLocationBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.city_choose, 2);
    sViewsWithIds.put(R.id.et_keyword, 3);
    sViewsWithIds.put(R.id.recyclerview, 4);
  }

  private final LinearLayout mboundView0;

  public ActivityCityDeliveryChooseLocationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityCityDeliveryChooseLocationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[2],
        (EditText) bindings[3],
        (RecyclerView) bindings[4],
        (ConstraintLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
