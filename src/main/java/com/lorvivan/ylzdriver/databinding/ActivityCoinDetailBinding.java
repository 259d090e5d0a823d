package com.lorvivan.ylzdriver.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views with an id in res/layout/activity_coin_detail.xml, one public field each, named after the
 * id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_coin_detail_0".
 */
public abstract class ActivityCoinDetailBinding extends LayoutBinding {
  public final RecyclerView recyclerview;
  public final ConstraintLayout titleLayout;

  protected ActivityCoinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }
}
