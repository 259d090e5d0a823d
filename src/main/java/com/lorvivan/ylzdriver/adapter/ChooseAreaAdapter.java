/*
 * Lists Dictionary entries as area tiles, gives selected entries a green background and the rest a
 * white one, and reports taps to a listener. Selection comes from each entry's isSelect flag, not
 * from the adapter, so callers change flags in the list and then call setList or refresh to
 * redraw. Until setList is called, the list is null and no rows show.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.Dictionary;

import java.util.List;

/**
 * 选择区域显示的adapter
 */
public class ChooseAreaAdapter extends RecyclerView.Adapter<ChooseAreaHolder> {
    private List<Dictionary> list;
    private Context mContext;

    public ChooseAreaAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<Dictionary> getList() {
        return list;
    }

    /**
     * Replaces the list and rebinds every row; a null list makes getItemCount return zero.
     */
    public void setList(List<Dictionary> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * This is optional; while it is null, taps on rows do nothing.
     */
    private OnCityClickListener onClickListener;

    public void setOnClickListener(OnCityClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ChooseAreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_area, parent, false);
        return new ChooseAreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseAreaHolder holder, int position) {
        final Dictionary dictionary = list.get(position);
        // The background is set in both branches, so a recycled row never keeps the previous
        // entry's color.
        if (dictionary.isSelect()) {
            holder.rootView.setBackgroundResource(R.drawable.bg_rectangle_green_shape);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape);
        }

        holder.address.setText(dictionary.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The entry and its position are passed together, so the listener can change
                    // that entry's flag and refresh the right row.
                    onClickListener.onClick(v, dictionary, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public interface OnCityClickListener {
        void onClick(View v, Dictionary dictionary, int position);
    }
}
