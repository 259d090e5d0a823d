/*
 * Screen before face recognition. Tapping start_recognized goes to one of two screens, chosen by
 * the "from" extra of the intent that opened it. The tap opens the next screen directly, and this
 * screen is not finished.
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

public class FaceAuthActivity extends AppCompatActivity {

    @BindView(R.id.start_recognized)
    TextView startRecognized;

    private  String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_face_auth);
        ButterKnife.bind(this);
        // Read once in onCreate and used later in the click handler.
        from= getIntent().getStringExtra("from");

        startRecognized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the exact value "see_card_no" leads to CardNoCopyActivity. Any other
                // string, such as an unbind flow's value, leads to UnBindSuccessActivity.
                if (from.equals("see_card_no")){
                    Intent intent = new Intent(FaceAuthActivity.this, CardNoCopyActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(FaceAuthActivity.this, UnBindSuccessActivity.class);
                    startActivity(intent);
                }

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
