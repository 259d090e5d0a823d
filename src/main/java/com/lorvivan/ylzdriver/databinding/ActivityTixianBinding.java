package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;


/**
 * Views with an id in res/layout/activity_tixian.xml, one public field each, named after the id
 * in camelCase. The root of the processed layout carries the tag "layout/activity_tixian_0".
 */
public abstract class ActivityTixianBinding extends LayoutBinding {
  public final TextView back;
  public final RelativeLayout alipayLayout;
  public final TextView tvAlipay;
  public final EditText etMoney;
  public final TextView tvBalance;
  public final TextView allMoney;
  public final TextView tixianBtn;

  protected ActivityTixianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      RelativeLayout alipayLayout,
      TextView tvAlipay,
      EditText etMoney,
      TextView tvBalance,
      TextView allMoney,
      TextView tixianBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.alipayLayout = alipayLayout;
    this.tvAlipay = tvAlipay;
    this.etMoney = etMoney;
    this.tvBalance = tvBalance;
    this.allMoney = allMoney;
    this.tixianBtn = tixianBtn;
  }
}
