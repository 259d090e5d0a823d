/*
 * Shows one row per string in the list given to the constructor, setting each string as the row's
 * text. The list is held by reference, and nothing here notifies the RecyclerView, so the caller
 * must signal changes itself.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter<HistorySearchHolder> {

    private Context mContext;

    private List<String> list;

    public HistorySearchAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public HistorySearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_order, parent, false);
        return new HistorySearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistorySearchHolder holder, int position) {
        holder.search_data.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * The list must be non-null, because size is called on it directly with no null check.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
}
