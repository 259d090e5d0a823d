/*
 * Inflates item_packed_time for a fixed count of three rows and binds nothing into them, so each
 * row shows the layout exactly as inflated; PackedTimeHolder keeps no view references.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class PackedTimeAdapter extends RecyclerView.Adapter<PackedTimeHolder> {
    private Context mContext;

    public PackedTimeAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public PackedTimeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_packed_time, parent, false);
        return new PackedTimeHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three and does not come from any data.
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull PackedTimeHolder holder, int position) {

    }
}
