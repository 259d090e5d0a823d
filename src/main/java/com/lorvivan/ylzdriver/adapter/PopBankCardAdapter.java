/*
 * Inflates item_bank for a fixed count of three rows. Binding sets no text, although
 * PopBankCardHolder looks up its name view, and it attaches a click listener to each row that does
 * nothing.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class PopBankCardAdapter extends RecyclerView.Adapter<PopBankCardHolder> {
    private Context mContext;

    public PopBankCardAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public PopBankCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank, parent, false);
        return new PopBankCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopBankCardHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three and does not come from any data.
        return 3;
    }
}
