/*
 * Lists CoinDetail point records, each with a signed score, a title and a time, and colors gains
 * and losses differently. Records are supplied by setDatas, which rebinds all rows; before that
 * call the list is null and no rows show.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.CoinDetail;

import java.util.List;

/**
 * 积分明细
 */
public class CoinDetailAdapter extends RecyclerView.Adapter<CoinDetailHolder> {

    private Context mContext;
    private List<CoinDetail> datas;

    public void setDatas(List<CoinDetail> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public CoinDetailAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public CoinDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coin_detail, parent, false);
        return new CoinDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoinDetailHolder holder, int position) {
        CoinDetail coinDetail = datas.get(position);
        // The score carries its own sign, and earned points get a "+": 20 shows as "+20积分",
        // -20 as "-20积分".
        holder.tv_score.setText((coinDetail.getIntegral() > 0 ? "+" : "") + coinDetail.getIntegral() + "积分");

        // Integral type 3 uses the record's remark as the title. Any other type shows the send and
        // receive city names joined by a hyphen, such as "A-B".
        if (coinDetail.getIntegralType() == 3) {
            holder.tv_title.setText(coinDetail.getRemark());
        } else {
            holder.tv_title.setText(coinDetail.getSendCityName() + "-" + coinDetail.getReceiveCityName());
        }

        holder.tv_time.setText(coinDetail.getCreateTime());
        // Zero and positive scores share one color and negative scores use another. So a score of
        // 0 shows as "0积分" with no plus sign, but in the gain color.
        if (coinDetail.getIntegral() >= 0) {
            holder.tv_score.setTextColor(mContext.getResources().getColor(R.color.app_color_c51));
        } else {
            holder.tv_score.setTextColor(mContext.getResources().getColor(R.color.main_color));
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 0;
        }
        return datas.size();
    }
}
