/*
 * Shows the static invite award rule layout and runs ButterKnife binding on it. On every resume it
 * sets dark status bar text and navigation icons, with 0.2 as the threshold for ImmersionBar's
 * automatic dark-mode checks.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

public class InviteAwardRuleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_award_rule);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
