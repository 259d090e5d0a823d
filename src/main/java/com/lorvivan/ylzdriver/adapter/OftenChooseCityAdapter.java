/*
 * Inflates item_often_choose_city for a single row and binds no data to it, so the row shows only
 * what the layout itself holds. The count is fixed at 1 and ignores any data.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class OftenChooseCityAdapter extends RecyclerView.Adapter<OftenChooseCityHolder> {

    private Context mContext;

    public OftenChooseCityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OftenChooseCityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_often_choose_city,parent,false);
        OftenChooseCityHolder holder=new OftenChooseCityHolder(view);
        return holder;
    }

    /**
     * Left empty, so the holder's address view keeps the text set in the layout.
     */
    @Override
    public void onBindViewHolder(@NonNull OftenChooseCityHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
