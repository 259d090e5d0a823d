/*
 * Builds a billing summary screen with two tab-like text views and two period buttons that swap
 * colours, backgrounds and a caption. It also has a date field that opens a day-only picker, a bar
 * chart filled from a fixed list of eight numeric strings, and a line chart that setData fills
 * from integer counts. onCreateView does the setup in order: it binds the views through
 * ButterKnife, sets the starting selection, wires the click handlers, creates the picker and draws
 * the bar chart. The picker and both charts are kept in fields so later clicks and setData calls
 * can reach them, and setData needs onCreateView to have run first.
 */
package com.lorvivan.ylzdriver.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.utils.CustomDatePicker;
import com.lorvivan.ylzdriver.view.MyMarkersView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TotalBillFragment extends Fragment {
    @BindView(R.id.send_number)
    TextView send_number;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.last_week)
    TextView last_week;
    @BindView(R.id.current_week)
    TextView current_week;
    @BindView(R.id.compare)
    TextView compare;
    @BindView(R.id.nice_spinner)
    TextView nice_spinner;

    /**
     * Looked up with findViewById in onCreateView rather than bound, so it stays null until that
     * method runs, and setData dereferences it directly.
     */
    private LineChart lineChart;
    private BarChart mBarChart;

    /**
     * A public no-argument constructor lets the system recreate the fragment, for example after a
     * configuration change.
     */
    public TotalBillFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_total_bill, null);
        // Fills the @BindView fields from the inflated view; every step below reads those fields,
        // so this call has to come first.
        ButterKnife.bind(this, view);
        // The starting state matches what the send_number click handler produces: send_number is
        // white with line1 shown, and current_week gets the white-border background.
        order_number.setTextColor(Color.parseColor("#77CC93"));
        send_number.setTextColor(Color.parseColor("#ffffff"));
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        current_week.setBackgroundResource(R.drawable.bg_rectangle_white_border_shape);
        last_week.setBackgroundResource(R.drawable.bg_rectangle_0c8b3e_border_shape);

        // The two handlers mirror each other: the tapped view turns white and shows its own
        // underline, while the other turns green and its underline is hidden with GONE so it takes
        // no space.
        send_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order_number.setTextColor(Color.parseColor("#77CC93"));
                send_number.setTextColor(Color.parseColor("#ffffff"));
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        });
        order_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_number.setTextColor(Color.parseColor("#77CC93"));
                order_number.setTextColor(Color.parseColor("#ffffff"));
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            }
        });

        // Only the two backgrounds and the caption in compare change here; no chart data is
        // reloaded.
        current_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_week.setBackgroundResource(R.drawable.bg_rectangle_white_border_shape);
                last_week.setBackgroundResource(R.drawable.bg_rectangle_0c8b3e_border_shape);
                compare.setText("收入对比");
            }
        });

        last_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                last_week.setBackgroundResource(R.drawable.bg_rectangle_white_border_shape);
                current_week.setBackgroundResource(R.drawable.bg_rectangle_0c8b3e_border_shape);
                compare.setText("支出对比");

            }
        });
        nice_spinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customDatePicker is created by initDatePicker further down. That is fine
                // because a click can only arrive after onCreateView has returned.
                customDatePicker.show(nice_spinner.getText().toString());
            }
        });


        // Runs before the charts are built, so customDatePicker exists before any click can reach
        // it. The list below holds bar heights as strings that initBarChart parses as floats, so
        // each entry must be numeric.
        initDatePicker();
        lineChart = view.findViewById(R.id.lineChart);
        mBarChart = view.findViewById(R.id.record_barchart);
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("12");
        list.add("15");
        list.add("20");
        list.add("8");
        list.add("35");
        list.add("40");
        list.add("9");

        initBarChart(list);

        return view;
    }

    /**
     * Created once per view in initDatePicker and reused by every click on nice_spinner, which
     * passes the current text as the value to show.
     */
    CustomDatePicker customDatePicker;

    private void initDatePicker() {
        // The current time with minutes serves two purposes: it is the picker's upper bound, and
        // cut at the space to its yyyy-MM-dd part it becomes the initial text.
        String s = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        nice_spinner.setText(s.split(" ")[0]);
        // The result handler keeps only the part before the first space, so nice_spinner shows a
        // day without hours; the selectable range runs from 2010-01-01 00:00 up to the moment this
        // method ran.
        customDatePicker = new CustomDatePicker(getActivity(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                nice_spinner.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", s);
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(final List<Integer> list) {
        // Each value becomes a point whose x is its index, so list.get(0) sits at x 0; the x axis
        // is fixed to 0..6 further down, so a list of seven values spans it exactly.
        lineChart.setDrawBorders(false);
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            values.add(new Entry(i, list.get(i)));
        }

        // 创建一个数据集,并给它一个类型
        LineDataSet set1 = new LineDataSet(values, "一周成交量走势图");
        // 在这里设置线
        set1.setColor(Color.parseColor("#009D3C"));// 设置线的颜色
        set1.setLineWidth(1.6f);
        // 在这里设置圆
        set1.setDrawCircles(false);
        // The mode and line width are set again further down, to LINEAR and 1.75; those later
        // calls are the ones in effect when the data is drawn.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // 填充背景
        set1.setDrawFilled(true);
        set1.setFillAlpha(50);
        set1.setFillColor(Color.RED);// 填充背景颜色

        int startColor = getResources().getColor(R.color.main_color);
        int endColor = getResources().getColor(android.R.color.white);
        set1.setDrawFilled(true);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_gradien_fill);
        set1.setFillDrawable(drawable);

        // 在这里设置线
        set1.setLineWidth(1.75f);
        set1.setDrawValues(true);
        set1.setMode(LineDataSet.Mode.LINEAR);

        LineData lineData = new LineData(set1);
        lineChart.setNoDataText("暂无数据");
        lineData.setValueTextColor(Color.parseColor("#009D3C"));// 数值显示的颜色
        lineData.setValueTextSize(10);//数值显示的大小
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Point labels drop the fraction by casting to int and append the 票 suffix, so
                // 12.0 shows as 12票.
                String s = value + "";
                int i = (int) value;
                s = i + "票";
                return s;
            }
        });
        lineData.setDrawValues(true);
        // 获取X坐标轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        // 设置X坐标轴的位置(默认在上面)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1F); // only intervals of 1 day
        //设置X坐标上最多显示多少个点
        xAxis.setLabelCount(list.size(), false);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(6);//保证不多一个点
        xAxis.setDrawGridLines(false);//是否画竖线
        xAxis.setTextSize(14f);

        lineChart.setExtraBottomOffset(10f);

        xAxis.setTextColor(Color.parseColor("#C4C4C4"));

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The label for position v is today minus (7 - v) days in M/d form, so v 0 is
                // seven days ago and v 6 is yesterday; the labels follow the device clock, not the
                // data.
                String s = DateFormat.format("M/d", System.currentTimeMillis() - (7 - (int) value) * 24L * 60L * 60L * 1000L).toString();
                return s;
            }
        });
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(6f);
        l.setYEntrySpace(6f);
        l.setFormToTextSpace(6f);
        l.setWordWrapEnabled(true);
        l.setTextColor(Color.RED);
        l.setTypeface(Typeface.DEFAULT);
        l.setEnabled(true);


        // 获取左边的坐标轴
        YAxis leftYAxis = lineChart.getAxisLeft();
        leftYAxis.setDrawAxisLine(false);
        // 获取右边的坐标轴
        YAxis rightYAxis = lineChart.getAxisRight();
        // 设置右边的坐标轴是否可用,如果真,就设置为假
        // 这样右边就没有Y轴了
        rightYAxis.setEnabled(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridColor(Color.parseColor("#E6E6E6"));
        leftYAxis.setGranularity(10f);
        // Collections.max throws NoSuchElementException on an empty list, so setData needs at
        // least one value; a largest value of 35 asks for 37 labels.
        leftYAxis.setLabelCount(Collections.max(list) + 2, false);
        leftYAxis.setAxisMinimum(0);
        leftYAxis.setAxisMaximum(6);

        leftYAxis.setTextSize(12f);
        leftYAxis.setTextColor(Color.parseColor("#777777"));
        // Replaces the maximum of 6 set just above: the top becomes the largest count plus one, so
        // 35 gives 36 and leaves room above the highest point.
        leftYAxis.setAxisMaximum(Collections.max(list) + 1);
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                String s = value + "";
                // Axis labels are cut to whole numbers by the int cast, so 10.0 reads 10.
                int i = (int) value;
                s = i + "";
                return s;
            }
        });
        lineChart.getLegend().setEnabled(false);
        // The description is disabled, so the text set on it next is not drawn.
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        Description d = lineChart.getDescription();
        d.setText("hi");
        // The marker is shown for highlighted points; setData followed by invalidate redraws the
        // chart with everything configured above.
        MyMarkersView mv = new MyMarkersView(getActivity());
        lineChart.setMarker(mv);
        lineChart.setData(lineData);
        lineChart.invalidate();

    }

    /***
     * 柱状图
     * @param list
     */
    private void initBarChart(final List<String> list) {
        //图标界面无数据的显示,不设置会是默认显示
        mBarChart.setNoDataText("没有数据哦");

        // Zoom and double-tap zoom are turned off, and the extra offsets add 20 of padding on
        // every side of the plot.
        mBarChart.setScaleEnabled(false);
        mBarChart.setDoubleTapToZoomEnabled(false);
        mBarChart.setExtraOffsets(20, 20, 20, 20);

        mBarChart.getXAxis().setDrawGridLines(false);//竖线不显示
        mBarChart.getDescription().setEnabled(false);//右侧描述文字

        //不显示图例
        mBarChart.getLegend().setEnabled(false);

        //设置动态显示数据效果
        mBarChart.animateXY(2500, 2500);
        // Labels sit below the bars, and granularity 1 keeps them to whole bar indexes.
        XAxis xAxis = mBarChart.getXAxis();
        // 设置轴上标签位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0);
        // With the eight sample values this is 7.5, half a unit past the last bar at x 7.
        xAxis.setAxisMaximum(list.size() - 0.5f);//保证不多一个点
        //显示多少个条目
        mBarChart.setVisibleXRange(0, 5);
        xAxis.setLabelCount(list.size());
        // This replaces the minimum of 0 above, leaving half a unit on each side of the bars at 0
        // to list.size() - 1. The formatter's int cast turns values above -1 into index 0, so the
        // index is never negative.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisLineColor(Color.parseColor("#E6E6E6"));//x轴颜色
        xAxis.setGranularity(1f);
        // X轴坐标显示值格式化
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                String time = "";
                // Guards the upper end: a value at or past list.size() gets an empty label instead
                // of an index error, while 3 maps to "20" in the sample list.
                if (index < list.size()) {
                    time = list.get(index);
                }
                return time;
            }
        });
        xAxis.setYOffset(10f);

        //Y轴设置
        YAxis yAxis_right = mBarChart.getAxisRight();
        yAxis_right.setEnabled(false);

        YAxis yAxis_left = mBarChart.getAxisLeft();
        yAxis_left.setEnabled(false);
        // Fixed range of 0..40 regardless of the data, even though the axis itself is hidden; the
        // sample's largest value, 40, reaches the top exactly.
        yAxis_left.setAxisMaximum(40);
        yAxis_left.setAxisMinimum(0);
        yAxis_left.setTextSize(15f);

        //数据
        List<BarEntry> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // x is the list index and the height is the parsed string; a non-numeric entry makes
            // Float.parseFloat throw NumberFormatException.
            BarEntry barEntry = new BarEntry(i, Float.parseFloat(list.get(i)));

            dataList.add(barEntry);
        }

        //设置bar
        BarDataSet barDataSet = new BarDataSet(dataList, "");
        barDataSet.setValueTextColor(Color.parseColor("#009D3C"));// 数值显示的颜色
        barDataSet.setValueTextSize(15);
        //设置柱的颜色
        barDataSet.setColor(Color.parseColor("#009D3C"));

        BarData barData = new BarData(barDataSet);
        // Width is a fraction of the one-unit spacing between bars, so each bar takes 0.3 and
        // leaves 0.7 of empty space beside it.
        barData.setBarWidth(0.3f);//设置自柱的宽度，0-1之间

        mBarChart.setData(barData);
        //刷新
        mBarChart.invalidate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so that returning to this fragment restores dark status-bar
        // text and dark navigation icons, with the auto modes letting the library adjust them.
        ImmersionBar.with(TotalBillFragment.this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }
}
