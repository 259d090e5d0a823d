/*
 * Binds each question's issue text to a row and forwards taps, by position, to the one listener
 * set through setOnItemClickListener. The list is the caller's own object, held without copying,
 * so the reported position indexes into it.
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
import com.lorvivan.ylzdriver.bean.ApiCustomerResult;

import java.util.List;

/**
 * Customer-service questions; a tap reports the row's position to the listener.
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerHolder> {

    private Context mContext;
    private List<ApiCustomerResult.RowsBean> datas;
    /**
     * Only one listener is held; a later set replaces it.
     */
    private OnItemClickListener mOnItemClickListener;

    public CustomerAdapter(Context mContext, List<ApiCustomerResult.RowsBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @NonNull
    @Override
    public CustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer, parent, false);
        return new CustomerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerHolder holder, final int position) {
        holder.tv_issue.setText(datas.get(position).getIssue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one from bind time, and the listener must already be set
                // when a row is tapped, since the click calls it directly.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class CustomerHolder extends RecyclerView.ViewHolder {
        TextView tv_issue;

        CustomerHolder(@NonNull View itemView) {
            super(itemView);
            tv_issue = itemView.findViewById(R.id.tv_issue);
        }
    }
}
