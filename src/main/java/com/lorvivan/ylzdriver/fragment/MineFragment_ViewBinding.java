/*
 * Binds twenty-three view fields of a MineFragment to children of a root view and releases them in
 * unbind. The constructor resolves each id with a class check, so MineFragment must declare each
 * field with a compatible type. unbind clears the target reference first, then nulls each field,
 * and throws if run a second time.
 */
package com.lorvivan.ylzdriver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.ylzdriver.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * A missing id or a mismatched widget class makes the matching lookup throw
   * IllegalStateException whose message quotes the field, so each listed id has to exist in the
   * layout under source.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // goAuth is the only field here whose name differs from its id, go_auth; the quoted string
    // only feeds the error message.
    target.goAuth = Utils.findRequiredViewAsType(source, R.id.go_auth, "field 'goAuth'", TextView.class);
    target.deal_price = Utils.findRequiredViewAsType(source, R.id.deal_price, "field 'deal_price'", TextView.class);
    target.wallet = Utils.findRequiredViewAsType(source, R.id.wallet, "field 'wallet'", TextView.class);
    // scanning, setting and default_head are ImageViews; every other field is bound as a TextView.
    target.scanning = Utils.findRequiredViewAsType(source, R.id.scanning, "field 'scanning'", ImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.service_core = Utils.findRequiredViewAsType(source, R.id.service_core, "field 'service_core'", TextView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
    target.nearby_help = Utils.findRequiredViewAsType(source, R.id.nearby_help, "field 'nearby_help'", TextView.class);
    target.my_appeal = Utils.findRequiredViewAsType(source, R.id.my_appeal, "field 'my_appeal'", TextView.class);
    target.suggestion_reback = Utils.findRequiredViewAsType(source, R.id.suggestion_reback, "field 'suggestion_reback'", TextView.class);
    target.invite_has_money = Utils.findRequiredViewAsType(source, R.id.invite_has_money, "field 'invite_has_money'", TextView.class);
    target.emergency_contact = Utils.findRequiredViewAsType(source, R.id.emergency_contact, "field 'emergency_contact'", TextView.class);
    target.go_to_report = Utils.findRequiredViewAsType(source, R.id.go_to_report, "field 'go_to_report'", TextView.class);
    target.black_order = Utils.findRequiredViewAsType(source, R.id.black_order, "field 'black_order'", TextView.class);
    target.driver_class = Utils.findRequiredViewAsType(source, R.id.driver_class, "field 'driver_class'", TextView.class);
    target.business_order = Utils.findRequiredViewAsType(source, R.id.business_order, "field 'business_order'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.wether = Utils.findRequiredViewAsType(source, R.id.wether, "field 'wether'", TextView.class);
    target.car_navigation = Utils.findRequiredViewAsType(source, R.id.car_navigation, "field 'car_navigation'", TextView.class);
    target.topic = Utils.findRequiredViewAsType(source, R.id.topic, "field 'topic'", TextView.class);
    target.already_shiming = Utils.findRequiredViewAsType(source, R.id.already_shiming, "field 'already_shiming'", TextView.class);
    target.inline_service = Utils.findRequiredViewAsType(source, R.id.inline_service, "field 'inline_service'", TextView.class);
    target.default_head = Utils.findRequiredViewAsType(source, R.id.default_head, "field 'default_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each reference lets the views be collected after the fragment's view goes away;
    // afterwards these fields read as null in the fragment.
    target.goAuth = null;
    target.deal_price = null;
    target.wallet = null;
    target.scanning = null;
    target.setting = null;
    target.service_core = null;
    target.coin = null;
    target.nearby_help = null;
    target.my_appeal = null;
    target.suggestion_reback = null;
    target.invite_has_money = null;
    target.emergency_contact = null;
    target.go_to_report = null;
    target.black_order = null;
    target.driver_class = null;
    target.business_order = null;
    target.cost = null;
    target.wether = null;
    target.car_navigation = null;
    target.topic = null;
    target.already_shiming = null;
    target.inline_service = null;
    target.default_head = null;
  }
}
