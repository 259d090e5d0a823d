/*
 * Wraps a car-type row's view; it looks up no child views.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class UseCarTypeHolder extends RecyclerView.ViewHolder {
    public UseCarTypeHolder(View view) {
        super(view);
    }
}
