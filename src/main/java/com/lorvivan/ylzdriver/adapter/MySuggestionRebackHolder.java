/*
 * Looks up the five picture slots, their container and the three text views of one feedback row
 * once, when the holder is created, so binding only fills them. Each field is null if the inflated
 * layout lacks its id.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

/**
 * One feedback entry of item_suggestion_reback: up to five pictures in rl_img and the texts.
 */
class MySuggestionRebackHolder extends RecyclerView.ViewHolder {
    /**
     * Slots img1 to img5 hold up to five pictures in order.
     */
    ImageView img1;
    ImageView img2;
    ImageView img3;
    ImageView img4;
    ImageView img5;
    /**
     * Parent of the picture slots, so all five can be shown or hidden together.
     */
    View rl_img;
    TextView tv_time;
    TextView tv_address;
    TextView tv_description;

    public MySuggestionRebackHolder(@NonNull View itemView) {
        super(itemView);
        img1 = itemView.findViewById(R.id.img1);
        img2 = itemView.findViewById(R.id.img2);
        img3 = itemView.findViewById(R.id.img3);
        img4 = itemView.findViewById(R.id.img4);
        img5 = itemView.findViewById(R.id.img5);
        rl_img = itemView.findViewById(R.id.rl_img);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_address = itemView.findViewById(R.id.tv_address);
        tv_description = itemView.findViewById(R.id.tv_description);
    }
}
