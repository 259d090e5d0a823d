/*
 * Fills a RecyclerView with rows of the item_history_area layout, each created through
 * HistoryAreaHolder from the constructor's context.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class HistoryAreaAdapter extends RecyclerView.Adapter<HistoryAreaHolder> {

    private Context mContext;

    public HistoryAreaAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public HistoryAreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_area, parent, false);
        return new HistoryAreaHolder(view);
    }

    /**
     * Binding leaves the holder's address view untouched, so each row shows only what the layout
     * itself holds.
     */
    @Override
    public void onBindViewHolder(@NonNull HistoryAreaHolder holder, int position) {

    }

    /**
     * Constant count of 7, independent of any data.
     */
    @Override
    public int getItemCount() {
        return 7;
    }
}
