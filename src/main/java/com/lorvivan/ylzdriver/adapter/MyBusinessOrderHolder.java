/*
 * Wraps an inflated business order row; it caches no child views.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class MyBusinessOrderHolder extends RecyclerView.ViewHolder {

    public MyBusinessOrderHolder(View itemView) {
        super(itemView);

    }

}
