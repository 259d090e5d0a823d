/*
 * Lists saved addresses, showing the area and the detailed address, with a checkbox ticked when
 * istrue reads "1". Row taps and delete taps are not handled here but forwarded to optional
 * listeners along with the row position. The edit button opens AddNewReceiveAddress1Activity
 * itself, passing the row's fields as extras. The data comes from the constructor or setDatas, and
 * a null list shows no rows.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.AddNewReceiveAddress1Activity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.MyInvoiceAddressBean;

import java.util.List;

public class MyReceiveAddressAdapter  extends RecyclerView.Adapter<MyReceiveAddressHolder>{
    private Context mContext;
    private List<MyInvoiceAddressBean> datas;
    /**
     * Both listeners use the interface from MyInvoiceHeaderAdapter, not the one nested below; when
     * either is null, the matching tap does nothing.
     */
    private  MyInvoiceHeaderAdapter.OnItemClickListener mOnItemDeleteListener;
    private  MyInvoiceHeaderAdapter.OnItemClickListener mOnItemSelectListener;

    public void setOnItemDeleteListener(MyInvoiceHeaderAdapter.OnItemClickListener listener){
        this.mOnItemDeleteListener=listener;
    }
    public void setOnItemSelectListener(MyInvoiceHeaderAdapter.OnItemClickListener listener){
        this.mOnItemSelectListener=listener;
    }
    public MyReceiveAddressAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public MyReceiveAddressAdapter(Context mContext, List<MyInvoiceAddressBean> datas) {
        this.datas = datas;
        this.mContext=mContext;
    }

    public void setDatas(List<MyInvoiceAddressBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyReceiveAddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_address_received,parent,false);
        MyReceiveAddressHolder holder=new MyReceiveAddressHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyReceiveAddressHolder holder, final int position) {
        final MyInvoiceAddressBean bean = datas.get(position);
        holder.name.setText(bean.getArea());
        holder.details.setText(bean.getAddress());
        // When istrue is null, the checkbox is unchecked.
        if (bean.getIstrue()!=null) {
            CNLog.PRINTDATA("打印Istrue："+bean.getIstrue());
            // Compared through toString, so any value whose text is "1" ticks the box.
            holder.checkBox.setChecked(bean.getIstrue().toString().equals("1"));
        } else {
            // Unchecking explicitly matters because a recycled holder may still be ticked from
            // another row.
            holder.checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemSelectListener!=null){
                    mOnItemSelectListener.onItemClick(v,position);
                }

            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, AddNewReceiveAddress1Activity.class);
                intent.putExtra("isEdit",true);
                // Sent as a string made by concatenation, so a null id arrives as "null".
                intent.putExtra("ids",""+bean.getId());
                // A null istrue arrives as "null", which the form reads as not default.
                intent.putExtra("isChecked",""+bean.getIstrue());
                intent.putExtra("contacts",bean.getContacts());
                intent.putExtra("contactsnumber",bean.getContactsnumber());
                intent.putExtra("area",bean.getArea());
                intent.putExtra("address",bean.getAddress());
                mContext.startActivity(intent);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemDeleteListener!=null){
                    mOnItemDeleteListener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (datas==null)return 0;
        return datas.size();
    }

    /**
     * Not used by this adapter's setters, which take MyInvoiceHeaderAdapter's listener type.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
