/*
 * Binds one row per OrderInfo, showing the customer name, the loading and unloading addresses with
 * map buttons, goods and car details read from JSON strings, the order sum and one action button
 * chosen by status. setList and add supply the list, and onBindViewHolder reads it by position, so
 * any change made to it elsewhere needs a notify call before the next bind. For status "10" with
 * no stored fee, getHYServicePrice asks RetrofitNetwork for a price, adds the deposit, keeps the
 * result on the OrderInfo and rewrites the pay button only while its tag still holds that order. A
 * row tap opens OrderDetailActivity with labels taken from getTitle and getBtn.
 */
package com.lorvivan.ylzdriver.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lorvivan.ylzdriver.CustomerBlocKActivity;
import com.lorvivan.ylzdriver.DeliveryPayFeeActivity;
import com.lorvivan.ylzdriver.GetGoodsOkPictureActivity;
import com.lorvivan.ylzdriver.OrderDetailActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.AddressList;
import com.lorvivan.ylzdriver.bean.OrderInfo;
import com.lorvivan.ylzdriver.dialog.ToMapListPopup;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPartTaskAdapter extends RecyclerView.Adapter<OrderPartHolder> {
    private Context mContext;
    /**
     * Held by reference: setList keeps the caller's list object, and add appends into that same
     * object, so the caller's list grows too.
     */
    private List<OrderInfo> list;
    public OrderPartTaskAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list is allowed; getItemCount then reports zero rows.
     */
    public void setList(List<OrderInfo> orderList) {
        list = orderList;
        notifyDataSetChanged();
    }

    /**
     * With no list yet, the first page becomes the list itself. A null page is ignored once a list
     * exists, and setList(null) leaves the count at zero.
     */
    public void add(List<OrderInfo> orderList) {
        if (list == null) {
            setList(orderList);
        } else if (orderList != null) {
            list.addAll(orderList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public OrderPartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params, and the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_orderpart_list, parent, false);
        return new OrderPartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderPartHolder holder, int position) {
        // Holders are reused for other orders, so visibilities below are set in both directions
        // rather than only shown.
        OrderInfo orderInfo = list.get(position);
        // INVISIBLE keeps the tip's space in the layout, where GONE would remove it.
        if("3".equals(orderInfo.getOrderStatus())){
            holder.same_city_tips.setVisibility(View.VISIBLE);
        }else {
            holder.same_city_tips.setVisibility(View.INVISIBLE);
        }
        holder.name.setText(orderInfo.getOrderUserName());
        // These two blocks are hidden on every bind in this adapter.
        holder.trade_num_layout.setVisibility(View.GONE);
        holder.haopin_layout.setVisibility(View.GONE);
        // Tells the fee callback below which order this row shows now.
        holder.which_status.setTag(orderInfo);
        // getAddressList must not be null; null entries are skipped. Type "1" fills the zhuan
        // fields and start_to_map, and any other type fills xie and end_to_map. If several entries
        // land on one side, the last one wins; a side with no entry stays empty.
        holder.zhuan_area.setText("");
        holder.zhuan_address.setText("");
        holder.start_to_map.setOnClickListener(null);
        holder.xie_area.setText("");
        holder.xie_address.setText("");
        holder.end_to_map.setOnClickListener(null);
        for (AddressList adds:orderInfo.getAddressList()){
            if(adds==null){
                continue;
            }
            if("1".equals(adds.getAddressType())){
                holder.zhuan_area.setText(adds.getArea());
                holder.zhuan_address.setText(adds.getAddress());
                holder.start_to_map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // lat and lon are parsed only when the button is tapped, so a null
                        // coordinate throws NullPointerException and a non-numeric one throws
                        // NumberFormatException at that moment, not during binding.
                        new XPopup.Builder(v.getContext())
                                .hasShadowBg(true)
                                .moveUpToKeyboard(false)
                                .isViewMode(true)
                                .isDestroyOnDismiss(true)
                                .asCustom(new ToMapListPopup(v.getContext()).setLocation(Double.parseDouble(adds.getLat()), Double.parseDouble(adds.getLon()), adds.getAddress()))
                                .show();
                    }
                });
            }else{
                holder.xie_area.setText(adds.getArea());
                holder.xie_address.setText(adds.getAddress());
                holder.end_to_map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(v.getContext())
                                .hasShadowBg(true)
                                .moveUpToKeyboard(false)
                                .isViewMode(true)
                                .isDestroyOnDismiss(true)
                                .asCustom(new ToMapListPopup(v.getContext()).setLocation(Double.parseDouble(adds.getLat()), Double.parseDouble(adds.getLon()), adds.getAddress()))
                                .show();
                    }
                });
            }
        }
        // carInfo and goodsInfo must be non-empty JSON objects: a null string makes fromJson
        // return null, and the get calls below then throw. Numbers come back as Double, so
        // {"weight":5} shows "5.0", and a missing key prints as "null".
        Gson gson = new Gson();
        Map carInfoMap = gson.fromJson(orderInfo.getCarInfo(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        Map goodsInfoMap = gson.fromJson(orderInfo.getGoodsInfo(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        holder.order_info.setText(goodsInfoMap.get("name")+"、"+goodsInfoMap.get("weight"));
        holder.car_style.setText(carInfoMap.get("carLength")+"|"+carInfoMap.get("carModel"));
        holder.order_price.setText(orderInfo.getOrderSum());
        // Status "10" is the only case that shows the loading-time tip and the pay button.
        if("10".equals(orderInfo.getOrderStatus())){
            holder.dead_line_tips.setVisibility(View.VISIBLE);
            holder.operation_layout.setVisibility(View.VISIBLE);
            // loadingTime must match this pattern. On a parse failure the exception is caught and
            // dead_line_tips keeps whatever text it had before.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(simpleDateFormat.parse(orderInfo.getLoadingTime()));
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int month = calendar.get(Calendar.MONTH)+1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String deadLine = "";
                // Month and day are padded to two digits: month 3, day 7 and hour 14 give
                // "03-07下午装货".
                if(month>9){
                    deadLine += month+"-";
                }else{
                    deadLine += "0"+month+"-";
                }
                if(day>9){
                    deadLine += day;
                }else{
                    deadLine += "0"+day;
                }
                // Hours 19 to 23 get the evening label and 13 to 18 the afternoon label. Hours 0
                // to 12 get the morning label, so 12 counts as morning.
                if(hour>18){
                    deadLine+= "晚上";
                }else if (hour>12){
                    deadLine+= "下午";
                }else{
                    deadLine+= "上午";
                }
                deadLine+="装货";
                holder.dead_line_tips.setText(deadLine);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Shows the stored fee. When none is stored, getHYServicePrice below fills it in once
            // the request returns.
            holder.which_status.setText("立即支付"+orderInfo.getHttpServiceFre()+"元");
            holder.which_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the order id is passed; the pay screen must load everything else
                    // itself.
                    Intent intent = new Intent(mContext, DeliveryPayFeeActivity.class);
                    intent.putExtra("orderId",orderInfo.getOrderId());
                    mContext.startActivity(intent);
                }
            });
            // A fee already stored on this OrderInfo by an earlier request is reused on rebind, so
            // the network is asked only once per order object.
            if(TextUtils.isEmpty(orderInfo.getHttpServiceFre())){
                getHYServicePrice(orderInfo,carInfoMap.get("carLength")+"",holder.which_status);
            }
        }else{
            holder.dead_line_tips.setVisibility(View.GONE);
            // Status "9" asks for confirmation before opening the photo screen with type "0".
            if("9".equals(orderInfo.getOrderStatus())){
                holder.which_status.setText("确认取货");
                holder.operation_layout.setVisibility(View.VISIBLE);
                holder.which_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on each tap; 否 only dismisses it, and 是 starts the
                        // next screen and then dismisses it.
                        Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
                        View view = View.inflate(mContext, R.layout.view_alertdialog7, null);
                        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
                        cancel_tv.setText("否");
                        confirm_tv.setText("是");
                        dialog.setContentView(view);
                        dialog.setCanceledOnTouchOutside(true);
                        cancel_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        confirm_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GetGoodsOkPictureActivity.class);
                                intent.putExtra("orderId",orderInfo.getOrderId());
                                intent.putExtra("type","0");
                                mContext.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }else if("3".equals(orderInfo.getOrderStatus())){
                // Status "3" follows the same dialog flow as "9", but uses view_alertdialog8 and
                // sends type "1" where that flow sends "0".
                holder.which_status.setText("确认送达");
                holder.operation_layout.setVisibility(View.VISIBLE);
                holder.which_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
                        View view = View.inflate(mContext, R.layout.view_alertdialog8, null);
                        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
                        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
                        cancel_tv.setText("否");
                        confirm_tv.setText("是");
                        dialog.setContentView(view);
                        dialog.setCanceledOnTouchOutside(true);
                        cancel_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        confirm_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GetGoodsOkPictureActivity.class);
                                intent.putExtra("orderId",orderInfo.getOrderId());
                                intent.putExtra("type","1");
                                mContext.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }else if("4".equals(orderInfo.getOrderStatus())||"5".equals(orderInfo.getOrderStatus())){
                // Statuses "4" and "5" open CustomerBlocKActivity using the tapped view's context
                // rather than mContext.
                holder.which_status.setText("查看评价");
                holder.operation_layout.setVisibility(View.VISIBLE);
                holder.which_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), CustomerBlocKActivity.class);
                        intent.putExtra("orderId", orderInfo.getOrderId());
                        v.getContext().startActivity(intent);
                    }
                });
            }else if("7".equals(orderInfo.getOrderStatus())||"8".equals(orderInfo.getOrderStatus())){
                //取消
                holder.operation_layout.setVisibility(View.GONE);
            }else{
                // Other statuses, such as "2" or "0", have no action in the list.
                holder.operation_layout.setVisibility(View.GONE);
            }
        }
        // orderStatus must be non-null here, because a switch on a null String throws
        // NullPointerException. Statuses without a mapping, such as "10", send null title and btn
        // extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderId",orderInfo.getOrderId());
                intent.putExtra("title",getTitle(orderInfo.getOrderStatus()));
                intent.putExtra("btn",getBtn(orderInfo.getOrderStatus()));
                intent.putExtra("orderStatus",orderInfo.getOrderStatus());
                mContext.startActivity(intent);
            }
        });
        holder.msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // smsto: with no number opens a messaging app with no recipient and the body
                // prefilled.
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                intent.putExtra("sms_body","测试用发送短信");
                mContext.startActivity(intent);
            }
        });
        holder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the dialer with the number and places no call, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + orderInfo.getOrderUserPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Maps an order status to the detail screen title. Any status not listed, such as "10" or "0",
     * returns null.
     */
    private String getTitle(String type){
        switch (type){
            case "2":
                return "订单未支付";
            case "3":
                return "订单正在配送中";
            case "9":
                return "订单正在取货中";
            case "4":
            case "5":
                return "订单已完成";
            case "7":
            case "8":
                return "订单已取消";
        }
        return null;
    }
    /**
     * Gives the detail screen's button label. Cancelled statuses "7" and "8", and any status not
     * listed, return null.
     */
    private String getBtn(String type){
        switch (type){
            case "2":
                return "立即支付";
            case "3":
                return "确认送达";
            case "9":
                return "确认取货";
            case "4":
            case "5":
                return "查看评价";
        }
        return null;
    }
    /**
     * The car length arrives as text from the parsed map, so a missing carLength key is sent as
     * "null". success expects a BigDecimal; any other type fails the cast.
     */
    private void getHYServicePrice(OrderInfo orderInfo,String carLength,TextView payButton){
        RetrofitNetwork.getInstance().getHYServicePrice(mContext, orderInfo.getDist(), carLength, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object o) {
                BigDecimal nowPrice = (BigDecimal) o;
                // The fee is the deposit plus the service price with trailing zeros dropped:
                // deposit "50" and price 12.50 give "62.5". toPlainString keeps 100 as "100"
                // instead of "1E+2". The deposit must be a numeric string, or the BigDecimal
                // constructor throws.
                String s = new BigDecimal(orderInfo.getDeposit()).add(nowPrice).stripTrailingZeros().toPlainString();
                orderInfo.setHttpServiceFre(s);
                // The label is only rewritten for statuses "0", "10" and "2", and only while the
                // button still shows this order. The fee is stored whatever the status.
                if(payButton.getTag() == orderInfo && ("0".equals(orderInfo.getOrderStatus())||"10".equals(orderInfo.getOrderStatus())||"2".equals(orderInfo.getOrderStatus()))){
                    payButton.setText("立即支付"+s+"元");
                }
            }

            // Errors change nothing; the fee stays empty, so the next bind of this order requests
            // it again.
            @Override
            public void error(String msg) {
            }
        });
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
