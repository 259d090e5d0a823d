/*
 * Wires six entry views to their screens through open, each a plain startActivity with no extras,
 * and fills the record list with BillRecordAdapter. initLayout names the layout whose binding,
 * databind, is used in initData. onChanged ignores its value, and onResume sets the system bar
 * styling again on each return.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.adapter.BillRecordAdapter;
import com.lorvivan.ylzdriver.databinding.ActivityBusinessBillBinding;

/**
 * Hub of the Mine page's business_order entry: applying for an invoice, the invoice headers, the
 * receiving and mall delivery addresses, and the invoice records listed below them.
 */
public class BusinessBillActivity extends BaseActivity<BaseViewModel, ActivityBusinessBillBinding> {

    @Override
    protected int initLayout() {
        return R.layout.activity_business_bill;
    }

    @Override
    public void onChanged(Object o) {

    }

    @Override
    protected void initData() {
        // Every open call attaches its own listener, so the six entries are independent and the
        // order of these lines does not matter.
        open(databind.applyFee, ChooseFeeActivity.class);
        open(databind.applyOrder, ChooseNoBillOrderActivity.class);
        // The invoice header entry opens AddressBookActivity, which lists header entries using the
        // activity_invoice_header layout.
        open(databind.invoiceHeader, AddressBookActivity.class);
        open(databind.receiveAddress, AddNewReceiveAddressActivity.class);
        open(databind.mallAddress, CoinChooseAddressActivity.class);
        open(databind.goodsMall, GoodsMallActivity.class);
        databind.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // BillRecordAdapter gets only the context, so the records come from the adapter itself
        // rather than from this screen.
        databind.recyclerview.setAdapter(new BillRecordAdapter(this));
    }

    /**
     * screen is final so the anonymous listener can capture it; calling open again on the same
     * view replaces that view's listener.
     */
    private void open(View entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BusinessBillActivity.this, screen));
            }
        });
    }

    /**
     * Runs on every return from one of the six opened screens, so the bar styling is set again
     * each time.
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
