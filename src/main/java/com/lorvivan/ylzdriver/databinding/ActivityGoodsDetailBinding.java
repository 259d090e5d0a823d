package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.youth.banner.Banner;

/**
 * Views with an id in res/layout/activity_goods_detail.xml, one public field each, named after the
 * id in camelCase. The root of the processed layout carries the tag
 * "layout/activity_goods_detail_0".
 */
public abstract class ActivityGoodsDetailBinding extends LayoutBinding {
  public final TextView back;
  public final Banner banner;
  public final TextView buyBtn;
  public final WebView detailView;
  public final TextView goodsTitle;
  public final TextView price2Tv;
  public final TextView priceTv;

  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back,
      Banner banner,
      TextView buyBtn,
      WebView detailView,
      TextView goodsTitle,
      TextView price2Tv,
      TextView priceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.banner = banner;
    this.buyBtn = buyBtn;
    this.detailView = detailView;
    this.goodsTitle = goodsTitle;
    this.price2Tv = price2Tv;
    this.priceTv = priceTv;
  }
}
