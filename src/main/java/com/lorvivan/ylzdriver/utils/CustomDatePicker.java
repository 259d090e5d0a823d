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
    private final Calendar selected = Calendar.getInstance();
    private boolean showTime = true;
    private boolean loop = true;

    private NumberPicker year, month, day, hour, minute;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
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
        if (selected.before(startTime)) {
            selected.setTime(startTime.getTime());
        }
        if (selected.after(endTime)) {
            selected.setTime(endTime.getTime());
        }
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
        updatePickers();
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime()));
                    }
                })
                .show();
    }

    private NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(context);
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
     * Takes the values of the columns into selected (day clamped to the month's length and the
     * whole time to the range), then recomputes what each column may show.
     */
    private void onPicked() {
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.YEAR, year.getValue());
        selected.set(Calendar.MONTH, month.getValue() - 1);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected.set(Calendar.HOUR_OF_DAY, hour.getValue());
        selected.set(Calendar.MINUTE, minute.getValue());
        if (selected.before(startTime)) {
            selected.setTime(startTime.getTime());
        }
        if (selected.after(endTime)) {
            selected.setTime(endTime.getTime());
        }
        updatePickers();
    }

    private void updatePickers() {
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        boolean atStartYear = y == startTime.get(Calendar.YEAR);
        boolean atEndYear = y == endTime.get(Calendar.YEAR);
        boolean atStartMonth = atStartYear && m == startTime.get(Calendar.MONTH) + 1;
        boolean atEndMonth = atEndYear && m == endTime.get(Calendar.MONTH) + 1;
        boolean atStartDay = atStartMonth && d == startTime.get(Calendar.DAY_OF_MONTH);
        boolean atEndDay = atEndMonth && d == endTime.get(Calendar.DAY_OF_MONTH);
        boolean atStartHour = atStartDay && h == startTime.get(Calendar.HOUR_OF_DAY);
        boolean atEndHour = atEndDay && h == endTime.get(Calendar.HOUR_OF_DAY);
        setRange(year, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), y);
        setRange(month, atStartYear ? startTime.get(Calendar.MONTH) + 1 : 1,
                atEndYear ? endTime.get(Calendar.MONTH) + 1 : 12, m);
        setRange(day, atStartMonth ? startTime.get(Calendar.DAY_OF_MONTH) : 1,
                atEndMonth ? endTime.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        setRange(hour, atStartDay ? startTime.get(Calendar.HOUR_OF_DAY) : 0,
                atEndDay ? endTime.get(Calendar.HOUR_OF_DAY) : 23, h);
        setRange(minute, atStartHour ? startTime.get(Calendar.MINUTE) : 0,
                atEndHour ? endTime.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Min goes to 0 first so that min never exceeds max while the range moves.
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
        picker.setWrapSelectorWheel(loop);
    }

    private static Calendar parse(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(time.length() > 10 ? FORMAT : "yyyy-MM-dd", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }
}
