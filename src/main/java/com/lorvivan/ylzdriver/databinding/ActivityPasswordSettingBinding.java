package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.TextView;


import com.predictor.library.view.CNVerifyEditText;

/**
 * Views with an id in res/layout/activity_password_setting.xml, one public field each, named after
 * the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_password_setting_0".
 */
public abstract class ActivityPasswordSettingBinding extends LayoutBinding {
  public final CNVerifyEditText etVerify;
  public final TextView ivBack;
  public final TextView tvIn;
  public final TextView tvTip;
  public final TextView tvTitle;

  protected ActivityPasswordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      CNVerifyEditText etVerify,
      TextView ivBack,
      TextView tvIn,
      TextView tvTip,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerify = etVerify;
    this.ivBack = ivBack;
    this.tvIn = tvIn;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }
}
