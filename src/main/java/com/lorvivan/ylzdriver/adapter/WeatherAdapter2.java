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
 * Weather items.
 * The item at the selected index is highlighted; taps go to the listener.
 */
public class WeatherAdapter2 extends RecyclerView.Adapter<WeatherAdapter2.TitleHolder> {

    private final String[] titles = {"天气", "温度", "降水", "风力", "能见度"};

    private Context mContext;
    private int selectTitleIndex = 0;
    private OnItemClickListener mOnItemClickListener;

    public WeatherAdapter2(Context context) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setSelectTitleIndex(int index) {
        selectTitleIndex = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_weather, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, final int position) {
        holder.weather_tv.setText(titles[position]);
        if (position == selectTitleIndex) {
            holder.weather_tv.setBackgroundResource(R.drawable.bg_rectangle_main_color2_shape5);
            holder.weather_tv.setTextColor(Color.WHITE);
        } else {
            holder.weather_tv.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape5);
            holder.weather_tv.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView weather_tv;

        TitleHolder(@NonNull View itemView) {
            super(itemView);
            weather_tv = itemView.findViewById(R.id.weather_tv);
        }
    }
}
