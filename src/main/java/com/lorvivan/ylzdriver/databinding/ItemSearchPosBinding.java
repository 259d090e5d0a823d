package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Views with an id in res/layout/item_search_pos.xml, one public field each, named after the id in
 * camelCase. The root of the processed layout carries the tag "layout/item_search_pos_0".
 */
public abstract class ItemSearchPosBinding extends LayoutBinding {
  public final TextView detailPosition;
  public final TextView distance;
  public final TextView position;
  public final LinearLayout tiaomu;

  protected ItemSearchPosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailPosition,
      TextView distance,
      TextView position,
      LinearLayout tiaomu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailPosition = detailPosition;
    this.distance = distance;
    this.position = position;
    this.tiaomu = tiaomu;
  }
}
