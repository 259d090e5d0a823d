/*
 * Shows a fixed list of bank-card rows, and a tap on any row opens BankCardDetailActivity. Rows
 * hold no card data, so each row looks the same and opens the same screen.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.BankCardDetailActivity;
import com.lorvivan.ylzdriver.R;

/**
 * 我的银行卡
 */

public class BankCardAdapter extends RecyclerView.Adapter<BankCardHolder> {

    private Context mContext;

    public BankCardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public BankCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bankcard, parent, false);
        // The row layout is inflated against the parent but not attached; RecyclerView attaches
        // it.
        return new BankCardHolder(view);
    }

    @Override
    public void onBindViewHolder(BankCardHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so the detail screen cannot tell which row was
                // tapped.
                Intent intent = new Intent(mContext, BankCardDetailActivity.class);
                // Starting from the adapter's Context; a non-Activity context would need
                // FLAG_ACTIVITY_NEW_TASK, which is not set here.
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
