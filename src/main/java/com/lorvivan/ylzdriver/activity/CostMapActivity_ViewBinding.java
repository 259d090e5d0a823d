/*
 * Binds CostMapActivity's three TextView fields from a view tree and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view.
 */
package com.lorvivan.ylzdriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.ylzdriver.R;

public class CostMapActivity_ViewBinding implements Unbinder {
  private CostMapActivity target;

  public CostMapActivity_ViewBinding(CostMapActivity target) {
    // Delegates with the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public CostMapActivity_ViewBinding(CostMapActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a TextView, naming the field in the message.
    target.glf_tv = Utils.findRequiredViewAsType(source, R.id.glf_tv, "field 'glf_tv'", TextView.class);
    target.youfei_tv = Utils.findRequiredViewAsType(source, R.id.youfei_tv, "field 'youfei_tv'", TextView.class);
    target.qita_tv = Utils.findRequiredViewAsType(source, R.id.qita_tv, "field 'qita_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CostMapActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.glf_tv = null;
    target.youfei_tv = null;
    target.qita_tv = null;
  }
}
