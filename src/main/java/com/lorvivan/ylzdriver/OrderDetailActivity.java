/*
 * Shows one delivery order to the driver, and lets them take it, follow or unfollow it, share the
 * app, call the customer and move on to the next step of the order. onCreate reads the order id,
 * title, button text and status from the launching Intent and sets up the controls that need only
 * those values. onResume calls getData each time the screen comes to the front, so the page
 * reloads after the pay, photo or evaluation screens it opens. getData fills in the order from the
 * network and then chains into getHYServicePrice, which adds the service fee and, for status "10",
 * the pay action. The orderId field is shared by every click handler and request.
 */
package com.lorvivan.ylzdriver;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNStringUtils;
import com.lorvivan.ylzdriver.bean.AddressList;
import com.lorvivan.ylzdriver.bean.OrderInfo;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;
import com.lorvivan.ylzdriver.utils.WeChatShareUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends AppCompatActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate, so none of these fields may be touched
     * before that call.
     */
    @BindView(R.id.next_step)
    TextView next_step;
    @BindView(R.id.next_step1)
    TextView next_step1;
    @BindView(R.id.order_info)
    TextView order_info;
    @BindView(R.id.dead_line_tips)
    TextView dead_line_tips;
    @BindView(R.id.fee_tips)
    TextView fee_tips;
    @BindView(R.id.guanzhu)
    TextView guanzhu;
    @BindView(R.id.guanzhu_ok)
    TextView guanzhu_ok;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_iv)
    ImageView phone_iv;
    @BindView(R.id.zhuan_area)
    TextView zhuan_area;
    @BindView(R.id.zhuan_address)
    TextView zhuan_address;
    @BindView(R.id.xie_area)
    TextView xie_area;
    @BindView(R.id.xie_address)
    TextView xie_address;
    @BindView(R.id.start_my_juli)
    TextView start_my_juli;
    @BindView(R.id.end_my_juli)
    TextView end_my_juli;
    @BindView(R.id.car_info)
    TextView car_info;
    @BindView(R.id.sum_money)
    TextView sum_money;
    @BindView(R.id.service_money)
    TextView service_money;
    @BindView(R.id.zhuan_money)
    TextView zhuan_money;
    @BindView(R.id.dingjin_money)
    TextView dingjin_money;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.contact_user)
    TextView contact_user;
    @BindView(R.id.customer_evaluate)
    RelativeLayout customer_evaluate;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.copy_tv)
    TextView copy_tv;
    @BindView(R.id.order_id_tv)
    TextView order_id_tv;
    @BindView(R.id.remark_tv)
    TextView remark_tv;
    @BindView(R.id.country_layout)
    RelativeLayout country_layout;
    @BindView(R.id.city_layout)
    RelativeLayout city_layout;
    @BindView(R.id.order_number)
    LinearLayout order_number;

    private String isCountry;

    /**
     * This is set once from the "orderId" Intent extra. Every request and every forwarded Intent
     * on this screen uses it, so a missing extra leaves it null throughout.
     */
    String orderId;

    /**
     * 复制订单号
     */
    public void copyToClipboard(Context context, String content) {
        // The text goes through CNStringUtils.replaceSpecialChar before it is placed on the
        // clipboard under the label "auto_copy_text", and a success toast follows.
        content = CNStringUtils.replaceSpecialChar(content);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("auto_copy_text", content);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.show(context, "复制成功！");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come right after setContentView, because the following lines already use
        // the injected views.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        order_id_tv.setText(orderId);
        copy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(v.getContext(), orderId);
            }
        });
        // All three extras are optional. An empty title or button text keeps the layout's own
        // text.
        String titleText = getIntent().getStringExtra("title");
        String btnText = getIntent().getStringExtra("btn");
        String orderStatus = getIntent().getStringExtra("orderStatus");
        if (!TextUtils.isEmpty(titleText)) {
            title.setText(titleText);
        }
        if (!TextUtils.isEmpty(btnText)) {
            next_step1.setText(btnText);
        }
        // The follow button shows for status "1", "2" or a missing status. Every other status
        // hides both it and, by the layout default, likely its counterpart.
        if ("2".equals(orderStatus) || "1".equals(orderStatus)) {
            guanzhu.setVisibility(View.VISIBLE);
        } else if(orderStatus == null){
            guanzhu.setVisibility(View.VISIBLE);
        } else {
            guanzhu.setVisibility(View.GONE);
        }
        // The action button shows for status 2, 3, 4, 5, 9 and 10 and is hidden for any other
        // non-null status. With no status, its visibility stays as the layout defines it.
        if (orderStatus != null) {
            switch (orderStatus) {
                case "2":
                case "3":
                case "4":
                case "5":
                case "9":
                case "10":
                    next_step1.setVisibility(View.VISIBLE);
                    break;
                default:
                    next_step1.setVisibility(View.GONE);
                    break;
            }
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        country_layout.setVisibility(View.VISIBLE);
        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the order as the list row does: on success the fee page opens for it and
                // this screen closes.
                RetrofitNetwork.getInstance().takeOrders(v.getContext(), orderId, new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object obj) {
                        Intent intent = new Intent(OrderDetailActivity.this, DeliveryPayFeeActivity.class);
                        // The "from" value of "unbind" is read by DeliveryPayFeeActivity. The pay
                        // path in getHYServicePrice opens the same page without this extra.
                        intent.putExtra("from", "unbind");
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void error(String error) {

                    }
                });
            }
        });
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow state flips on screen before the request is sent. A failed request
                // flips it back and shows the message.
                guanzhu_ok.setVisibility(View.VISIBLE);
                guanzhu.setVisibility(View.GONE);
                guanzhu_ok.setTextColor(Color.parseColor("#FF6A0C"));
                //收藏订单
                RetrofitNetwork.getInstance().collectionOrder(v.getContext(), orderId, new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void error(String e) {
                        guanzhu.setVisibility(View.VISIBLE);
                        guanzhu_ok.setVisibility(View.GONE);
                        ToastUtils.show(OrderDetailActivity.this, e);
                    }
                });
            }
        });
        guanzhu_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the follow handler: the UI switches back first, and a failed cancel
                // request switches it again and shows the message.
                guanzhu.setVisibility(View.VISIBLE);
                guanzhu_ok.setVisibility(View.GONE);
                guanzhu.setTextColor(Color.parseColor("#000000"));
                //取消收藏订单
                RetrofitNetwork.getInstance().cancelCollectionOrder(v.getContext(), orderId, new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object result) {

                    }

                    @Override
                    public void error(String e) {
                        guanzhu_ok.setVisibility(View.VISIBLE);
                        guanzhu.setVisibility(View.GONE);
                        ToastUtils.show(OrderDetailActivity.this, e);
                    }
                });
            }
        });
        customer_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, CustomerBlocKActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is inflated on every tap. It fills the screen width, sits at the
                // bottom of the window and uses the bottom slide animation style.
                View view = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.pop_share, null, false);
                ImageView finishIv = view.findViewById(R.id.finish);
                TextView wechat_share = view.findViewById(R.id.wechat_share);
                TextView friend_circle = view.findViewById(R.id.friend_circle);
                PopupWindow popupWindow = new PopupWindow(view,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                // The whole activity window is dimmed to half opacity while the popup is up. Only
                // the close icon's handler sets it back to 1.
                backgroundAlpha(0.5f);
                finishIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                });

                wechat_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("share", "nativeshare 微信分享 ");
                        // The logo bitmap is decoded again on each tap and passed with a title and
                        // description to shareUrl. The two share handlers differ only in the final
                        // argument, 0 here and 1 below.
                        if (WeChatShareUtil.getInstance(OrderDetailActivity.this).isSupportWX()) {
                            Bitmap resourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_customer);
                            WeChatShareUtil.getInstance(OrderDetailActivity.this).shareUrl("http://www.app-share.example/",
                                    "车送货主端", resourceBitmap, "送货更省心", 0);
                        } else {
                            Toast.makeText(OrderDetailActivity.this, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                friend_circle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("share", "nativeshare 微信朋友圈分享 ");
                        // Same as the handler above, except that shareUrl gets 1 as its last
                        // argument.
                        if (WeChatShareUtil.getInstance(OrderDetailActivity.this).isSupportWX()) {
                            Bitmap resourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_customer);
                            WeChatShareUtil.getInstance(OrderDetailActivity.this).shareUrl("http://www.app-share.example/",
                                    "车送货主端", resourceBitmap, "送货更省心", 1);
                        } else {
                            Toast.makeText(OrderDetailActivity.this, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取服务费
     */
    private void getHYServicePrice(OrderInfo data) {
        // This is called only from getData's success path, with the same OrderInfo. It fetches the
        // service fee for the order's distance and car length, then shows the fee and the
        // deposit-plus-fee total.
        Gson gson = new Gson();
        //解析车信息
        Map<String, Object> carInfoMap = gson.fromJson(data.getCarInfo(), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        // Gson maps a JSON number inside a generic map to a Double, so a carLength of 6 is sent as
        // "6.0". A missing key is sent as the string "null".
        RetrofitNetwork.getInstance().getHYServicePrice(this, data.getDist(), carInfoMap.get("carLength") + "", new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object result) {
                // The request result is expected to be a BigDecimal. stripTrailingZeros plus
                // toPlainString keeps trailing zeros and exponent notation off the screen, so
                // 20.50 shows as "20.5".
                BigDecimal servicePrice = (BigDecimal) result;
                service_money.setText(servicePrice.stripTrailingZeros().toPlainString());
                // Example: a deposit of "100" and a fee of 20.50 give 120.50, which shows as
                // "立即支付120.5元".
                BigDecimal deposit = new BigDecimal(data.getDeposit());
                String total = deposit.add(servicePrice).stripTrailingZeros().toPlainString();
                // For status "10", this is the only place the action button gets a click handler.
                // getData skips that status, so until the fee arrives the button does nothing.
                if ("10".equals(data.getOrderStatus())) {
                    next_step1.setText(String.format("立即支付%s元", total));
                    next_step1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(OrderDetailActivity.this, DeliveryPayFeeActivity.class);
                            intent.putExtra("orderId", data.getOrderId());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void error(String e) {
                ToastUtils.show(OrderDetailActivity.this, e);
            }
        });
    }

    /**
     * 获取司机当前信息
     */
    private void getData() {
        // The request result is cast to OrderInfo. Each successful load rebinds every text and
        // click handler, because onResume calls this again on every return to the screen.
        RetrofitNetwork.getInstance().getDriverInfo(this, orderId, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object result) {
                OrderInfo data = (OrderInfo) result;
                // Only a depositRefund of "1" counts as refundable. Any other value, including
                // null, shows the non-refund label.
                String isRefund = "1".equals(data.getDepositRefund()) ? "退还" : "不退还";
                dingjin_money.setText(data.getDeposit() + "元(" + isRefund + ")");
                sum_money.setText(data.getOrderSum() + "元");
                // The amount shown is the order sum minus the deposit. For example, 500 minus
                // 100.00 is 400.00, which stripTrailingZeros and toPlainString display as "400"
                // rather than "4E+2".
                zhuan_money.setText(new BigDecimal(data.getOrderSum()).subtract(new BigDecimal(data.getDeposit())).stripTrailingZeros().toPlainString());

                remark_tv.setText(data.getUserRemark());
                //日期格式化
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                // If the loading time is missing or not in "yyyy-MM-dd HH:mm:ss" form, the
                // exception is only logged and the deadline text keeps its previous value.
                try {
                    calendar.setTime(sf.parse(data.getLoadingTime()));
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);
                    // Month and day are zero-padded to two digits. Month 3, day 5 and hour 14
                    // produce "03-05下午装货".
                    String m = month > 9 ? month + "-" : "0" + month + "-";
                    String d = day > 9 ? m + day : m + "0" + day;
                    // Hours 19 to 23 count as evening, 13 to 18 as afternoon, and 0 to 12 as
                    // morning, so noon itself is labelled morning.
                    if (hour > 18) {
                        d += "晚上";
                    } else if (hour > 12) {
                        d += "下午";
                    } else {
                        d += "上午";
                    }
                    d += "装货";
                    dead_line_tips.setText(d);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                order_time.setText(data.getOrderTime());
                start_my_juli.setText("离我" + data.getDeposit() + "km");
                end_my_juli.setText("全程" + data.getDist() + "km");
                // Both car and goods info arrive as JSON strings and are parsed into generic maps.
                // Numeric values therefore print with a decimal, such as a weight of 5 showing as
                // "5.0吨".
                Gson gson = new Gson();
                //解析车信息
                Map<String, Object> carInfoMap = gson.fromJson(data.getCarInfo(), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                //解析货信息
                Map<String, Object> goodInfoMap = gson.fromJson(data.getGoodsInfo(), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // Name, weight and volume are each added only when present and non-empty, with "、"
                // before weight and volume. Without a name, the text starts with "、", as in
                // "、5.0吨、10.0方".
                String goodInfo = "";
                if (goodInfoMap.get("name") != null && !TextUtils.isEmpty(goodInfoMap.get("name").toString())) {
                    goodInfo += goodInfoMap.get("name");
                }
                if (goodInfoMap.get("weight") != null && !TextUtils.isEmpty(goodInfoMap.get("weight").toString())) {
                    goodInfo += "、" + goodInfoMap.get("weight") + "吨";
                }
                if (goodInfoMap.get("volume") != null && !TextUtils.isEmpty(goodInfoMap.get("volume").toString())) {
                    goodInfo += "、" + goodInfoMap.get("volume") + "方";
                }
                order_info.setText(goodInfo);

                // Length and type are joined with "|". If the length is missing, the text starts
                // with "|".
                String carInfo = "";
                if (carInfoMap.get("carLength") != null && !TextUtils.isEmpty(carInfoMap.get("carLength").toString())) {
                    carInfo += carInfoMap.get("carLength").toString();
                }
                if (carInfoMap.get("carType") != null && !TextUtils.isEmpty(carInfoMap.get("carType").toString())) {
                    carInfo += "|" + carInfoMap.get("carType").toString();
                }
                car_info.setText(carInfo);
                // Only one loading field pair and one unloading field pair exist. With several
                // addresses of the same kind, the last one in the list is the one shown.
                for (AddressList addressList : data.getAddressList()) {
                    //类型1为装货地址，其余为卸货地址
                    if ("1".equals(addressList.getAddressType())) {
                        zhuan_area.setText(addressList.getArea());
                        zhuan_address.setText(addressList.getAddress());
                    } else {
                        xie_area.setText(addressList.getArea());
                        xie_address.setText(addressList.getAddress());
                    }
                }
                // The fee request starts only after the order data has arrived, since it needs the
                // distance, car info and deposit from it.
                getHYServicePrice(data);
                name.setText(data.getOrderUserName());
                phone.setText(data.getOrderUserPhone());
                // ACTION_DIAL only opens the dialer with the customer's number filled in, so no
                // call is placed without the user. The icon and the contact button behave the same
                // way.
                phone_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + data.getOrderUserPhone()));//跳转到拨号界面，同时传递电话号码
                        startActivity(intent);
                    }
                });
                contact_user.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + data.getOrderUserPhone()));//跳转到拨号界面，同时传递电话号码
                        startActivity(intent);
                    }
                });
                // Statuses other than "10" get their handler here. Status "2" and any status
                // without a case below leave the button with a handler that does nothing.
                if (!"10".equals(data.getOrderStatus())) {
                    next_step1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String orderStatus = data.getOrderStatus();
                            switch (orderStatus) {
                                case "3":
                                    // For status 3, a yes/no dialog opens. "是" opens
                                    // GetGoodsOkPictureActivity with type "1", and a tap outside
                                    // the dialog closes it.
                                    final android.app.Dialog dialog = new android.app.Dialog(v.getContext(), R.style.AlertDialogStyle);
                                    View deliveryDialogView = View.inflate(v.getContext(), R.layout.view_alertdialog8, null);
                                    TextView cancel_tv = deliveryDialogView.findViewById(R.id.cancel_tv);
                                    TextView confirm_tv = deliveryDialogView.findViewById(R.id.confirm_tv);
                                    cancel_tv.setText("否");
                                    confirm_tv.setText("是");
                                    dialog.setContentView(deliveryDialogView);
                                    dialog.setCanceledOnTouchOutside(true);
                                    cancel_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // The photo screen is started before the dialog is dismissed.
                                    // The dialog's context is the activity it was built from.
                                    confirm_tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //跳转拍照页面
                                            Intent intent1 = new Intent(v.getContext(), GetGoodsOkPictureActivity.class);
                                            intent1.putExtra("orderId", orderId);
                                            intent1.putExtra("type", "1");
                                            startActivity(intent1);
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                    break;
                                case "9":
                                    // For status 9, the flow is the same as status 3 but with the
                                    // other dialog layout and type "0" for the photo screen.
                                    final android.app.Dialog dialog1 = new android.app.Dialog(v.getContext(), R.style.AlertDialogStyle);
                                    View pickupDialogView = View.inflate(v.getContext(), R.layout.view_alertdialog7, null);
                                    TextView cancel_tv1 = pickupDialogView.findViewById(R.id.cancel_tv);
                                    TextView confirm_tv1 = pickupDialogView.findViewById(R.id.confirm_tv);
                                    cancel_tv1.setText("否");
                                    confirm_tv1.setText("是");
                                    dialog1.setContentView(pickupDialogView);
                                    dialog1.setCanceledOnTouchOutside(true);
                                    cancel_tv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog1.dismiss();
                                        }
                                    });
                                    confirm_tv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //跳转拍照页面
                                            Intent intent1 = new Intent(v.getContext(), GetGoodsOkPictureActivity.class);
                                            intent1.putExtra("orderId", orderId);
                                            intent1.putExtra("type", "0");
                                            startActivity(intent1);
                                            dialog1.dismiss();
                                        }
                                    });
                                    dialog1.show();
                                    break;

                                // Statuses 4 and 5 go to the same customer screen that the
                                // customer_evaluate row opens.
                                case "4":
                                case "5":
                                    //跳到客户评价
                                    Intent intent = new Intent(v.getContext(), CustomerBlocKActivity.class);
                                    intent.putExtra("orderId", orderId);
                                    v.getContext().startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            public void error(String e) {

            }
        });
    }

    /**
     * 设置透明度
     */
    private void backgroundAlpha(float n) {
        // Setting alpha on the window's LayoutParams and reapplying them dims or restores the
        // whole activity window. The value runs from 0 (transparent) to 1 (opaque).
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = n;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ImmersionBar is set up again on each resume, with dark status bar text and navigation
        // icons. The auto dark-mode options use 0.2f as their threshold.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
        // Reloading here instead of in onCreate keeps the page current after the user returns from
        // paying, taking photos or evaluating.
        getData();
    }
}
