/*
 * Holds the single chip text view that SelectAdapter colours and fills for each choice.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class VH extends RecyclerView.ViewHolder {
    public TextView car_detail_length;
    public VH(View view) {
        super(view);
        car_detail_length = view.findViewById(R.id.car_detail_length);
    }
}
