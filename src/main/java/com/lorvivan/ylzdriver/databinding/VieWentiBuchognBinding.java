package com.lorvivan.ylzdriver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of res/layout/vie_wenti_buchogn.xml, whose root carries the tag
 * "layout/vie_wenti_buchogn_0". The layout has no view with an id.
 */
public abstract class VieWentiBuchognBinding extends ViewDataBinding {
  protected VieWentiBuchognBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
