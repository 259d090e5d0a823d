/*
 * Caches the views of one MyDh row: the modify-address button, the product image, date, state
 * label, product name, coin label, sub_jifen label and address label. Each is looked up once when
 * the holder is created, and the adapter then fills them and shows or hides them on every bind.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class CoinDHHolder extends RecyclerView.ViewHolder {

    public TextView modifyAddress;
    ImageView goods;
    TextView tv_date;
    TextView ready_send_tv;
    TextView goods_name;
    TextView coin;
    TextView sub_jifen;
    TextView address_tv;

    public CoinDHHolder(@NonNull View itemView) {
        super(itemView);
        modifyAddress = itemView.findViewById(R.id.modify_address);
        goods = itemView.findViewById(R.id.goods);
        tv_date = itemView.findViewById(R.id.tv_date);
        ready_send_tv = itemView.findViewById(R.id.ready_send_tv);
        goods_name = itemView.findViewById(R.id.goods_name);
        coin = itemView.findViewById(R.id.coin);
        sub_jifen = itemView.findViewById(R.id.sub_jifen);
        address_tv = itemView.findViewById(R.id.address_tv);
    }
}
