/** Stand-in for predictor's DialogCallBack (the library is not public): which button of a dialog was pressed (true = confirm). */
package com.predictor.library.interfaces;

import android.app.Dialog;

public interface DialogCallBack {

    void onClick(boolean confirm, Dialog dialog);
}
