/*
 * Image view that runs the normal image measurement and then replaces the result, setting both
 * measured width and height from the width measure spec.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 确保宽高相等
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
