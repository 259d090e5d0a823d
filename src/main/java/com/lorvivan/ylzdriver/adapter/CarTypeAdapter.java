/*
 * Shows seven rows from one layout and binds nothing into them, so every row displays the layout
 * exactly as inflated.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeHolder> {

    private Context mContext;
    public CarTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public CarTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_type,parent,false);
        return new CarTypeHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data.
        return 7;
    }

    @Override
    public void onBindViewHolder(@NonNull CarTypeHolder holder, int position) {

    }
}
