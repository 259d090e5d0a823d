/*
 * Shows goods-source orders as cards and lets a driver take one or open its details. The list
 * comes from setList for a first page or add for later pages. Each bind fills the start and end
 * places, a loading-time tip, the price and distances, a goods summary and the car needs, all
 * parsed from the order's fields and two JSON strings. Taking an order asks for confirmation in a
 * dialog, calls the network layer, and on success opens the fee page and makes the host fragment
 * reload from page 1.
 */
package com.lorvivan.ylzdriver.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.DeliveryPayFeeActivity;
import com.lorvivan.ylzdriver.OrderDetailActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.AddressList;
import com.lorvivan.ylzdriver.bean.OrderInfo;
import com.lorvivan.ylzdriver.fragment.IndexFragment;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceGoodsAdapter extends RecyclerView.Adapter<SourceGoodsHolder> {
    /**
     * Null until setList or add is first called; getItemCount treats null as empty.
     */
    List<OrderInfo> list;
    private Context mContext;
    /**
     * Host list screen. It is optional, and when set it is told to reload after an order is taken.
     */
    IndexFragment fragment;

    public void setFragment(IndexFragment fragment) {
        this.fragment = fragment;
    }

    public void setList(List<OrderInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * With no list yet, the given list becomes the list itself; after that, results are appended
     * to the current list, which changes whatever list setList was given.
     */
    public void add(List<OrderInfo> res) {
        if (list == null) {
            setList(res);
        } else {
            list.addAll(res);
            notifyDataSetChanged();
        }
    }

    public SourceGoodsAdapter(Context context) {
        mContext = context;
    }
    @Override
    public SourceGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_source, parent, false);
        return new SourceGoodsHolder(view);
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(SourceGoodsHolder holder, int position) {
        OrderInfo orderInfo = list.get(position);
        List<AddressList> addresses = orderInfo.getAddressList();
        // Holders are reused, so the four address fields are blanked first; otherwise a card with
        // no start or end entry would still show the previous order's places.
        holder.start_address.setText("");
        holder.start_detail.setText("");
        holder.end_address.setText("");
        holder.end_details.setText("");
        // Entries with type "1" fill the start fields and type "2" the end fields. Other types are
        // skipped, and a later entry of the same type overwrites an earlier one.
        for (AddressList addressList : addresses) {
            if (addressList == null) {
                continue;
            }
            if ("1".equals(addressList.getAddressType())) {
                holder.start_address.setText(addressList.getArea());
                holder.start_detail.setText(addressList.getAddress());
            } else if ("2".equals(addressList.getAddressType())) {
                holder.end_address.setText(addressList.getArea());
                holder.end_details.setText(addressList.getAddress());
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        try {
            // Expects "yyyy-MM-dd HH:mm:ss". If parsing fails the tip is cleared and binding
            // continues.
            calendar.setTime(df.parse(orderInfo.getLoadingTime()));
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Calendar counts months from 0, so one is added to get the month as people write it.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String hours_str = "";
            String month_str = "";
            String day_str = "";
            // Month and day are zero-padded to two digits and joined by a dash, so a month of 3
            // with a day of 7 becomes "03-07".
            if (month > 9) {
                month_str = month + "-";
            } else {
                month_str = "0" + month + "-";
            }

            if (day > 9) {
                day_str = month_str + "" + day;
            } else {
                day_str = month_str + "0" + day;
            }

            // Hours 19 to 23 read 晚上, 13 to 18 read 下午 and 0 to 12 read 上午, so 18:30 shows 下午 and
            // 12:00 shows 上午.
            if (hour > 18) {
                hours_str = day_str + "晚上";
            } else if (hour > 12) {
                hours_str = day_str + "下午";
            } else {
                hours_str = day_str + "上午";
            }

            hours_str += "装货";
            holder.dead_line_tips.setText(hours_str);

        } catch (Exception e) {
            e.printStackTrace();
            holder.dead_line_tips.setText("");
        }

        holder.time_tv.setText(orderInfo.getOrderTime());
        holder.price_tv.setText(orderInfo.getOrderSum());
        holder.start_my_juli.setText("离我" + orderInfo.getDeposit() + "km");
        holder.end_my_juli.setText("全程" + orderInfo.getDist() + "km");
        Gson gson = new Gson();
        // Gson turns JSON numbers in an Object map into Double.
        Map carInfoMap = gson.fromJson(orderInfo.getCarInfo(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        Map goodsInfoMap = gson.fromJson(orderInfo.getGoodsInfo(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        String orderInfoStr = "";
        // Joins the goods name, weight with 吨 and volume with 方, separated by 、, and skips any
        // that is missing or empty. Because numbers come back as Double, a weight of 5 prints as
        // "5.0吨"; with no name the text starts with 、.
        if (goodsInfoMap.get("name") != null && !TextUtils.isEmpty(goodsInfoMap.get("name").toString())) {
            orderInfoStr += goodsInfoMap.get("name");
        }

        if (goodsInfoMap.get("weight") != null && !TextUtils.isEmpty(goodsInfoMap.get("weight").toString())) {
            orderInfoStr += "、" + goodsInfoMap.get("weight") + "吨";
        }

        if (goodsInfoMap.get("volume") != null && !TextUtils.isEmpty(goodsInfoMap.get("volume").toString())) {
            orderInfoStr += "、" + goodsInfoMap.get("volume") + "方";
        }

        holder.order_info.setText(orderInfoStr);

        String carStyle = "";
        // Builds "length|type" from the car info. A missing length leaves the text starting with
        // "|", and a missing type leaves just the length.
        if (carInfoMap.get("carLength") != null && !TextUtils.isEmpty(carInfoMap.get("carLength").toString())) {
            carStyle = carInfoMap.get("carLength").toString();
        }
        if (carInfoMap.get("carType") != null && !TextUtils.isEmpty(carInfoMap.get("carType").toString())) {
            carStyle += ("|" + carInfoMap.get("carType").toString());
        }
        // carModel comes as a JSON number, read back as Double, or as a string; 2 shows 拼车 and
        // anything else, a missing one included, 整车.
        if (Double.valueOf(2).equals(carInfoMap.get("carModel")) || "2".equals(carInfoMap.get("carModel"))) {
            holder.car_model.setText("拼车");
        } else {
            holder.car_model.setText("整车");
        }
        holder.car_style.setText(carStyle);
        // Each tap builds a new confirmation dialog, which touching outside or tapping cancel
        // simply closes.
        holder.receive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
                View view1 = View.inflate(mContext, R.layout.view_alertdialog6, null);
                TextView cancel_tv = view1.findViewById(R.id.cancel_tv);
                TextView confirm_tv = view1.findViewById(R.id.confirm_tv);
                cancel_tv.setText("取消");
                confirm_tv.setText("接单");

                dialog.setContentView(view1);
                dialog.setCanceledOnTouchOutside(true);
                cancel_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // The dialog closes at once without waiting for the reply. Only success opens the
                // fee page with from=unbind and reloads the fragment from page 1, if one was set.
                confirm_tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        RetrofitNetwork.getInstance().takeOrders(mContext, orderInfo.getOrderId(), new RetrofitNetwork.NetResult() {
                            @Override
                            public void success(Object obj) {
                                CNLog.PRINTDATA(obj);
                                Intent intent = new Intent(mContext, DeliveryPayFeeActivity.class);
                                intent.putExtra("from", "unbind");
                                intent.putExtra("orderId", orderInfo.getOrderId());
                                mContext.startActivity(intent);

                                if (fragment != null) {
                                    fragment.page = 1;
                                    fragment.getData();
                                }
                            }

                            @Override
                            public void error(String error) {

                            }
                        });

                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        // Tapping anywhere else on the card opens the order detail screen for this order's ID.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderId", orderInfo.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }
}
