/*
 * An abstract holder whose constructor stores thirteen view references supplied by a subclass in
 * public final fields, after handing the binding component, root and local field count to
 * LayoutBinding. The fields cover text inputs, labels, two LinearLayout groups, a search row and a
 * switch, so a screen reaches every view through one object.
 */
package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views with an id in res/layout/activity_add_receive_address_1.xml, one public field each, named
 * after the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_add_receive_address_1_0".
 */
public abstract class ActivityAddReceiveAddress1Binding extends LayoutBinding {
  /**
   * Final fields are set once in the constructor; the views they point to stay mutable.
   */
  public final LinearLayout addSearch;
  public final TextView company;
  public final EditText etDetails;
  public final EditText etName;
  public final EditText etPhone;
  public final TextView nextStep;
  /**
   * part1 and part2 are LinearLayout groups, separate from the company and person TextViews.
   */
  public final LinearLayout part1;
  public final LinearLayout part2;
  public final TextView person;
  public final Switch scView;
  public final TextView title;
  public final ConstraintLayout titleLayout;
  public final TextView tvSearch;

  /**
   * Parameters follow the alphabetical field order, so a subclass must pass each view in exactly
   * that order; swapping two views of the same type, such as etName and etPhone, still compiles
   * but binds the wrong view.
   */
  protected ActivityAddReceiveAddress1Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout addSearch,
      TextView company,
      EditText etDetails,
      EditText etName,
      EditText etPhone,
      TextView nextStep,
      LinearLayout part1,
      LinearLayout part2,
      TextView person,
      Switch scView,
      TextView title,
      ConstraintLayout titleLayout,
      TextView tvSearch) {
    // The base state is set first, since Java requires the super call before any field store.
    super(_bindingComponent, _root, _localFieldCount);
    this.addSearch = addSearch;
    this.company = company;
    this.etDetails = etDetails;
    this.etName = etName;
    this.etPhone = etPhone;
    this.nextStep = nextStep;
    this.part1 = part1;
    this.part2 = part2;
    this.person = person;
    this.scView = scView;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvSearch = tvSearch;
  }
}
