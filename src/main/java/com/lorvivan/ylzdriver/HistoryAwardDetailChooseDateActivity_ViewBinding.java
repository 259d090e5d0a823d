/*
 * Connects the toggle button, the date label, the month title and the MonthCalendar of
 * HistoryAwardDetailChooseDateActivity to their layout ids. Any missing id or wrong view type
 * makes the constructor throw. unbind nulls the four fields and rejects a repeat call.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.MonthCalendar;

public class HistoryAwardDetailChooseDateActivity_ViewBinding implements Unbinder {
  private HistoryAwardDetailChooseDateActivity target;

  @UiThread
  public HistoryAwardDetailChooseDateActivity_ViewBinding(HistoryAwardDetailChooseDateActivity target) {
    // With no explicit source, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryAwardDetailChooseDateActivity_ViewBinding(HistoryAwardDetailChooseDateActivity target,
      View source) {
    this.target = target;

    target.all_date_tv = Utils.findRequiredViewAsType(source, R.id.all_date_tv, "field 'all_date_tv'", TextView.class);
    target.all_date = Utils.findRequiredViewAsType(source, R.id.all_date, "field 'all_date'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.monthCalendar = Utils.findRequiredViewAsType(source, R.id.monthCalendar, "field 'monthCalendar'", MonthCalendar.class);
  }

  @Override
  public void unbind() {
    HistoryAwardDetailChooseDateActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_date_tv = null;
    target.all_date = null;
    target.tv_result = null;
    target.monthCalendar = null;
  }
}
