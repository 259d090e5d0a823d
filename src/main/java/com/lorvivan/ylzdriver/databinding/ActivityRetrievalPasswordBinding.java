package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


/**
 * Views with an id in res/layout/activity_retrieval_password.xml, one public field each, named
 * after the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_retrieval_password_0".
 */
public abstract class ActivityRetrievalPasswordBinding extends LayoutBinding {
  public final TextView btnMsgCode;
  public final EditText etCode;
  public final EditText etPhone;
  public final TextView nextStep;
  public final TextView tvTip;

  protected ActivityRetrievalPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView btnMsgCode,
      EditText etCode,
      EditText etPhone,
      TextView nextStep,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMsgCode = btnMsgCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.nextStep = nextStep;
    this.tvTip = tvTip;
  }
}
