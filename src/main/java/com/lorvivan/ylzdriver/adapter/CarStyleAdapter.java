/*
 * Shows a list of strings as rows, one of which is marked as selected, and moves the mark to
 * whichever row is tapped. The selected position lives in index, which is set by the constructor
 * or setIndex and rewritten on each tap. Every bind reads index, so a tap followed by
 * notifyDataSetChanged rebinds all rows and recolors them.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

import java.util.List;

public class CarStyleAdapter extends RecyclerView.Adapter<CarStyleHolder> {

    private List<String> list;
    private Context mContext;
    /**
     * Copied from index at the start of each bind before the comparison, so it never decides the
     * selection on its own.
     */
    private int currentPosition = 0;
    private int index;

    public CarStyleAdapter(Context mContext, List<String> list, int index) {
        this.mContext = mContext;
        this.list = list;
        this.index = index;
        Log.i("index", ",,," + index);
    }

    /**
     * This does not notify the adapter, so rows show the new index only after their next bind.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @NonNull
    @Override
    public CarStyleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_express, parent, false);
        return new CarStyleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarStyleHolder holder, int position) {
        holder.carStyle.setText(list.get(position));
        currentPosition = index;
        Log.i("index", "..." + index);
        if (currentPosition == position) {
            holder.carStyle.setTextColor(Color.parseColor("#009D3C"));
            holder.selectLine.setVisibility(View.VISIBLE);
        } else {
            holder.carStyle.setTextColor(Color.parseColor("#000000"));
            holder.selectLine.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap stores the tapped position and rebinds every row, so the old row turns
                // black and loses its line while the tapped row turns green with its line visible.
                currentPosition = position;
                index = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
