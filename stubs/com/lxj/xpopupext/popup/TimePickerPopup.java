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
 * popup built in code with a year and a month NumberPicker limited to the date range, a cancel and
 * a confirm button. Confirm reports the first day of the picked month. Labels are Gregorian (the
 * lunar option is kept but not drawn).
 */
public class TimePickerPopup extends BottomPopupView {

    /** The columns shown: YM = year and month. */
    public enum Mode {
        YM
    }

    private Mode mode = Mode.YM;
    private boolean lunar;
    private int itemsVisibleCount = 5;
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private TimePickerListener timePickerListener;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setLunar(boolean lunar) {
        this.lunar = lunar;
        return this;
    }

    public TimePickerPopup setItemsVisibleCount(int itemsVisibleCount) {
        this.itemsVisibleCount = itemsVisibleCount;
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
        float r = popupInfo.borderRadius;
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
        int wheelHeight = (int) (itemsVisibleCount * 40 * density);
        yearPicker = new NumberPicker(getContext());
        monthPicker = new NumberPicker(getContext());
        wheels.addView(yearPicker, new LinearLayout.LayoutParams(0, wheelHeight, 1));
        if (mode == Mode.YM) {
            wheels.addView(monthPicker, new LinearLayout.LayoutParams(0, wheelHeight, 1));
        }
        root.addView(wheels);
        addView(root);

        yearPicker.setFormatter(v -> v + "年");
        monthPicker.setFormatter(v -> v + "月");
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setMinValue(startDate != null ? startDate.get(Calendar.YEAR) : defaultDate.get(Calendar.YEAR) - 100);
        yearPicker.setMaxValue(endDate != null ? endDate.get(Calendar.YEAR) : defaultDate.get(Calendar.YEAR) + 100);
        yearPicker.setValue(defaultDate.get(Calendar.YEAR));
        updateMonthRange();
        monthPicker.setValue(defaultDate.get(Calendar.MONTH) + 1);
        yearPicker.setOnValueChangedListener((p, oldVal, newVal) -> {
            updateMonthRange();
            changed();
        });
        monthPicker.setOnValueChangedListener((p, oldVal, newVal) -> changed());

        cancel.setOnClickListener(v -> {
            dismiss();
            if (timePickerListener != null) timePickerListener.onCancel();
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (timePickerListener != null) timePickerListener.onTimeConfirm(getPickedDate(), v);
        });
    }

    private TextView button(String text, int color) {
        float density = getResources().getDisplayMetrics().density;
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        int pad = (int) (16 * density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Limits the months to the range at its first and last year. */
    private void updateMonthRange() {
        int year = yearPicker.getValue();
        int min = startDate != null && year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = endDate != null && year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        monthPicker.setMinValue(min);
        monthPicker.setMaxValue(max);
        monthPicker.setWrapSelectorWheel(false);
    }

    private void changed() {
        if (timePickerListener != null) timePickerListener.onTimeChanged(getPickedDate());
    }

    private Date getPickedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        return c.getTime();
    }
}
