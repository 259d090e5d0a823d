/*
 * Shows one order list fragment at a time below a row of state buttons. The mallType extra is read
 * once in onCreate and sets both the title and which fragment class each later show call creates.
 * Every state change creates a fresh fragment carrying that state and replaces the one in the
 * container.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvivan.ylzdriver.fragment.MyDHFragment;
import com.lorvivan.ylzdriver.fragment.MyGoodsOrderFragment;

/**
 * My redemptions (mallType "2", MyDHFragment) or my goods orders (mallType "1",
 * MyGoodsOrderFragment), one tab per state as CoinDHAdapter labels them: all (empty), 待发货 "1",
 * 已发货 "2" (配送中), 已完成 "3" (确认收货). The state goes to the fragment as argument "type".
 */
public class MyDHActivity extends AppCompatActivity {

    /**
     * Button ids, parallel to states: the button at index i shows the list for states[i].
     */
    private final int[] tabs = {R.id.state_all, R.id.state_wait_send, R.id.state_sent, R.id.state_done};
    /**
     * The state strings sent to the fragment, in the same order as tabs.
     */
    private final String[] states = {"", "1", "2", "3"};
    /**
     * True only when mallType is exactly "1". A missing extra makes it false.
     */
    private boolean goodsOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_dh);
        // Calling equals on the literal means a missing extra gives false and cannot throw.
        goodsOrders = "1".equals(getIntent().getStringExtra("mallType"));
        ((TextView) findViewById(R.id.title)).setText(goodsOrders ? "我的订单" : "我的兑换");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((RadioGroup) findViewById(R.id.state_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabs.length; i++) {
                    // Ids that do not match any button are ignored.
                    if (tabs[i] == checkedId) show(states[i]);
                }
            }
        });
        // The first list shows the empty state, which is the "all" tab.
        show(states[0]);
    }

    private void show(String state) {
        // A new instance is made on every call, so its arguments are set before it is attached.
        Fragment fragment = goodsOrders ? new MyGoodsOrderFragment() : new MyDHFragment();
        Bundle args = new Bundle();
        args.putString("type", state);
        fragment.setArguments(args);
        // replace removes the fragment that was in the container, so only one list exists at a
        // time. The commit is not applied immediately.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
