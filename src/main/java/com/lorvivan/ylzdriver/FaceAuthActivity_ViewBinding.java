/*
 * Fills FaceAuthActivity's startRecognized from its layout and sets it to null on unbind.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FaceAuthActivity_ViewBinding implements Unbinder {
  private FaceAuthActivity target;

  public FaceAuthActivity_ViewBinding(FaceAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceAuthActivity_ViewBinding(FaceAuthActivity target, View source) {
    this.target = target;

    // The lookup throws if start_recognized is missing from the layout or is not a TextView.
    target.startRecognized = Utils.findRequiredViewAsType(source, R.id.start_recognized, "field 'startRecognized'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceAuthActivity target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRecognized = null;
  }
}
