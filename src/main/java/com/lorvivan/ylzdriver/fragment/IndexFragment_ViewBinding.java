/*
 * Wires the view fields of an IndexFragment to the children of a given root view and later clears
 * them again. The constructor looks up each child by its R.id and casts it to the field's widget
 * type, so all twenty-three fields are set once it returns. unbind drops the target reference and
 * nulls the same fields, and may be called only once per binding.
 */
package com.lorvivan.ylzdriver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvivan.ylzdriver.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards, which is how unbind
   * detects a second call.
   */
  private IndexFragment target;

  /**
   * source must be the root view that contains every listed id. Each findRequiredViewAsType call
   * throws IllegalStateException, quoting the field string in its message, when the id is absent
   * or the view is not of the requested class. A layout change that drops or retypes one of these
   * views therefore fails here rather than later.
   */
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    target.receiveSetting = Utils.findRequiredViewAsType(source, R.id.receive_setting, "field 'receiveSetting'", LinearLayout.class);
    target.cityCountrySwitchGroup = Utils.findRequiredViewAsType(source, R.id.city_country_switch_group, "field 'cityCountrySwitchGroup'", RadioGroup.class);
    target.sameCityRb = Utils.findRequiredViewAsType(source, R.id.same_city_rb, "field 'sameCityRb'", RadioButton.class);
    target.countryRb = Utils.findRequiredViewAsType(source, R.id.country_rb, "field 'countryRb'", RadioButton.class);
    target.getOrderSetting = Utils.findRequiredViewAsType(source, R.id.get_order_setting, "field 'getOrderSetting'", RelativeLayout.class);
    target.notification_tips = Utils.findRequiredViewAsType(source, R.id.notification_tips, "field 'notification_tips'", RelativeLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.selectedPart = Utils.findRequiredViewAsType(source, R.id.selected_part, "field 'selectedPart'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.selected_layout = Utils.findRequiredViewAsType(source, R.id.selected_layout, "field 'selected_layout'", LinearLayout.class);
    target.find_goods_record = Utils.findRequiredViewAsType(source, R.id.find_goods_record, "field 'find_goods_record'", TextView.class);
    target.location_layout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'location_layout'", LinearLayout.class);
    target.country_layout = Utils.findRequiredViewAsType(source, R.id.country_layout, "field 'country_layout'", LinearLayout.class);
    target.start_area = Utils.findRequiredViewAsType(source, R.id.start_area, "field 'start_area'", TextView.class);
    target.end_area = Utils.findRequiredViewAsType(source, R.id.end_area, "field 'end_area'", TextView.class);
    target.notifi_tv = Utils.findRequiredViewAsType(source, R.id.notifi_tv, "field 'notifi_tv'", TextView.class);
    target.auth_btn = Utils.findRequiredViewAsType(source, R.id.auth_btn, "field 'auth_btn'", TextView.class);
    target.close1 = Utils.findRequiredViewAsType(source, R.id.close1, "field 'close1'", ImageView.class);
    // is_auth is looked up without a type check, so the field receives the view as a plain View
    // whatever its concrete class.
    target.is_auth = Utils.findRequiredView(source, R.id.is_auth, "field 'is_auth'");
    target.auth_tips = Utils.findRequiredViewAsType(source, R.id.auth_tips, "field 'auth_tips'", TextView.class);
    // The refresh container is requested as a SmartRefreshLayout, so the layout must use that
    // class for this id.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, and any fragment code that reads these fields after
    // unbind gets null.
    target.receiveSetting = null;
    target.cityCountrySwitchGroup = null;
    target.sameCityRb = null;
    target.countryRb = null;
    target.getOrderSetting = null;
    target.notification_tips = null;
    target.orderLayout = null;
    target.selectedPart = null;
    target.recyclerview = null;
    target.selected_layout = null;
    target.find_goods_record = null;
    target.location_layout = null;
    target.country_layout = null;
    target.start_area = null;
    target.end_area = null;
    target.notifi_tv = null;
    target.auth_btn = null;
    target.close1 = null;
    target.is_auth = null;
    target.auth_tips = null;
    target.refresh_layout = null;
    target.tvSort = null;
    target.ivEmpty = null;
  }
}
