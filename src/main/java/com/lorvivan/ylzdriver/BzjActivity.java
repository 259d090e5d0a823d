/*
 * A fixed deposit notice with two actions. The back button finishes the screen. chongzhi opens
 * ChongZhiActivity without finishing this one, so pressing back there returns here. onResume sets
 * the system bar styling again on every return, including from the top-up screen.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 保证金: the deposit is paid with each order (the order's pay page), so this page only says so
 * and leads to the top-up screen.
 */
public class BzjActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzj);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No extras are passed, so the top-up screen gets no amount or purpose from here.
        findViewById(R.id.chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BzjActivity.this, ChongZhiActivity.class));
            }
        });
    }

    /**
     * Runs on creation and again on every return from ChongZhiActivity.
     */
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
}
