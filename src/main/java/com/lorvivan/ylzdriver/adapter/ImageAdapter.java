/*
 * Loads an array of image sources into rows with Glide, one image view per row. setImages replaces
 * the array, and add grows it by one. Both redraw every row.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvivan.ylzdriver.R;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.VH> {

    String[] images;

    public ImageAdapter(String[] images) {
        this.images = images;
    }

    public void setImages(String[] images) {
        this.images = images;
        notifyDataSetChanged();
    }

    /**
     * Copies into a new array one slot longer and puts img last. For example, two images plus one
     * gives a three-slot array with the new image at index 2. A null array becomes a
     * single-element array.
     */
    public void add(String img) {
        if(images == null) {
            images = new String[1];
            images[0] = img;
        } else {
            String[] str = new String[images.length + 1];
            for(int i =0; i < images.length; i++) {
                str[i] = images[i];
            }
            str[images.length] = img;
            images = str;

        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imgage, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // The Glide request is tied to the image view's own context, so no adapter-level context
        // is kept.
        Glide.with(holder.img_iv.getContext()).load(images[position]).into(holder.img_iv);

    }

    /**
     * A null array yields no rows instead of failing.
     */
    @Override
    public int getItemCount() {
        if(images == null) {
            return 0;
        }
        return images.length;
    }

    class VH extends RecyclerView.ViewHolder{
        ImageView img_iv;

        public VH(@NonNull View itemView) {
            super(itemView);
            img_iv = itemView.findViewById(R.id.img_iv);
        }
    }
}
