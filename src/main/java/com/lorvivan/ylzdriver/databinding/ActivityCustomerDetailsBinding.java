package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.TextView;


/**
 * Views with an id in res/layout/activity_customer_details.xml, one public field each, named after
 * the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_customer_details_0".
 */
public abstract class ActivityCustomerDetailsBinding extends LayoutBinding {
  public final TextView back;
  public final TextView tvContent;
  public final TextView tvNotResolved;
  public final TextView tvResolved;
  public final TextView tvTitle;

  protected ActivityCustomerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView back,
      TextView tvContent,
      TextView tvNotResolved,
      TextView tvResolved,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.tvContent = tvContent;
    this.tvNotResolved = tvNotResolved;
    this.tvResolved = tvResolved;
    this.tvTitle = tvTitle;
  }
}
