/*
 * Inflates invoice order detail rows for a RecyclerView without holding any data, so every row
 * shows the layout as inflated.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class InvoiceOrderDetailAdapter extends RecyclerView.Adapter<InvoiceOrderDetailHolder> {

    private Context mContext;

    public InvoiceOrderDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public InvoiceOrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_order_detail, parent, false);
        return new InvoiceOrderDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(final InvoiceOrderDetailHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is fixed at three, whatever the screen's data, so exactly three identical rows
        // appear.
        return 3;
    }

}
