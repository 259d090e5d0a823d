/*
 * Loads the district list once in initData and fills a four-column grid with the entries at index
 * 1 of its result. Each cell shows its city's full name, and a tap returns that name as the "name"
 * extra with RESULT_CODE_CITY, then closes. Leaving through the title bar returns no result. A
 * failed request only shows a toast and leaves the grid empty.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.bean.AdressShengBean;
import com.lorvivan.ylzdriver.databinding.ActivityCityListBinding;
import com.lorvivan.ylzdriver.net.HttpUtils;
import com.lorvivan.ylzdriver.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择城市：the cities of the map service's district list; a tap returns the city's full name as
 * "name" with result code 101, which ChooseLocationDeliveryAddressActivity checks.
 */
public class ChooseCityListActivity extends BaseActivity<BaseViewModel, ActivityCityListBinding> {
    /**
     * The caller tells a city pick from other results by this code rather than by RESULT_OK.
     */
    private static final int RESULT_CODE_CITY = 101;

    @Override
    protected int initLayout() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void initData() {
        // The caller passes the city it currently searches in.
        databind.currentCity.setText("当前城市：" + getIntent().getStringExtra("name"));
        // Closing here sets no result, so the caller receives the default cancelled result.
        databind.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        databind.recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the adapter can touch views.
        HttpUtils.getHttpUtils().getApi().getSheng("YOUR_MAP_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdressShengBean>() {
                    @Override
                    public void accept(AdressShengBean bean) throws Exception {
                        // result holds the provinces, then the cities, then the districts.
                        databind.recyclerview.setAdapter(new CommonAdapter<AdressShengBean.DistrictDTO>(ChooseCityListActivity.this, R.layout.item_choose_area, bean.getResult().get(1)) {
                            @Override
                            protected void convert(ViewHolder holder, AdressShengBean.DistrictDTO item, int position) {
                                // The cell shows the same full name that is returned, so the
                                // caller gets exactly the text that was tapped.
                                holder.setText(R.id.address, item.getFullname());
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.putExtra("name", item.getFullname());
                                        // setResult has to come before finish for the caller to
                                        // receive the name.
                                        setResult(RESULT_CODE_CITY, intent);
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only this toast appears and the grid stays empty.
                        ToastUtils.show(ChooseCityListActivity.this, "获取城市列表失败");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void onChanged(Object o) {
    }
}
