/*
 * Holds one order-task row's views: the send address, share, fee and modify text views, each
 * looked up once by ID when the holder is created so binding code can reuse them.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class OrderTaskHolder extends RecyclerView.ViewHolder {
    public TextView sendAddress;
    public TextView share;
    public TextView fee;
    public TextView modify;

    public OrderTaskHolder(View view) {
        super(view);
        sendAddress = view.findViewById(R.id.send_address);
        share = view.findViewById(R.id.share);
        fee = view.findViewById(R.id.fee);
        modify = view.findViewById(R.id.modify);
    }
}
