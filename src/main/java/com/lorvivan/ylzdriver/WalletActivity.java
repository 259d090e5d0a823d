/*
 * Shows the logged-in driver's wallet: it binds the screen's rows, sends each tap to its own
 * screen, and reloads the account balance from the server every time the activity resumes. The
 * balance field starts at -1 and is only replaced inside the network callback. So the withdraw
 * button does nothing until the first load has arrived. After that, the same value is shown in
 * tvPrice and handed to the withdraw screen.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNNumUtils;
import com.lorvivan.ylzdriver.activity.PaySettingActivity;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.lorvivan.ylzdriver.callback.GetUserInfoCallback;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

public class WalletActivity extends AppCompatActivity {
    @BindView(R.id.invoice_part)
    RelativeLayout invoice_part;
    @BindView(R.id.bank_card_manager)
    RelativeLayout bankCardManager;
    @BindView(R.id.account_bill_detail)
    RelativeLayout account_bill_detail;
    @BindView(R.id.bzj)
    RelativeLayout bzj;
    @BindView(R.id.tixian)
    TextView qutixian;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Holds -1 until the callback in getNetData stores the server value; the withdraw listener
     * reads -1 as not loaded yet.
     */
    private  double balance=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Must follow setContentView, because the binding looks up every annotated view in the
        // layout just set; a missing id makes the bind fail.
        ButterKnife.bind(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletActivity.this.finish();
            }
        });
        invoice_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletActivity.this, PaySettingActivity.class);
                startActivity(intent);
            }
        });
        bankCardManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletActivity.this, BankCardMangerActivity.class);
                startActivity(intent);
            }
        });
        account_bill_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletActivity.this, AccountBillActivity.class);
                startActivity(intent);
            }
        });
        qutixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignores taps before the first balance arrives, so the withdraw screen is never
                // started with the -1 placeholder.
                if(balance==-1){
                    return;
                }

                Intent intent = new Intent(WalletActivity.this, TixianActivity.class);
                // Sent as a double under the key "price", so the receiving screen has to read it
                // as a double extra.
                intent.putExtra("price", balance);
                startActivity(intent);
            }
        });
        bzj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletActivity.this, BzjActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the logged-in user's info; the callback stores the balance and shows it in tvPrice
     * after passing it through CNNumUtils.caclutSaveOnePoint. Until the callback runs, both
     * balance and the label keep their previous values.
     */
    private void getNetData(){

        RetrofitNetwork.getInstance().getLoginUserInfo(this, new GetUserInfoCallback() {
            @Override
            public void onCall(UserInfos userInfos) {
                Log.d("ricardo======"  ,"getnetData   "+userInfos.getUserbalance());
                balance = userInfos.getUserbalance();

                tvPrice.setText( ""+ CNNumUtils.caclutSaveOnePoint(balance));

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the balance each time the user returns
        // from any of the screens opened above.
        getNetData();

        ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
