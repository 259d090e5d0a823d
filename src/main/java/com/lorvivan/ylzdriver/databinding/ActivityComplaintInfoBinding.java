/*
 * Stores sixteen views, two LinearLayouts and fourteen TextViews, as public final fields, each set
 * once in the protected constructor. ActivityComplaintInfoBindingImpl locates the views and
 * supplies them as arguments. The constructor forwards the component, root and local field count
 * to LayoutBinding before storing any view, because Java requires the super call first.
 */
package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Views with an id in res/layout/activity_complaint_info.xml, one public field each, named after
 * the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_complaint_info_0".
 */
public abstract class ActivityComplaintInfoBinding extends LayoutBinding {
  /**
   * Field types must match the casts in ActivityComplaintInfoBindingImpl, so changing a view's
   * class in the layout means changing both places.
   */
  public final LinearLayout actions;
  public final LinearLayout appealLayout;
  public final TextView back;
  public final TextView cancel;
  public final TextView replenish;
  public final TextView tvAddress;
  public final TextView tvAddress2;
  public final TextView tvAppeal;
  public final TextView tvComplainant;
  public final TextView tvDate;
  public final TextView tvDesc;
  public final TextView tvOrder;
  public final TextView tvReplenish;
  public final TextView tvStatus;
  public final TextView tvType;
  public final TextView urge;

  /**
   * Parameters are in alphabetical field order, and the subclass must pass views in exactly this
   * order. Because fourteen of them share the TextView type, a swapped argument still compiles.
   */
  protected ActivityComplaintInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actions,
      LinearLayout appealLayout,
      TextView back,
      TextView cancel,
      TextView replenish,
      TextView tvAddress,
      TextView tvAddress2,
      TextView tvAppeal,
      TextView tvComplainant,
      TextView tvDate,
      TextView tvDesc,
      TextView tvOrder,
      TextView tvReplenish,
      TextView tvStatus,
      TextView tvType,
      TextView urge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.appealLayout = appealLayout;
    this.back = back;
    this.cancel = cancel;
    this.replenish = replenish;
    this.tvAddress = tvAddress;
    this.tvAddress2 = tvAddress2;
    this.tvAppeal = tvAppeal;
    this.tvComplainant = tvComplainant;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvOrder = tvOrder;
    this.tvReplenish = tvReplenish;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.urge = urge;
  }
}
