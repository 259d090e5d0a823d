/*
 * Keeps the car_type TextView of a row, found once when the holder is created, so binding can set
 * its text without searching the row again.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class PopChooseCarLengthTypeHolder extends RecyclerView.ViewHolder {
    public TextView car_type;
    public PopChooseCarLengthTypeHolder(@NonNull View itemView) {
        super(itemView);
        car_type = itemView.findViewById(R.id.car_type);
    }
}
