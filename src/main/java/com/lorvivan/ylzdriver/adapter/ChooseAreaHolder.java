/*
 * Caches the address label and the root layout of one area row. The area adapter fills the label
 * with the entry name and colors the root layout by selection.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class ChooseAreaHolder extends RecyclerView.ViewHolder {

    public TextView address;
    public ConstraintLayout rootView;

    public ChooseAreaHolder(@NonNull View itemView) {
        super(itemView);
        address = itemView.findViewById(R.id.address);
        rootView = itemView.findViewById(R.id.rootView);
    }
}
