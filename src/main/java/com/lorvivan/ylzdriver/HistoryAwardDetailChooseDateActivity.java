/*
 * Lets the user set the award history date filter either by toggling today's date or by checking a
 * day on a month calendar. Both paths write the chosen date as a year-month-day string into the
 * static Constant.date, which HistoryAwardDetailActivity reads when it resumes; null there means
 * all dates. Whichever path runs last decides the stored value, and the screen shows it in
 * all_date.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.lorvivan.ylzdriver.common.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.joda.time.LocalDate;

public class HistoryAwardDetailChooseDateActivity extends AppCompatActivity {
    @BindView(R.id.all_date_tv)
    TextView all_date_tv;
    @BindView(R.id.all_date)
    TextView all_date;
    @BindView(R.id.tv_result)
    TextView tv_result;
    /**
     * Starts false each time the screen is created, even if Constant.date already holds a date.
     */
    boolean todayChecked;
    /**
     * Today's date, formatted zero-padded as year-month-day, the same shape the calendar listener
     * stores.
     */
    String currentDate;
    private String date;
    @BindView(R.id.monthCalendar)
    MonthCalendar monthCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_award_detail_choose_date);
        ButterKnife.bind(this);
        // The calendar opens with no day checked, matching the all-dates state.
        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        currentDate = formatter.format(calendar.getTime());
        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        all_date_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap switches to checked mode on today's date and stores it. The second
                // tap goes back to unchecked mode, shows the all-dates label and clears the stored
                // date.
                if (!todayChecked) {
                    all_date_tv.setBackgroundResource(R.mipmap.ic_selected_date);
                    monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
                    all_date.setText(currentDate);
                    monthCalendar.notifyCalendar();
                    Constant.date = currentDate;
                    todayChecked = true;
                } else {
                    all_date_tv.setBackgroundResource(R.mipmap.ic_unselected_date);
                    monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
                    all_date.setText("全部日期");
                    monthCalendar.notifyCalendar();
                    Constant.date = null;
                    todayChecked = false;
                }
            }
        });

        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                tv_result.setText(year + "年" + month + "月");
                date = localDate + "";
                if(localDate !=null) {
                    all_date.setText(date);
                    Constant.date = date;
                }else{
                    all_date.setText("全部日期");
                    Constant.date = null;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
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
