/*
 * Shows the driver's orders as a paged list filtered by status tabs. onCreateView binds the views,
 * wires the tab group, search field and pull-to-refresh, and requests the first page. Every
 * request goes through getData, which sends the shared page and a status code; its callback
 * replaces the list for page 1 and appends for later pages. selectedStatus and page are the state
 * shared by the tab listener, the refresh and load-more listeners, onResume and that callback.
 * onResume restyles the system bars and reloads page 1, and becoming visible asks for location
 * permission.
 */
package com.lorvivan.ylzdriver.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.SearchOrderActivity;
import com.lorvivan.ylzdriver.adapter.OrderPartTaskAdapter;
import com.lorvivan.ylzdriver.bean.OrderResult;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.PermissionUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderFragment extends Fragment {

    /**
     * The seven status tabs, filled in by ButterKnife.bind in onCreateView and null until then, so
     * code that touches them has to run after binding.
     */
    @BindView(R.id.radio1) RadioButton radio1;
    @BindView(R.id.radio2) RadioButton radio2;
    @BindView(R.id.radio3) RadioButton radio3;
    @BindView(R.id.radio4) RadioButton radio4;
    @BindView(R.id.radio5) RadioButton radio5;
    @BindView(R.id.radio6) RadioButton radio6;
    @BindView(R.id.radio7) RadioButton radio7;
    @BindView(R.id.radio_group) RadioGroup radioGroup;
    @BindView(R.id.search_bg) EditText search_bg;
    @BindView(R.id.refresh_layout) SmartRefreshLayout refresh_layout;
    @BindView(R.id.ivEmpty) ImageView ivEmpty;
    @BindView(R.id.recyclerview) RecyclerView recyclerView;

    /**
     * Holds the rows shown in recyclerView. getData's callback replaces its list for page 1 and
     * appends for later pages, and every tab change sets it to null.
     */
    OrderPartTaskAdapter orderTaskAdapter;

    /**
     * 订单状态
     */
    private int selectedStatus = -1;
    /**
     * One-based page index. Refresh, a tab change and onResume reset it to 1, and load-more
     * increments it before each request and takes it back when that request fails.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order, null);
        // Binding has to come before everything below, since every view field is null until this
        // call fills it.
        ButterKnife.bind(this, view);

        orderTaskAdapter = new OrderPartTaskAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderTaskAdapter);

        // The check listener is registered further down and only fires on check changes, so the
        // starting tab is styled here by hand. This styling must match the radio1 branch and the
        // initial selectedStatus of -1.
        radio1.setTextColor(Color.parseColor("#333333"));
        radio1.getPaint().setTypeface(Typeface.DEFAULT_BOLD);

        // Tapping the search field opens SearchOrderActivity; the field's own text is never read
        // in this class.
        search_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchOrderActivity.class);
                startActivity(intent);
            }
        });

        // Each branch stores the status code in selectedStatus, which refresh and load-more reuse. It
        // then restyles the tabs so only the checked one is bold and #333333, with the rest plain
        // and #777777, and requests the first page for that status.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reset before the branches, so every tab, radio7 included, starts again from page
                // 1.
                page = 1;
                // -1 matches the initial selectedStatus, so the first load and this tab request the same
                // status.
                if (checkedId == R.id.radio1){
                    selectedStatus = -1;
                    radio1.setTextColor(Color.parseColor("#333333"));
                    radio2.setTextColor(Color.parseColor("#777777"));
                    radio3.setTextColor(Color.parseColor("#777777"));
                    radio4.setTextColor(Color.parseColor("#777777"));
                    radio5.setTextColor(Color.parseColor("#777777"));
                    radio6.setTextColor(Color.parseColor("#777777"));
                    radio7.setTextColor(Color.parseColor("#777777"));

                    radio1.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    radio2.getPaint().setTypeface(Typeface.DEFAULT);
                    radio3.getPaint().setTypeface(Typeface.DEFAULT);
                    radio4.getPaint().setTypeface(Typeface.DEFAULT);
                    radio5.getPaint().setTypeface(Typeface.DEFAULT);
                    radio6.getPaint().setTypeface(Typeface.DEFAULT);
                    radio7.getPaint().setTypeface(Typeface.DEFAULT);

                    getData(selectedStatus);
                }else if (checkedId == R.id.radio2){
                    // Tabs radio1 to radio6 map to the status codes -1, 9, 3, 4, 7 and 10, which
                    // getData sends as orderStatus.
                    selectedStatus = 9;
                    radio2.setTextColor(Color.parseColor("#333333"));
                    radio1.setTextColor(Color.parseColor("#777777"));
                    radio3.setTextColor(Color.parseColor("#777777"));
                    radio4.setTextColor(Color.parseColor("#777777"));
                    radio5.setTextColor(Color.parseColor("#777777"));
                    radio6.setTextColor(Color.parseColor("#777777"));
                    radio7.setTextColor(Color.parseColor("#777777"));

                    radio2.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    radio3.getPaint().setTypeface(Typeface.DEFAULT);
                    radio4.getPaint().setTypeface(Typeface.DEFAULT);
                    radio5.getPaint().setTypeface(Typeface.DEFAULT);
                    radio6.getPaint().setTypeface(Typeface.DEFAULT);
                    radio7.getPaint().setTypeface(Typeface.DEFAULT);
                    radio1.getPaint().setTypeface(Typeface.DEFAULT);

                    getData(selectedStatus);
                }else if (checkedId == R.id.radio3){
                    selectedStatus = 3;
                    radio3.setTextColor(Color.parseColor("#333333"));
                    radio2.setTextColor(Color.parseColor("#777777"));
                    radio1.setTextColor(Color.parseColor("#777777"));
                    radio4.setTextColor(Color.parseColor("#777777"));
                    radio5.setTextColor(Color.parseColor("#777777"));
                    radio6.setTextColor(Color.parseColor("#777777"));
                    radio7.setTextColor(Color.parseColor("#777777"));

                    radio3.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    radio2.getPaint().setTypeface(Typeface.DEFAULT);
                    radio4.getPaint().setTypeface(Typeface.DEFAULT);
                    radio5.getPaint().setTypeface(Typeface.DEFAULT);
                    radio6.getPaint().setTypeface(Typeface.DEFAULT);
                    radio7.getPaint().setTypeface(Typeface.DEFAULT);
                    radio1.getPaint().setTypeface(Typeface.DEFAULT);

                    getData(selectedStatus);
                }else if (checkedId == R.id.radio4){
                    selectedStatus = 4;
                    radio4.setTextColor(Color.parseColor("#333333"));
                    radio3.setTextColor(Color.parseColor("#777777"));
                    radio2.setTextColor(Color.parseColor("#777777"));
                    radio1.setTextColor(Color.parseColor("#777777"));
                    radio5.setTextColor(Color.parseColor("#777777"));
                    radio6.setTextColor(Color.parseColor("#777777"));
                    radio7.setTextColor(Color.parseColor("#777777"));

                    radio4.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    radio3.getPaint().setTypeface(Typeface.DEFAULT);
                    radio2.getPaint().setTypeface(Typeface.DEFAULT);
                    radio5.getPaint().setTypeface(Typeface.DEFAULT);
                    radio6.getPaint().setTypeface(Typeface.DEFAULT);
                    radio7.getPaint().setTypeface(Typeface.DEFAULT);
                    radio1.getPaint().setTypeface(Typeface.DEFAULT);

                    getData(selectedStatus);
                }else if (checkedId == R.id.radio5){
                    selectedStatus = 7;
                    radio5.setTextColor(Color.parseColor("#333333"));
                    radio4.setTextColor(Color.parseColor("#777777"));
                    radio3.setTextColor(Color.parseColor("#777777"));
                    radio2.setTextColor(Color.parseColor("#777777"));
                    radio1.setTextColor(Color.parseColor("#777777"));
                    radio6.setTextColor(Color.parseColor("#777777"));
                    radio7.setTextColor(Color.parseColor("#777777"));

                    radio5.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    radio3.getPaint().setTypeface(Typeface.DEFAULT);
                    radio4.getPaint().setTypeface(Typeface.DEFAULT);
                    radio2.getPaint().setTypeface(Typeface.DEFAULT);
                    radio6.getPaint().setTypeface(Typeface.DEFAULT);
                    radio7.getPaint().setTypeface(Typeface.DEFAULT);
                    radio1.getPaint().setTypeface(Typeface.DEFAULT);

                    getData(selectedStatus);
                }else if (checkedId == R.id.radio6){
                    selectedStatus = 10;
                    radio5.setTextColor(Color.parseColor("#777777"));
                    radio4.setTextColor(Color.parseColor("#777777"));
                    radio3.setTextColor(Color.parseColor("#777777"));
                    radio2.setTextColor(Color.parseColor("#777777"));
                    radio1.setTextColor(Color.parseColor("#777777"));
                    radio6.setTextColor(Color.parseColor("#333333"));
                    radio7.setTextColor(Color.parseColor("#777777"));

                    radio6.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    radio3.getPaint().setTypeface(Typeface.DEFAULT);
                    radio4.getPaint().setTypeface(Typeface.DEFAULT);
                    radio5.getPaint().setTypeface(Typeface.DEFAULT);
                    radio2.getPaint().setTypeface(Typeface.DEFAULT);
                    radio7.getPaint().setTypeface(Typeface.DEFAULT);
                    radio1.getPaint().setTypeface(Typeface.DEFAULT);

                    // The literal 10 equals the selectedStatus just set, so refresh and load-more
                    // on this tab ask for the same status as this first request.
                    getData(10);
                }else if (checkedId == R.id.radio7){
                    // This branch only restyles: selectedStatus keeps the previous tab's code and
                    // no request is sent, so a later refresh or load-more uses that earlier code.
                    radio5.setTextColor(Color.parseColor("#777777"));
                    radio4.setTextColor(Color.parseColor("#777777"));
                    radio3.setTextColor(Color.parseColor("#777777"));
                    radio2.setTextColor(Color.parseColor("#777777"));
                    radio1.setTextColor(Color.parseColor("#777777"));
                    radio6.setTextColor(Color.parseColor("#777777"));
                    radio7.setTextColor(Color.parseColor("#333333"));

                    radio7.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    radio5.getPaint().setTypeface(Typeface.DEFAULT);
                    radio4.getPaint().setTypeface(Typeface.DEFAULT);
                    radio3.getPaint().setTypeface(Typeface.DEFAULT);
                    radio6.getPaint().setTypeface(Typeface.DEFAULT);
                    radio2.getPaint().setTypeface(Typeface.DEFAULT);
                    radio1.getPaint().setTypeface(Typeface.DEFAULT);
                }

                // Runs after every branch, once that branch's getData call has been issued, and
                // empties the adapter on each tab change; for radio7 the list stays empty until
                // some other load fills it.
                orderTaskAdapter.setList(null);
            }
        });

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the current tab from the first page, so the success
                // callback replaces the list instead of appending.
                page = 1;
                getData(selectedStatus);
            }
        });

        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so getData sends the next page: with pages 1 and 2
                // shown, page becomes 3 and the reply is appended, while an error takes page back
                // to 2.
                page++;
                getData(selectedStatus);
            }
        });

        // First load for the initial tab, with status -1 and page 1. onResume follows onCreateView
        // and requests the same page again.
        getData(selectedStatus);

        return view;
    }

    /**
     * Builds the query from the shared page and the given status, with a fixed limit of 20, and
     * passes it to RetrofitNetwork. The callbacks read the page field when the reply arrives, not
     * the value that was sent. If page changes in between, the reply is replaced or appended
     * according to the new value.
     */
    private void getData(int orderStatus){
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        map.put("page", page);
        map.put("orderStatus", orderStatus);

        RetrofitNetwork.getInstance().getDriverList(getContext(), map, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                // The cast expects getDriverList to deliver an OrderResult; any other type throws
                // ClassCastException here.
                OrderResult orderResult = (OrderResult) data;

                // Only page 1 chooses between the empty image and the list: a null or zero-size
                // list shows ivEmpty and hides recyclerView. Later pages only append, so the
                // visibility stays as page 1 set it even when a later page brings nothing.
                if (page == 1){
                    ivEmpty.setVisibility(orderResult.getList() == null || orderResult.getList().size() == 0 ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(orderResult.getList() == null || orderResult.getList().size() == 0 ? View.GONE : View.VISIBLE);
                    orderTaskAdapter.setList(orderResult.getList());
                }else {
                    orderTaskAdapter.add(orderResult.getList());
                }

                // Both indicators are stopped, whichever one started the request, so a load from a
                // tab change or onResume also ends a running refresh or load-more.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            // On error the indicators are stopped and a failed later page is taken back, so the
            // next load-more asks for it again. The list contents stay as they were.
            @Override
            public void error(String msg) {
                // The guard keeps page at 1 or above, so a failed first page leaves it at 1.
                if (page > 1){
                    page--;
                }
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public String getTag() {
                return getClass().getSimpleName() + ": 225";
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-applies dark status and navigation bar icons on each resume, with ImmersionBar's
        // automatic dark-mode switching enabled at 0.2 for both bars.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();

        // Each resume reloads page 1 of the current tab, replacing any pages added by load-more.
        page = 1;
        getData(selectedStatus);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //申请定位权限
        if (isVisibleToUser){
            // Asks for location permission each time the fragment is reported visible. The result
            // callback is empty, so nothing here waits on the outcome or reacts to it.
            PermissionUtil.getLocation(getActivity(), new PermissionUtil.onPermissionResult() {
                @Override
                public void onResult() {

                }
            });
        }
    }



}
