/*
 * Wraps a row view for PopChooseHeaderAdapter and looks up no child views.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class PopChooseHeaderHolder extends RecyclerView.ViewHolder {
    public PopChooseHeaderHolder(@NonNull View itemView) {
        super(itemView);
    }
}
