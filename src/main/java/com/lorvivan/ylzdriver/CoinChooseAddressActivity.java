/*
 * Lists the user's saved addresses so one can be picked and returned to the calling screen.
 * initData wires the back title, the delete and select callbacks and the add button. onResume
 * reloads the list from the server, so an address added in AddAddressActivity shows up when the
 * user returns. Picking an entry finishes with RESULT_OK and the bean in extra "data". Deleting
 * asks the server first and only then removes the matching entries from the local list. The datas
 * field is shared by all these callbacks and is null until the first load succeeds.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.adapter.MyInvoiceHeaderAdapter;
import com.lorvivan.ylzdriver.adapter.MyReceiveAddressAdapter;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.bean.MyInvoiceAddressBean;
import com.lorvivan.ylzdriver.databinding.CoinChooseAddressBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinChooseAddressActivity extends BaseActivity<BaseViewModel, CoinChooseAddressBinding> {
    MyReceiveAddressAdapter addressAdapter;

    @Override
    protected int initLayout() {
        return R.layout.coin_choose_address;
    }

    /**
     * Replaced by every successful load; the item callbacks index into it by adapter position, so
     * it must match what the adapter is showing.
     */
    private List<MyInvoiceAddressBean> datas;

    @Override
    public void onChanged(Object o) {

    }

    @Override
    protected void initData() {
        databind.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinChooseAddressActivity.this.finish();
            }
        });
        addressAdapter = new MyReceiveAddressAdapter(this);
        addressAdapter.setOnItemDeleteListener(new MyInvoiceHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // The position only serves to read the id; the id is then what the request and the
                // later local removal rely on.
                deleteAddress("" + datas.get(pos).getId(), pos);
            }
        });
        addressAdapter.setOnItemSelectListener(new MyInvoiceHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bean goes in under key "data", which ConfirmDHActivity reads in
                // onActivityResult; the cast fails at runtime if the bean is not Serializable.
                bundle.putSerializable("data", (Serializable) datas.get(pos));
                intent.putExtras(bundle);
                // The result is set before finish so the caller receives it with RESULT_OK.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        databind.recyclerview.setLayoutManager(linearLayoutManager);
        databind.recyclerview.setAdapter(addressAdapter);
        databind.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without waiting for a result; the new address appears because onResume
                // reloads the list on return.
                Intent intent = new Intent(CoinChooseAddressActivity.this, AddAddressActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list every time the screen comes back
        // into view.
        initNetwork();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }


    private void initNetwork() {
        // The body is the single JSON field "id" holding the user id as a string.
        String userId = "" + CSApplication.getUSERID();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));

        RetrofitNetwork.getInstance().getUserInvoiceAddress(mContext, requestBody, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // Replaces the whole list; the cast is unchecked, so the response has to be a list
                // of these beans.
                datas = (List<MyInvoiceAddressBean>) object;
                addressAdapter.setDatas(datas);
            }

            @Override
            public void error(String str) {
                // On failure only a log line is written; the previously shown list stays.
                CNLog.PRINTDATA("获取抬头列表失败：" + str);
            }
        });
    }

    private void deleteAddress(String id, int pos) {
        RetrofitNetwork.getInstance().deleteUserAddress(mContext, id, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // The list change is posted as a later message on a Handler, while the toast below
                // is shown straight away.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Removes the deleted address by its id, not by the position captured at tap
                        // time, which an earlier delete or a reload may have shifted.
                        for (int i = datas.size() - 1; i >= 0; i--) {
                            if (id.equals("" + datas.get(i).getId())) datas.remove(i);
                        }
                        // A full refresh, because the loop may remove more than one entry.
                        addressAdapter.notifyDataSetChanged();
                    }
                });
                CNToast.show(mContext, "删除成功！");
            }

            @Override
            public void error(String str) {
                // On failure nothing is removed and the user gets no message; the entry stays
                // visible.
                CNLog.PRINTDATA("删除地址失败：" + str);
            }
        });
    }
}
