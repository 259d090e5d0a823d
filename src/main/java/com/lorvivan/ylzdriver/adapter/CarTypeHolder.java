/*
 * Holds one row's view for RecyclerView without looking up any of its children.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选择车型
 */

class CarTypeHolder extends RecyclerView.ViewHolder {

    public CarTypeHolder(@NonNull View itemView) {
        super(itemView);
    }
}
