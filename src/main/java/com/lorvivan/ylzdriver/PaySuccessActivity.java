/*
 * Shows a payment success screen whose single finish button closes the activity, and restyles the
 * system bars each time the screen resumes.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

public class PaySuccessActivity extends AppCompatActivity {
    @BindView(R.id.finish)
    TextView finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Must follow setContentView, because binding looks up the finish view in the installed
        // layout.
        ButterKnife.bind(this);

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets dark status bar text and navigation icons and turns on automatic dark mode, passing
        // 0.2f to both automatic calls; it runs in onResume, so the styling is applied again every
        // time the screen returns to the foreground.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
