package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views with an id in res/layout/activity_customer.xml, one public field each, named after the id
 * in camelCase. The root of the processed layout carries the tag "layout/activity_customer_0".
 */
public abstract class ActivityCustomerBinding extends LayoutBinding {
  public final TextView back;
  public final RecyclerView recyclerview;
  public final TextView tvChange;
  public final TextView tvPhone;

  protected ActivityCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      RecyclerView recyclerview,
      TextView tvChange,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerview = recyclerview;
    this.tvChange = tvChange;
    this.tvPhone = tvPhone;
  }
}
