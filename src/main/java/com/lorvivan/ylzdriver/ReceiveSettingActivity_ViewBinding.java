/*
 * Binds the three clickable views of ReceiveSettingActivity: two LinearLayout rows and the
 * distance TextView. The constructor throws, naming the field, if any id is missing or has another
 * type. unbind nulls all three fields and throws if the bindings were already cleared.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReceiveSettingActivity_ViewBinding implements Unbinder {
  private ReceiveSettingActivity target;

  /**
   * Searches the decor view, so create this only after the activity's layout is set.
   */
  public ReceiveSettingActivity_ViewBinding(ReceiveSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveSettingActivity_ViewBinding(ReceiveSettingActivity target, View source) {
    this.target = target;

    target.listenOrderLayout = Utils.findRequiredViewAsType(source, R.id.listen_order_layout, "field 'listenOrderLayout'", LinearLayout.class);
    target.trafficToolLayout = Utils.findRequiredViewAsType(source, R.id.traffic_tool_layout, "field 'trafficToolLayout'", LinearLayout.class);
    target.chooseDistance = Utils.findRequiredViewAsType(source, R.id.choose_distance, "field 'chooseDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after the shared reference is cleared, so its
    // fields can still be reset.
    ReceiveSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listenOrderLayout = null;
    target.trafficToolLayout = null;
    target.chooseDistance = null;
  }
}
