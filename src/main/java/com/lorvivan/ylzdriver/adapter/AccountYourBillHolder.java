/*
 * Holds a row view for AccountYourBillAdapter and looks up no child views.
 */
package com.lorvivan.ylzdriver.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class AccountYourBillHolder extends RecyclerView.ViewHolder {
    public AccountYourBillHolder(View itemView) {
        super(itemView);
    }
}
