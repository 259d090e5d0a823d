/*
 * Shows each string of the given list as one label row of item_customer_evaluate; the list is held
 * as passed, and each row binds only its text.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

import java.util.List;

/**
 * The labels of an evaluation, one chip each.
 */
public class CustomerEvaluateAdapter extends RecyclerView.Adapter<CustomerEvaluateAdapter.LabelHolder> {

    private Context mContext;
    private List<String> list;

    public CustomerEvaluateAdapter(Context context, List<String> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public LabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_evaluate, parent, false);
        return new LabelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelHolder holder, int position) {
        // Only the text is bound, so the rows have no click handling.
        holder.tv_label.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class LabelHolder extends RecyclerView.ViewHolder {
        TextView tv_label;

        LabelHolder(@NonNull View itemView) {
            super(itemView);
            tv_label = itemView.findViewById(R.id.tv_label);
        }
    }
}
