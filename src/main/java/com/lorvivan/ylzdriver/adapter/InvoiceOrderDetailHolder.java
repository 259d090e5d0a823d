/*
 * Wraps an inflated invoice order detail row; it caches no child views.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class InvoiceOrderDetailHolder extends RecyclerView.ViewHolder {

    public InvoiceOrderDetailHolder(View itemView) {
        super(itemView);

    }

}
