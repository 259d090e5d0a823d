/*
 * Stores nine views as public final fields so callers can reach them without lookups.
 * ActivityCoinConfirmDhBindingImpl locates the views and passes them to the protected constructor,
 * which hands the first three arguments to LayoutBinding and keeps the rest.
 */
package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views with an id in res/layout/activity_coin_confirm_dh.xml, one public field each, named after
 * the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_coin_confirm_dh_0".
 */
public abstract class ActivityCoinConfirmDhBinding extends LayoutBinding {
  /**
   * Each declared type must match the cast in ActivityCoinConfirmDhBindingImpl. Final fixes only
   * the reference after construction; the view itself stays mutable.
   */
  public final TextView addressInfo;
  public final LinearLayout addressLayout;
  public final TextView buyPrice;
  public final TextView coin;
  public final ImageView goods;
  public final TextView goodsName;
  public final TextView nextStep;
  public final TextView title;
  public final ConstraintLayout titleLayout;

  protected ActivityCoinConfirmDhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressInfo,
      LinearLayout addressLayout,
      TextView buyPrice,
      TextView coin,
      ImageView goods,
      TextView goodsName,
      TextView nextStep,
      TextView title,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInfo = addressInfo;
    this.addressLayout = addressLayout;
    this.buyPrice = buyPrice;
    this.coin = coin;
    this.goods = goods;
    this.goodsName = goodsName;
    this.nextStep = nextStep;
    this.title = title;
    this.titleLayout = titleLayout;
  }
}
