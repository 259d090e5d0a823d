/*
 * Wires the search activity's views. The constructor looks up each view by id inside source,
 * checks its type and writes it into the matching field of the target activity. unbind nulls those
 * same fields and clears its reference to the target, so it may run only once.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarNavigationDetailSearchActivity_ViewBinding implements Unbinder {
  private CarNavigationDetailSearchActivity target;

  public CarNavigationDetailSearchActivity_ViewBinding(CarNavigationDetailSearchActivity target) {
    // Uses the window's decor view as source, so this overload must run after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public CarNavigationDetailSearchActivity_ViewBinding(CarNavigationDetailSearchActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.mEt_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEt_keyword'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.part1 = Utils.findRequiredViewAsType(source, R.id.part1, "field 'part1'", TextView.class);
    target.part2 = Utils.findRequiredViewAsType(source, R.id.part2, "field 'part2'", TextView.class);
    target.part3 = Utils.findRequiredViewAsType(source, R.id.part3, "field 'part3'", TextView.class);
    target.part5 = Utils.findRequiredViewAsType(source, R.id.part5, "field 'part5'", TextView.class);
    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarNavigationDetailSearchActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt_keyword = null;
    target.recyclerView = null;
    target.part1 = null;
    target.part2 = null;
    target.part3 = null;
    target.part5 = null;
    target.more_layout = null;
  }
}
