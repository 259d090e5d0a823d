/*
 * Bottom popup that reads three text fields and, when the save button is pressed, hands them to
 * BindAlipayInfoCallback together with the popup itself. The callback is called only if none of
 * the fields is empty. Nothing here dismisses the popup, so closing it is left to whoever handles
 * the callback.
 */
package com.lorvivan.ylzdriver.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.callback.BindAlipayInfoCallback;

public class AliPopup extends BottomPopupView {

    private BindAlipayInfoCallback callback;
    EditText nameEdit,idEdit,alipayEdit;

    public AliPopup (Context context, BindAlipayInfoCallback callback) {
        super(context);

        this.callback = callback;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        nameEdit = findViewById(R.id.name_edit);
        idEdit = findViewById(R.id.id_edit);
        alipayEdit = findViewById(R.id.alipay_edit);

        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String name = nameEdit.getText().toString();
                String idNo = idEdit.getText().toString();
                String alipayNo = alipayEdit.getText().toString();

                // Text is not trimmed, so a field holding only spaces counts as filled. Any empty
                // field shows a toast instead, and the popup stays open for correction.
                if (name.isEmpty() || idNo.isEmpty() || alipayNo.isEmpty()){
                    Toast.makeText(view.getContext(), "请认真输入全部信息", Toast.LENGTH_SHORT).show();
                }else if (callback!=null){
                    // A null callback is allowed: the input is then checked but goes nowhere.
                    callback.onCall(AliPopup.this, name,idNo,alipayNo);
                }
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_dialog_ali;
    }

}
