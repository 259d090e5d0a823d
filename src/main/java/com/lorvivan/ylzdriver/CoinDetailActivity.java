/*
 * Shows the user's point history. initData starts the history request, makes the title bar close
 * the screen, and attaches a list adapter. When the request succeeds, the response's detail list
 * goes into that adapter. Errors are only logged, and the status bar is restyled on each resume.
 */
package com.lorvivan.ylzdriver;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.adapter.CoinDetailAdapter;
import com.lorvivan.ylzdriver.bean.IntegralBean;
import com.lorvivan.ylzdriver.databinding.ActivityCoinDetailBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

public class CoinDetailActivity extends BaseActivity<BaseViewModel, ActivityCoinDetailBinding> {
    CoinDetailAdapter coinDetailAdapter;

    /**
     * A single request with no paging; each success replaces the adapter's data with the
     * response's full detail list.
     */
    private void getCoin(){
        RetrofitNetwork.getInstance().integralDetail(mContext, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                IntegralBean bean = (IntegralBean) object;
                coinDetailAdapter.setDatas(bean.getDetails());
            }

            @Override
            public void error(String str) {
                // The screen stays empty on failure; there is no retry and no message to the user.
                CNLog.PRINTDATA("获取积分明细数据失败！" + str);
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_coin_detail;
    }

    @Override
    public void onChanged(Object o) {

    }

    @Override
    protected void initData() {
        getCoin();
        databind.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinDetailActivity.this.finish();
            }
        });
        coinDetailAdapter = new CoinDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        databind.recyclerview.setLayoutManager(linearLayoutManager);
        databind.recyclerview.setAdapter(coinDetailAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the bar styling holds after returning from other screens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
