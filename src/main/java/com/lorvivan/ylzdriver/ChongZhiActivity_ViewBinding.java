/*
 * Fills and clears ChongZhiActivity's two bound view fields; ButterKnife.bind(this) in onCreate
 * creates it with the window's decor view as source.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChongZhiActivity_ViewBinding implements Unbinder {
  private ChongZhiActivity target;

  public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChongZhiActivity_ViewBinding(ChongZhiActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, at bind time, not at first use.
    target.bank_layout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", RelativeLayout.class);
    target.receive_btn = Utils.findRequiredViewAsType(source, R.id.receive_btn, "field 'receive_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ChongZhiActivity target = this.target;
    // unbind may run only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_layout = null;
    target.receive_btn = null;
  }
}
