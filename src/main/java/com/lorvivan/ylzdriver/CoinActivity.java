/*
 * Shows the points mall screen: it binds its views, links the rule, detail and exchange-history
 * entries to their screens, loads one batch of goods into a list, and shows the user's point
 * balance. The goods request runs once per creation. The balance request runs on every resume, so
 * the number is refreshed whenever the user comes back from another screen. The network result is
 * passed to the UI thread before the list is built, and a failed load is only logged, which leaves
 * the list empty.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLogUtil;
import com.lorvivan.ylzdriver.adapter.CoinFeedAdapter;
import com.lorvivan.ylzdriver.bean.GoodsResult;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.lorvivan.ylzdriver.callback.GetUserInfoCallback;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.math.BigDecimal;

public class CoinActivity extends AppCompatActivity {

    @BindView(R.id.coupon_group)
    RadioGroup coupon_group;
    @BindView(R.id.coupon_radio)
    RadioButton coupon_radio;
    @BindView(R.id.fee_radio)
    RadioButton fee_radio;
    @BindView(R.id.gift_radio)
    RadioButton gift_radio;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.coin_rule)
    ImageView coin_rule;
    @BindView(R.id.coin_detail)
    TextView coin_detail;
    @BindView(R.id.my_duihuan)
    TextView my_duihuan;
    @BindView(R.id.coin_number)
    TextView coin_number;
    /**
     * Assigned only in setRecycler, so it stays null until the goods request succeeds.
     */
    private CoinFeedAdapter coinFeedAdapter;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_business);
        // Has to follow setContentView, because binding looks the views up in the content just
        // set; the listeners below need these fields to be non-null.
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        coin_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoinActivity.this, CoinRuleActivity.class);
                startActivity(intent);
            }
        });
        coin_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoinActivity.this, CoinDetailActivity.class);
                startActivity(intent);
            }
        });
        my_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoinActivity.this, MyDHActivity.class);
                // Passes the same mall type "2" that the goods query below uses.
                intent.putExtra("mallType", "2");
                startActivity(intent);
            }
        });
        // Fired from onCreate rather than onResume, so the list is not reloaded when the user
        // returns. The arguments 1, 20, "2" and the category string go to the request unchanged.
        RetrofitNetwork.getInstance().getMallList(this, 1, 20, "2", "精美礼品", new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                GoodsResult result = (GoodsResult) object;
                // setRecycler touches the RecyclerView, so it is posted to the UI thread instead
                // of running inside the network callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setRecycler(result);
                    }
                });
            }

            @Override
            public void error(String str) {
                // Failure is only logged; the list keeps whatever it showed before, which on first
                // load is nothing.
                CNLogUtil.i("获取积分商城数据：(失败)" + str);
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on every call and swaps both in, rather than
     * updating the existing adapter.
     */
    private void setRecycler(GoodsResult storeBean){
        coinFeedAdapter = new CoinFeedAdapter(this, storeBean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(coinFeedAdapter);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Dark status and navigation icons, with automatic switching when the bar background's
        // darkness crosses 0.2; this is reapplied on every resume.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
        // Runs on every resume, so points spent on other screens show up when the user comes back.
        RetrofitNetwork.getInstance().getLoginUserInfo(this, new GetUserInfoCallback() {
            @Override
            public void onCall(UserInfos userInfos) {
                // stripTrailingZeros plus toPlainString drops a useless fraction without
                // scientific notation: 1500.0 becomes "1500" and 12.50 becomes "12.5".
                coin_number.setText(BigDecimal.valueOf(userInfos.getIntegral().doubleValue()).stripTrailingZeros().toPlainString());
            }
        });
    }
}
