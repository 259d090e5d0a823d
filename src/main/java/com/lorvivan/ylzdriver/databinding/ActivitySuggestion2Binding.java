package com.lorvivan.ylzdriver.databinding;

import android.view.View;


/**
 * Binding of res/layout/activity_suggestion2.xml, whose root carries the tag
 * "layout/activity_suggestion2_0". The layout has no view with an id.
 */
public abstract class ActivitySuggestion2Binding extends LayoutBinding {
  protected ActivitySuggestion2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
