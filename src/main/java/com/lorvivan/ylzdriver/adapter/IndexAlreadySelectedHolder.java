/*
 * Caches the address text and delete icon of each already-chosen row, so the adapter can bind text
 * and wire removal without repeated lookups.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class IndexAlreadySelectedHolder extends RecyclerView.ViewHolder {

    public TextView address;
    public ImageView delete;

    public IndexAlreadySelectedHolder(View itemView) {
        super(itemView);
        address = itemView.findViewById(R.id.address);
        delete = itemView.findViewById(R.id.delete);
    }

}
