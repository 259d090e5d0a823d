/*
 * Shows seven rows of item_order_list with no order data bound, and wires each row's share and fee
 * buttons to popups that rise from the bottom. The fee popup's o_yuan entry closes it and opens a
 * second popup holding a text field, so those two are not shown together. Each popup is created on
 * every tap, and its own finish icon dismisses it.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

public class OrderTaskAdapter extends RecyclerView.Adapter<OrderTaskHolder> {
    private Context mContext;

    public OrderTaskAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public OrderTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false);
        return new OrderTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderTaskHolder holder, int position) {
        holder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each tap builds a new full-width, wrap-height popup at the bottom of the
        // window holding the button. The popup's finish icon closes it.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent, so the layout's own root params are dropped and the
                // PopupWindow's width and height apply instead.
                View pop_share = LayoutInflater.from(mContext).inflate(R.layout.pop_share, null, false);
                ImageView finish = pop_share.findViewById(R.id.finish);
                PopupWindow popupWindow = new PopupWindow(pop_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);
                // The button supplies the window token, and both offsets are zero.
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
            }
        });


        holder.fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built the same way as the share popup, with pop_tips as its content.
                View pop_tips = LayoutInflater.from(mContext).inflate(R.layout.pop_tips, null, false);
                ImageView finish = pop_tips.findViewById(R.id.finish);
                PopupWindow popupWindow = new PopupWindow(pop_tips, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                // This entry swaps the tips popup for an input popup.
                TextView o_yuan = pop_tips.findViewById(R.id.o_yuan);
                o_yuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This popupWindow is still the tips popup, because the local one of the
                        // same name is declared only below.
                        popupWindow.dismiss();
                        View pop_input = LayoutInflater.from(mContext).inflate(R.layout.pop_tips_input, null, false);
                        ImageView finish = pop_input.findViewById(R.id.finish);
                        EditText input_data = pop_input.findViewById(R.id.input_data);
                        // This local popupWindow shadows the outer one, so the finish listener
                        // below closes the input popup, not the tips popup.
                        PopupWindow popupWindow = new PopupWindow(pop_input, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);
                        // Focus and resize mode concern the input_data field and the soft
                        // keyboard; they take effect only when set before the popup shows.
                        popupWindow.setFocusable(true);
                        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        // anchored to the fee button, not to the view inside the first popup
                        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at seven, whatever data exists.
        return 7;
    }
}
