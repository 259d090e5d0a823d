/*
 * Shows a fixed list of bill-detail rows in a RecyclerView. No data source is held, so each row is
 * the layout as inflated.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * 您的账单明细
 */

public class AccountYourBillAdapter extends RecyclerView.Adapter<AccountYourBillHolder> {

    private Context mContext;

    public AccountYourBillAdapter(Context context) {
        mContext = context;
    }

    @Override
    public AccountYourBillHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_detail_your_bill, parent, false);
        return new AccountYourBillHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountYourBillHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always three rows, each bound with no data.
        return 3;
    }
}
