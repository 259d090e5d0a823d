package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Finds the views of activity_splash once (mapBindings: the root by its tag, the others by id) and
 * clears the root tag. The layout has no variables or expressions, so a rebind sets nothing.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mboundView0;

  public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
