/*
 * Keeps the address text view of one history-area row, found by id once when the row is created.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class HistoryAreaHolder extends RecyclerView.ViewHolder {
    public TextView address;

    public HistoryAreaHolder(@NonNull View itemView) {
        super(itemView);
        address = itemView.findViewById(R.id.address);
    }
}
