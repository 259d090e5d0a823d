/*
 * Caches the TextViews of one blacklist row for BlackOrderAdapter.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class BlackOrderHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are package-private; BlackOrderAdapter.onBindViewHolder sets them directly.
     */
    TextView reason;
    TextView name_tv;
    TextView card_no;
    TextView phone_tv;
    TextView car_no;

    public BlackOrderHolder(View itemView) {
        super(itemView);
        reason = itemView.findViewById(R.id.reason);
        name_tv = itemView.findViewById(R.id.name_tv);
        card_no = itemView.findViewById(R.id.card_no);
        phone_tv = itemView.findViewById(R.id.phone_tv);
        car_no = itemView.findViewById(R.id.car_no);
    }
}
