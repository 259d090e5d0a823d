package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.TextView;


/**
 * Views with an id in res/layout/activity_about_us.xml, one public field each, named after the id
 * in camelCase. The root of the processed layout carries the tag "layout/activity_about_us_0".
 */
public abstract class ActivityAboutUsBinding extends LayoutBinding {
  public final TextView back;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
  }
}
