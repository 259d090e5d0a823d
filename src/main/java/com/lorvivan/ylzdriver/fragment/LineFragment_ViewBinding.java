/*
 * Fills the ten view fields of a LineFragment from a root view by id and type, and nulls them
 * again in unbind, which may run only once.
 */
package com.lorvivan.ylzdriver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvivan.ylzdriver.R;

public class LineFragment_ViewBinding implements Unbinder {
  private LineFragment target;

  /**
   * Every lookup is required: a missing id or a view of another class makes findRequiredViewAsType
   * throw IllegalStateException naming the quoted field. The switch must be an
   * android.widget.Switch.
   */
  public LineFragment_ViewBinding(LineFragment target, View source) {
    this.target = target;

    // The field is recyclerView while the id is recyclerview; only the id has to match the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.open_listen = Utils.findRequiredViewAsType(source, R.id.open_listen, "field 'open_listen'", TextView.class);
    target.open_listen_tips = Utils.findRequiredViewAsType(source, R.id.open_listen_tips, "field 'open_listen_tips'", TextView.class);
    target.my_line = Utils.findRequiredViewAsType(source, R.id.my_line, "field 'my_line'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", Switch.class);
    target.notification_tips = Utils.findRequiredViewAsType(source, R.id.notification_tips, "field 'notification_tips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LineFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.next_step = null;
    target.edit = null;
    target.open_listen = null;
    target.open_listen_tips = null;
    target.my_line = null;
    target.tv_info = null;
    target.iv_close = null;
    target.switch_button = null;
    target.notification_tips = null;
  }
}
