/*
 * Inflates business order rows for a RecyclerView with no backing data, so each row displays the
 * layout exactly as inflated.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class MyBusinessOrderAdapter extends RecyclerView.Adapter<MyBusinessOrderHolder> {

    private Context mContext;

    public MyBusinessOrderAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyBusinessOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_business_order, parent, false);
        return new MyBusinessOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyBusinessOrderHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns a constant, so three identical rows are always shown.
        return 3;
    }

}
