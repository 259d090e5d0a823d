/*
 * Binds the views of an order detail screen into the matching fields of an OrderDetailActivity,
 * and releases them again. The constructor looks up each of the 32 views by resource id in the
 * given root view and casts it to the field's declared type. unbind later nulls the same fields
 * and drops the activity reference. The fields are assigned directly, so they must be visible to
 * this class. The binding must also be created after the activity's layout is set, or the lookups
 * find nothing.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set once in the constructor and cleared by unbind; unbind treats a null
   * value here as a sign it was already called.
   */
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so this only works after setContentView has
   * installed the layout that holds these ids.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below searches source for the id and throws if the view is missing or is not of
   * the requested class; the quoted description names the field in that error. A failure partway
   * through leaves the earlier fields already assigned.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The two area containers are bound as RelativeLayout and most others as TextView, with
    // phone_iv as ImageView and order_number as LinearLayout; the view types in the layout must
    // match these classes or binding fails.
    target.country_layout = Utils.findRequiredViewAsType(source, R.id.country_layout, "field 'country_layout'", RelativeLayout.class);
    target.city_layout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'city_layout'", RelativeLayout.class);
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", TextView.class);
    target.next_step1 = Utils.findRequiredViewAsType(source, R.id.next_step1, "field 'next_step1'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.guanzhu = Utils.findRequiredViewAsType(source, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    target.guanzhu_ok = Utils.findRequiredViewAsType(source, R.id.guanzhu_ok, "field 'guanzhu_ok'", TextView.class);
    target.contact_user = Utils.findRequiredViewAsType(source, R.id.contact_user, "field 'contact_user'", TextView.class);
    target.dingjin_money = Utils.findRequiredViewAsType(source, R.id.dingjin_money, "field 'dingjin_money'", TextView.class);
    target.sum_money = Utils.findRequiredViewAsType(source, R.id.sum_money, "field 'sum_money'", TextView.class);
    target.zhuan_money = Utils.findRequiredViewAsType(source, R.id.zhuan_money, "field 'zhuan_money'", TextView.class);
    target.service_money = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'service_money'", TextView.class);
    target.zhuan_area = Utils.findRequiredViewAsType(source, R.id.zhuan_area, "field 'zhuan_area'", TextView.class);
    target.zhuan_address = Utils.findRequiredViewAsType(source, R.id.zhuan_address, "field 'zhuan_address'", TextView.class);
    target.xie_area = Utils.findRequiredViewAsType(source, R.id.xie_area, "field 'xie_area'", TextView.class);
    target.xie_address = Utils.findRequiredViewAsType(source, R.id.xie_address, "field 'xie_address'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.fee_tips = Utils.findRequiredViewAsType(source, R.id.fee_tips, "field 'fee_tips'", TextView.class);
    target.car_info = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'car_info'", TextView.class);
    target.order_info = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'order_info'", TextView.class);
    target.dead_line_tips = Utils.findRequiredViewAsType(source, R.id.dead_line_tips, "field 'dead_line_tips'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.start_my_juli = Utils.findRequiredViewAsType(source, R.id.start_my_juli, "field 'start_my_juli'", TextView.class);
    target.end_my_juli = Utils.findRequiredViewAsType(source, R.id.end_my_juli, "field 'end_my_juli'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.order_id_tv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'order_id_tv'", TextView.class);
    target.copy_tv = Utils.findRequiredViewAsType(source, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    target.phone_iv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phone_iv'", ImageView.class);
    target.customer_evaluate = Utils.findRequiredViewAsType(source, R.id.customer_evaluate, "field 'customer_evaluate'", RelativeLayout.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be reset
    // after the guard.
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object lives on; any code
    // that reads these fields after unbind gets null.
    target.country_layout = null;
    target.city_layout = null;
    target.next_step = null;
    target.next_step1 = null;
    target.share = null;
    target.guanzhu = null;
    target.guanzhu_ok = null;
    target.contact_user = null;
    target.dingjin_money = null;
    target.sum_money = null;
    target.zhuan_money = null;
    target.service_money = null;
    target.zhuan_area = null;
    target.zhuan_address = null;
    target.xie_area = null;
    target.xie_address = null;
    target.remark_tv = null;
    target.fee_tips = null;
    target.car_info = null;
    target.order_info = null;
    target.dead_line_tips = null;
    target.order_time = null;
    target.start_my_juli = null;
    target.end_my_juli = null;
    target.title = null;
    target.name = null;
    target.phone = null;
    target.order_id_tv = null;
    target.copy_tv = null;
    target.phone_iv = null;
    target.customer_evaluate = null;
    target.order_number = null;
  }
}
