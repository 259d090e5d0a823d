/*
 * Caches the address text and delete icon of each history row after inflation so binding can reach
 * them directly.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class IndexHistorySelectedHolder extends RecyclerView.ViewHolder {

    public TextView address;
    public ImageView delete;

    public IndexHistorySelectedHolder(View itemView) {
        super(itemView);
        address = itemView.findViewById(R.id.address);
        delete = itemView.findViewById(R.id.delete);
    }

}
