/*
 * Shows size options as selectable text chips in a RecyclerView and keeps exactly one index as the
 * selection. selectPosition starts at 0, so the first option is selected once a list is set. A tap
 * moves the selection and redraws all rows, and getSelected returns the chosen string.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

import java.util.List;

public class BuyGoodsChiCunAdapter extends RecyclerView.Adapter<BuyGoodsChiCunAdapter.ChiCunHolder> {
    List<String> list;
    private Context mContext;
    /**
     * Defaults to 0, so the first item counts as selected until the user taps another.
     */
    private int selectPosition;


    public BuyGoodsChiCunAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * An empty list gives "". Otherwise the item at selectPosition is returned, for example "M"
     * for a list ["S","M"] after a tap on row 1.
     */
    public String getSelected() {
        if (list.isEmpty()) {
            return "";
        } else {
            return list.get(selectPosition);
        }
    }


    @Override
    public ChiCunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_goods, parent, false);
        return new ChiCunHolder(view);
    }

    @Override
    public void onBindViewHolder(ChiCunHolder holder, final int position) {
        holder.title.setText(list.get(position));
        // The selected row gets the highlighted background and every other row the gray one; both
        // cases are set because holders are reused.
        if (selectPosition == position) {
            holder.title.setBackgroundResource(R.drawable.bg_buy_goods_item);
        } else {
            holder.title.setBackgroundResource(R.drawable.bg_circle_gray_shape_2);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection stores the position captured at bind time, then all rows are
                // redrawn so the old highlight moves to the new row.
                selectPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    class ChiCunHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ChiCunHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }


    @Override
    public int getItemCount() {
        // Without this check, binding before setList would read a null list.
        if (list == null) return 0;
        return list.size();
    }


}
