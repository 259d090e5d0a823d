/*
 * Shows one question and its answer, taken from the "title" and "content" extras that
 * CustomerActivity sets. Two buttons, resolved and not resolved, swap their highlight styles and
 * then close the screen after 300 ms. The choice only changes the styling before the screen
 * closes.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.databinding.ActivityCustomerDetailsBinding;

public class CustomerDetailsActivity extends BaseActivity<BaseViewModel, ActivityCustomerDetailsBinding> {
    private Context mContext;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_details;
    }

    @Override
    protected void initData() {
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Extras are read only when the intent has a bundle. A missing or empty value leaves
            // the layout's default text in place.
            if (bundle != null) {
                String title = intent.getStringExtra("title");
                if (title != null && !title.isEmpty()) {
                    databind.tvTitle.setText(title);
                }
                String content = intent.getStringExtra("content");
                if (content != null && !content.isEmpty()) {
                    databind.tvContent.setText(content);
                }
            }
        }

        initListener();
    }

    private void initListener() {
        databind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        databind.tvResolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button gets the selected background and main_color2 text, and the
                // other is reset to gray, so only one looks chosen.
                databind.tvResolved.setBackgroundResource(R.drawable.bg_rectangle_gray_yes_shape);
                databind.tvResolved.setTextColor(getResources().getColor(R.color.main_color2));
                databind.tvNotResolved.setTextColor(Color.parseColor("#9f9f9f"));
                databind.tvNotResolved.setBackgroundResource(R.drawable.bg_rectangle_gray_no_shape);

                // The 300 ms delay lets the new styling be visible before finish closes the
                // screen. The Handler posts to the looper of the main thread that runs this click.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    finish();
                }, 300);
           }
        });

        databind.tvNotResolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the resolved branch with the roles of the two buttons swapped.
                databind.tvResolved.setBackgroundResource(R.drawable.bg_rectangle_gray_no_shape);
                databind.tvResolved.setTextColor(Color.parseColor("#9f9f9f"));
                databind.tvNotResolved.setTextColor(getResources().getColor(R.color.main_color2));
                databind.tvNotResolved.setBackgroundResource(R.drawable.bg_rectangle_gray_yes_shape);

                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    finish();
                }, 300);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void onChanged(Object o) {

    }
}
