/*
 * Gives click behavior to a fixed set of category labels defined in the layout. Each direct child
 * of help_list gets a listener that opens the detail screen with that child's own text. The status
 * bar styling is applied again on every resume.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * All nearby-help categories. A tap opens NearbyHelpDetailActivity with the label as "name", as
 * the category labels of CarNavigationDetailSearchActivity do.
 */
public class NearbyHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_help);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewGroup helpList = findViewById(R.id.help_list);
        // Only direct children of help_list are wired. Each one must be a TextView, or the cast in
        // onClick throws.
        for (int i = 0; i < helpList.getChildCount(); i++) {
            helpList.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent its = new Intent(NearbyHelpActivity.this, NearbyHelpDetailActivity.class);
                    // The visible label text is the only data passed to the detail screen.
                    its.putExtra("name", ((TextView) view).getText().toString());
                    startActivity(its);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied in onResume rather than onCreate, so the bar styling is restored each time this
        // screen returns to the front.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }
}
