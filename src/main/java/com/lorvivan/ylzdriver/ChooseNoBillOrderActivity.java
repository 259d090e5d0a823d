/*
 * Holds the select-all state in isAllChecked and passes it to UnOpenOrderAdapter on every checkbox
 * change, followed by a full redraw of the list. The adapter is built with the starting value of
 * false. The next-step button opens WriteInvoiceActivity with no extras, so none of the selected
 * orders are handed on.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.UnOpenOrderAdapter;

/**
 * Unbilled-order list with a select-all checkbox.
 */
public class ChooseNoBillOrderActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.next_step)
    TextView nextStep;
    UnOpenOrderAdapter unOpenOrderAdapter;
    /**
     * Mirrors the checkbox; false until the checkbox is first toggled.
     */
    private boolean isAllChecked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_no_bill_order);
        ButterKnife.bind(this);

        unOpenOrderAdapter = new UnOpenOrderAdapter(this, isAllChecked);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(unOpenOrderAdapter);

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    isAllChecked = true;
                }else{
                    isAllChecked = false;
                }
                // Both checking and unchecking push the state to the adapter; notifyDataSetChanged
                // then rebinds every row so each row shows the new state.
                unOpenOrderAdapter.setIsCheck(isAllChecked);
                unOpenOrderAdapter.notifyDataSetChanged();
            }
        });

        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no data; the invoice screen starts without the selection.
                Intent intent = new Intent(ChooseNoBillOrderActivity.this, WriteInvoiceActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reapplies the status and navigation bar styling on every resume, with dark icons and
     * automatic dark mode.
     */
    @Override
    public void onResume() {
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
