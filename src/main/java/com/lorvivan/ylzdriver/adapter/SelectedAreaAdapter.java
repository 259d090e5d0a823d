/*
 * Supplies a list of already-chosen areas that always has exactly one row, inflated from the
 * item_already_area layout. Binding leaves the row's views as the layout defines them.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class SelectedAreaAdapter extends RecyclerView.Adapter<SelectedAreaHolder> {
    private Context mContext;

    public SelectedAreaAdapter(Context context) {
        mContext = context;
    }
    @Override
    public SelectedAreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_already_area, parent, false);
        return new SelectedAreaHolder(view);
    }

    @Override
    public int getItemCount() {
        // Fixed at a single row; no data source is consulted.
        return 1;
    }

    @Override
    public void onBindViewHolder(SelectedAreaHolder holder, int position) {

    }
}
