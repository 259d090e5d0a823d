/*
 * Shows receive addresses in a vertical RecyclerView backed by MyReceiveAddressAdapter. The next
 * step button opens AddNewReceiveAddress1Activity to add a new address. The status bar styling is
 * applied again on every resume.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.MyReceiveAddressAdapter;

public class AddNewReceiveAddressActivity extends AppCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    MyReceiveAddressAdapter myReceiveAddressAdapter;
    @BindView(R.id.no_address_tips)
    TextView no_address_tips;
    @BindView(R.id.next_step)
    TextView next_step;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_address);
        ButterKnife.bind(this);
        // The empty-state tip is hidden and the list shown unconditionally, whatever the adapter
        // holds.
        no_address_tips.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The adapter is built with only this activity as its argument. A LinearLayoutManager with
        // no orientation argument lays items out vertically.
        myReceiveAddressAdapter=new MyReceiveAddressAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myReceiveAddressAdapter);
        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "isEdit" extra is passed, so the target screen reads false and opens in add
                // mode with empty fields.
                Intent intent = new Intent(AddNewReceiveAddressActivity.this, AddNewReceiveAddress1Activity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied in every onResume so the bar styling holds after returning from the add
        // screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
