/*
 * Keeps the name TextView of an item_bank row, found once when the holder is created, for
 * PopBankCardAdapter.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class PopBankCardHolder extends RecyclerView.ViewHolder {
    /**
     * Null if the inflated row has no view with id name.
     */
    public TextView name;
    public PopBankCardHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name);
    }
}
