/*
 * Lists OrderInfo orders in a RecyclerView, binding each row through FindGoodsRecordHolder. A bind
 * fills the loading and unloading places from the order's address list, then the price, then goods
 * and vehicle text parsed from JSON strings with Gson. A tap on the row's button starts
 * OrderDetailActivity with the order id. setList supplies the data, and the count stays 0 while
 * the list is null.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvivan.ylzdriver.OrderDetailActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.AddressList;
import com.lorvivan.ylzdriver.bean.OrderInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindGoodsRecordAdapter extends RecyclerView.Adapter<FindGoodsRecordHolder> {

    private Context mContext;

    private List<OrderInfo> list;

    public FindGoodsRecordAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<OrderInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FindGoodsRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_goods, parent, false);
        return new FindGoodsRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FindGoodsRecordHolder holder, int position) {

        final OrderInfo orderInfo = list.get(position);
        // Holders are reused, so the four address fields are cleared first. Otherwise a row whose
        // order lacks one address side would keep an earlier order's text.
        holder.zhuan_area.setText("");
        holder.zhuan_address.setText("");
        holder.xie_area.setText("");
        holder.xie_address.setText("");
        // Address type "1" fills the loading fields, and any other type fills the unloading
        // fields. If several addresses fall on one side, the last in the list wins.
        for(AddressList address: orderInfo.getAddressList()) {
            if("1".equals(address.getAddressType())) {
                holder.zhuan_area.setText(address.getArea());
                holder.zhuan_address.setText(address.getAddress());
            } else {
                holder.xie_area.setText(address.getArea());
                holder.xie_address.setText(address.getAddress());
            }
        }

        holder.price_tv.setText(orderInfo.getOrderSum());

        // Both JSON strings are parsed into untyped maps, so Gson reads any number as a Double.
        Gson gson = new Gson();
        Map<String, Object> carInfoMap = gson.fromJson(orderInfo.getCarInfo(), new TypeToken<HashMap<String, Object>>() {
        }.getType());

        Map<String, Object> goodsInfoMap = gson.fromJson(orderInfo.getGoodsInfo(), new TypeToken<HashMap<String, Object>>() {
        }.getType());

        // A missing key prints as "null", so a name of "Steel" with no weight shows "Steel、null".
        // Vehicle text below joins length and type with "|".
        holder.order_info.setText(goodsInfoMap.get("name") + "、" + goodsInfoMap.get("weight"));

        holder.car_style.setText(carInfoMap.get("carLength") + "|" + carInfoMap.get("carType"));

        // carModel comes as a number, read back as Double, or as a string. A value of 2 means 拼车;
        // anything else, a missing one included, means 整车.
        if(Double.valueOf(2).equals(carInfoMap.get("carModel")) || "2".equals(carInfoMap.get("carModel"))) {
            holder.car_model.setText("拼车");
        } else {
            holder.car_model.setText("整车");
        }

        // The listener is set again on every bind and captures this position's order, so a reused
        // holder opens the order it currently shows.
        holder.receive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderId", orderInfo.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(list == null) {
            return 0 ;
        } else {
            return list.size();
        }
    }
}
