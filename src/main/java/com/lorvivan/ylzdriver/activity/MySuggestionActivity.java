/*
 * Shows the feedback entries returned by RetrofitNetwork.getReportSuggestion in a vertical list.
 * initData fetches the list once. The success callback builds a MySuggestionRebackAdapter over the
 * returned items and attaches it with a LinearLayoutManager, while a failure shows a toast and
 * leaves the list empty. Tapping the title bar finishes the activity.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.MySuggestionRebackAdapter;
import com.lorvivan.ylzdriver.bean.SuggestionBean;
import com.lorvivan.ylzdriver.databinding.ActivityMySuggestionBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.util.ArrayList;
import java.util.List;

public class MySuggestionActivity extends BaseActivity<BaseViewModel, ActivityMySuggestionBinding> {
    private Context mContext;
    MySuggestionRebackAdapter mySuggestionRebackAdapter;
    List<SuggestionBean> datas = new ArrayList<>();

    @Override
    protected void initData() {
        mContext = this;
        // The request starts before the back listener is set, and its callbacks use mContext, so
        // mContext must be assigned first.
        getReportSuggestion();//获取我的反馈列表
        databind.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the status and navigation bar styling is applied again whenever
        // this screen returns to the foreground.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                //指定导航栏图标深色
                .autoDarkModeEnable(true)
                //自动状态栏字体和导航栏图标变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .autoStatusBarDarkModeEnable(true, 0.2f)
                //自动变色  状态栏和导航栏需要统一，都是白色或者黑色之类，如果状态栏是白色导航栏是黑色就会有问题
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    private void getReportSuggestion() {
        RetrofitNetwork.getInstance().getReportSuggestion(mContext, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // The result is cast directly to a list of SuggestionBean, so the network layer
                // must deliver that type. Each success builds a new adapter and layout manager
                // instead of refreshing an existing one.
                List<SuggestionBean> datas = (List<SuggestionBean>) object;
                //初始化列表
                mySuggestionRebackAdapter = new MySuggestionRebackAdapter(mContext, datas);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                databind.recyclerview.setLayoutManager(layoutManager);
                databind.recyclerview.setAdapter(mySuggestionRebackAdapter);
                CNLog.PRINTDATA("打印获取我的反馈数据：" + object.toString() + "-size:" + datas.size());
            }

            @Override
            public void error(String msg) {
                // On failure the list gets no adapter, so the screen stays blank apart from this
                // toast.
                CNToast.show(mContext, "获取我的反馈数据失败！");
                CNLog.PRINTDATA("获取我的反馈数据失败！" + msg);
            }
        });
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_my_suggestion;
    }

    @Override
    public void onChanged(Object o) {

    }


}
