/*
 * Shows three address rows, each with an edit button and a delete button, without binding any data
 * into them. Edit opens the add-address screen, passing fixed values for name, phone, province,
 * city, area, detail address and id in the intent extras. Delete only shows a long toast saying
 * deletion needs an API call. Tapping the row itself does nothing.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.AddAddressActivity;
import com.lorvivan.ylzdriver.R;

public class CoinChooseAddressAdapter extends RecyclerView.Adapter<CoinChooseAddressHolder> {
    private Context mContext;

    public CoinChooseAddressAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public CoinChooseAddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_choose,parent,false);
        return new CoinChooseAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoinChooseAddressHolder holder, int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same extras go out for every row, whatever position was tapped, so the
                // add-address screen always opens with identical values.
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("name", "TestUser");
                intent.putExtra("phone", "13000000000");
                intent.putExtra("province", "江苏省");
                intent.putExtra("city", "苏州市");
                intent.putExtra("area", "昆山市");
                intent.putExtra("detailAddress", "示例路1号");
                intent.putExtra("id", "100010");
                mContext.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"需要调用接口删除",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three and does not depend on any data.
        return 3;
    }
}
