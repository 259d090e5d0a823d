/*
 * Caches the edit and delete button layouts of one address row, so the address adapter can attach
 * click handlers to them on each bind.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * 选择收货地址
 */
class CoinChooseAddressHolder extends RecyclerView.ViewHolder {

    public LinearLayout edit;
    public LinearLayout delete;
    public CoinChooseAddressHolder(@NonNull View itemView) {
        super(itemView);
        edit = itemView.findViewById(R.id.edit);
        delete = itemView.findViewById(R.id.delete);
    }
}
