/*
 * Shows appeal records in a RecyclerView, choosing row content and status widgets from a mode
 * value and from each record's appeal status. Records come in through setList and are read back
 * through getmList. onBindViewHolder does three steps in order: it fills addresses, reason and
 * date; it applies the mode's visibility set; then it lets the appeal status set the status label
 * and possibly hide the action button. Clicks on the action button and on the whole row both go to
 * the one OnItemClickListener passed to the constructor, and the listener tells them apart by the
 * view it receives.
 */
package com.lorvivan.ylzdriver.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.AppealListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 申诉记录
 */

public class AppealAdapter extends RecyclerView.Adapter<AppealAdapter.AppealHolder> {

    private Context mContext;
    /**
     * Starts as an empty list so getItemCount returns 0 before setList; setList replaces this
     * reference with the caller's list.
     */
    private ArrayList<AppealListBean.RowsBean> mList = new ArrayList<>();
    /**
     * Read on every bind. Changing it affects only rows bound afterwards.
     */
    private int mode;
    private OnItemClickListener onItemClickListener;

    /**
     * Gets the clicked view (the action button or the row's itemView) plus the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    /**
     * mode picks the display mode: 0, 1, 2 or 3. It controls which status views and action text
     * appear.
     */
    public AppealAdapter(Context context, int mode, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mode = mode;
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(ArrayList<AppealListBean.RowsBean> list) {
        mList = list;
        // Redraws all rows against the new list.
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter holds, so callers can look up the record behind a clicked
     * position.
     */
    public ArrayList<AppealListBean.RowsBean> getmList() {
        return mList;
    }

    @Override
    public AppealHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_appeal_part1, parent, false);
        return new AppealHolder(view);
    }

    /**
     * Only stores the value. Rows already on screen keep their old look until the adapter is
     * notified.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Uses the device's default time zone and locale. For example, 86400000 with "yyyy-MM-dd"
     * gives "1970-01-02" when the default zone is UTC.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);//将milSecond转化为date
        SimpleDateFormat format = new SimpleDateFormat(pattern);//转化为String
        return format.format(date);
    }

    @Override
    public void onBindViewHolder(AppealHolder holder, final int position) {
        final AppealListBean.RowsBean bean = mList.get(position);
        // In mode 2 the record's fields come from the top level when the top-level send address is
        // non-empty; otherwise they come from the nested business data object.
        if (mode == 2) {
            if (!TextUtils.isEmpty(bean.getOrderSendAddr())) {
                holder.tv_address.setText(bean.getOrderSendAddr());
                holder.tv_address2.setText(bean.getOrderReceiverAddr());
                holder.reason.setText(bean.getComplaintTypeDesc());
                holder.tv_date.setText(bean.getOrderTime());
            } else {
                // This branch needs getBusinessDataObject() to return non-null, or binding fails.
                holder.tv_address.setText(bean.getBusinessDataObject().getOrderSendAddr());
                holder.tv_address2.setText(bean.getBusinessDataObject().getOrderReceiverAddr());
                holder.reason.setText(bean.getBusinessDataObject().getComplaintTypeDesc());
                if (bean.getBusinessDataObject().getOrderTime() != null) {
                    // Nested order time is a string of epoch milliseconds. A non-numeric value
                    // throws NumberFormatException; a null one shows no date.
                    holder.tv_date.setText(getDateToString(Long.parseLong(bean.getBusinessDataObject().getOrderTime()), "yyyy-MM-dd"));
                } else {
                    holder.tv_date.setText("");
                }
            }

        } else {
            // The other modes read only top-level fields and show the order time string unchanged.
            holder.tv_address.setText(bean.getOrderSendAddr());
            holder.tv_address2.setText(bean.getOrderReceiverAddr());
            holder.reason.setText(bean.getComplaintTypeDesc());
            holder.tv_date.setText(bean.getOrderTime());
        }
        // Each mode sets the visibility of the status views explicitly, because a recycled holder
        // still carries the previous row's state. Mode 0 alone shows is_ok, mode 2 alone shows
        // appeal_success, and mode 3 alone shows timeout_tips and hides the button.
        if (mode == 0) {
            holder.is_ok.setVisibility(View.VISIBLE);
            holder.appeal_success.setVisibility(View.GONE);
            holder.timeout_tips.setVisibility(View.GONE);
            holder.tvAppeal.setVisibility(View.VISIBLE);
            holder.tvAppeal.setText("去申诉");
        } else if (mode == 1) {
            holder.is_ok.setVisibility(View.GONE);
            holder.appeal_success.setVisibility(View.GONE);
            holder.timeout_tips.setVisibility(View.GONE);
            holder.tvAppeal.setVisibility(View.VISIBLE);
            holder.tvAppeal.setText("去申诉");
        } else if (mode == 2) {
            holder.is_ok.setVisibility(View.GONE);
            holder.appeal_success.setVisibility(View.VISIBLE);
            holder.timeout_tips.setVisibility(View.GONE);
            // In mode 2 a withdrawn appeal (status -1) gets no withdraw button.
            holder.tvAppeal.setVisibility(-1 == bean.getAppealStatus() ? View.GONE : View.VISIBLE);
            holder.tvAppeal.setText("撤销申诉");
        } else if (mode == 3) {
            holder.is_ok.setVisibility(View.GONE);
            holder.appeal_success.setVisibility(View.GONE);
            holder.timeout_tips.setVisibility(View.VISIBLE);
            holder.tvAppeal.setVisibility(View.GONE);
        }

        // This runs after the mode block so it can override it: statuses 2 (approved) and 3
        // (rejected) hide the action button in every mode, and -1, 0 and 1 only set the label to
        // withdrawn, submitted or processing.
        if (-1 == bean.getAppealStatus()) {
            holder.appeal_success.setText("已撤销");
        } else {
            if (bean.getAppealStatus() == 0) {
                holder.appeal_success.setText("已提交");
            } else if (1 == bean.getAppealStatus()) {
                holder.appeal_success.setText("处理中");
            } else if (2 == bean.getAppealStatus()) {
                holder.appeal_success.setText("通过");
                holder.tvAppeal.setVisibility(View.GONE);
            } else if (3 == bean.getAppealStatus()) {
                holder.appeal_success.setText("拒绝");
                holder.tvAppeal.setVisibility(View.GONE);
            }
        }
        // Listeners are set again on every bind, replacing the previous row's ones, and they
        // capture this bind's position.
        holder.tvAppeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The button view is passed so the listener can tell an action tap from a row
                    // tap.
                    onItemClickListener.onItemClick(holder.tvAppeal, position);
                }
            }
        });
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Row taps come from rootView but report itemView.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each row's views once by id. rootView receives row clicks, and tvAppeal is the
     * action button.
     */
    public class AppealHolder extends RecyclerView.ViewHolder {

        public TextView reason;
        public TextView is_ok;
        public TextView appeal_success;
        public TextView timeout_tips;
        public TextView tv_address;
        public TextView tv_address2;
        public TextView tv_date;
        public TextView tvAppeal;
        public RelativeLayout rootView;

        public AppealHolder(View itemView) {
            super(itemView);
            reason = itemView.findViewById(R.id.reason);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_address2 = itemView.findViewById(R.id.tv_address2);
            tv_date = itemView.findViewById(R.id.tv_date);
            is_ok = itemView.findViewById(R.id.is_ok);
            appeal_success = itemView.findViewById(R.id.appeal_success);
            timeout_tips = itemView.findViewById(R.id.timeout_tips);
            tvAppeal = itemView.findViewById(R.id.tvAppeal);
            rootView = itemView.findViewById(R.id.rootView);

        }
    }
}
