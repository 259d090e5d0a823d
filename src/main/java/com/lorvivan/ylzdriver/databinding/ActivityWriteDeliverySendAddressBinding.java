package com.lorvivan.ylzdriver.databinding;

import android.view.View;


/**
 * Binding of res/layout/activity_write_delivery_send_address.xml, whose root carries the tag
 * "layout/activity_write_delivery_send_address_0". The layout has no view with an id.
 */
public abstract class ActivityWriteDeliverySendAddressBinding extends LayoutBinding {
  protected ActivityWriteDeliverySendAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
