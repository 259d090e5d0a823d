/*
 * Binds the views of CostActivity. The constructor finds each view by id under a root view and
 * stores it in the matching activity field. unbind sets all those fields to null and releases the
 * activity, and it may run only once.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CostActivity_ViewBinding implements Unbinder {
    private CostActivity target;

    public CostActivity_ViewBinding(CostActivity target) {
        // With no root given, the activity's decor view is used, so every view in the window can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    public CostActivity_ViewBinding(CostActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws an exception naming the field when the id is
        // missing or the view has a different type, so a layout change shows up at bind time.
        target.chufadi = Utils.findRequiredViewAsType(source, R.id.chufadi, "field 'chufadi'", RelativeLayout.class);
        target.mudidi = Utils.findRequiredViewAsType(source, R.id.mudidi, "field 'mudidi'", RelativeLayout.class);
        target.start_address = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'start_address'", TextView.class);
        target.end_address = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'end_address'", TextView.class);
        target.youjia = Utils.findRequiredViewAsType(source, R.id.youjia, "field 'youjia'", EditText.class);
        target.youhao = Utils.findRequiredViewAsType(source, R.id.youhao, "field 'youhao'", EditText.class);
        target.feiyong = Utils.findRequiredViewAsType(source, R.id.feiyong, "field 'feiyong'", EditText.class);
    }

    @Override
    public void unbind() {
        CostActivity target = this.target;
        // Setting target to null first means a second unbind throws at once instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chufadi = null;
        target.mudidi = null;
        target.start_address = null;
        target.end_address = null;
        target.youjia = null;
        target.youhao = null;
        target.feiyong = null;
    }
}
