/*
 * Holds the search_data text view of one search-history row, found once so HistorySearchAdapter
 * can set its text on every bind.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class HistorySearchHolder extends RecyclerView.ViewHolder {

    public TextView search_data;

    public HistorySearchHolder(@NonNull View itemView) {
        super(itemView);
        search_data = itemView.findViewById(R.id.search_data);

    }
}
