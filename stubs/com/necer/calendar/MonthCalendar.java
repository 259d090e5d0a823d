/*
 * dateAt and onDraw both put day d in cell firstCell() + d - 1 of a 7 by 6 grid, so a layout
 * change must be made in both.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

/**
 * Stand-in for ncalendar's MonthCalendar (ncalendar is not served by Maven Central): the shown
 * month as a grid of 6 weeks by 7 days, Sunday first. Today is drawn green, the checked date as a
 * green disc.
 */
public class MonthCalendar extends BaseCalendar {
    private static final int GREEN = Color.parseColor("#009D3C");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (6 * 48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /** Grid cell of the first day of the shown month (0 = Sunday column of the first row). */
    private int firstCell() {
        // Joda numbers Monday 1 to Sunday 7, so a month starting on Sunday gives 7 % 7 = 0.
        return pageMonth.getDayOfWeek() % 7;
    }

    @Override
    protected LocalDate dateAt(float x, float y) {
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) (y / (getHeight() / 6f));
        if (column < 0 || column > 6 || row < 0 || row > 5) return null;
        int day = row * 7 + column - firstCell() + 1;
        if (day < 1 || day > pageMonth.dayOfMonth().getMaximumValue()) return null;
        return pageMonth.withDayOfMonth(day);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(15 * density);
        LocalDate today = LocalDate.now();
        int days = pageMonth.dayOfMonth().getMaximumValue();
        for (int day = 1; day <= days; day++) {
            int cell = firstCell() + day - 1;
            float cx = (cell % 7 + 0.5f) * cellWidth;
            float cy = (cell / 7 + 0.5f) * cellHeight;
            LocalDate date = pageMonth.withDayOfMonth(day);
            if (date.equals(checkedDate)) {
                paint.setColor(GREEN);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(date.equals(today) ? GREEN : Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
