/*
 * Wraps a row view for PJListAdapter and looks up no child views.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class PJListHolder extends RecyclerView.ViewHolder {
    public PJListHolder(@NonNull View itemView) {
        super(itemView);
    }
}
