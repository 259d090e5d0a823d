/*
 * Acts as an entry step before the feedback form. Back closes it, and next_step opens the form;
 * both views are resolved from activity_report.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Report and feedback entry: next_step opens the form (ReportDetailActivity).
 */
public class ReportActivity extends AppCompatActivity {
    /**
     * Not private, because ButterKnife.bind assigns this field from outside the class.
     */
    @BindView(R.id.next_step)
    TextView next_step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Must run after setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReportActivity.this, ReportDetailActivity.class));
            }
        });
    }
}
