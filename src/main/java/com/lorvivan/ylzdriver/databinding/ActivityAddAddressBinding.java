package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views with an id in res/layout/activity_add_address.xml, one public field each, named after the
 * id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_add_address_0".
 */
public abstract class ActivityAddAddressBinding extends LayoutBinding {
  public final EditText address;
  public final LinearLayout area;
  public final TextView nextStep;
  public final TextView pcd;
  public final EditText phoneNum;
  public final Switch scView;
  public final ConstraintLayout titleLayout;
  public final EditText userName;

  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText address,
      LinearLayout area,
      TextView nextStep,
      TextView pcd,
      EditText phoneNum,
      Switch scView,
      ConstraintLayout titleLayout,
      EditText userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.area = area;
    this.nextStep = nextStep;
    this.pcd = pcd;
    this.phoneNum = phoneNum;
    this.scView = scView;
    this.titleLayout = titleLayout;
    this.userName = userName;
  }
}
