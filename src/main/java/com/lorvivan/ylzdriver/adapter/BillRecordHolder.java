/*
 * Holds a row view for BillRecordAdapter and looks up no child views.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class BillRecordHolder extends RecyclerView.ViewHolder {
    public BillRecordHolder(View itemView) {
        super(itemView);
    }
}
