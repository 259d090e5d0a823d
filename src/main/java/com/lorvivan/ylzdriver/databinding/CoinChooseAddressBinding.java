package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views with an id in res/layout/coin_choose_address.xml, one public field each, named after the
 * id in camelCase. The root of the processed layout carries the tag
 * "layout/coin_choose_address_0".
 */
public abstract class CoinChooseAddressBinding extends LayoutBinding {
  public final TextView nextStep;
  public final RecyclerView recyclerview;
  public final ConstraintLayout titleLayout;

  protected CoinChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextStep,
      RecyclerView recyclerview,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextStep = nextStep;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }
}
