/*
 * Caches the label and the selection line of one row. Both are looked up once when the row view is
 * created, so each bind can reuse them.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class CarStyleHolder extends RecyclerView.ViewHolder {

    public TextView carStyle;
    public View selectLine;

    public CarStyleHolder(@NonNull View itemView) {
        super(itemView);
        carStyle = itemView.findViewById(R.id.car_style);
        selectLine = itemView.findViewById(R.id.select_line);
    }
}
