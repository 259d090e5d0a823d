/*
 * Holds the text views of one find-goods row, found once from the inflated view so
 * FindGoodsRecordAdapter can set them on each bind without searching again.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class FindGoodsRecordHolder extends RecyclerView.ViewHolder {
    // 装货地
    public TextView zhuan_area;

    // 装货地址
    public TextView zhuan_address;

    // 卸货地址
    public TextView xie_address;

    // 卸货地
    public TextView xie_area;

    // 价格
    public TextView price_tv;

    // 车辆信息
    public TextView car_style;

    // 用车类型（拼车/整车）
    public TextView car_model;

    // 货物信息
    public TextView order_info;

    // 打开订单详情
    public TextView receive_btn;

    /**
     * Each field is looked up by id in itemView. A layout without one of these ids leaves that
     * field null, and the adapter's setText on it would throw.
     */
    public FindGoodsRecordHolder(@NonNull View itemView) {
        super(itemView);
        zhuan_area = itemView.findViewById(R.id.zhuan_area);
        zhuan_address = itemView.findViewById(R.id.zhuan_address);
        xie_address = itemView.findViewById(R.id.xie_address);
        xie_area = itemView.findViewById(R.id.xie_area);
        price_tv = itemView.findViewById(R.id.price_tv);
        car_style = itemView.findViewById(R.id.car_style);
        order_info = itemView.findViewById(R.id.order_info);
        receive_btn = itemView.findViewById(R.id.receive_btn);
        car_model = itemView.findViewById(R.id.car_model);
    }
}
