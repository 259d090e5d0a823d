/*
 * Shows a freight order's deposit, total fee and service price for the order named by the
 * "orderId" extra, lets the driver edit the deposit and total in bottom popups, and leads to the
 * cashier with the amount to pay. getData() loads the order, fills the labels, wires the edit
 * popups through changeDeposit() and then asks getHYServicePrice() for the service fee, which sets
 * up the pay button. A successful edit in updateDeposit() calls getData() again, so the whole
 * chain reruns and the pay amount is worked out again from the server's values.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.bean.OrderInfo;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class DeliveryPayFeeActivity extends AppCompatActivity {

    @BindView(R.id.city_layout)
    RelativeLayout city_layout;

    @BindView(R.id.delivery_total_price)
    LinearLayout deliveryTotalPrice;

    @BindView(R.id.delivery_price)
    LinearLayout delivery_price;

    @BindView(R.id.price_fee)
    TextView price_fee;

    @BindView(R.id.order_fee)
    TextView order_fee;

    @BindView(R.id.service_price)
    TextView service_price;

    @BindView(R.id.xie_address)
    TextView xie_address;

    @BindView(R.id.zhuan_address)
    TextView zhuan_address;

    @BindView(R.id.next_step)
    TextView next_step;

    @BindView(R.id.tuihuan_tips)
    TextView tuihuan_tips;

    @BindView(R.id.tuihuan_tv)
    TextView tuihuan_tv;

    /**
     * Read once from the starting intent; sent when loading the order and passed on to the
     * cashier.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_pay_fee);
        ButterKnife.bind(this);

        // Must be set before getData(), which sends it to the server.
        orderId = getIntent().getStringExtra("orderId");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getData();
    }

    /**
     * Sets click listeners on the deposit and total rows; both open the same kind of popup and
     * differ only in layout, the label they write and which updateDeposit() argument gets the
     * text. It runs after every load, and setOnClickListener replaces the earlier listener, so a
     * tap always works with the newest loaded order.
     */
    private void changeDeposit(OrderInfo data) {
        delivery_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(DeliveryPayFeeActivity.this).inflate(R.layout.pop_set_order_fee, null, false);
                TextView cancel = view.findViewById(R.id.cancel);
                TextView next_step = view.findViewById(R.id.next_step);
                EditText input_data = view.findViewById(R.id.input_data);

                PopupWindow popupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);

                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                // Dims the activity window to half opacity behind the popup; cancel, confirm and
                // the dismiss listener each set it back to 1.
                backgroundAlpha(0.5f);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                });
                next_step.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A non-empty entry updates the label at once and is sent as the deposit;
                        // an empty one only shows 0.00 locally and sends nothing.
                        if (!TextUtils.isEmpty(input_data.getText().toString())) {
                            order_fee.setText(input_data.getText().toString());
                            updateDeposit(input_data.getText().toString(), null, data);
                        } else {
                            order_fee.setText("0.00");
                        }
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                });

                // Runs on any dismissal, including the back key, so the dimming is undone however
                // the popup closes.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
            }
        });
        deliveryTotalPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(DeliveryPayFeeActivity.this).inflate(R.layout.pop_set_total_fee, null, false);
                TextView cancel = view.findViewById(R.id.cancel);
                TextView next_step = view.findViewById(R.id.next_step);
                EditText input_data = view.findViewById(R.id.input_data);

                PopupWindow popupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);

                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                backgroundAlpha(0.5f);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                });
                next_step.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(input_data.getText().toString())) {
                            price_fee.setText(input_data.getText().toString());
                            // Same flow as the deposit popup, but the text goes in as orderSumFee
                            // and the deposit argument stays null.
                            updateDeposit(null, input_data.getText().toString(), data);
                        } else {
                            price_fee.setText("0.00");
                        }
                        popupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                });

                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
            }
        });
    }

    /**
     * One of deposit and orderSumFee is set by each caller and the other is null and skipped. Each
     * amount is multiplied by 100 and printed without trailing zeros or exponent, e.g. "12.50"
     * gives 1250.00, stripped to 1.25E+3 and printed as "1250"; "0.005" gives "0.5".
     */
    private void updateDeposit(String deposit, String orderSumFee, OrderInfo data) {
        if (!TextUtils.isEmpty(deposit)) {
            deposit = new BigDecimal(deposit).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        }
        if (!TextUtils.isEmpty(orderSumFee)) {
            orderSumFee = new BigDecimal(orderSumFee).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        }
        // data is the order held when the popups were wired, and its id names the order to update.
        RetrofitNetwork.getInstance().updateOrderDepositAndSumFee(DeliveryPayFeeActivity.this, data.getOrderId(), deposit, orderSumFee, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                // Reloads everything so the labels and the pay amount follow what the server now
                // stores.
                getData();
            }

            // The labels go back to the amounts the server keeps.
            @Override
            public void error(String msg) {
                order_fee.setText(data.getDeposit());
                price_fee.setText(data.getOrderSum());
                ToastUtils.show(DeliveryPayFeeActivity.this, msg);
            }
        });
    }

    /**
     * Changes the alpha in this activity's window attributes; 0.5 dims the whole window, 1
     * restores it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Loads the order by orderId; on success it fills the labels, chooses the refund wording,
     * rewires the edit popups and requests the service price, and on failure it only shows the
     * server message.
     */
    private void getData() {
        RetrofitNetwork.getInstance().getDriverInfo(DeliveryPayFeeActivity.this, orderId, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // The cast relies on the network layer handing over an OrderInfo for this call.
                OrderInfo data = (OrderInfo) object;
                order_fee.setText(data.getDeposit());
                price_fee.setText(data.getOrderSum());
                // Only the string "1" selects the wording that the deposit goes back to the
                // driver; any other value, null included, selects the wording that it goes to the
                // shipper.
                if ("1".equals(data.getDepositRefund())) {
                    tuihuan_tips.setText("订金在货主收货后，将会退还给您。");
                    tuihuan_tv.setText("退还");
                } else {
                    tuihuan_tips.setText("订金在货主收货后，将会退还给货主。");
                    tuihuan_tv.setText("不退还");
                }
                xie_address.setText(data.getUserRemark());
                zhuan_address.setText(data.getLoadingTime() + "，一装一卸");
                changeDeposit(data);
                Gson gson = new Gson();
                // carInfo is parsed as a JSON object into a map, and its carLength entry is turned
                // into text by string concatenation, so a missing key becomes "null" and a number
                // that Gson reads as a double prints as, e.g., "9.0".
                Map<String, Object> map = gson.fromJson(data.getCarInfo(), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // The deposit passed on is the value loaded from the server, not the text in an
                // open popup.
                getHYServicePrice(data.getDist(), map.get("carLength") + "", data.getDeposit());
            }

            @Override
            public void error(String msg) {
                ToastUtils.show(DeliveryPayFeeActivity.this, msg);
            }
        });
    }

    /**
     * Fetches the service price for the distance and car length, shows it, and adds the deposit to
     * get the amount due, e.g. deposit "100" and a service price of 25.50 give 125.50, printed as
     * "125.5". This class attaches a listener to the pay button only here, after this call
     * succeeds.
     */
    private void getHYServicePrice(String dist, String carLength, String deposit) {
        RetrofitNetwork.getInstance().getHYServicePrice(DeliveryPayFeeActivity.this, dist, carLength, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                // The cast relies on the network layer returning a BigDecimal for this call.
                BigDecimal bigDecimal = (BigDecimal) data;
                service_price.setText(bigDecimal.stripTrailingZeros().toPlainString());

                String money = new BigDecimal(deposit).add(new BigDecimal(bigDecimal.stripTrailingZeros().toPlainString()))
                        .stripTrailingZeros().toPlainString();
                next_step.setText(String.format("需要支付%s元", money));

                // money and orderId go to the cashier as string extras; each successful reload
                // replaces this listener with one that holds the new amount.
                next_step.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(v.getContext(), CashierActivity.class);
                        intent.putExtra("money", money);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void error(String msg) {
                ToastUtils.show(DeliveryPayFeeActivity.this, msg);
            }
        });
    }

    /**
     * The bar styling is applied again each time the screen comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }
}
