/*
 * Fills a RecyclerView with rows of the item_order_business_img layout, each created through
 * ImageViewHolder from the context given to the constructor.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class ImageViewAdapter extends RecyclerView.Adapter<ImageViewHolder> {

    private Context mContext;

    public ImageViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_business_img, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * The count is the constant 3 and binding sets no content, so the three rows show only what
     * the layout defines.
     */
    @Override
    public int getItemCount() {
        return 3;
    }
}
