package com.lorvivan.ylzdriver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_about_us.xml, whose root carries the tag
 * "layout/activity_about_us_0". The layout has no view with an id.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
