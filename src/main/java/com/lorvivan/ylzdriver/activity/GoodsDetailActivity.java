/*
 * Shows one product, fetched by the "id" extra, and starts a purchase from it. initData wires the
 * back and buy buttons and then calls getData. On success getData stores the product in goods and
 * fills the title, both prices, a one-image banner and an HTML description in a WebView. The buy
 * button opens a popup for size, material and quantity, then starts ConfirmDHActivity with the
 * product as JSON, the choices, mallType "1" and the total price.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.ConfirmDHActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.Goods;
import com.lorvivan.ylzdriver.callback.OnBuyGoodsCallback;
import com.lorvivan.ylzdriver.databinding.ActivityGoodsDetailBinding;
import com.lorvivan.ylzdriver.dialog.BuyGoodsPopup;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<BaseViewModel, ActivityGoodsDetailBinding> {

    /**
     * Null until getData succeeds; the buy button does nothing while it is null.
     */
    Goods goods;

    @Override
    protected void initData() {

        databind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        databind.buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goods == null) return;

                // A new popup is built on each tap and destroyed on dismiss, so choices from an
                // earlier tap do not carry over.
                new XPopup.Builder(v.getContext())
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(new BuyGoodsPopup(v.getContext())
                                .setData(goods.getSizeList(), goods.getMaterialList())
                                .setOnBuyGoodsCallback(new OnBuyGoodsCallback() {
                            @Override
                            public void onCall(String size, String material, String number) {
                                Intent intent = new Intent(mContext, ConfirmDHActivity.class);
                                // The whole product is serialized with Gson, so the next screen
                                // receives every field and not just the id.
                                intent.putExtra("data", new Gson().toJson(goods));
                                intent.putExtra("material", material);
                                intent.putExtra("size", size);
                                intent.putExtra("number", number);
                                intent.putExtra("mallType", "1");
                                // Exact decimal multiplication of quantity by unit price, e.g. "3"
                                // × "12.50" = 37.50 → "37.5", and "2" × "5.00" = 10.00, stripped
                                // to 1E+1 and printed as "10". Text in number that is not numeric
                                // makes the BigDecimal constructor throw NumberFormatException.
                                intent.putExtra("price", new BigDecimal(number)
                                        .multiply(new BigDecimal(goods.getPrice()))
                                        .stripTrailingZeros()
                                        .toPlainString());

                                startActivity(intent);
                            }
                        }))
                        .show();
            }
        });

        //获取详情
        long productSpecId = getIntent().getLongExtra("id", 0);
        // A missing "id" extra gives 0, which is still sent as the product id.
        getData(productSpecId);
    }

    private void getData(long id) {
        RetrofitNetwork.getInstance().getProductsInfo(this, id, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object result) {
                // Cast assumes getProductsInfo delivers a Goods instance.
                goods = (Goods) result;
                databind.goodsTitle.setText(goods.getProductName());
                databind.priceTv.setText(goods.getPrice());
                databind.price2Tv.setText(goods.getPrice());
                List<String> list = new ArrayList<>();
                // The banner gets a single image, the product's image path, which Glide loads
                // scaled with FIT_CENTER.
                list.add(goods.getImgPath());
                databind.banner.setAdapter(new BannerImageAdapter<String>(list) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        Glide.with(holder.imageView.getContext())
                                .load(data)
                                .into(holder.imageView);
                    }
                });

                // The remark is wrapped as the HTML body, and the CSS shrinks its images to the
                // view width while keeping their aspect ratio.
                StringBuffer content = new StringBuffer();
                content.append("<html>")
                        .append("<head>")
                        .append("<style>")
                        .append("img{max-width:100%;height:auto}")
                        .append("</style>")
                        .append("</head>")
                        .append("<body>")
                        .append(goods.getRemark())
                        .append("</body>")
                        .append("</html>");
                // With a null base URL the remark's relative links have no base to resolve
                // against.
                databind.detailView.loadDataWithBaseURL(null, content.toString(), "text/html", "utf-8", null);
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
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
    protected int initLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void onChanged(Object o) {

    }
}
