package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views with an id in res/layout/activity_city_list.xml, one public field each, named after the id
 * in camelCase. The root of the processed layout carries the tag "layout/activity_city_list_0".
 */
public abstract class ActivityCityListBinding extends LayoutBinding {
  public final TextView currentCity;
  public final RecyclerView recyclerview;
  public final ConstraintLayout titleLayout;

  protected ActivityCityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentCity,
      RecyclerView recyclerview,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentCity = currentCity;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }
}
