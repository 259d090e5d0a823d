/*
 * Holds the nine views that ActivityRouterDetailsBindingImpl finds. They are final fields set once
 * by the constructor, so a binding keeps the same views for its whole life, and callers reach them
 * as binding.recyclerview, binding.refreshLayout and so on.
 */
package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views with an id in res/layout/activity_router_details.xml, one public field each, named after
 * the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_router_details_0".
 */
public abstract class ActivityRouterDetailsBinding extends LayoutBinding {
  public final TextView endArea;
  public final TextView infoTv;
  public final LinearLayout orderLayout;
  public final RecyclerView recyclerview;
  public final SmartRefreshLayout refreshLayout;
  public final LinearLayout selectedPart;
  public final TextView startArea;
  public final ConstraintLayout titleLayout;
  public final TextView tvSort;

  /**
   * Parameters come in alphabetical field order, not layout order. A subclass must pass its views
   * in exactly this order, because swapping two of the same type, such as two TextViews, still
   * compiles but puts the wrong view in the field.
   */
  protected ActivityRouterDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endArea,
      TextView infoTv,
      LinearLayout orderLayout,
      RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout,
      LinearLayout selectedPart,
      TextView startArea,
      ConstraintLayout titleLayout,
      TextView tvSort) {
    // The subclass passes 0 here, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.endArea = endArea;
    this.infoTv = infoTv;
    this.orderLayout = orderLayout;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.selectedPart = selectedPart;
    this.startArea = startArea;
    this.titleLayout = titleLayout;
    this.tvSort = tvSort;
  }
}
