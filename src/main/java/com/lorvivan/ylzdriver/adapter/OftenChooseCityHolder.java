/*
 * Holds the address text view of the item_often_choose_city row for OftenChooseCityAdapter.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class OftenChooseCityHolder extends RecyclerView.ViewHolder {
    public TextView address;
    public OftenChooseCityHolder(@NonNull View itemView) {
        super(itemView);
        address=itemView.findViewById(R.id.address);
    }
}
