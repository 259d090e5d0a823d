/*
 * Lists blacklist entries in a RecyclerView and masks personal fields before showing them. setList
 * supplies the BackList items; each bind shows the reason as is, masks card number and phone with
 * maskMiddle, and cuts name and car number with keepStartMaskRest. A null or empty field shows as
 * an empty string.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.BackList;

import java.util.List;

public class BlackOrderAdapter extends RecyclerView.Adapter<BlackOrderHolder> {
    /**
     * Null until setList is called; getItemCount reports zero rows while null.
     */
    private List<BackList> list;
    private Context mContext;

    public BlackOrderAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<BackList> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public BlackOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_black_order, parent, false);
        return new BlackOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(BlackOrderHolder holder, int position) {
        BackList backList = list.get(position);
        holder.reason.setText(backList.getReason());
        // Only the first character of the user name is kept: "Alice" becomes "A****".
        holder.name_tv.setText(keepStartMaskRest(backList.getUsername(), 1));
        holder.card_no.setText(maskMiddle(backList.getCardNo()));
        holder.phone_tv.setText(maskMiddle(backList.getCellphonenumber()));
        // Only the first three characters of the car number are kept: "AB12345" becomes "AB1****".
        holder.car_no.setText(keepStartMaskRest(backList.getCarnumber(), 3));
    }


    /**
     * Keeps both ends and puts four asterisks between them; the asterisk count does not depend on
     * how many characters are hidden.
     */
    private String maskMiddle(String info) {
        if (TextUtils.isEmpty(info)) {
            return "";
        } else {
            if (info.length() >= 6) {
                // With six or more characters, three are kept at each end: "13812345678" becomes
                // "138****678".
                String startInfo = info.substring(0, 3);
                String endInfo = info.substring(info.length() - 3);
                return startInfo + "****" + endInfo;
            } else {
                // With fewer than six characters, half the length rounded down is kept at each
                // end: "12345" gives size 2 and "12****45", and a single character gives size 0
                // and just "****".
                int size = info.length() / 2;
                String startInfo = info.substring(0, size);
                String endInfo = info.substring(info.length() - size);
                return startInfo + "****" + endInfo;
            }
        }
    }

    /**
     * Keeps the first length characters and adds four asterisks; the rest of the string is
     * dropped.
     */
    private String keepStartMaskRest(String info, int length) {
        if (TextUtils.isEmpty(info)) {
            return "";
        } else {
            if (info.length() >= length) {
                String startInfo = info.substring(0, length);
                return startInfo + "****";
            } else {
                // A string shorter than length is kept whole: "AB" with length 3 gives "AB****".
                int size = info.length();
                String startInfo = info.substring(0, size);
                return startInfo + "****";
            }
        }
    }

    @Override
    public int getItemCount() {
        // Without this check, binding before setList would read a null list.
        if (list == null) return 0;
        return list.size();
    }

}
