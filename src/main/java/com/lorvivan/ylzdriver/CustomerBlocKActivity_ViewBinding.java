/*
 * Binds the views of CustomerBlocKActivity: the constructor finds the recycler view, image and
 * name views by id under a root and stores them in the activity's fields. unbind sets those fields
 * to null, and a second call throws.
 */
package com.lorvivan.ylzdriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomerBlocKActivity_ViewBinding implements Unbinder {
    private CustomerBlocKActivity target;

    public CustomerBlocKActivity_ViewBinding(CustomerBlocKActivity target) {
        // When no root is given, the whole window is searched through the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerBlocKActivity_ViewBinding(CustomerBlocKActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is missing from the layout or the view
        // has a different type.
        target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);

    }

    @Override
    public void unbind() {
        CustomerBlocKActivity target = this.target;
        // target is cleared before the fields, so calling unbind twice throws
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview1 = null;
        target.iv_image = null;
        target.name = null;
    }
}
