package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views with an id in res/layout/activity_city_delivery_choose_location.xml, one public field
 * each, named after the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_city_delivery_choose_location_0".
 */
public abstract class ActivityCityDeliveryChooseLocationBinding extends LayoutBinding {
  public final TextView cityChoose;
  public final EditText etKeyword;
  public final RecyclerView recyclerview;
  public final ConstraintLayout titleLayout;

  protected ActivityCityDeliveryChooseLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView cityChoose,
      EditText etKeyword,
      RecyclerView recyclerview,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityChoose = cityChoose;
    this.etKeyword = etKeyword;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }
}
