/*
 * Opens a weather screen with one horizontal list and a search button that leads to the seven-day
 * screen. onCreate sets the keyboard mode, inflates and binds the layout, attaches WeatherAdapter
 * to the list and feeds item taps back into that adapter's selection. onResume reapplies the bar
 * styling.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.WeatherAdapter;

public class WetherActivity extends AppCompatActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.search)
    TextView search;
    WeatherAdapter weatherAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content view so that, when the keyboard opens, the window pans to keep
        // the focused field visible instead of being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_wether);
        ButterKnife.bind(this);
        weatherAdapter = new WeatherAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(weatherAdapter);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the seven-day screen without extras, so no search text from this screen
                // reaches it.
                Intent intent = new Intent(WetherActivity.this, WeatherSevenDatActivity.class);
                startActivity(intent);
            }
        });
        weatherAdapter.setOnItemClickListener(new WeatherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The tapped position becomes the adapter's selected index.
                weatherAdapter.setSelectTitleIndex(pos);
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
