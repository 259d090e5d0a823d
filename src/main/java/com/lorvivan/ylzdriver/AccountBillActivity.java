/*
 * Hosts two bill fragments in one container and switches between them by hiding one and showing
 * the other, so neither is rebuilt on a tab change. onCreate adds both fragments at once and then
 * calls weekBills. weekBills asks for the bills of the seven days before today, counts them per
 * day and hands the counts to the statistics fragment. The tab listener and the network callback
 * both index the same fragment array, so tabs[1] must stay the TotalBillFragment for the cast in
 * the callback to hold.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvivan.ylzdriver.bean.BillsResult;
import com.lorvivan.ylzdriver.fragment.AccountBillFragment;
import com.lorvivan.ylzdriver.fragment.TotalBillFragment;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 账单: the monthly bill (AccountBillFragment) and the bill statistics (TotalBillFragment), switched
 * by the bottom bar. The statistics' line chart shows how many bills each of the seven days before
 * today has, the days its axis labels.
 */
public class AccountBillActivity extends AppCompatActivity {

    /**
     * Milliseconds per day, 86,400,000, held as a long so that products such as 7 * DAY stay in
     * long arithmetic.
     */
    private static final long DAY = 24L * 60L * 60L * 1000L;
    /**
     * Created with the activity, and index 1 is the statistics tab that the tab listener and
     * weekBills both rely on.
     */
    private final Fragment[] tabs = {new AccountBillFragment(), new TotalBillFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bill);
        // commitNow runs the transaction at once, so both fragments are attached before weekBills
        // starts; the statistics tab begins hidden.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, tabs[0])
                .add(R.id.container, tabs[1])
                .hide(tabs[1])
                .commitNow();
        RadioGroup bar = findViewById(R.id.tab_bar);
        bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than tab_total, including -1 when the group is cleared, selects the
                // monthly bill at index 0.
                int shown = checkedId == R.id.tab_total ? 1 : 0;
                // 1 - shown picks the other tab: with shown 1, tabs[0] is hidden and tabs[1]
                // shown.
                getSupportFragmentManager().beginTransaction().hide(tabs[1 - shown]).show(tabs[shown]).commit();
            }
        });
        weekBills();
    }

    private void weekBills() {
        // The same formatter builds the request range and the per-day keys, so both use identical
        // yyyy-MM-dd strings.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final long now = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        // The range runs from seven days back to yesterday, both as day strings, so today is left
        // out.
        params.put("startTime", format.format(new Date(now - 7 * DAY)));
        params.put("endTime", format.format(new Date(now - DAY)));
        RetrofitNetwork.getInstance().queryBills(this, params, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                List<Integer> counts = new ArrayList<>();
                // Seven slots, one per requested day, so the chart always gets seven values, with
                // zero for days without bills.
                for (int i = 0; i < 7; i++) {
                    // i = 0 gives the day seven days back and i = 6 gives yesterday, so the counts
                    // run oldest first and match the requested range.
                    String day = format.format(new Date(now - (7 - i) * DAY));
                    int n = 0;
                    for (BillsResult.Bill bill : ((BillsResult) object).getBills()) {
                        // A bill counts for a day when its createTime text starts with that day's
                        // string, so createTime must begin in yyyy-MM-dd form; every day scans the
                        // whole bill list.
                        if (bill.getCreateTime().startsWith(day)) n++;
                    }
                    counts.add(n);
                }
                ((TotalBillFragment) tabs[1]).setData(counts);
            }

            // Failures are ignored, and because weekBills runs only from onCreate, setData is then
            // never called.
            @Override
            public void error(String e) {
            }
        });
    }
}
