/*
 * Keeps the car_detail_type TextView of a row, found once when the holder is created, so binding
 * can set its text without searching the row again.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class PopChooseCarDetailTypeHolder extends RecyclerView.ViewHolder {
    public TextView car_detail_type;
    public PopChooseCarDetailTypeHolder(@NonNull View itemView) {
        super(itemView);
        car_detail_type = itemView.findViewById(R.id.car_detail_type);
    }
}
