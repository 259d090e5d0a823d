/*
 * Shows bill entries in a RecyclerView, one row per BillsResult.Bill with its remark, creation
 * time and amount. setList swaps in the data and redraws every row; until then the adapter reports
 * no rows.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.BillsResult;

import java.math.BigDecimal;
import java.util.List;

/**
 * 账单明细
 */

public class AccountDetailAdapter extends RecyclerView.Adapter<AccountDetailHolder> {

    /**
     * Stays null until setList is called; getItemCount treats null as an empty list.
     */
    private List<BillsResult.Bill> list;
    private Context mContext;

    public AccountDetailAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<BillsResult.Bill> list) {
        this.list = list;
        // Redraws every row, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public AccountDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_account_bill_list, parent, false);
        return new AccountDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountDetailHolder holder, int position) {
        BillsResult.Bill bill = list.get(position);
        holder.title.setText(bill.getRemark());
        holder.date.setText(bill.getCreateTime());
        // Trailing zeros are dropped and plain notation is used: 12.50 shows as "12.5", and 100.00
        // becomes 1E+2, which toPlainString prints as "100".
        BigDecimal money = bill.getAmount().stripTrailingZeros();
        holder.money.setText(money.toPlainString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setList is called this gives zero rows, so onBindViewHolder never reads the null
        // list.
        if(list == null) return 0;
        return list.size();
    }
}
