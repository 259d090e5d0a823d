/*
 * Wraps one award-detail row view without keeping any of its child views.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class HistoryAwardDetailHolder extends RecyclerView.ViewHolder {

    public HistoryAwardDetailHolder(@NonNull View itemView) {
        super(itemView);
    }
}
