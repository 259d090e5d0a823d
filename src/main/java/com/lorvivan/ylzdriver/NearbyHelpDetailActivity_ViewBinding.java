/*
 * Finds the activity's title bar and list views under a root view, assigns them to its fields, and
 * clears those fields on unbind.
 */
package com.lorvivan.ylzdriver;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NearbyHelpDetailActivity_ViewBinding implements Unbinder {
  private NearbyHelpDetailActivity target;

  public NearbyHelpDetailActivity_ViewBinding(NearbyHelpDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public NearbyHelpDetailActivity_ViewBinding(NearbyHelpDetailActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here and names the field.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ConstraintLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyHelpDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.recyclerview = null;
  }
}
