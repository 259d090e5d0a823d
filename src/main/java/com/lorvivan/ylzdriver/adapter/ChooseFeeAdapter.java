/*
 * Shows three fee rows whose checkboxes all mirror one flag, set by the constructor or by
 * setIsCheck; the rows carry no data of their own.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * 选择手续费
 */
public class ChooseFeeAdapter extends RecyclerView.Adapter<ChooseFeeHolder> {
    private Context mContext;
    boolean isAllChecked;

    public ChooseFeeAdapter(Context context, boolean isAllChecked) {
        mContext = context;
        this.isAllChecked = isAllChecked;
    }

    @Override
    public ChooseFeeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_fee, parent, false);
        return new ChooseFeeHolder(view);
    }

    /**
     * Only stores the flag; the caller notifies to redraw the rows.
     */
    public void setIsCheck(boolean isAllChecked) {
        this.isAllChecked = isAllChecked;
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, like UnOpenOrderAdapter.
        return 3;
    }

    @Override
    public void onBindViewHolder(ChooseFeeHolder holder, int position) {
        // Every row takes the same flag, so the list can only show all rows checked or none.
        holder.checkBox.setChecked(isAllChecked);
    }
}
