/*
 * Backs a list of text choices shown as tappable chips, in either multi-select mode (at most three
 * values) or single-select mode. A tap updates the selected list and selectedIndex, redraws every
 * row, then reports the position to an optional listener. Binding colours a chip as selected or
 * not from those same two fields. Switching mode with setSelectedSingle or replacing the list with
 * setSelected takes effect only on the next bind, so callers need to trigger a redraw themselves.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<VH> {
    private Context mContext;
    /**
     * Cap on how many values multi-select keeps; the toast text states the same limit separately,
     * so changing one means changing the other.
     */
    private int maxSelectedSize = 3;
    /**
     * Position of the last tapped row, or -1 when none. Only single mode reads it when binding,
     * and clearSelected resets it.
     */
    private int selectedIndex = -1;                //标明当前选中item的position
    private boolean selectedSingle = false;        //是否是单选标志
    /**
     * Chosen values, matched by equals, so two rows with the same text select and deselect
     * together.
     */
    List<String> selected = new ArrayList<>();
    List<String> list;

    public SelectAdapter(Context context, List<String> listData) {
        mContext = context;
        this.list = listData;
    }

    public boolean isSelectedSingle() {
        return selectedSingle;
    }

    public void setSelectedSingle(boolean selectedSingle) {
        this.selectedSingle = selectedSingle;
    }

    /**
     * Empties the selection and the tapped index, then rebinds every row so all chips show as
     * unselected.
     */
    public void clearSelected() {
        selected.clear();
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    public List<String> getSelected() {
        return selected;
    }

    /**
     * Keeps the given list itself rather than a copy, so later taps change the caller's list too;
     * null is ignored and leaves the current selection in place.
     */
    public void setSelected(List<String> selected) {
        if (selected == null) {
            return;
        }
        this.selected = selected;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_car_detail_length, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, final int position) {
        // The value and position are captured when the row is bound, and the click handler works
        // on those captured values.
        final String data = list.get(position);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set on every click, so single mode highlights the tapped row.
                selectedIndex = position;
                if (selected.contains(data)) {
                    selected.remove(data);
                } else {
                    // Single mode keeps only the tapped value.
                    if (selectedSingle) {
                        selected.clear();
                    }
                    // Reached only when the tapped value is not yet chosen. For example, with
                    // three values chosen in multi mode, a fourth tap finds size 3 equal to the
                    // cap, shows the toast and adds nothing. In single mode the list was just
                    // cleared, so its size is 0 and the value is always added.
                    if (maxSelectedSize == selected.size()) {
                        ToastUtils.show(v.getContext(), "最多选择3个");
                    } else {
                        selected.add(data);
                    }
                }
                // Rebinds every row rather than one, because a tap can unselect other rows too, as
                // in single mode.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        // In single mode a chip is highlighted if it is the last tapped row or its value is
        // chosen; multi mode looks only at the chosen values.
        if (selectedSingle) {
            if (selectedIndex == position || selected.contains(data)) {
                vh.car_detail_length.setBackgroundResource(R.drawable.bg_rectangle_main_color2_shape5);
                vh.car_detail_length.setTextColor(Color.WHITE);
            } else {
                vh.car_detail_length.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape5);
                vh.car_detail_length.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            if (selected.contains(data)) {
                vh.car_detail_length.setBackgroundResource(R.drawable.bg_rectangle_main_color2_shape5);
                vh.car_detail_length.setTextColor(Color.WHITE);
            } else {
                vh.car_detail_length.setBackgroundResource(R.drawable.bg_rectangle_white_efefef_shape5);
                vh.car_detail_length.setTextColor(Color.parseColor("#333333"));
            }
        }
        vh.car_detail_length.setText(data);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Called after the selection change and redraw, with the position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
