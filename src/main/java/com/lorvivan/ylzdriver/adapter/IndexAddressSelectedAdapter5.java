/*
 * Presents a list of address strings as tappable chips, highlighting at most one row. A row tap
 * only passes its position to the registered listener; the highlighted row moves when
 * setSelectedIndex is called, which redraws the whole list with the new selection.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

import java.util.List;

public class IndexAddressSelectedAdapter5 extends RecyclerView.Adapter<IndexAddressSelectedHolder5> {
    private Context mContext;
    private List<String> list;
    /**
     * Holds -1 until a selection is made; since positions start at 0, no chip is highlighted then.
     */
    private int selectedIndex = -1;
    private OnItemClickListener mOnItemClickListener;

    public IndexAddressSelectedAdapter5(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public IndexAddressSelectedHolder5 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_all_address, parent, false);
        return new IndexAddressSelectedHolder5(view);
    }

    @Override
    public void onBindViewHolder(final IndexAddressSelectedHolder5 holder, final int position) {

        holder.address.setText(list.get(position));
        // Without a registered listener the tap is dropped; otherwise the bound position is handed
        // over.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        // Recycled views carry their last style, so both the selected and the unselected look are
        // set explicitly on every bind.
        if (selectedIndex == position) {
            holder.address.setBackgroundResource(R.drawable.bg_rectangle_main_color2_shape5);
            holder.address.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.address.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape5);
            holder.address.setTextColor(Color.parseColor("#777777"));
        }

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
        // Redrawing all rows removes the previous highlight and shows the new one in a single
        // pass.
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }



}
