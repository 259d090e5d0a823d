/*
 * Holds the views of one item_address_received row, looked up once so MyReceiveAddressAdapter can
 * rebind it quickly.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class MyReceiveAddressHolder extends RecyclerView.ViewHolder {

    LinearLayout edit;
    CheckBox checkBox;
    LinearLayout delete;
    /**
     * name shows the address area, not a person's name.
     */
    TextView name,details;

    public MyReceiveAddressHolder(@NonNull View itemView) {
        super(itemView);
        edit=itemView.findViewById(R.id.edit);
        checkBox=itemView.findViewById(R.id.cb_check);
        delete=itemView.findViewById(R.id.delete);
        name=itemView.findViewById(R.id.user_name);
        details=itemView.findViewById(R.id.detail_address);
    }
}
