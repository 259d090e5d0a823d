/*
 * Shows DriverClass training sessions in a RecyclerView, each row with an address, a training date
 * and a booking button whose label follows the item's isYuyue flag. Tapping the button opens a
 * confirmation dialog built by showDialog, where type 1 asks to book and type 0 asks to cancel. On
 * confirm the dialog closes and RetrofitNetwork's addCourseUser or cancelCourseUser is called with
 * the item's id. Only a success callback changes the label and the flag and redraws the rows.
 * setList must be called before any row appears, since getItemCount reports 0 while the list is
 * null.
 */
package com.lorvivan.ylzdriver.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.DriverClass;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ScreenSizeUtils;

import java.util.List;

public class DriverClassAdapter extends RecyclerView.Adapter<DriverClassAdapter.DriverClassHolder> {

    private Context mContext;
    private List<DriverClass> list;

    public DriverClassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object rather than a copy, then redraws every row. Later edits the
     * caller makes to that list show up on the next bind.
     */
    public void setList(List<DriverClass> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DriverClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_driver_class, parent, false);
        return new DriverClassHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DriverClassHolder holder, int position) {

        // The item is captured at bind time, but its flag is read again at click time. A state
        // change made after binding therefore decides which dialog opens.
        final DriverClass driverClass = list.get(position);
        holder.address.setText(driverClass.getAddress());
        holder.time.setText("培训日期：" + driverClass.getTime());
        if(driverClass.isYuyue()) {
            holder.yuyue_btn.setText("取消预约");
        } else {
            holder.yuyue_btn.setText("预约");
        }

        holder.yuyue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booked (true) maps to type 0, a cancel request. Not booked maps to type 1, a
                // booking request.
                if(driverClass.isYuyue()) {
                    showDialog(driverClass, holder.yuyue_btn, 0);
                } else {
                    showDialog(driverClass, holder.yuyue_btn, 1);
                }

            }
        });

    }

    /**
     * type chooses both the message and the network call: 1 books the session, any other value
     * cancels it. yuyue_btn is the tapped row's button, relabelled directly when the call
     * succeeds.
     */
    private void showDialog(final DriverClass driverClass, final TextView yuyue_btn, final int type) {
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        View view = View.inflate(mContext, R.layout.view_alertdialog, null);

        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView msgTv = view.findViewById(R.id.msg_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);

        titleTv.setText("预约培训");
        cancelTv.setText("暂不");
        confirmTv.setText("确定");


        if(type == 1) {
            msgTv.setText("确定预约培训么？");
        } else {
            msgTv.setText("取消预约培训么？");

        }

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The view is at least 23% of the screen height, and the window is 75% of the screen
        // width. On a 1080 by 1920 screen that gives at least 441 px tall and 810 px wide.
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(mContext).getScreenHeight() * 0.23f));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(mContext).getScreenWidth() * 0.75f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request is sent. The result shows only through the
                // button label and the redrawn rows.
                dialog.dismiss();

                if(type == 1) {
                    // The id is passed as a string built by concatenating it with an empty string.
                    RetrofitNetwork.getInstance().addCourseUser(view.getContext(), "" + driverClass.getId(), new RetrofitNetwork.NetResult() {
                        @Override
                        public void success(Object data) {
                            yuyue_btn.setText("取消预约");
                            // The flag is set along with the label and the rows are redrawn, so a
                            // button rebound to another item meanwhile shows that item's state.
                            driverClass.setYuyue(true);
                            notifyDataSetChanged();
                        }

                        // On failure nothing is changed, so the button keeps its label and the
                        // item keeps its flag.
                        @Override
                        public void error(String msg) {

                        }
                    });
                } else {
                    RetrofitNetwork.getInstance().cancelCourseUser(view.getContext(), "" + driverClass.getId(), new RetrofitNetwork.NetResult() {
                        @Override
                        public void success(Object data) {
                            yuyue_btn.setText("预约");
                            driverClass.setYuyue(false);
                            notifyDataSetChanged();

                        }

                        @Override
                        public void error(String msg) {

                        }
                    });
                }


            }
        });
        dialog.show();
    }

    /**
     * Stays 0 until setList supplies a non-null list.
     */
    @Override
    public int getItemCount() {
        if(list == null) {
            return 0 ;
        } else {
            return list.size();
        }
    }


    /**
     * Caches the three views of one row, found by id once when the row is inflated.
     */
    class DriverClassHolder extends RecyclerView.ViewHolder{
        public TextView address;
        public TextView time;
        public TextView yuyue_btn;

        public DriverClassHolder(@NonNull View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.address);
            time = itemView.findViewById(R.id.time);
            yuyue_btn = itemView.findViewById(R.id.yuyue_btn);
        }
    }
}
