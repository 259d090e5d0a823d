/*
 * Shows the static add-card layout and, each time the activity resumes, applies dark status-bar
 * text and navigation icons through ImmersionBar. It keeps no state of its own and wires no click
 * handlers.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public class AddCardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)//自动状态栏字体变色
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
