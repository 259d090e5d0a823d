/*
 * Collects a top-up amount and sends it on to the checkout screen, and offers a bank-card picker
 * in a bottom popup. Opening the popup dims the window through backgroundAlpha, and each way of
 * closing it restores full opacity.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.PopBankCardAdapter;

/**
 * Top-up screen. The receive button opens CashierActivity with the entered amount, and tapping
 * the bank row shows a bottom popup listing bank cards.
 */
public class ChongZhiActivity extends AppCompatActivity {

    @BindView(R.id.bank_layout)
    RelativeLayout bank_layout;
    @BindView(R.id.receive_btn)
    TextView receive_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);

        ButterKnife.bind(this);

        receive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChongZhiActivity.this, CashierActivity.class);
                // Only the money extra is set, as the raw text of the field; CashierActivity later
                // parses it with BigDecimal, so the text must be a number.
                intent.putExtra("money", ((EditText) findViewById(R.id.money)).getText().toString());
                startActivity(intent);
            }
        });

        bank_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //开启popwwindow
                final View type_view = LayoutInflater.from(ChongZhiActivity.this).inflate(R.layout.pop_choose_bankcard, null, false);
                ImageView finish = type_view.findViewById(R.id.finish);
                RecyclerView recyclerview = type_view.findViewById(R.id.recyclerview);
                RelativeLayout to_add_card = type_view.findViewById(R.id.to_add_card);

                //recyclerview
                PopBankCardAdapter popBankCardAdapter = new PopBankCardAdapter(ChongZhiActivity.this);
                recyclerview.setLayoutManager(new LinearLayoutManager(ChongZhiActivity.this));
                recyclerview.setAdapter(popBankCardAdapter);

                // The last argument makes the popup focusable, so it takes key input such as back
                // while shown.
                final PopupWindow popupWindow = new PopupWindow(type_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                backgroundAlpha(0.5f);

                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        backgroundAlpha(1.0f);
                    }
                });
                // Covers closes that skip the close icon, such as back, so the window never stays
                // dimmed after the popup goes away.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                    }
                });

                // Opens AddCardActivity on top while leaving the popup shown.
                to_add_card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChongZhiActivity.this, AddCardActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5f while the popup is open makes the page
     * look dimmed, and 1.0f restores it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        // Bar styling is reapplied on each resume, including on return from CashierActivity or
        // AddCardActivity.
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
