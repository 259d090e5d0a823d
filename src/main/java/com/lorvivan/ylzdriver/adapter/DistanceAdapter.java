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
 * Order-taking distance options; the tapped one is highlighted.
 */
public class DistanceAdapter extends RecyclerView.Adapter<DistanceAdapter.DistanceHolder> {

    private final String[] options;

    private Context mContext;
    private int selectedIndex;

    public DistanceAdapter(Context context) {
        this(context, new String[]{"不限", "5公里以内", "10公里以内", "20公里以内", "50公里以内", "100公里以内"}, 0);
    }

    protected DistanceAdapter(Context context, String[] options, int selectedIndex) {
        mContext = context;
        this.options = options;
        this.selectedIndex = selectedIndex;
    }

    @NonNull
    @Override
    public DistanceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_distance, parent, false);
        return new DistanceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistanceHolder holder, final int position) {
        holder.distance_tv.setText(options[position]);
        if (position == selectedIndex) {
            holder.distance_tv.setBackgroundResource(R.drawable.bg_rectangle_main_color2_shape5);
            holder.distance_tv.setTextColor(Color.WHITE);
        } else {
            holder.distance_tv.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape5);
            holder.distance_tv.setTextColor(Color.parseColor("#333333"));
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
        return options.length;
    }

    static class DistanceHolder extends RecyclerView.ViewHolder {
        TextView distance_tv;

        DistanceHolder(@NonNull View itemView) {
            super(itemView);
            distance_tv = itemView.findViewById(R.id.distance_tv);
        }
    }
}
