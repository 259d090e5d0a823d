/*
 * Shows feedback entries, each with its creation time, problem type, remark and up to five images.
 * The image field is a comma-separated string that setImageView splits into URLs. Each URL is
 * loaded by Glide into one of five fixed slots, and the unused slots are hidden. The image block
 * is hidden when the entry has no image. The list is fixed at construction and has no setter, so
 * the caller must hand in a non-null list and edit that same object to change what is shown.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.SuggestionBean;

import java.util.List;

public class MySuggestionRebackAdapter extends  RecyclerView.Adapter<MySuggestionRebackHolder> {

    private Context mContext;
    private List<SuggestionBean> datas;

    public MySuggestionRebackAdapter(Context mContext, List<SuggestionBean> datas) {
        this.mContext=mContext;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MySuggestionRebackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_suggestion_reback,parent,false);
        MySuggestionRebackHolder holder=new MySuggestionRebackHolder(view);
        return holder;
    }
    private void setImageView(MySuggestionRebackHolder holder, SuggestionBean bean) {
        // String.split drops trailing empty parts, so "a.jpg,b.jpg," yields two URLs and fills two
        // slots.
        String[] split = bean.getImage().toString().split(",");
        // Each branch sets all five slots because holders are reused; with more than five parts no
        // branch runs, and the slots keep their earlier images and visibility.
        if (split.length==1){
            holder.img1.setVisibility(View.VISIBLE);
            holder.img2.setVisibility(View.GONE);
            holder.img3.setVisibility(View.GONE);
            holder.img4.setVisibility(View.GONE);
            holder.img5.setVisibility(View.GONE);
            Glide.with(mContext).load(split[0]).into(holder.img1);
        }else if (split.length==2){
            holder.img1.setVisibility(View.VISIBLE);
            holder.img2.setVisibility(View.VISIBLE);
            holder.img3.setVisibility(View.GONE);
            holder.img4.setVisibility(View.GONE);
            holder.img5.setVisibility(View.GONE);
            Glide.with(mContext).load(split[0]).into(holder.img1);
            Glide.with(mContext).load(split[1]).into(holder.img2);
        }else if (split.length==3){
            holder.img1.setVisibility(View.VISIBLE);
            holder.img2.setVisibility(View.VISIBLE);
            holder.img3.setVisibility(View.VISIBLE);
            holder.img4.setVisibility(View.GONE);
            holder.img5.setVisibility(View.GONE);
            Glide.with(mContext).load(split[0]).into(holder.img1);
            Glide.with(mContext).load(split[1]).into(holder.img2);
            Glide.with(mContext).load(split[2]).into(holder.img3);
        }else if (split.length==4){
            holder.img1.setVisibility(View.VISIBLE);
            holder.img2.setVisibility(View.VISIBLE);
            holder.img3.setVisibility(View.VISIBLE);
            holder.img4.setVisibility(View.VISIBLE);
            holder.img5.setVisibility(View.GONE);
            Glide.with(mContext).load(split[0]).into(holder.img1);
            Glide.with(mContext).load(split[1]).into(holder.img2);
            Glide.with(mContext).load(split[2]).into(holder.img3);
            Glide.with(mContext).load(split[3]).into(holder.img4);
        }else if (split.length==5){
            holder.img1.setVisibility(View.VISIBLE);
            holder.img2.setVisibility(View.VISIBLE);
            holder.img3.setVisibility(View.VISIBLE);
            holder.img4.setVisibility(View.VISIBLE);
            holder.img5.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(split[0]).into(holder.img1);
            Glide.with(mContext).load(split[1]).into(holder.img2);
            Glide.with(mContext).load(split[2]).into(holder.img3);
            Glide.with(mContext).load(split[3]).into(holder.img4);
            Glide.with(mContext).load(split[4]).into(holder.img5);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull MySuggestionRebackHolder holder, final int position) {
        final SuggestionBean bean = datas.get(position);
        // setImageView calls toString on the image, so it is only reached when the image is
        // non-null.
        if (bean.getImage()!=null){
            holder.rl_img.setVisibility(View.VISIBLE);
            setImageView(holder,bean);
        }else{
            holder.rl_img.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null time or remark into the text "null" rather than
        // failing.
        holder.tv_time.setText(""+bean.getCreateTime());
        holder.tv_address.setText(bean.getProblemType());
        holder.tv_description.setText(""+bean.getRemark());
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike the other adapters, so datas must not be null.
        return datas.size();
    }


}
