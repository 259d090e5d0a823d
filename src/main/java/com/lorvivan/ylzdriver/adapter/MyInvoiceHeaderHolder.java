/*
 * Caches the contact name, phone, address text and the delete and edit containers of an address
 * row, found by ID once per inflated view, for the adapter to fill and wire.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class MyInvoiceHeaderHolder extends RecyclerView.ViewHolder {

    TextView userName;
    TextView phoneNum;
    TextView detailAddress;
    LinearLayout delete;
    LinearLayout edit;

    public MyInvoiceHeaderHolder(View itemView) {
        super(itemView);

        userName = itemView.findViewById(R.id.user_name);
        detailAddress = itemView.findViewById(R.id.detail_address);
        phoneNum = itemView.findViewById(R.id.phone_num);
        edit = itemView.findViewById(R.id.edit);
        delete = itemView.findViewById(R.id.delete);

    }

}
