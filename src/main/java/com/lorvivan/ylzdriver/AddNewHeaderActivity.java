/*
 * Shows a screen with two labels, company and person, that act as a two-way toggle over two
 * panels. Tapping a label gives it the selected background and white text, gives the other label
 * the grey background and black text, and shows only the panel that matches. Each handler sets
 * both labels and both panels, so repeated taps on the same label leave the same state. Views are
 * bound in onCreate, and the status bar style is applied in onResume.
 */
package com.lorvivan.ylzdriver;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

public class AddNewHeaderActivity extends AppCompatActivity {
    @BindView(R.id.company_part)
    RelativeLayout company_part;
    @BindView(R.id.person_part)
    RelativeLayout person_part;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.person)
    TextView person;
    /**
     * Opened in onCreate from the private preferences file named "token".
     */
    SharedPreferences sP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_invoice_header_add);
        sP=getSharedPreferences("token", Context.MODE_PRIVATE);
        // Binding must come after setContentView, because the views are searched for in that
        // content, and before the listeners below, which dereference the bound fields.
        ButterKnife.bind(this);
        company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                company.setBackgroundResource(R.drawable.bg_rectangle_main_20c305_25corner_shape);
                company.setTextColor(Color.parseColor("#ffffff"));
                person.setBackgroundResource(R.drawable.bg_rectangle_efefef_shape25);
                person.setTextColor(Color.parseColor("#000000"));
                person_part.setVisibility(View.GONE);
                company_part.setVisibility(View.VISIBLE);
            }
        });
        person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the company handler with the roles swapped, so exactly one panel is
                // visible after either tap.
                person.setBackgroundResource(R.drawable.bg_rectangle_main_20c305_25corner_shape);
                person.setTextColor(Color.parseColor("#ffffff"));
                company.setBackgroundResource(R.drawable.bg_rectangle_efefef_shape25);
                company.setTextColor(Color.parseColor("#000000"));
                company_part.setVisibility(View.GONE);
                person_part.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate, so the bar styling is applied again every time
        // the screen returns to the foreground.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
