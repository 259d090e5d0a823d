/*
 * Lists orders for one route and vehicle, 20 per page, with pull-to-refresh, load-more and a sort
 * popup. onCreate reads the route and car filters from the launching intent into fields, wires the
 * listeners and loads the first page. Every load goes through getData, which builds a request from
 * the current fields and passes the result to the SourceGoodsAdapter. Page 1 replaces the list and
 * later pages append to it. Refresh, load-more and the sort choices each change page and isChoose
 * before calling getData.
 */
package com.lorvivan.ylzdriver;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvivan.ylzdriver.adapter.SourceGoodsAdapter;
import com.lorvivan.ylzdriver.bean.OrderResult;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.util.HashMap;
import java.util.Map;

public class RouteDetailsActivity extends AppCompatActivity {
    @BindView(R.id.start_area)
    TextView start_area;
    @BindView(R.id.end_area)
    TextView end_area;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_layout)
    ConstraintLayout title_layout;
    @BindView(R.id.info_tv)
    TextView info_tv;
    private SourceGoodsAdapter sourceGoodsAdapter;
    @BindView(R.id.selected_part)
    LinearLayout selectedPart;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    String startArea;
    String endArea;
    /**
     * The page the next request asks for. It starts at 1, is reset to 1 by refresh and by sort
     * changes, is raised by load-more, and steps back after a failed load-more.
     */
    int page = 1;
    String startTime;
    String carType;
    String carLength;
    String carModel;
    String orderType;

    /**
     * Has three states. It is null until a sort is picked, and then no orderType is sent. It is
     * true after the first option, sending orderType "1", and false after the second, sending "2".
     */
    private Boolean isChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_details);
        ButterKnife.bind(this);

        // Extras are read under the keys carInfo, start, end, carLength, carType and carmodel; a
        // missing extra leaves its field null, and that null is then put into the request map.
        String carInfo = getIntent().getStringExtra("carInfo");
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");
        carLength = getIntent().getStringExtra("carLength");
        carType = getIntent().getStringExtra("carType");
        carModel = getIntent().getStringExtra("carmodel");
        this.startArea = start;
        this.endArea = end;
        info_tv.setText(carInfo);
        start_area.setText(start);
        end_area.setText(end);
        sourceGoodsAdapter = new SourceGoodsAdapter(this);
        sourceGoodsAdapter.setFragment(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(sourceGoodsAdapter);
        title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View contentView = LayoutInflater.from(RouteDetailsActivity.this).inflate(R.layout.pop_order_by, null, false);
                RelativeLayout lay1 = contentView.findViewById(R.id.lay1);
                RelativeLayout lay2 = contentView.findViewById(R.id.lay2);
                ImageView choose1 = contentView.findViewById(R.id.choose1);
                ImageView choose2 = contentView.findViewById(R.id.choose2);
                TextView time_order_tv = contentView.findViewById(R.id.time_order_tv);
                TextView distance_order_tv = contentView.findViewById(R.id.distance_order_tv);
                // A null choice is drawn the same way as true, so the popup marks the first option
                // before any sort has been picked, even though no orderType is sent yet.
                if (isChoose == null || isChoose) {
                    choose1.setVisibility(View.VISIBLE);
                    choose2.setVisibility(View.GONE);
                    time_order_tv.setTextColor(Color.parseColor("#000000"));
                    distance_order_tv.setTextColor(Color.parseColor("#00A33E"));
                }else {
                    choose1.setVisibility(View.GONE);
                    choose2.setVisibility(View.VISIBLE);
                    time_order_tv.setTextColor(Color.parseColor("#00A33E"));
                    distance_order_tv.setTextColor(Color.parseColor("#000000"));
                }
                final PopupWindow popupWindow = new PopupWindow(contentView, RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                // Focusable, so the popup takes input focus while it is shown.
                popupWindow.setFocusable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(selectedPart, Gravity.TOP, 0, 510);

                // Dims the activity window to half opacity while the popup is up; the dismiss
                // listener restores full opacity whichever way the popup closes.
                backgroundAlpha(0.5f);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                    }
                });

                lay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The choice is stored before getData(), so the new request carries the
                        // matching orderType; the new order starts again at page 1.
                        isChoose = true;
                        tvSort.setText("距离排序");
                        popupWindow.dismiss();
                        page = 1;
                        getData();
                    }
                });

                lay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Mirrors lay1 with false, so the next request carries orderType "2" and
                        // starts again at page 1.
                        isChoose = false;
                        tvSort.setText("时间排序");
                        popupWindow.dismiss();
                        page = 1;
                        getData();
                    }
                });

            }
        });


        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, which makes a successful load replace the
                // list rather than append to it.
                page = 1;
                getData();
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. For example, with pages 1 and 2 already shown, this
                // asks for page 3, and on success those rows are appended.
                ++page;
                getData();
            }
        });

        getData();
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changing alpha on the attributes object has effect only once the attributes are set back
        // on the window, as the next lines do.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the query from the current fields: limit 20, the current page, orderStatus fixed at
     * 1, and orderType only when a sort has been chosen. It then requests the list through
     * RetrofitNetwork, and the results arrive in the NetResult callbacks below.
     */
    public void getData(){
        CNLog.PRINTDATA("================================");
        Map<String,Object> map = new HashMap<>();
        map.put("limit",20);
        map.put("page",page);
        map.put("carModel",carModel);
        if (isChoose != null){
            map.put("orderType",isChoose?"1":"2");
        }
        map.put("startTime",startTime);
        map.put("carType",carType);
        map.put("carLength",carLength);
        map.put("endArea",endArea);
        map.put("startArea",startArea);
        map.put("orderStatus",1);
        RetrofitNetwork.getInstance().getDriverList(this, map, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object o) {
                CNLog.PRINTDATA(o);
                // The result is cast to OrderResult, so this callback relies on getDriverList
                // delivering that type.
                OrderResult orderResult = (OrderResult) o;
                // Page 1 means a fresh query (first load, refresh or new sort), so the adapter's
                // list is replaced; any other page is appended to what is already shown.
                if (page == 1) {
                    sourceGoodsAdapter.setList(orderResult.getList());
                }else {
                    sourceGoodsAdapter.add(orderResult.getList());
                }
                // Both finish calls run whatever started the load, so whichever indicator is
                // active gets stopped.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public void error(String s) {
                // A failed load-more steps back, so the next one asks for the same page again.
                if (page > 1) {
                    page--;
                }
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public String getTag() {

                return this.getClass().getSimpleName() + ": " + 494;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same bar styling as the other screens, reapplied on every resume.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
