/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor looks up each id in source and assigns the result to the matching field of target,
 * cast to the field's declared type. is_auth is found without a cast, since its field is a plain
 * View. unbind first forgets target, then sets every view field to null, and a second call throws
 * IllegalStateException.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LineListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the marker that the bindings are
   * still live.
   */
  private LineListFragment target;

  /**
   * Marked for the UI thread, since it reads view objects from the inflated hierarchy.
   */
  @UiThread
  public LineListFragment_ViewBinding(LineListFragment target, View source) {
    this.target = target;

    // The lookups are required, so a layout without one of these ids fails here instead of leaving
    // a null field. The description string names the field in that failure message.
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
    target.is_auth = Utils.findRequiredView(source, R.id.is_auth, "field 'is_auth'");
    target.auth_tips = Utils.findRequiredViewAsType(source, R.id.auth_tips, "field 'auth_tips'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineListFragment target = this.target;
    // Stops a repeated unbind from running on a fragment whose bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references into the view hierarchy
    // after unbinding.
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
  }
}
