/*
 * Holds the views of one goods-source card, each looked up once by ID. SourceGoodsAdapter fills
 * them on every bind and wires the take-order button and the card itself.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class SourceGoodsHolder extends RecyclerView.ViewHolder {
    public TextView start_address;
    public TextView start_detail;
    public TextView end_details;
    public TextView end_address;
    /**
     * The adapter fills this with the value after 离我 and the next field with the whole-trip
     * distance after 全程, both in km.
     */
    public TextView start_my_juli;
    public TextView end_my_juli;
    /**
     * Opens the take-order confirmation dialog when tapped.
     */
    public TextView receive_btn;
    public TextView car_style;
    public TextView order_info;
    public TextView price_tv;
    public TextView time_tv;
    /**
     * Shows the loading-time tip such as a two-digit month and day plus a part of the day and 装货,
     * or is empty when the time cannot be parsed.
     */
    public TextView dead_line_tips;
    /**
     * Shows 拼车 or 整车 from the car info's carModel.
     */
    public TextView car_model;

    public SourceGoodsHolder(View view) {
        super(view);
        start_address = view.findViewById(R.id.start_address);
        start_detail = view.findViewById(R.id.start_detail);
        end_details = view.findViewById(R.id.end_details);
        end_address = view.findViewById(R.id.end_address);
        start_my_juli = view.findViewById(R.id.start_my_juli);
        end_my_juli = view.findViewById(R.id.end_my_juli);
        receive_btn = view.findViewById(R.id.receive_btn);
        car_style = view.findViewById(R.id.car_style);
        order_info = view.findViewById(R.id.order_info);
        price_tv = view.findViewById(R.id.price_tv);
        time_tv = view.findViewById(R.id.time_tv);
        dead_line_tips = view.findViewById(R.id.dead_line_tips);
        car_model = view.findViewById(R.id.car_model);
    }
}
