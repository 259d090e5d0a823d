/*
 * Loads the training course list once, when the screen is created. It builds an empty list bound
 * to its adapter, asks the server for the courses with no filter parameters, and hands the answer
 * to the adapter. A failed request leaves the list empty and shows the server's message.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvivan.ylzdriver.adapter.DriverClassAdapter;
import com.lorvivan.ylzdriver.bean.DriverClass;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Training courses; each row books or cancels through DriverClassAdapter.
 */
public class DriverClassActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_class);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter is attached before the request is made, so the list shows empty until the
        // answer arrives. It is final so that the anonymous callback can reach it.
        final DriverClassAdapter adapter = new DriverClassAdapter(this);
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The empty map sends the request with no parameters. On success the result is cast to
        // List<DriverClass> without a check, so the network layer must return exactly that type
        // for this call.
        RetrofitNetwork.getInstance().getPTrainingCourse(this, new HashMap<String, Object>(), new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                adapter.setList((List<DriverClass>) object);
            }

            @Override
            public void error(String e) {
                // The error text from the network layer is shown as it is.
                ToastUtils.show(DriverClassActivity.this, e);
            }
        });
    }
}
