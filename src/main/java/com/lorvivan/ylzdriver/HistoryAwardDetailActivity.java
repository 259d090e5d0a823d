/*
 * Lists award history records and shows a date filter label; tapping the label opens
 * HistoryAwardDetailChooseDateActivity. The chooser sends no result back. Instead it writes the
 * static Constant.date, and onResume reads it whenever this screen returns to the foreground, so
 * the label reflects the latest choice. Here the adapter gets only the context; the date is used
 * only for the label.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.HistoryAwardDetailAdapter;
import com.lorvivan.ylzdriver.common.Constant;

public class HistoryAwardDetailActivity extends AppCompatActivity {

    @BindView(R.id.all_date_choose)
    ConstraintLayout all_date_choose;
    @BindView(R.id.all_date)
    TextView all_date;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    HistoryAwardDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_award_detail);
        ButterKnife.bind(this);
        adapter = new HistoryAwardDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Started without waiting for a result; the chosen date comes back only through
        // Constant.date.
        all_date_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HistoryAwardDetailActivity.this, HistoryAwardDetailChooseDateActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null or empty value means no date was chosen, and the all-dates label is shown.
        if (!TextUtils.isEmpty(Constant.date)) {
            all_date.setText(Constant.date);
        } else {
            all_date.setText("全部日期");
        }
        // Reapplies the same dark-icon bar styling on every resume.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
