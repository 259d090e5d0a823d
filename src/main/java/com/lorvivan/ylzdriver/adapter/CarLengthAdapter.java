/*
 * Shows a fixed list of car-length rows in a RecyclerView. Binding sets nothing, so each row shows
 * the inflated layout as is.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * 车辆长度
 */

public class CarLengthAdapter extends RecyclerView.Adapter<CarLengthHolder> {

    private Context mContext;

    public CarLengthAdapter(Context context) {
        mContext = context;
    }

    @Override
    public CarLengthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params; RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_length, parent, false);
        return new CarLengthHolder(view);
    }

    @Override
    public void onBindViewHolder(CarLengthHolder holder, int position) {

    }
    @Override
    public int getItemCount() {
        // Always seven rows.
        return 7;
    }
}
