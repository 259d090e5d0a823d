/*
 * Entry screen for emergency contacts. It binds next_step, opens the add-contact form when it is
 * tapped, and closes when back is tapped. The bar styling in onResume matches the other screens.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;

public class EmergencyContactActivity extends AppCompatActivity {

    @BindView(R.id.next_step)
    TextView next_step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emergency_contact);
        // The binding must come before the listener below is attached, because next_step is null
        // until then.
        ButterKnife.bind(this);

        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so leaving the add form brings the user back
                // to it.
                Intent intent = new Intent(EmergencyContactActivity.this, EmergencyAddContactActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmergencyContactActivity.this.finish();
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
}
