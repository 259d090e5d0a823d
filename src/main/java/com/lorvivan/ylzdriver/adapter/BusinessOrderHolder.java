/*
 * Keeps a product row's car image, price and title views, found once when the holder is created so
 * that each bind reuses them.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * One product of item_business_goods.
 */
class BusinessOrderHolder extends RecyclerView.ViewHolder {
    ImageView car;
    TextView price;
    TextView title;

    public BusinessOrderHolder(@NonNull View itemView) {
        super(itemView);
        car = itemView.findViewById(R.id.car);
        price = itemView.findViewById(R.id.price);
        title = itemView.findViewById(R.id.title);
    }
}
