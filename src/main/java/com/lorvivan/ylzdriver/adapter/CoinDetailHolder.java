/*
 * Keeps a points-detail row's score, title and time views, found once when the holder is created
 * so that each bind reuses them.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * One row of item_coin_detail.
 */
class CoinDetailHolder extends RecyclerView.ViewHolder {
    TextView tv_score;
    TextView tv_title;
    TextView tv_time;

    public CoinDetailHolder(@NonNull View itemView) {
        super(itemView);
        tv_score = itemView.findViewById(R.id.tv_score);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_time = itemView.findViewById(R.id.tv_time);
    }
}
