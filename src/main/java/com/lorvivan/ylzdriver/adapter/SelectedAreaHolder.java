/*
 * Holds the address text view of one row in the selected-area list, looked up once by ID so
 * binding code can reuse it.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class SelectedAreaHolder extends RecyclerView.ViewHolder {
    public TextView address;

    public SelectedAreaHolder(View view) {
        super(view);
        address = view.findViewById(R.id.address);
    }
}
