package com.lorvivan.ylzdriver.databinding;

import android.view.View;


/**
 * Binding of res/layout/activity_splash.xml, whose root carries the tag
 * "layout/activity_splash_0". The layout has no view with an id.
 */
public abstract class ActivitySplashBinding extends LayoutBinding {
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
