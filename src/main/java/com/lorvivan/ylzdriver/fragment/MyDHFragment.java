/*
 * Loads redeem records for the status passed in the "type" argument and shows them in a vertical
 * list through CoinDHAdapter.
 */
package com.lorvivan.ylzdriver.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.Base.BaseFragment;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.CoinDHAdapter;
import com.lorvivan.ylzdriver.databinding.FragmentMyDhBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.util.List;

public class MyDHFragment extends BaseFragment<BaseViewModel, FragmentMyDhBinding> {

    @Override
    protected int initLayout() {
        // MyGoodsOrderFragment uses this same layout and binding class.
        return R.layout.fragment_my_dh;
    }

    CoinDHAdapter coinDHAdapter;
    /**
     * status is forwarded unchanged. A successful result is cast to a raw List and replaces the
     * adapter's contents, while a failure is only logged and leaves the list as it was.
     */
    private void myRedeem(String status) {
        RetrofitNetwork.getInstance().myRedeem(getContext(),status, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                CNLog.PRINTDATA("打印我的积分兑换数据："+data.toString());
                List list=(List)data;
                coinDHAdapter.setList(list);
            }

            @Override
            public void error(String msg) {
                CNLog.PRINTDATA("获取我的积分兑换数据失败！"+msg);
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter is attached before the request is sent, so the success callback has a list
        // to fill.
        coinDHAdapter=new CoinDHAdapter(getContext());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        databind.recyclerview.setLayoutManager(linearLayoutManager);
        databind.recyclerview.setAdapter(coinDHAdapter);
        // Bundle.getString yields null for an absent "type" key, and that null is passed on as the
        // status.
        myRedeem(getArguments().getString("type"));
    }

    @Override
    public void onChanged(Object o) {

    }
}
