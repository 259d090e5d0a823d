/*
 * Fills the seven view fields of EmergencyAddContactActivity from its layout and clears them again
 * on unbind. ButterKnife.bind(this) in the activity builds this object.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EmergencyAddContactActivity_ViewBinding implements Unbinder {
  private EmergencyAddContactActivity target;

  public EmergencyAddContactActivity_ViewBinding(EmergencyAddContactActivity target) {
    // With no view given, the activity window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyAddContactActivity_ViewBinding(EmergencyAddContactActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The error message
    // includes the quoted field name.
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", TextView.class);
    target.tv_parent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'tv_parent'", TextView.class);
    target.tv_couple = Utils.findRequiredViewAsType(source, R.id.tv_couple, "field 'tv_couple'", TextView.class);
    target.tv_children = Utils.findRequiredViewAsType(source, R.id.tv_children, "field 'tv_children'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    EmergencyAddContactActivity target = this.target;
    // unbind works only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_step = null;
    target.tv_parent = null;
    target.tv_couple = null;
    target.tv_children = null;
    target.tv_other = null;
    target.et_name = null;
    target.et_phone = null;
  }
}
