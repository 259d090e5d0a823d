/*
 * Lists customer-service questions one page at a time and opens CustomerDetailsActivity with a
 * question's text and answer when it is tapped. initData loads page 1 and attaches the listeners.
 * The change button calls nextPageDatas, which moves to the next page or wraps back to page 1
 * based on the stored total. Every successful response replaces the list and rebuilds the adapter.
 * The fields page, total and datas are shared between the paging methods, the network callback and
 * the item click handler.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNPhoneUtils;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.CustomerAdapter;
import com.lorvivan.ylzdriver.bean.ApiCustomerResult;
import com.lorvivan.ylzdriver.databinding.ActivityCustomerBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;
import com.lorvivan.ylzdriver.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerActivity extends BaseActivity<BaseViewModel, ActivityCustomerBinding> {

    /**
     * tv_change is looked up but its click listener is set through databind.tvChange; tv_phone is
     * the field actually used for dialing.
     */
    private TextView tv_change, tv_phone;
    private Context mContext;
    private CustomerAdapter mAdapter;
    /**
     * Ten rows are requested per page.
     */
    private int pageSize = 10;
    /**
     * 1-based number of the page currently requested.
     */
    private int page = 1;
    /**
     * Total row count from the last response; 0 until a response arrives, which keeps paging on
     * page 1.
     */
    private int total = 0;
    /**
     * Replaced by a new list on each success, and the item click handler indexes into it by
     * adapter position.
     */
    List<ApiCustomerResult.RowsBean> datas;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initData() {
        mContext = this;
        tv_change = findViewById(R.id.tv_change);
        tv_phone = findViewById(R.id.tv_phone);

        // The request is asynchronous, so the listeners below are attached before any data
        // arrives.
        refreshData();

        initListener();
    }

    private void initAdapter() {
        // A new adapter is built for every response and replaces the previous one on the
        // RecyclerView.
        mAdapter = new CustomerAdapter(mContext, datas);
        databind.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter.setOnItemClickListener(new CustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ApiCustomerResult.RowsBean rowsBean = datas.get(position);
                String issue = rowsBean.getIssue();
                String answer = rowsBean.getAnswer();

                Intent intent = new Intent(CustomerActivity.this, CustomerDetailsActivity.class);
                intent.putExtra("title", issue);
                intent.putExtra("content", answer);
                startActivity(intent);
            }
        });

        databind.recyclerview.setAdapter(mAdapter);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        LoadingDialog.show(mContext);
        // Resets paging so the wrap-around check starts again from the first page.
        page = 1; total = 0;
        initNetwork(1);
    }

    private void nextPageDatas() {
        LoadingDialog.show(mContext);
        // The check holds only while rows remain past the current page. With total 25: page 1 → 25
        // > 10 → page 2; 25 > 20 → page 3; 25 > 30 is false → back to page 1.
        if (total > pageSize * page) {
            page++;//递增一页
            initNetwork(page);//加载下一页
        } else {
            //已经是最后一页数据
            page = 1;//切换为首页加载
            initNetwork(1);
        }
    }

    private void initNetwork(int pageNum) {
        Map<String, Object> data = new HashMap<>();
        // Fixed type filter sent with every request, together with the size and 1-based number of
        // the page.
        data.put("type", "2");
        data.put("pageSize", pageSize);
        data.put("pageNum", pageNum);
        RetrofitNetwork.getInstance().getCustomerList(this, data, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object result) {
                CNLog.PRINTDATA("获取客服问题列表(1)：" + result.toString());
                LoadingDialog.unShow();
                // Cast assumes getCustomerList delivers an ApiCustomerResult.
                ApiCustomerResult apiResult = (ApiCustomerResult) result;
                // A fresh list means only the requested page is shown; pages replace each other
                // and do not accumulate.
                datas = new ArrayList<>();
                total = apiResult.getTotal();
                datas.addAll(apiResult.getRows());
                CNLog.PRINTDATA("获取客服问题列表(3)：" + datas.toString());
                initAdapter();
            }

            @Override
            public void error(String msg) {
                CNLog.PRINTDATA("获取客服问题列表(2)：error");
                LoadingDialog.unShow();
                // On failure the previous list stays on screen, and page keeps any value
                // nextPageDatas already set.
                ToastUtils.show(mContext, msg);
            }
        });
    }

    private void initListener() {
        databind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        databind.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPageDatas();
            }
        });

        tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打电话
                CNPhoneUtils.toCallPhoneActivity(mContext, "13000000000");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the bar styling holds after returning from other screens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void onChanged(Object o) {

    }
}
