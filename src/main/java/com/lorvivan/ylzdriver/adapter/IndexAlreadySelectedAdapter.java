/*
 * Lists the address strings chosen so far, each with a delete button. Row taps pass their position
 * to an optional listener; the delete button edits the caller's list in place, since the
 * constructor keeps the reference, and then refreshes the view. The selectedIndex and
 * setSelectedIndex pair only triggers a full redraw here, as binding never reads the index.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

import java.util.Iterator;
import java.util.List;

public class IndexAlreadySelectedAdapter extends RecyclerView.Adapter<IndexAlreadySelectedHolder> {
    private Context mContext;
    private List<String> list;
    private int selectedIndex = -1;
    private OnItemClickListener mOnItemClickListener;

    public IndexAlreadySelectedAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public IndexAlreadySelectedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_already_area_new, parent, false);
        return new IndexAlreadySelectedHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexAlreadySelectedHolder holder, final int position) {

        holder.address.setText(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

        // Deleting works by value, not by position: every entry equal to the tapped text is
        // removed, so duplicates disappear together.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: list ["A","B","A"] and delete on position 0 gives target "A"; the loop
                // removes both, leaving ["B"].
                final String target = list.get(position);
                Iterator<String> it = list.iterator(); //通过迭代器进行元素删除，防止出现并发异常ConcurrentModificationException
                while (it.hasNext()) {
                    String stu = it.next();
                    if (target.equals(stu)) {
                        it.remove();
                        // Runs once per removed entry; the caller's list is already shortened, so
                        // the row count reflects it.
                        notifyDataSetChanged();
                    }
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
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
