/*
 * Shows a list of MyDh records, each with its product name, image, address, creation time, price,
 * points and a state label. Rows in state 1 show a button that opens the add-address screen with
 * the record's id. The list stays null, giving zero rows, until setList supplies one, and each
 * setList call rebinds all rows.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvivan.ylzdriver.AddAddressActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.MyDh;

import java.util.List;

public class CoinDHAdapter extends RecyclerView.Adapter<CoinDHHolder> {

    private Context mContext;
    private List<MyDh> list;

    public CoinDHAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list and rebinds every row; a null list shows nothing.
     */
    public void setList(List<MyDh> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CoinDHHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_dh, parent, false);
        return new CoinDHHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoinDHHolder holder, int position) {
        final MyDh myDh = list.get(position);

        holder.modifyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // Only the record id is passed, so the address screen gets no other fields from
                // this row.
                intent.putExtra("id", myDh.getId());
                mContext.startActivity(intent);
            }
        });

        holder.goods_name.setText(myDh.getProductName());
        holder.address_tv.setText(myDh.getAddress());
        holder.tv_date.setText(myDh.getCreateTime());

        // Glide loads into the recycled image view, and into() replaces any earlier request on
        // that same view.
        Glide.with(holder.goods.getContext()).load(myDh.getImgPath()).into(holder.goods);

        // Mall type "1" hides the coin label and shows the raw price alone. Any other type shows
        // the price with a points suffix in the coin label and the integral value with the same
        // suffix below it. For example, price 50 and integral 200 give "50积分" and "200积分".
        // Visibility is set in both branches, so a recycled row is reset.
        if ("1".equals(myDh.getMallType())) {
            holder.coin.setVisibility(View.INVISIBLE);
            holder.sub_jifen.setText(myDh.getPrice());
        } else {
            holder.coin.setVisibility(View.VISIBLE);
            holder.coin.setText(myDh.getPrice() + "积分");
            holder.sub_jifen.setText(myDh.getIntegral() + "积分");
        }
        // States "1" to "3" set the label, and only "1" shows the modify-address button. Any other
        // state shows no label and no button.
        if ("1".equals(myDh.getState())) {
            holder.ready_send_tv.setText("待发货");
            holder.modifyAddress.setVisibility(View.VISIBLE);
        } else if ("2".equals(myDh.getState())) {
            holder.modifyAddress.setVisibility(View.INVISIBLE);
            holder.ready_send_tv.setText("配送中");
        } else if ("3".equals(myDh.getState())) {
            holder.modifyAddress.setVisibility(View.INVISIBLE);
            holder.ready_send_tv.setText("确认收货");
        } else {
            holder.modifyAddress.setVisibility(View.INVISIBLE);
            holder.ready_send_tv.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }
}
