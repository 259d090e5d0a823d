/*
 * Loads goods orders for the status given in the "type" argument and shows them in a vertical
 * list, reusing the layout, binding and CoinDHAdapter of MyDHFragment.
 */
package com.lorvivan.ylzdriver.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.Base.BaseFragment;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.CoinDHAdapter;
import com.lorvivan.ylzdriver.bean.GoodsOrderResult;
import com.lorvivan.ylzdriver.databinding.FragmentMyDhBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

public class MyGoodsOrderFragment extends BaseFragment<BaseViewModel, FragmentMyDhBinding> {

    @Override
    protected int initLayout() {
        return R.layout.fragment_my_dh;
    }

    CoinDHAdapter coinDHAdapter;
    /**
     * Calls orderGoodsList with the fixed values 20 and 1 plus status. On success the response is
     * cast to GoodsOrderResult and its getList() replaces the adapter's items; on failure only a
     * log line is written.
     */
    private void loadGoodsOrders(String status) {
        RetrofitNetwork.getInstance().orderGoodsList(getContext(),20,1,status, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                CNLog.PRINTDATA("打印我的积分兑换数据："+data.toString());
                GoodsOrderResult goodsOrderResult=(GoodsOrderResult)data;
                coinDHAdapter.setList(goodsOrderResult.getList());
            }

            @Override
            public void error(String msg) {
                CNLog.PRINTDATA("获取我的积分兑换数据失败！"+msg);
            }
        });
    }

    @Override
    protected void initData() {
        // The list is set up before loadGoodsOrders runs, so its callback has an adapter to fill.
        coinDHAdapter=new CoinDHAdapter(getContext());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        databind.recyclerview.setLayoutManager(linearLayoutManager);
        databind.recyclerview.setAdapter(coinDHAdapter);
        loadGoodsOrders(getArguments().getString("type"));
    }

    @Override
    public void onChanged(Object o) {

    }
}
