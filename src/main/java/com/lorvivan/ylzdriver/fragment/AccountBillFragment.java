/*
 * Shows one month's bill records and income and expense totals. When the view is created it labels
 * the current month and queries its bills. Tapping the search area opens a year-month picker, and
 * a confirmed choice repeats the same label-and-query path. Each query sends the first and last
 * day of the month to RetrofitNetwork. The reply fills the list adapter and both total labels, or
 * an error clears them.
 */
package com.lorvivan.ylzdriver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.predictor.library.utils.CNDateUtils;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.AccountDetailAdapter;
import com.lorvivan.ylzdriver.bean.BillsResult;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AccountBillFragment extends Fragment {

    private static final String TAG = "AccountBillFragment";
    /**
     * Created in onCreateView; its whole list is replaced by setList on each query result.
     */
    AccountDetailAdapter adapter;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView through the generated binding
     * class and stay null until then, so any code touching them must run after that call.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.search_bg)
    RelativeLayout search_bg;

    @BindView(R.id.date_start)
    TextView dateStart;

    @BindView(R.id.income)
    TextView income;

    @BindView(R.id.pay)
    TextView pay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_bill,null);
        // Binding must come before the recyclerView and search_bg calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this,view);
        adapter = new AccountDetailAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);

        // The back button closes the whole host activity, not only this fragment.
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        search_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDateDialog();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views and the adapter exist; the screen opens on
        // the current month.
        dateStart.setText(getMonthText(new Date())[0]);

        queryBills(getMonthRange(new Date()));
    }

    private void showSelectDateDialog() {
        Calendar startDate = Calendar.getInstance();
        int year = CNDateUtils.getCurrentYear();
        int month = CNDateUtils.getCurrentMonth() - 1;
        int day = CNDateUtils.getCurrentDay();
        // Month 0 is January, so the earliest month that can be picked is January five years
        // before the current year.
        startDate.set(year - 5, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Today is both the upper bound and the preselected value, so no future month can be
        // picked.
        endDate.set(year, month, day);

        TimePickerPopup popup = new TimePickerPopup(getContext());
        popup.setMode(TimePickerPopup.Mode.YM)//显示 年月
                .setLunar(false)//是否显示农历
                .setItemsVisibleCount(5)
                .setDefaultDate(endDate)//设置默认时间
                .setDateRange(startDate, endDate)//设置时间范围
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // Only the yyyy-MM text is shown; the query below uses full-day dates for
                        // the same month.
                        dateStart.setText(getMonthText(date)[0]);

                        queryBills(getMonthRange(date));
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }

                });
        new XPopup.Builder(getContext())
                .borderRadius(30)
                .asCustom(popup)
                .show();
    }

    /**
     * Returns two yyyy-MM strings, for the first and the last day of the date's month. Both days
     * lie in the same month, so the two entries are equal, and callers read only index 0.
     */
    private String[] getMonthText(Date date){
        String nowdate[] = new String[2];
        String result;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1); // 设置为1 每个月第一天
        result = format.format(calendar.getTime());
        nowdate[0] = result;
        // 获取每个月最后一天
        calendar.add(Calendar.MONTH, 1);
        // After moving to the 1st of the next month, stepping back one day lands on the last day
        // of the original month, whatever its length. From the 1st of a 30-day month it goes to
        // the 1st of the next month, then back to the 30th.
        calendar.add(Calendar.DATE, -1);
        result = format.format(calendar.getTime());
        nowdate[1] = result;
        return nowdate;
    }

    /**
     * Same calculation as getMonthText but formatted yyyy-MM-dd, giving the inclusive first and
     * last day that queryBills sends as startTime and endTime.
     */
    private String[] getMonthRange(Date date){
        String nowdate[] = new String[2];
        String result;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1); // 设置为1 每个月第一天
        result = format.format(calendar.getTime());
        nowdate[0] = result;
        // 获取每个月最后一天
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        result = format.format(calendar.getTime());
        nowdate[1] = result;
        return nowdate;
    }

    /**
     * dates needs at least two entries: index 0 is the start of the range and index 1 its end.
     */
    private void queryBills(String[] dates) {
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", dates[0]);
        params.put("endTime", dates[1]);
        RetrofitNetwork.getInstance().queryBills(getContext(), params, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object success) {
                // The callback object is cast directly, so success must deliver a BillsResult for
                // this request.
                BillsResult result = (BillsResult) success;
                adapter.setList(result.getBills());
                income.setText("收入"+result.getEarnSum());
                pay.setText("支出"+result.getPaySum());
            }

            @Override
            public void error(String errorMsg) {
                // On failure the list is emptied and both totals are reset to zero, so figures
                // from a previous month do not stay on screen.
                adapter.setList(null);
                income.setText("收入0");
                pay.setText("支出0");
                ToastUtils.show(getContext(), errorMsg);
            }
        });
    }

    /**
     * Sets the opacity of the host activity's whole window, where 1.0 is fully opaque. The
     * fragment must be attached, because getActivity is dereferenced.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
