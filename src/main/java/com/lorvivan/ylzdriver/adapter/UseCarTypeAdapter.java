/*
 * Supplies a car-type list that always has exactly two rows, inflated from item_use_car_type, with
 * nothing bound into them.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class UseCarTypeAdapter extends RecyclerView.Adapter<UseCarTypeHolder> {
    private Context mContext;

    public UseCarTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public UseCarTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_use_car_type, parent, false);
        return new UseCarTypeHolder(view);
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows; no data source is consulted.
        return 2;
    }

    @Override
    public void onBindViewHolder(UseCarTypeHolder holder, int position) {

    }
}
