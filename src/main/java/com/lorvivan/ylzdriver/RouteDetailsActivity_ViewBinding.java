/*
 * Copies nine views from a layout into fields of RouteDetailsActivity and clears them again. The
 * constructors search the given root view and write each result straight into the activity's
 * fields. unbind sets every field back to null, so the activity must not use those views after
 * unbind has run.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns RouteDetailsActivity's nine bound views. Each lookup throws if the id is missing from
 * the layout or the view has another type.
 */
public class RouteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which marks the binding as already cleared.
   */
  private RouteDetailsActivity target;

  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target) {
    // Searches the whole window, so it must be called after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public RouteDetailsActivity_ViewBinding(RouteDetailsActivity target, View source) {
    this.target = target;

    // The quoted string names the field and only appears in the exception message when the lookup
    // fails.
    target.start_area = Utils.findRequiredViewAsType(source, R.id.start_area, "field 'start_area'", TextView.class);
    target.end_area = Utils.findRequiredViewAsType(source, R.id.end_area, "field 'end_area'", TextView.class);
    // The field name differs from the id here, and the message names the field recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", ConstraintLayout.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'info_tv'", TextView.class);
    target.selectedPart = Utils.findRequiredViewAsType(source, R.id.selected_part, "field 'selectedPart'", LinearLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RouteDetailsActivity target = this.target;
    // unbind may run only once. A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that a second call fails the null check above.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object itself is
    // still alive.
    target.start_area = null;
    target.end_area = null;
    target.recyclerView = null;
    target.title_layout = null;
    target.info_tv = null;
    target.selectedPart = null;
    target.orderLayout = null;
    target.tvSort = null;
    target.refresh_layout = null;
  }
}
