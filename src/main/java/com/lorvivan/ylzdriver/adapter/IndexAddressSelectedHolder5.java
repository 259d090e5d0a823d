/*
 * Caches the address TextView of a chip row once per inflated view, so binding does not repeat
 * findViewById.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class IndexAddressSelectedHolder5 extends RecyclerView.ViewHolder {

    public TextView address;

    public IndexAddressSelectedHolder5(View itemView) {
        super(itemView);
        address = itemView.findViewById(R.id.address);
    }

}
