/*
 * Holds the views of one saved-address row: name, phone, full address and the edit and delete
 * areas, each looked up once by ID.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;

class UserAddressHolder extends RecyclerView.ViewHolder {
    TextView userName;
    TextView detailAddress;
    TextView phoneNum;
    /**
     * Edit and delete are layouts, not buttons; the adapter sets click handlers on the whole
     * areas.
     */
    LinearLayout edit;
    LinearLayout delete;
    public UserAddressHolder(View view) {
        super(view);
        userName = view.findViewById(R.id.user_name);
        detailAddress = view.findViewById(R.id.detail_address);
        phoneNum = view.findViewById(R.id.phone_num);
        edit = view.findViewById(R.id.edit);
        delete = view.findViewById(R.id.delete);
    }
}
