/**
 * Stand-in for predictor's pay SDK PayEntryActivity (billing, not public). Billing is not rebuilt:
 * startPayActivity starts the given entry activity with the order as an extra, and the entry
 * activity answers "unpaid" at once (RESULT_CANCELED with EXTRA_PAY_RESULT = PAY_RESULT_UNPAID).
 */
package com.predictor.library.pay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class PayEntryActivity extends AppCompatActivity {
    public static final String EXTRA_ORDER_INFO = "pay_order_info";
    public static final String EXTRA_PAY_RESULT = "pay_result";
    public static final String PAY_RESULT_UNPAID = "unpaid";

    public static void startPayActivity(Activity activity, PrePayOrderInfo orderInfo, int requestCode,
                                        Class<? extends PayEntryActivity> entryClass) {
        Intent intent = new Intent(activity, entryClass);
        intent.putExtra(EXTRA_ORDER_INFO, orderInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startPayActivity(Fragment fragment, PrePayOrderInfo orderInfo, int requestCode,
                                        Class<? extends PayEntryActivity> entryClass) {
        Intent intent = new Intent(fragment.requireContext(), entryClass);
        intent.putExtra(EXTRA_ORDER_INFO, orderInfo);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(EXTRA_PAY_RESULT, PAY_RESULT_UNPAID);
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
