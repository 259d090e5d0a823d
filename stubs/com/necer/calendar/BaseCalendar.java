package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

/**
 * Stand-in for ncalendar's BaseCalendar (ncalendar is not served by Maven Central): the shown
 * month, the checked date and the check mode. A tap on a date checks it, a horizontal fling pages
 * to the next or previous month; each change is reported to the OnCalendarChangedListener.
 * Subclasses draw the page and map a touch to a date.
 */
public abstract class BaseCalendar extends View {
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private OnCalendarChangedListener onCalendarChangedListener;
    /** First day of the shown month. */
    protected LocalDate pageMonth = LocalDate.now().withDayOfMonth(1);
    protected LocalDate checkedDate = LocalDate.now();
    private final GestureDetector gestures;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date == null) return false;
                if (checkModel == CheckModel.SINGLE_DEFAULT_UNCHECKED && date.equals(checkedDate)) {
                    checkedDate = null;
                } else {
                    checkedDate = date;
                }
                changed(DateChangeBehavior.CLICK);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                showMonth(pageMonth.plusMonths(velocityX < 0 ? 1 : -1), DateChangeBehavior.PAGE);
                return true;
            }
        });
    }

    /** The date drawn at x, y on the shown page, or null. */
    protected abstract LocalDate dateAt(float x, float y);

    /**
     * Clears the check. SINGLE_DEFAULT_CHECKED checks today, moving to today's month if another
     * month is shown.
     */
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        checkedDate = null;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            LocalDate today = LocalDate.now();
            checkedDate = today;
            if (!today.withDayOfMonth(1).equals(pageMonth)) showMonth(today.withDayOfMonth(1), DateChangeBehavior.API);
        }
        invalidate();
    }

    /** Redraws the calendar with the current check. */
    public void notifyCalendar() {
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> changed(DateChangeBehavior.INITIALIZE));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Shows the month starting at firstDay. In SINGLE_DEFAULT_CHECKED the check moves to today on
     * today's month, else to the first day.
     */
    private void showMonth(LocalDate firstDay, DateChangeBehavior behavior) {
        pageMonth = firstDay;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            LocalDate today = LocalDate.now();
            checkedDate = today.withDayOfMonth(1).equals(firstDay) ? today : firstDay;
        }
        changed(behavior);
    }

    private void changed(DateChangeBehavior behavior) {
        invalidate();
        if (onCalendarChangedListener == null) return;
        LocalDate onPage = checkedDate != null && checkedDate.withDayOfMonth(1).equals(pageMonth) ? checkedDate : null;
        onCalendarChangedListener.onCalendarChange(this, pageMonth.getYear(), pageMonth.getMonthOfYear(), onPage, behavior);
    }
}
