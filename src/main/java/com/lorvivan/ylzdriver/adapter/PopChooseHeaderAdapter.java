/*
 * Inflates item_pop_choose_header for a fixed count of three rows, and PopChooseHeaderHolder keeps
 * no view references. Binding sets no content and attaches a click listener to each row that does
 * nothing, so a tap changes no state.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class PopChooseHeaderAdapter extends RecyclerView.Adapter<PopChooseHeaderHolder> {
    private Context mContext;

    public PopChooseHeaderAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public PopChooseHeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_choose_header, parent, false);
        return new PopChooseHeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopChooseHeaderHolder holder, int position) {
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
