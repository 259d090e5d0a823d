/*
 * Lists invoice order details in a vertical RecyclerView. After ButterKnife binds the list,
 * onCreate builds an InvoiceOrderDetailAdapter with this activity and attaches it together with a
 * LinearLayoutManager. No data is passed in here, so the rows depend entirely on the adapter.
 * onResume reapplies the ImmersionBar styling.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.InvoiceOrderDetailAdapter;

public class InvoiceOrderDetailActivity extends AppCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    InvoiceOrderDetailAdapter invoiceOrderDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_order_detail);
        ButterKnife.bind(this);

        invoiceOrderDetailAdapter = new InvoiceOrderDetailAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A RecyclerView without a layout manager lays out no items, so it is set alongside the
        // adapter.
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(invoiceOrderDetailAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }
}
