package com.lorvivan.ylzdriver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/activity_complaint_info.xml, whose root carries the tag
 * "layout/activity_complaint_info_0". The layout has no view with an id.
 */
public abstract class ActivityComplaintInfoBinding extends ViewDataBinding {
  protected ActivityComplaintInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
