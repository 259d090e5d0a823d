/*
 * Shows a fixed three rows of unopened orders, each with a check box and a nested image list. The
 * check state of every row follows one shared flag set in the constructor or by setIsCheck.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class UnOpenOrderAdapter extends RecyclerView.Adapter<UnOpenOrderHolder> {
    private Context mContext;
    /**
     * One flag for all rows: every bound row's check box copies it, and no row keeps its own
     * state.
     */
    boolean isAllChecked;
    public UnOpenOrderAdapter(Context context, boolean isAllChecked) {
        mContext = context;
        this.isAllChecked = isAllChecked;
    }
    @Override
    public UnOpenOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_unopen_order, parent, false);
        return new UnOpenOrderHolder(view);
    }

    /**
     * Only stores the flag; rows already on screen change only after the caller asks the adapter
     * to rebind, such as with notifyDataSetChanged.
     */
    public void setIsCheck(boolean isAllChecked) {
        this.isAllChecked = isAllChecked;
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows; no data source is consulted.
        return 3;
    }

    @Override
    public void onBindViewHolder(UnOpenOrderHolder holder, int position) {
        if (isAllChecked) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The nested image adapter is created only the first time a holder is bound, so a reused
        // holder keeps the adapter it already has.
        if (holder.recyclerView.getAdapter() == null) {
            holder.recyclerView.setAdapter(new ImageViewAdapter(mContext));
        }
    }
}
