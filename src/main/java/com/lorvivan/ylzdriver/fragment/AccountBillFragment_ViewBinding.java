/*
 * Finds each annotated view of the fragment in the inflated layout by ID and assigns it to the
 * matching field. unbind clears those fields again.
 */
package com.lorvivan.ylzdriver.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.ylzdriver.R;

public class AccountBillFragment_ViewBinding implements Unbinder {
  private AccountBillFragment target;

  @UiThread
  public AccountBillFragment_ViewBinding(AccountBillFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.search_bg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'search_bg'", RelativeLayout.class);
    target.dateStart = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'dateStart'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountBillFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.search_bg = null;
    target.dateStart = null;
    target.income = null;
    target.pay = null;
  }
}
