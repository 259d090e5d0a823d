/*
 * Bottom popup for entering a payment password. When the verify field completes, the code is sent
 * to the server through RetrofitNetwork, and a success calls the callback with 1. Server errors
 * are matched by their message text and passed to setErrorTip, which shares the counts field to
 * choose between a retry dialog and a lock dialog. Both dialogs, like the forget link, open
 * RetrievalPasswordActivity when their button reports false.
 */
package com.lorvivan.ylzdriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.predictor.library.interfaces.DialogCallBack;
import com.predictor.library.utils.CNKeyboardUtil;
import com.predictor.library.utils.CNLog;
import com.predictor.library.view.CNVerifyEditText;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.activity.RetrievalPasswordActivity;
import com.lorvivan.ylzdriver.callback.SelectCouponCallback;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.AppDialog;
import com.lorvivan.ylzdriver.utils.ToastUtils;

public class AuthPopWindow extends BottomPopupView {

    private SelectCouponCallback callback;
    /**
     * Tries left before the lock dialog. It is only lowered, or forced to 1 below, and never
     * raised again, so the count lasts for the life of this popup.
     */
    private int counts = 5;//用户支付密码重试次数
    private CNVerifyEditText editText;

    public AuthPopWindow (Context context, SelectCouponCallback callback) {
        super(context);
        this.callback = callback;
    }

    private void verifyPayPassword(String code){

        RetrofitNetwork.getInstance().authUserPassword(getContext(), code, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object result) {
                callback.select(1);

            }

            @Override
            public void error(String message) {
                Log.d("authpop=====","error auth  " + message);
                // These branches compare the whole server message text, so any change in wording
                // falls through to the last branch, which shows the message and counts no try.
                if(message.equals("用户安全密码输入错误，请重新输入")){
                    // A plain wrong password uses one try. Starting from 5, the fifth such error
                    // brings counts to 0 and shows the lock dialog instead of the retry tip.
                    setErrorTip("0");
                }else if(message.equals("用户安全密码输入错误已经累计5次，请3小时后重新操作")){
                    // Forcing counts to 1 makes the decrement in setErrorTip reach 0 (1 - 1 = 0),
                    // so the lock dialog shows at once however many tries were left.
                    counts = 1;
                    setErrorTip("1");
                }else {
                    // The field is cleared so a fresh code can be typed, which fires complete
                    // again.
                    editText.clearContent();
                    ToastUtils.show(getContext(), message);
                }
                CNLog.PRINTDATA("设置失败：" + message);
            }
        });

    }

    /**
     * code "0" means a plain wrong password, and "1" means the five-failure lock. Any other value
     * is the server message and is appended to the tip while tries are left.
     */
    private void setErrorTip(String code){
        Log.d("authpop","sendtip  " + counts);
        // The decrement comes before the zero check, so counts holds the tries left after this
        // failure.
        counts --;
        editText.clearContent();
        // Both branches use the same dialog layout and the same button handling; only the tip text
        // differs.
        if(counts == 0){
            String tip = "支付密码输入错误过多账户已被锁定";
            AppDialog.ShowDialog(getContext(), tip,R.layout.view_alertdialog_pay, new DialogCallBack() {
                @Override
                public void onClick(boolean b, Dialog dialog) {
                    // A false from the dialog button opens RetrievalPasswordActivity; any other
                    // result does nothing here.
                    if(!b){
                        Intent intent = new Intent(getContext(), RetrievalPasswordActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            });
        }else {
            String tip = "";
            if(code.equals("0")){
                tip = "支付密码错误，请重试";
            }else if(code.equals("1")){
                tip = code;
            }else {
                tip = "支付密码输入错误过多账户已被锁定，" + code;
            }
            AppDialog.ShowDialog(getContext(), tip,R.layout.view_alertdialog_pay, new DialogCallBack() {
                @Override
                public void onClick(boolean b, Dialog dialog) {
                    if(!b){
                        Intent intent = new Intent(getContext(), RetrievalPasswordActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvForget = findViewById(R.id.tv_forget);
        //输入密码
        editText = findViewById(R.id.et_verify);
        // The keyboard is raised as soon as the popup is created, so the code can be typed at
        // once.
        CNKeyboardUtil.show(editText);
        editText.addInputCompleteListener(new CNVerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String str) {
                // complete passes the whole entered code to the server check. uncomplete is left
                // empty, so partial input sends nothing.
                verifyPayPassword(str);
            }

            @Override
            public void uncomplete(String str) {
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RetrievalPasswordActivity.class);
                getContext().startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_dialog_pay;
    }

}
