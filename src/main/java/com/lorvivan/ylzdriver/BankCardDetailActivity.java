/*
 * Card detail screen whose two guarded actions, showing the full number and unbinding, do no work
 * here. Each one opens FaceAuthActivity, and the "from" extra is the only sign of which action was
 * asked for. The back button finishes the screen, and onResume sets the system bar styling again
 * every time the screen comes back.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 银行卡详情: viewing the full card number and unbinding the card both pass the face check
 * first (FaceAuthActivity, extra "from": "see_card_no" or "unbind").
 */
public class BankCardDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping here never shows the number directly; it only starts the face check tagged
        // "see_card_no".
        findViewById(R.id.see_card_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceAuth("see_card_no");
            }
        });
        // The unbind is not sent from here either; the tap only starts the face check tagged
        // "unbind".
        findViewById(R.id.unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faceAuth("unbind");
            }
        });
    }

    /**
     * Sends only the action name, with no card data, and does not finish this screen, so it stays
     * under the face check on the back stack.
     */
    private void faceAuth(String from) {
        Intent intent = new Intent(this, FaceAuthActivity.class);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    /**
     * Styling is set on every resume, including after coming back from the face check, with dark
     * status text, dark navigation icons and automatic dark-mode switching for both bars.
     */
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
