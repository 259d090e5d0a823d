/*
 * Builds a weather screen of three horizontal lists, each driven by its own adapter type. onCreate
 * binds the views and gives every list a separate horizontal LinearLayoutManager and its adapter.
 * It also wires each adapter's item click back into that same adapter's selection, so a tap in one
 * list changes the highlighted entry only in that list. onResume reapplies the status and
 * navigation bar styling each time the screen comes to the front.
 */
package com.lorvivan.ylzdriver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.WeatherAdapter;
import com.lorvivan.ylzdriver.adapter.WeatherAdapter1;
import com.lorvivan.ylzdriver.adapter.WeatherAdapter2;

public class WeatherSevenDatActivity extends AppCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;

    @BindView(R.id.recyclerview2)
    RecyclerView recyclerview2;

    /**
     * Kept as fields so the click listeners below can update the selection of the adapter that
     * raised the click.
     */
    WeatherAdapter weatherAdapter;
    WeatherAdapter1 weatherAdapter1;
    WeatherAdapter2 weatherAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wether_sevenday);
        ButterKnife.bind(this);

        weatherAdapter = new WeatherAdapter(this);
        weatherAdapter1 = new WeatherAdapter1(this);
        weatherAdapter2 = new WeatherAdapter2(this);


        // A LinearLayoutManager can be attached to only one RecyclerView, so each of the three
        // lists gets a new one; sharing one instance would make the second setLayoutManager call
        // throw.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(weatherAdapter);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(linearLayoutManager1);
        recyclerview1.setAdapter(weatherAdapter1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview2.setLayoutManager(linearLayoutManager2);
        recyclerview2.setAdapter(weatherAdapter2);

        weatherAdapter.setOnItemClickListener(new WeatherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The adapter receives the tapped position as its selected index; the other two
                // lists keep their own selection untouched.
                weatherAdapter.setSelectTitleIndex(pos);
            }
        });

        weatherAdapter1.setOnItemClickListener(new WeatherAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                weatherAdapter1.setSelectTitleIndex(pos);
            }
        });
        weatherAdapter2.setOnItemClickListener(new WeatherAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                weatherAdapter2.setSelectTitleIndex(pos);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();

        ImmersionBar.with(this)
                // 默认状态栏字体颜色为黑色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
