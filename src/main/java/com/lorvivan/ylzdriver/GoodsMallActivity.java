/*
 * Shows the cash goods mall as a two-column grid and links to the order list for the same mall
 * type. Products come from a single getMallList request, whose GoodsResult list is passed to the
 * adapter. A failed request is only logged, so the user sees an empty grid with no message.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.predictor.library.utils.CNLogUtil;
import com.lorvivan.ylzdriver.adapter.BusinessCityAdapter;
import com.lorvivan.ylzdriver.bean.GoodsResult;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

/**
 * Goods mall: the products of mall type "1" (bought with cash) in BusinessCityAdapter, whose rows
 * open GoodsDetailActivity; 我的订单 opens MyDHActivity for the goods orders.
 */
public class GoodsMallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_mall);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.my_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsMallActivity.this, MyDHActivity.class);
                // MyDHActivity compares this extra with "1" to choose goods orders and the "我的订单"
                // title. Any other value, or none, gives the redemption list instead.
                intent.putExtra("mallType", "1");
                startActivity(intent);
            }
        });
        final BusinessCityAdapter adapter = new BusinessCityAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // Two products per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // This request runs only once, in onCreate. Nothing here asks for more results, so the
        // grid holds whatever this one answer contains.
        RetrofitNetwork.getInstance().getMallList(this, 1, 20, "1", null, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // setList is given the list inside the result, not the result object itself.
                adapter.setList(((GoodsResult) object).getList());
            }

            @Override
            public void error(String str) {
                // The failure is only written to the log and is not shown to the user.
                CNLogUtil.i("获取商城数据：(失败)" + str);
            }
        });
    }
}
