/*
 * Shows a bill detail layout whose to_detail row and part_1 block both open
 * InvoiceOrderDetailActivity with a plain intent that carries no extras. Views are bound through
 * ButterKnife right after setContentView. onResume reapplies the ImmersionBar styling each time
 * the screen comes back to the front.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

public class InvoiceDetailActivity extends AppCompatActivity {
    @BindView(R.id.to_detail)
    RelativeLayout to_detail;
    @BindView(R.id.part_1)
    ConstraintLayout part_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);
        // Both listeners build identical intents, so any data the order page should receive must
        // be added in both places.
        to_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(InvoiceDetailActivity.this, InvoiceOrderDetailActivity.class);
                startActivity(mIntent);
            }
        });
        part_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(InvoiceDetailActivity.this, InvoiceOrderDetailActivity.class);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not only once in onCreate, so the styling is restored after
        // returning from the order detail page.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }
}
