/*
 * Caches five child views of one row: duihuan, item_thirty, coin, tv_counts and title. Each is
 * looked up once by id when the holder is created, so binding code can set them without searching
 * the view tree again.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class CoinFeeHolder extends RecyclerView.ViewHolder {

    public TextView duihuan;
    public ImageView item_thirty;
    public TextView coin;
    public TextView tv_counts;
    public TextView title;

    public CoinFeeHolder(@NonNull View itemView) {
        super(itemView);
        duihuan = itemView.findViewById(R.id.duihuan);
        item_thirty = itemView.findViewById(R.id.item_thirty);
        coin = itemView.findViewById(R.id.coin);
        tv_counts = itemView.findViewById(R.id.tv_counts);
        title = itemView.findViewById(R.id.title);
    }
}
