package com.lorvivan.ylzdriver.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views with an id in res/layout/fragment_my_dh.xml, one public field each, named after the id in
 * camelCase. The root of the processed layout carries the tag "layout/fragment_my_dh_0".
 */
public abstract class FragmentMyDhBinding extends LayoutBinding {
  public final RecyclerView recyclerview;

  protected FragmentMyDhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }
}
