/*
 * Takes the goods list out of the GoodsResult once, at construction, and binds each item's image,
 * name and price in points. The exchange button hands the item to ConfirmDHActivity as Gson JSON,
 * with quantity fixed at "1".
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorvivan.ylzdriver.ConfirmDHActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.Goods;
import com.lorvivan.ylzdriver.bean.GoodsResult;

import java.util.List;

/**
 * Gifts of the points mall. 兑换 opens ConfirmDHActivity for one piece of the gift, paid with
 * points (mall type "2").
 */
public class CoinFeedAdapter extends RecyclerView.Adapter<CoinFeeHolder> {

    private Context mContext;
    private List<Goods> list;

    public CoinFeedAdapter(Context context, GoodsResult storeBean) {
        mContext = context;
        // There is no setter, so showing a new result needs a new adapter.
        list = storeBean.getList();
    }

    @NonNull
    @Override
    public CoinFeeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coin_feed, parent, false);
        return new CoinFeeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoinFeeHolder holder, int position) {
        Goods goods = list.get(position);
        // Glide loads imgPath into the row's image view on every bind.
        Glide.with(mContext).load(goods.getImgPath()).into(holder.item_thirty);
        holder.title.setText(goods.getProductName());
        holder.coin.setText(goods.getPrice() + "积分");
        holder.duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ConfirmDHActivity.class);
                // The whole item is sent as JSON text, with mall type, count and price as separate
                // extras beside it.
                intent.putExtra("data", new Gson().toJson(goods));
                intent.putExtra("mallType", "2");
                intent.putExtra("number", "1");
                intent.putExtra("price", goods.getPrice());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
