/*
 * Holds the views of one order row so an adapter can fill them without searching the layout on
 * every bind. The generic findViewById casts each view to the type of its field. A layout view of
 * a different type throws ClassCastException when the holder is built, and an id missing from the
 * layout leaves that field null.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class OrderPartHolder extends RecyclerView.ViewHolder {
    public TextView dead_line_tips;
    public TextView which_status;
    /**
     * This id must be a RelativeLayout in the row layout, or the cast fails when the holder is
     * built.
     */
    public RelativeLayout operation_layout;
    public ImageView msg;
    public ImageView phone;
    public TextView name;
    public TextView zhuan_area;
    public TextView zhuan_address;
    public TextView xie_address;
    public TextView xie_area;
    public TextView order_price;
    public TextView order_info;
    public TextView car_style;
    public TextView same_city_tips;
    /**
     * Typed as plain View, so any view type in the layout fits, and only View methods such as
     * setVisibility can be used without a cast.
     */
    public View trade_num_layout;
    public View haopin_layout;
    public TextView start_to_map;
    public TextView end_to_map;
    public OrderPartHolder(@NonNull View itemView) {
        super(itemView);
        dead_line_tips=itemView.findViewById(R.id.dead_line_tips);
        which_status=itemView.findViewById(R.id.which_status);
        operation_layout=itemView.findViewById(R.id.operation_layout);
        msg=itemView.findViewById(R.id.msg);
        phone=itemView.findViewById(R.id.phone);
        name=itemView.findViewById(R.id.name);
        zhuan_area=itemView.findViewById(R.id.zhuan_area);
        zhuan_address=itemView.findViewById(R.id.zhuan_address);
        xie_address=itemView.findViewById(R.id.xie_address);
        xie_area=itemView.findViewById(R.id.xie_area);
        order_price=itemView.findViewById(R.id.order_price);
        order_info=itemView.findViewById(R.id.order_info);
        car_style=itemView.findViewById(R.id.car_style);
        same_city_tips=itemView.findViewById(R.id.same_city_tips);
        trade_num_layout=itemView.findViewById(R.id.trade_num_layout);
        haopin_layout=itemView.findViewById(R.id.haopin_layout);
        start_to_map=itemView.findViewById(R.id.start_to_map);
        end_to_map=itemView.findViewById(R.id.end_to_map);
    }
}
