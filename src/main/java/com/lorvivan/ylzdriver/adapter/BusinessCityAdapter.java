/*
 * Shows goods in a RecyclerView, each row with an image loaded by Glide, a price and a product
 * name. Tapping a row opens GoodsDetailActivity with that item's id. setList swaps in the data and
 * redraws every row.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.activity.GoodsDetailActivity;
import com.lorvivan.ylzdriver.bean.Goods;

import java.util.List;

public class BusinessCityAdapter extends RecyclerView.Adapter<BusinessOrderHolder> {

    private Context mContext;
    /**
     * Null until setList; getItemCount treats null as no rows.
     */
    private List<Goods> list;

    public BusinessCityAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<Goods> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public BusinessOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_business_goods, parent, false);
        return new BusinessOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(BusinessOrderHolder holder, int position) {
        Goods goods = list.get(position);
        // Glide takes the ImageView's context and loads imgPath into it asynchronously, and the
        // request is tied to that view.
        Glide.with(holder.car.getContext())
                .load(goods.getImgPath())
                .into(holder.car);
        // The price is shown as the string the Goods object returns, with no formatting.
        holder.price.setText(goods.getPrice());
        holder.title.setText(goods.getProductName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the clicked view's context rather than the adapter's one. The id is passed
                // as extra "id" for the detail screen to read.
                Intent intent = new Intent(v.getContext(), GoodsDetailActivity.class);
                intent.putExtra("id", goods.getId());
                v.getContext().startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Without this check, binding before setList would read a null list.
        if (list == null) return 0;
        return list.size();
    }


}
