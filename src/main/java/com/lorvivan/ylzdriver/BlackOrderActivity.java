/*
 * Searches the blacklist only when asked. Each tap on search reads the role radio button and the
 * trimmed key, calls backListShowNew, and replaces the adapter's list with the result. One adapter
 * is created in onCreate and shared by every search callback. Errors show the server's message as
 * a toast and leave the earlier results in place.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.adapter.BlackOrderAdapter;
import com.lorvivan.ylzdriver.bean.BackList;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.List;

/**
 * Blacklist lookup: shippers (role 1) or drivers (role 2) matching the key, masked by
 * BlackOrderAdapter.
 */
public class BlackOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_order);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Final so the search listener and its callbacks can all reach this one adapter instance.
        final BlackOrderAdapter adapter = new BlackOrderAdapter(this);
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rb_driver decides the role: if it is checked "2" is sent, and in any other
                // case, including when nothing is checked, "1" is sent.
                String role = ((RadioButton) findViewById(R.id.rb_driver)).isChecked() ? "2" : "1";
                // The key is trimmed but not checked, so an empty key is sent as it is.
                String key = ((EditText) findViewById(R.id.et_key)).getText().toString().trim();
                RetrofitNetwork.getInstance().backListShowNew(BlackOrderActivity.this, role, key, new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object object) {
                        // The unchecked cast relies on backListShowNew delivering a List of
                        // BackList; when searches overlap, each response replaces the list in the
                        // order it arrives.
                        adapter.setList((List<BackList>) object);
                    }

                    @Override
                    public void error(String e) {
                        ToastUtils.show(BlackOrderActivity.this, e);
                    }
                });
            }
        });
    }
}
