/**
 * Stand-in for predictor's pay SDK UIHintAgent (billing, not public): shows the owner's hints as
 * plain dialogs, a ProgressDialog while loading and an AlertDialog for success or failure, whose
 * button goes to the owner's hint-dialog listener. A hint asked for while the owner is not visible
 * waits until it is; finishAgentFollowUi closes them all.
 */
package com.predictor.library.pay.sdk.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class UIHintAgent {
    private final Context context;
    private DialogInterface.OnClickListener hintDialogOnClickListener;
    private boolean ownerVisible = true;
    private Dialog current;
    private boolean currentPending;

    public UIHintAgent(Context context) {
        this.context = context;
    }

    /** The owner the real agent reports to; the hints here need nothing from it. */
    public void setProxyCallback(IProxyCallback proxyCallback) {
    }

    public void setHintDialogOnClickListener(DialogInterface.OnClickListener listener) {
        this.hintDialogOnClickListener = listener;
    }

    public void setOwnerVisibility(boolean visible) {
        ownerVisible = visible;
        if (visible && currentPending && current != null) {
            currentPending = false;
            current.show();
        }
    }

    public void finishAgentFollowUi() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
        currentPending = false;
    }

    public void onClickInDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (dialog == current) {
            current = null;
        }
    }

    public void sweetLoading(String text) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        dialog.setCancelable(false);
        present(dialog);
    }

    public void sweetHintSuc(String title, String text, int type) {
        present(hint(title, text));
    }

    public void sweetHintFail(String title, String text, int type) {
        present(hint(title, text));
    }

    private Dialog hint(String title, String text) {
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (hintDialogOnClickListener != null) {
                    hintDialogOnClickListener.onClick(dialog, which);
                } else {
                    onClickInDialog(dialog, which);
                }
            }
        };
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("确定", onClick)
                .create();
    }

    /** One hint at a time: a new one replaces the one showing. */
    private void present(Dialog dialog) {
        finishAgentFollowUi();
        current = dialog;
        if (ownerVisible) {
            dialog.show();
        } else {
            currentPending = true;
        }
    }
}
