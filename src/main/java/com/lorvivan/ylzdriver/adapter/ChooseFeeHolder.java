/*
 * Caches the checkbox of one row, looked up once from the row view when RecyclerView creates the
 * holder.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * 选择手续费
 *
 */

class ChooseFeeHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;

    public ChooseFeeHolder(@NonNull View itemView) {
        super(itemView);
        checkBox = itemView.findViewById(R.id.checkbox);
    }
}
