/*
 * Keeps a bill row's title, date and money views, found once when the holder is created so that
 * each bind reuses them.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * One row of item_account_bill_list.
 */
class AccountDetailHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView date;
    TextView money;

    public AccountDetailHolder(@NonNull View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        date = itemView.findViewById(R.id.date);
        money = itemView.findViewById(R.id.money);
    }
}
