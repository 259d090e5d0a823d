/*
 * Connects the three ButterKnife-annotated views of GetGoodsOkPictureActivity to their layout ids.
 * findRequiredViewAsType throws if an id is missing or has another view type. unbind nulls the
 * fields and rejects a second call.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GetGoodsOkPictureActivity_ViewBinding implements Unbinder {
  private GetGoodsOkPictureActivity target;

  @UiThread
  public GetGoodsOkPictureActivity_ViewBinding(GetGoodsOkPictureActivity target) {
    // When no root view is given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetGoodsOkPictureActivity_ViewBinding(GetGoodsOkPictureActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.receive_btn = Utils.findRequiredViewAsType(source, R.id.receive_btn, "field 'receive_btn'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GetGoodsOkPictureActivity target = this.target;
    // target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.receive_btn = null;
    target.address_tv = null;
  }
}
