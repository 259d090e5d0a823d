/*
 * Finds the check box and the nested picture list of one order row when the holder is created. It
 * gives that list a horizontal layout manager once, so binding only has to supply its adapter.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * One order of item_unopen_order: its check box and the horizontal row of its pictures.
 */
class UnOpenOrderHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    RecyclerView recyclerView;

    public UnOpenOrderHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.checkbox);
        recyclerView = itemView.findViewById(R.id.recyclerview);
        // Set here rather than on each bind, so a recycled holder keeps its manager; the layout
        // must contain R.id.recyclerview or this line throws.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
