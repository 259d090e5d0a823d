package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * Popular routes on the deal-price screen; the tapped one is highlighted.
 */
public class DealPriceRoadAdapter extends RecyclerView.Adapter<DealPriceRoadAdapter.RoadHolder> {

    private static final String[] ROADS = {"广州 → 深圳", "上海 → 杭州", "北京 → 天津", "成都 → 重庆", "武汉 → 长沙"};

    private Context mContext;
    private int selectedIndex = -1;

    public DealPriceRoadAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RoadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_deal_price_road, parent, false);
        return new RoadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoadHolder holder, final int position) {
        holder.road_tv.setText(ROADS[position]);
        if (position == selectedIndex) {
            holder.road_tv.setBackgroundResource(R.drawable.bg_rectangle_main_color2_shape5);
            holder.road_tv.setTextColor(Color.WHITE);
        } else {
            holder.road_tv.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape5);
            holder.road_tv.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ROADS.length;
    }

    static class RoadHolder extends RecyclerView.ViewHolder {
        TextView road_tv;

        RoadHolder(@NonNull View itemView) {
            super(itemView);
            road_tv = itemView.findViewById(R.id.road_tv);
        }
    }
}
