package com.lorvivan.ylzdriver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvivan.ylzdriver.R;
import com.youth.banner.Banner;

/**
 * Finds the views of activity_goods_detail once (mapBindings: the root by its tag, the others by
 * id) and clears the root tag. The layout has no variables or expressions, so a rebind sets
 * nothing.
 */
public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.price_tv, 3);
    sViewsWithIds.put(R.id.goods_title, 4);
    sViewsWithIds.put(R.id.detail_view, 5);
    sViewsWithIds.put(R.id.price2_tv, 6);
    sViewsWithIds.put(R.id.buy_btn, 7);
  }

  private final LinearLayout mboundView0;

  public ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (Banner) bindings[2],
        (TextView) bindings[7],
        (WebView) bindings[5],
        (TextView) bindings[4],
        (TextView) bindings[6],
        (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
