/*
 * Holds one row's view for RecyclerView without looking up any child views inside it.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 选择车长
 */
class CarLengthHolder extends RecyclerView.ViewHolder {

    public CarLengthHolder(@NonNull View itemView) {
        super(itemView);
    }
}
