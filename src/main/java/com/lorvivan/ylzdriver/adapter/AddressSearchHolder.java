/*
 * Caches the TextViews of one search-result row for AddressSearchAdapter.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class AddressSearchHolder extends RecyclerView.ViewHolder {

    public TextView tvPosition, detailPosition, distance, position;

    public AddressSearchHolder(View itemView) {
        super(itemView);
        // tvPosition and position are found by the same id, so both fields refer to one TextView.
        tvPosition = itemView.findViewById(R.id.position);
        detailPosition = itemView.findViewById(R.id.detail_position);
        distance = itemView.findViewById(R.id.distance);
        position = itemView.findViewById(R.id.position);
    }
}
