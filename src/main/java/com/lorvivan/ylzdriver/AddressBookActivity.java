/*
 * Lists the signed-in user's invoice headers, fetched from Api.getUserAddress(), and shows a tip
 * when there are none. onCreate binds the views, saves the app token into the "token" preferences
 * and builds the adapter around addressList. Each onResume calls getMyAddress again, and its
 * response clears and refills that same list object before notifyDataSetChanged. The next_step
 * button opens AddNewHeaderActivity, and coming back triggers onResume, which reloads the list.
 */
package com.lorvivan.ylzdriver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.MyInvoiceHeaderAdapter;
import com.lorvivan.ylzdriver.api.Api;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.callback.MyAddressCallback;
import com.lorvivan.ylzdriver.callback.entity.MyAddressEntity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddressBookActivity extends AppCompatActivity {
    MyInvoiceHeaderAdapter userAddressAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.no_address_tips)
    TextView noAddressTips;
    private List<MyAddressEntity.DataBean> addressList;
    SharedPreferences sP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_header);
        // Must follow setContentView, because the binding looks the views up in the decor view;
        // the @BindView fields stay null until then.
        ButterKnife.bind(this);
        addressList = new ArrayList<>();
        sP = getSharedPreferences("token", Context.MODE_PRIVATE);
        // The token is rewritten on every create from CSApplication.getToken(), which falls back
        // to the token stored at login; later reads use "" as their default.
        sP.edit().putString("token", CSApplication.getToken()).apply();

        // The adapter receives the token value as it is at this moment, not a live reference to
        // the preferences.
        userAddressAdapter = new MyInvoiceHeaderAdapter(this, addressList, sP.getString("token", ""));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(userAddressAdapter);

        nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(AddressBookActivity.this, AddNewHeaderActivity.class);
                startActivity(mIntent);
            }
        });

        // The tip is shown from the start so the screen is not blank before the first response;
        // onResponse hides it once rows arrive.
        noAddressTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar style is applied again on each resume, and the reload after it means a header
        // added in AddNewHeaderActivity appears when the user returns.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
        getMyAddress();
    }

    /**
     * 获取收货地址
     */
    public void getMyAddress() {
        // only log whether a token is present, never the token itself
        Log.i("authorization", ".." + (sP.getString("token", "").isEmpty() ? "" : "***"));
        // The list is cleared only with a 200 response, right before it is refilled and the adapter
        // notified, so a failed request keeps the rows shown and overlapping loads do not add up.
        OkHttpUtils.get().url(Api.getUserAddress()).addHeader("type", "android").addHeader("authorization", sP.getString("token", "")).build().execute(new MyAddressCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request gets only the base callback's handling; the rows and
                // visibilities already on screen stay as they are.
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(MyAddressEntity response, int id) {
                super.onResponse(response, id);
                // Any other code leaves the screen unchanged. With 3 rows, the search bar and list
                // are shown and the tip is hidden; with 0 rows, both are hidden and the tip is
                // shown.
                if (response.getCode() == 200) {
                    addressList.clear();
                    addressList.addAll(response.getData());
                    if (addressList.size() > 0) {
                        searchLayout.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.VISIBLE);
                        noAddressTips.setVisibility(View.GONE);
                    } else {
                        searchLayout.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.GONE);
                        noAddressTips.setVisibility(View.VISIBLE);
                    }
                    userAddressAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
