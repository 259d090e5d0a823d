/*
 * Lists bank cards in a vertical RecyclerView whose BankCardAdapter gets only this activity. The
 * adapter is given no list, so it must supply the cards and handle the taps itself. The back
 * button finishes the screen, and onResume sets the system bar styling again each time.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.BankCardAdapter;

/**
 * 银行卡管理: the cards of BankCardAdapter; a card opens its detail.
 */
public class BankCardMangerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_manager);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list view is looked up once here, and the activity keeps no field for it or the
        // adapter.
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built once in onCreate, and nothing in this screen reloads it when the
        // screen resumes.
        recyclerView.setAdapter(new BankCardAdapter(this));
    }

    /**
     * Runs on every return to this screen, for example after leaving a card's detail.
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
