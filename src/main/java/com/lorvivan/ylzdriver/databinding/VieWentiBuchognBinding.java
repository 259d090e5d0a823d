package com.lorvivan.ylzdriver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views with an id in res/layout/vie_wenti_buchogn.xml, one public field each, named after the id
 * in camelCase. The root of the processed layout carries the tag "layout/vie_wenti_buchogn_0".
 */
public abstract class VieWentiBuchognBinding extends LayoutBinding {
  public final EditText etContent;
  public final RecyclerView recycler;
  public final TextView submit;

  protected VieWentiBuchognBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent,
      RecyclerView recycler,
      TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.recycler = recycler;
    this.submit = submit;
  }
}
