package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


/**
 * Views with an id in res/layout/activity_login.xml, one public field each, named after the id in
 * camelCase. The root of the processed layout carries the tag "layout/activity_login_0".
 */
public abstract class ActivityLoginBinding extends LayoutBinding {
  public final TextView btnMsgCode;
  public final CheckBox cbAgree;
  public final EditText etCode;
  public final EditText etPhone;
  public final TextView nextStep;
  public final TextView rbPrivacy;
  public final TextView rbRegister;
  public final TextView tvTip;
  public final TextView wxLogin;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMsgCode,
      CheckBox cbAgree,
      EditText etCode,
      EditText etPhone,
      TextView nextStep,
      TextView rbPrivacy,
      TextView rbRegister,
      TextView tvTip,
      TextView wxLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMsgCode = btnMsgCode;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.nextStep = nextStep;
    this.rbPrivacy = rbPrivacy;
    this.rbRegister = rbRegister;
    this.tvTip = tvTip;
    this.wxLogin = wxLogin;
  }
}
