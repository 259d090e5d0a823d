package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * Views with an id in res/layout/activity_authen.xml, one public field each, named after the id in
 * camelCase. The root of the processed layout carries the tag "layout/activity_authen_0".
 */
public abstract class ActivityAuthenBinding extends LayoutBinding {
  public final TextView back;
  public final EditText etIdCard;
  public final EditText etName;
  public final ImageView ivDrivingLicence;
  public final ImageView ivIdBack;
  public final ImageView ivIdFront;
  public final TextView submit;

  protected ActivityAuthenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      EditText etIdCard,
      EditText etName,
      ImageView ivDrivingLicence,
      ImageView ivIdBack,
      ImageView ivIdFront,
      TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivDrivingLicence = ivDrivingLicence;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.submit = submit;
  }
}
