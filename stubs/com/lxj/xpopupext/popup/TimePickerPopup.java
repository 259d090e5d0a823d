/*
 * onCreate reads startDate, endDate and defaultDate when show() calls it, so they must be set
 * before show(); changes made afterwards are not picked up.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for XPopupExt's TimePickerPopup (XPopupExt is not served by Maven Central): a bottom
 * popup built in code with a year and a month NumberPicker (five rows high) limited to the date
 * range, a cancel and a confirm button. Turning a wheel and confirming report the first day of the
 * picked month. The only mode asked for is YM with Gregorian labels, so mode, lunar and row count
 * have no effect.
 */
public class TimePickerPopup extends BottomPopupView {

    /** The columns shown: YM = year and month. */
    public enum Mode {
        YM
    }

    private Calendar defaultDate;
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerListener timePickerListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;

    public TimePickerPopup(Context context) {
        super(context);
    }

    /**
     * The mode is ignored here, unlike XPopupExt, where it chooses which date and time columns are
     * shown.
     */
    public TimePickerPopup setMode(Mode mode) {
        return this;
    }

    /**
     * The flag is ignored here, unlike XPopupExt, where true shows lunar calendar dates.
     */
    public TimePickerPopup setLunar(boolean lunar) {
        return this;
    }

    /**
     * The count is ignored here, unlike XPopupExt, where it sets how many rows each wheel shows;
     * these wheels are fixed at five rows of 40 dp.
     */
    public TimePickerPopup setItemsVisibleCount(int itemsVisibleCount) {
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar defaultDate) {
        this.defaultDate = defaultDate;
        return this;
    }

    public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        float density = getResources().getDisplayMetrics().density;
        float r = borderRadius;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(bg);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", Color.parseColor("#999999"));
        TextView confirm = button("确定", Color.parseColor("#009D3C"));
        bar.addView(cancel);
        bar.addView(new View(getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(getContext());
        int wheelHeight = (int) (5 * 40 * density);
        yearPicker = new NumberPicker(getContext());
        monthPicker = new NumberPicker(getContext());
        wheels.addView(yearPicker, new LinearLayout.LayoutParams(0, wheelHeight, 1));
        wheels.addView(monthPicker, new LinearLayout.LayoutParams(0, wheelHeight, 1));
        root.addView(wheels);
        addView(root);

        yearPicker.setFormatter(v -> v + "年");
        monthPicker.setFormatter(v -> v + "月");
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setMinValue(startDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(endDate.get(Calendar.YEAR));
        yearPicker.setValue(defaultDate.get(Calendar.YEAR));
        updateMonthRange();
        monthPicker.setValue(defaultDate.get(Calendar.MONTH) + 1);
        yearPicker.setOnValueChangedListener((p, oldVal, newVal) -> {
            updateMonthRange();
            timePickerListener.onTimeChanged(picked());
        });
        monthPicker.setOnValueChangedListener((p, oldVal, newVal) -> timePickerListener.onTimeChanged(picked()));

        cancel.setOnClickListener(v -> {
            dismiss();
            timePickerListener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            timePickerListener.onTimeConfirm(picked(), v);
        });
    }

    /** The first day of the picked month. */
    private Date picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        return c.getTime();
    }

    private TextView button(String text, int color) {
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Limits the months to the range at its first and last year. */
    private void updateMonthRange() {
        int year = yearPicker.getValue();
        monthPicker.setMinValue(year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12);
        monthPicker.setWrapSelectorWheel(false);
    }
}
