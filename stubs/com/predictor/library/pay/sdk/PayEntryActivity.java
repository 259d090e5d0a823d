/**
 * Stand-in for predictor's pay SDK PayEntryActivity (billing, not public). Billing is not rebuilt:
 * startPayActivity starts the given entry activity with the order as an extra, and the entry
 * activity answers "unpaid" at once (RESULT_CANCELED).
 */
package com.predictor.library.pay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class PayEntryActivity extends AppCompatActivity {

    public static void startPayActivity(Activity activity, PrePayOrderInfo orderInfo, int requestCode,
                                        Class<? extends PayEntryActivity> entryClass) {
        activity.startActivityForResult(intent(activity, orderInfo, entryClass), requestCode);
    }

    public static void startPayActivity(Fragment fragment, PrePayOrderInfo orderInfo, int requestCode,
                                        Class<? extends PayEntryActivity> entryClass) {
        fragment.startActivityForResult(intent(fragment.requireContext(), orderInfo, entryClass), requestCode);
    }

    private static Intent intent(Context context, PrePayOrderInfo orderInfo, Class<? extends PayEntryActivity> entryClass) {
        return new Intent(context, entryClass).putExtra("pay_order_info", orderInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
