/*
 * Connects each view field of CoinActivity to the view with the matching id in a view tree, and
 * clears those fields again on unbind. Each lookup requires the view to exist and to have the
 * stated class; the quoted field name is used in the failure message. The one-argument constructor
 * searches the whole window. unbind works once only: clearing the target first makes a second call
 * fail.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CoinActivity_ViewBinding implements Unbinder {
  private CoinActivity target;

  public CoinActivity_ViewBinding(CoinActivity target) {
    // The decor view is the root of the whole window, so views inflated by setContentView can be
    // found; the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CoinActivity_ViewBinding(CoinActivity target, View source) {
    this.target = target;

    target.coupon_group = Utils.findRequiredViewAsType(source, R.id.coupon_group, "field 'coupon_group'", RadioGroup.class);
    target.coupon_radio = Utils.findRequiredViewAsType(source, R.id.coupon_radio, "field 'coupon_radio'", RadioButton.class);
    target.fee_radio = Utils.findRequiredViewAsType(source, R.id.fee_radio, "field 'fee_radio'", RadioButton.class);
    target.gift_radio = Utils.findRequiredViewAsType(source, R.id.gift_radio, "field 'gift_radio'", RadioButton.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.coin_rule = Utils.findRequiredViewAsType(source, R.id.coin_rule, "field 'coin_rule'", ImageView.class);
    target.coin_detail = Utils.findRequiredViewAsType(source, R.id.coin_detail, "field 'coin_detail'", TextView.class);
    target.my_duihuan = Utils.findRequiredViewAsType(source, R.id.my_duihuan, "field 'my_duihuan'", TextView.class);
    target.coin_number = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coin_number'", TextView.class);
  }

  @Override
  public void unbind() {
    CoinActivity target = this.target;
    // Together with nulling the target on the next line, this makes a second unbind throw instead
    // of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the activity from holding views after unbind.
    target.coupon_group = null;
    target.coupon_radio = null;
    target.fee_radio = null;
    target.gift_radio = null;
    target.recyclerview = null;
    target.coin_rule = null;
    target.coin_detail = null;
    target.my_duihuan = null;
    target.coin_number = null;
  }
}
