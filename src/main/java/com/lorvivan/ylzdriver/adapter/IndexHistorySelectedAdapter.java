/*
 * Shows previously used address strings and reports row taps, as positions, to an optional
 * listener. Each bind sets only the text and the tap handler; selectedIndex is stored by
 * setSelectedIndex but not read during binding, so calling it just forces every row to redraw.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

import java.util.List;

public class IndexHistorySelectedAdapter extends RecyclerView.Adapter<IndexHistorySelectedHolder> {
    private Context mContext;
    private List<String> list;
    private int selectedIndex = -1;
    private OnItemClickListener mOnItemClickListener;

    public IndexHistorySelectedAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public IndexHistorySelectedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_area_new, parent, false);
        return new IndexHistorySelectedHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexHistorySelectedHolder holder, final int position) {

        holder.address.setText(list.get(position));
        // The listener receives the position captured at bind time; taps are ignored while no
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 刷新方法
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        // Only triggers a full rebind; the stored index does not change how any row looks.
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
