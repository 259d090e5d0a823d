/*
 * Connects InviteHasMoneyActivity's three view fields to their views. The one-argument constructor
 * searches the activity's decor view, and the two-argument one searches a given root. Each lookup
 * throws if its id is missing, and the rule lookup also throws if that view is not a TextView.
 * unbind clears the fields and the stored target, and a second call throws IllegalStateException.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InviteHasMoneyActivity_ViewBinding implements Unbinder {
  private InviteHasMoneyActivity target;

  public InviteHasMoneyActivity_ViewBinding(InviteHasMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteHasMoneyActivity_ViewBinding(InviteHasMoneyActivity target, View source) {
    this.target = target;

    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.faceToFace = Utils.findRequiredView(source, R.id.face_to_face, "field 'faceToFace'");
    target.wechatShare = Utils.findRequiredView(source, R.id.wechat_share, "field 'wechatShare'");
  }

  @Override
  public void unbind() {
    InviteHasMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule = null;
    target.faceToFace = null;
    target.wechatShare = null;
  }
}
