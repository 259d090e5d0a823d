package com.lorvivan.ylzdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvivan.ylzdriver.R;
import com.predictor.library.interfaces.DialogCallBack;

/**
 * Tip dialogs with two buttons.
 */
public class AppDialog {

    /**
     * Shows layoutResId (with views tv_content, btn_cancel and btn_sure) holding tip. Either button
     * dismisses the dialog and then calls callBack: btn_sure with true, btn_cancel with false.
     */
    public static void ShowDialog(Context context, String tip, int layoutResId, final DialogCallBack callBack) {
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(layoutResId, null, false);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(tip);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.onClick(false, dialog);
            }
        });
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.onClick(true, dialog);
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
