/*
 * Fills a RecyclerView with seven rows of the item_award_detail layout, created through
 * HistoryAwardDetailHolder from the context given to the constructor.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class HistoryAwardDetailAdapter extends RecyclerView.Adapter<HistoryAwardDetailHolder> {

    private Context mContext;

    public HistoryAwardDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public HistoryAwardDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_award_detail, parent, false);
        return new HistoryAwardDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAwardDetailHolder holder, int position) {

    }

    /**
     * The count is the constant 7 and binding sets nothing, so every row looks exactly as the
     * layout defines it.
     */
    @Override
    public int getItemCount() {
        return 7;
    }
}
