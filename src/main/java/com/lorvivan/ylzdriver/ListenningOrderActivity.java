/*
 * Shows the listening settings layout. On each resume it styles the status and navigation bars,
 * with text and icon colors switched automatically by bar brightness.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public class ListenningOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listenning_setting);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume rather than onCreate, so the styling is applied again whenever the
        // screen returns to the front.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f) //自动状态栏字体变色
                .autoNavigationBarDarkModeEnable(true, 0.2f)  //自动导航栏图标变色
                .init();
    }
}
