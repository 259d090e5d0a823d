/*
 * Holds the views of one item_often_line row, looked up once so MyLineAdapter can rebind the
 * holder without searching the layout again.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class MyLineHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout rootView;
    /**
     * Speaker icon; its background is switched between the loud and muted images, and it is hidden
     * in delete mode.
     */
    public ImageView mai;
    /**
     * Shown only in delete mode, when it replaces the speaker icon.
     */
    public TextView delete_tv;
    public TextView start_address;
    public TextView end_address;
    public TextView info_tv;
    public MyLineHolder(@NonNull View itemView) {
        super(itemView);
        rootView=itemView.findViewById(R.id.rootView);
        mai=itemView.findViewById(R.id.mai);
        delete_tv=itemView.findViewById(R.id.delete_tv);
        start_address=itemView.findViewById(R.id.start_address);
        end_address=itemView.findViewById(R.id.end_address);
        info_tv=itemView.findViewById(R.id.info_tv);
    }
}
