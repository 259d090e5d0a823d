/*
 * Confirms an order for one mall product, either as a points exchange (mall type "2", the default)
 * or as a paid purchase (mall type "1"). The product arrives as JSON in extra "data" and the
 * options arrive as string extras. The screen loads the user's default address, lets the user pick
 * another one through CoinChooseAddressActivity, and then calls redeem. For type "1", a successful
 * response starts WeChat Pay, and the screen closes when a "pay_finish" string arrives on
 * EventBus. Otherwise it closes right after the exchange succeeds. The EventBus registration in
 * initData is paired with the unregister in onDestroy.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.Base.CoinStoreBean;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.bean.MyInvoiceAddressBean;
import com.lorvivan.ylzdriver.bean.PayInfo;
import com.lorvivan.ylzdriver.databinding.ActivityCoinConfirmDhBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;
import com.lorvivan.ylzdriver.utils.WechatUtil;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmDHActivity extends BaseActivity<BaseViewModel, ActivityCoinConfirmDhBinding> {
    @Override
    protected int initLayout() {
        return R.layout.activity_coin_confirm_dh;
    }

    /**
     * Only "1" is compared anywhere; every other value takes the points-exchange path.
     */
    String mallType;
    String material;
    String size;
    String number;
    String price;

    @Override
    public void onChanged(Object o) {

    }

    @Override
    protected void initData() {
        // Registered before the payment can start, so the "pay_finish" event is not missed;
        // onDestroy must unregister to pair with this.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // listBean is captured by the next-step listener below, so its id is the product that gets
        // redeemed.
        CoinStoreBean.ListBean listBean = new Gson().fromJson(intent.getStringExtra("data"), CoinStoreBean.ListBean.class);
        mallType = intent.getStringExtra("mallType");
        // A missing extra falls back to "2", the same mall type CoinActivity uses.
        if (mallType == null) {
            mallType = "2";
        }
        material = intent.getStringExtra("material");
        size = intent.getStringExtra("size");
        number = intent.getStringExtra("number");
        price = intent.getStringExtra("price");
        databind.goodsName.setText(listBean.getProductName());
        // The points price is shown for exchanges; the purchase branch below hides it.
        databind.coin.setText(listBean.getPrice() + "积分");
        Glide.with(mContext).load(listBean.getImgPath()).into(databind.goods);
        databind.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDHActivity.this.finish();
            }
        });
        databind.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmDHActivity.this, CoinChooseAddressActivity.class);
                // Request code 1 is the only one onActivityResult accepts.
                startActivityForResult(intent, 1);
            }
        });
        String format;
        // Only a purchase changes the button and title text and shows a money total; other types
        // keep the layout's defaults.
        if ("1".equals(mallType)) {
            databind.nextStep.setText("确认购买");
            databind.title.setText("确认购买");
            // For number "3" and price "12.5" the text reads "共3件合计：￥12.5". The gray span runs
            // up to the "：" of the formatted text.
            format = "共%s件合计：￥" + price;
            SpannableString spannableString = new SpannableString(String.format(format, number));
            // Exclusive on both ends, so text inserted at the span's edges does not pick up the
            // gray color.
            spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, spannableString.toString().indexOf("："), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            databind.buyPrice.setText(spannableString);
            databind.coin.setVisibility(View.INVISIBLE);
        }
        databind.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a default or a picked address is set, the button only shows a toast.
                if (address == null) {
                    Toast.makeText(mContext, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The address is sent as area followed by detail, the same text initAddress shows
                // without the phone line.
                redeem(address.getArea() + address.getAddress(), listBean.getId(), address.getContactsnumber());
            }
        });
        getDefaultAddress();
    }

    /**
     * Set both by the default-address lookup and by the picker result; whichever arrives last is
     * shown and sent.
     */
    MyInvoiceAddressBean address;

    /**
     * Takes the first entry whose istrue is "1". If there is none, or the request fails, address
     * stays as it was and the screen keeps its placeholder text.
     */
    private void getDefaultAddress() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", CSApplication.getUSERID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(object.toString(),MediaType.parse("application/json; charset=utf-8"));
        RetrofitNetwork.getInstance().getUserInvoiceAddress(this, requestBody, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                List<MyInvoiceAddressBean> beans = (List<MyInvoiceAddressBean>) object;
                if (beans != null) {
                    for (MyInvoiceAddressBean addressBean : beans) {
                        if ("1".equals(addressBean.getIstrue())) {
                            address = addressBean;
                            initAddress();
                            break;
                        }
                    }
                }
            }

            @Override
            public void error(String str) {

            }
        });
    }

    /**
     * With no address set, the view keeps its current text.
     */
    private void initAddress() {
        if (address != null) {
            databind.addressInfo.setText(address.getArea()+address.getAddress()+"\n"+address.getContactsnumber());
        }
    }

    /**
     * For price "12.50" the sent value is "1250": the multiply gives 1250.00, stripTrailingZeros
     * turns that into 1.25E+3, and toPlainString prints it as 1250. An empty or null price is sent
     * unchanged.
     */
    private void redeem(String addressInfo, long productId, String phone) {
        // the price is sent in fen; convert into a local copy so repeated attempts don't scale it again
        String payPrice = price;
        if (!TextUtils.isEmpty(payPrice)){
            payPrice = new BigDecimal(payPrice).multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        }
        RetrofitNetwork.getInstance().redeem(mContext, addressInfo, "YOUR_WECHAT_APP_ID", productId, mallType, phone, material, size, number, payPrice, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // For a purchase the response must be a PayInfo; the screen stays open until the
                // payment flow posts "pay_finish".
                if ("1".equals(mallType)){
                    WechatUtil.wxPay(CSApplication.api, (PayInfo) object);
                } else {
                    ToastUtils.show(mContext,"兑换成功");
                    CNLog.PRINTDATA("打印兑换商品数据：" + object.toString());
                    finish();
                }
            }

            @Override
            public void error(String str) {
                // The server's message goes straight to the user, and the screen stays open so the
                // user can try again.
                CNToast.show(mContext, str);
                CNLog.PRINTDATA("获取兑换商品数据失败！" + str);
            }
        });
    }

    /**
     * Delivered on the main thread; any string other than "pay_finish" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("pay_finish".equals(event)) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus no longer refers to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick replaces the address; cancelling the picker keeps the current one.
        // The "data" key matches the one CoinChooseAddressActivity writes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            address = (MyInvoiceAddressBean) data.getSerializableExtra("data");
            initAddress();
        }
    }
}
