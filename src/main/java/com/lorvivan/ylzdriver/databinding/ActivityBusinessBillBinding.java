package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views with an id in res/layout/activity_business_bill.xml, one public field each, named after
 * the id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_business_bill_0".
 */
public abstract class ActivityBusinessBillBinding extends LayoutBinding {
  public final TextView applyFee;
  public final TextView applyOrder;
  public final TextView goodsMall;
  public final TextView invoiceHeader;
  public final TextView mallAddress;
  public final TextView receiveAddress;
  public final RecyclerView recyclerview;

  protected ActivityBusinessBillBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView applyFee,
      TextView applyOrder,
      TextView goodsMall,
      TextView invoiceHeader,
      TextView mallAddress,
      TextView receiveAddress,
      RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFee = applyFee;
    this.applyOrder = applyOrder;
    this.goodsMall = goodsMall;
    this.invoiceHeader = invoiceHeader;
    this.mallAddress = mallAddress;
    this.receiveAddress = receiveAddress;
    this.recyclerview = recyclerview;
  }
}
