/*
 * Each show builds five NumberPicker columns and keeps them in step with one Calendar, selected.
 * Every column change goes through onPicked, which rebuilds selected from all columns;
 * updatePickers then clamps it to the start and end times and writes it back to the columns. The
 * range is fixed in the constructor, while showSpecificTime and setIsLoop take effect only on the
 * next show. With the time columns hidden, they still hold values and feed selected, so the result
 * string still carries a time.
 */
package com.lorvivan.ylzdriver.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date (and optionally time) picker dialog limited to the range between a start and an end time,
 * both "yyyy-MM-dd HH:mm". Confirming hands the chosen time to the ResultHandler in the same
 * format.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    /**
     * The single source of the chosen time; the columns only mirror it.
     */
    private final Calendar selected = Calendar.getInstance();
    private boolean showTime = true;
    private boolean loop = true;

    private NumberPicker year, month, day, hour, minute;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        // If a string fails to parse, the bound is the current time, because parse returns its
        // Calendar unchanged after logging.
        startTime.setTime(parse(startDate).getTime());
        endTime.setTime(parse(endDate).getTime());
    }

    /**
     * false hides the hour and minute columns.
     */
    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    /**
     * Whether the columns wrap around at their ends.
     */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    /**
     * Opens the picker at time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), kept within the range.
     */
    public void show(String time) {
        selected.setTime(parse(time).getTime());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        year = addPicker(layout);
        month = addPicker(layout);
        day = addPicker(layout);
        hour = addPicker(layout);
        minute = addPicker(layout);
        hour.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minute.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // Fills the columns before the dialog appears. A time earlier than the start is first
        // moved up to the start.
        updatePickers();
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Formats selected rather than reading the columns, so the handler
                        // receives the clamped time.
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                    }
                })
                .show();
    }

    private NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's text field from taking focus and opening
        // the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                onPicked();
            }
        });
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Takes the values of the columns into selected, the day clamped to the month's length.
     */
    private void onPicked() {
        // The day is set to 1 first so that changing year or month can't roll over. E.g. from
        // 2023-03-31, choosing month 2 would otherwise give 31 February, which rolls to 3 March.
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, year.getValue());
        selected.set(Calendar.MONTH, month.getValue() - 1);
        // E.g. day 31 with month 2 in 2023 gives min(31, 28) = 28.
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected.set(Calendar.HOUR_OF_DAY, hour.getValue());
        selected.set(Calendar.MINUTE, minute.getValue());
        updatePickers();
    }

    /**
     * Keeps selected within the range and shows it in the columns.
     */
    private void updatePickers() {
        // Clamping here covers both the opening time and every column change.
        if (selected.before(startTime)) {
            selected.setTime(startTime.getTime());
        }
        if (selected.after(endTime)) {
            selected.setTime(endTime.getTime());
        }
        // Month, hour and minute always span their full ranges, even in the first and last years;
        // an out-of-range pick is pulled back by the clamp above.
        setRange(year, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        setRange(month, 1, 12, selected.get(Calendar.MONTH) + 1);
        // The day maximum follows selected's month: 29 for 2024-02 and 28 for 2023-02.
        setRange(day, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
        setRange(hour, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
        setRange(minute, 0, 59, selected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        picker.setWrapSelectorWheel(loop);
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Strings longer than 10 characters are read with a time; "2024-05-01" (10 characters)
            // is read as that date at 00:00.
            calendar.setTime(new SimpleDateFormat(time.length() > 10 ? FORMAT : "yyyy-MM-dd", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            // On a parse error the Calendar keeps the current time instead of failing.
            e.printStackTrace();
        }
        return calendar;
    }
}
