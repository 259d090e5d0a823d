package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.TextView;


/**
 * Views with an id in res/layout/activity_pay_setting.xml, one public field each, named after the
 * id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_pay_setting_0".
 */
public abstract class ActivityPaySettingBinding extends LayoutBinding {
  public final TextView paySetting;
  public final TextView paySettingFind;
  public final TextView paySettingModify;

  protected ActivityPaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView paySetting,
      TextView paySettingFind,
      TextView paySettingModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paySetting = paySetting;
    this.paySettingFind = paySettingFind;
    this.paySettingModify = paySettingModify;
  }
}
