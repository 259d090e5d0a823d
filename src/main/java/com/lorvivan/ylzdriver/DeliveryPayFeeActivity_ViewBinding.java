/*
 * Assigns DeliveryPayFeeActivity's eleven bound view fields from views found by id under a root
 * view, and sets them back to null in unbind(). The one-argument constructor takes the window's
 * decor view as the root, so it must run after setContentView; unbind() may be called only once
 * per binding.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliveryPayFeeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind().
   */
  private DeliveryPayFeeActivity target;

  public DeliveryPayFeeActivity_ViewBinding(DeliveryPayFeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, makes the lookup throw with the field named in the
   * message, so a layout mismatch shows up as soon as the screen binds.
   */
  public DeliveryPayFeeActivity_ViewBinding(DeliveryPayFeeActivity target, View source) {
    this.target = target;

    target.city_layout = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'city_layout'", RelativeLayout.class);
    target.deliveryTotalPrice = Utils.findRequiredViewAsType(source, R.id.delivery_total_price, "field 'deliveryTotalPrice'", LinearLayout.class);
    target.delivery_price = Utils.findRequiredViewAsType(source, R.id.delivery_price, "field 'delivery_price'", LinearLayout.class);
    target.price_fee = Utils.findRequiredViewAsType(source, R.id.price_fee, "field 'price_fee'", TextView.class);
    target.order_fee = Utils.findRequiredViewAsType(source, R.id.order_fee, "field 'order_fee'", TextView.class);
    target.service_price = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'service_price'", TextView.class);
    target.xie_address = Utils.findRequiredViewAsType(source, R.id.xie_address, "field 'xie_address'", TextView.class);
    target.zhuan_address = Utils.findRequiredViewAsType(source, R.id.zhuan_address, "field 'zhuan_address'", TextView.class);
    // This field is the pay button; the edit popups look up their own local views with the same id
    // and do not touch it.
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", TextView.class);
    target.tuihuan_tips = Utils.findRequiredViewAsType(source, R.id.tuihuan_tips, "field 'tuihuan_tips'", TextView.class);
    target.tuihuan_tv = Utils.findRequiredViewAsType(source, R.id.tuihuan_tv, "field 'tuihuan_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind() throw, and nulling the fields drops the
    // activity's references to the views.
    DeliveryPayFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city_layout = null;
    target.deliveryTotalPrice = null;
    target.delivery_price = null;
    target.price_fee = null;
    target.order_fee = null;
    target.service_price = null;
    target.xie_address = null;
    target.zhuan_address = null;
    target.next_step = null;
    target.tuihuan_tips = null;
    target.tuihuan_tv = null;
  }
}
