/*
 * Links WalletActivity's annotated view fields to the views of its layout, and later clears them.
 * The constructor looks up each id under a root view and writes the typed view into the activity;
 * unbind nulls the same six fields. ButterKnife.bind in WalletActivity creates this object, so the
 * ids here must match the @BindView annotations there.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    target.invoice_part = Utils.findRequiredViewAsType(source, R.id.invoice_part, "field 'invoice_part'", RelativeLayout.class);
    target.bankCardManager = Utils.findRequiredViewAsType(source, R.id.bank_card_manager, "field 'bankCardManager'", RelativeLayout.class);
    target.account_bill_detail = Utils.findRequiredViewAsType(source, R.id.account_bill_detail, "field 'account_bill_detail'", RelativeLayout.class);
    target.bzj = Utils.findRequiredViewAsType(source, R.id.bzj, "field 'bzj'", RelativeLayout.class);
    target.qutixian = Utils.findRequiredViewAsType(source, R.id.tixian, "field 'qutixian'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoice_part = null;
    target.bankCardManager = null;
    target.account_bill_detail = null;
    target.bzj = null;
    target.qutixian = null;
    target.tvPrice = null;
  }
}
