/*
 * Shows a fixed list of bill-record rows, and a tap on any row opens InvoiceDetailActivity. The
 * rows hold no data, so every row opens the same screen with no extras.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.InvoiceDetailActivity;
import com.lorvivan.ylzdriver.R;

public class BillRecordAdapter extends RecyclerView.Adapter<BillRecordHolder> {

    private Context mContext;

    public BillRecordAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BillRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bill_record, parent, false);
        return new BillRecordHolder(view);
    }

    @Override
    public void onBindViewHolder(BillRecordHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are added, so every row leads to the same invoice detail screen.
                Intent intent = new Intent(mContext, InvoiceDetailActivity.class);
                // Starts from the Context passed to the constructor; no task flags are added.
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always three rows.
        return 3;
    }
}
