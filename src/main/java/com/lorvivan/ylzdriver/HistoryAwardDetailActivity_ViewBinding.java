/*
 * Connects the date filter container, its label and the list of HistoryAwardDetailActivity to
 * their layout ids. A missing id or a view of the wrong type makes the lookup throw. unbind nulls
 * all three fields and throws if it is called a second time.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryAwardDetailActivity_ViewBinding implements Unbinder {
  private HistoryAwardDetailActivity target;

  @UiThread
  public HistoryAwardDetailActivity_ViewBinding(HistoryAwardDetailActivity target) {
    // Searches the decor view of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryAwardDetailActivity_ViewBinding(HistoryAwardDetailActivity target, View source) {
    this.target = target;

    target.all_date_choose = Utils.findRequiredViewAsType(source, R.id.all_date_choose, "field 'all_date_choose'", ConstraintLayout.class);
    target.all_date = Utils.findRequiredViewAsType(source, R.id.all_date, "field 'all_date'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryAwardDetailActivity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_date_choose = null;
    target.all_date = null;
    target.recyclerView = null;
  }
}
