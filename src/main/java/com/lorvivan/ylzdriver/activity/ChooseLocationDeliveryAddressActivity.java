/*
 * Lets the user pick a place by typing a keyword, and returns the chosen site to the screen that
 * launched it. initData reads a city and a start coordinate from the launching intent, wires the
 * views and starts a one-shot AMap location. Each keystroke drives two searches that share the
 * RecyclerView. An immediate AMap POI search within 1000 m of the start coordinate fills list
 * through AddressSearchAdapter, while a 300 ms debounced view-model site search swaps in its own
 * adapter of site rows. Tapping a site row returns it as the "data" extra with RESULT_OK, and the
 * city label opens a city list whose returned name becomes the search city.
 */
package com.lorvivan.ylzdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLogUtil;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.AddressSearchAdapter;
import com.lorvivan.ylzdriver.bean.SiteBean;
import com.lorvivan.ylzdriver.callback.entity.TXPoiAddressBean;
import com.lorvivan.ylzdriver.databinding.ActivityCityDeliveryChooseLocationBinding;
import com.lorvivan.ylzdriver.utils.SpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址地点
 */
public class ChooseLocationDeliveryAddressActivity extends BaseActivity<BaseViewModel, ActivityCityDeliveryChooseLocationBinding> implements PoiSearch.OnPoiSearchListener {
    private TXPoiAddressBean bean;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Updated by the immediate-search watcher on every text change; an empty value clears the POI
     * list instead of searching.
     */
    private String keyWord = "";// 要输入的poi搜索关键字
    private PoiSearch poiSearch;
    /**
     * Kept so onPoiSearched can tell whether a response belongs to the latest keystroke's query.
     */
    private PoiSearch.Query query;
    /**
     * Built from lat/lnt on each search, so it is the intent's coordinate rather than the device
     * location.
     */
    private LatLonPoint searchLatlonPoint;// 中心点的经纬度
    /**
     * Backing list handed to AddressSearchAdapter; it is only cleared and refilled in place,
     * because replacing the object would leave the adapter showing the old list.
     */
    private List<PoiItem> list;
    /**
     * Overwritten in initData by the intent extra or its fallback, and later by the city list's
     * result.
     */
    private String currentCity = "北京";
    AddressSearchAdapter adapter;
    /**
     * Search centre from the launching intent, also passed to AddressSearchAdapter with the
     * format.
     */
    private double lat;
    private double lnt;
    private static final int RESULT_CODE = 1;
    private static final int RESULT_CODE_CITY = 101;

    DecimalFormat decimalFormat;

    @Override
    protected int initLayout() {
        return R.layout.activity_city_delivery_choose_location;
    }

    /**
     * Handler on the main thread, so the debounced search runs on the UI thread and may touch
     * views.
     */
    Handler handler = new Handler();
    /**
     * Posted 300 ms after the last non-empty edit; each run restarts paging at page 1.
     */
    Runnable run = new Runnable() {
        public void run() {
            pageIndex = 1;
            getSearchResults(pageIndex + "");
        }
    };

    private int pageIndex = 1;

    /**
     * Sends the current field text, city and page to the view model, and observes the LiveData
     * returned by each call.
     */
    private synchronized void getSearchResults(String page) {
        String query = databind.etKeyword.getText().toString();
         viewmodel.getSite("YOUR_MAP_API_KEY",query,currentCity,page).observe(this, new Observer<SiteBean>() {
            @Override
            public void onChanged(SiteBean siteBean) {
                // A null response or one without a count leaves the list as it is.
                if (siteBean!=null && siteBean.getCount()!=null){
                    List<SiteBean.DataDTO> dataDTOS = siteBean.getData();
                    // No matches hides the list instead of showing an empty one.
                    if (dataDTOS.isEmpty()){
                        databind.recyclerview.setVisibility(View.GONE);
                    }else{
                        databind.recyclerview.setVisibility(View.VISIBLE);
                        // A new layout manager and a CommonAdapter replace AddressSearchAdapter on
                        // the RecyclerView, so these site rows take over from any POI rows shown
                        // before.
                        databind.recyclerview.setLayoutManager(new LinearLayoutManager(ChooseLocationDeliveryAddressActivity.this));
                        databind.recyclerview.setAdapter(new CommonAdapter<SiteBean.DataDTO>(ChooseLocationDeliveryAddressActivity.this,R.layout.item_search_pos,dataDTOS) {
                            @Override
                            protected void convert(ViewHolder holder, SiteBean.DataDTO item, int position) {
                                holder.setText(R.id.position,item.getTitle());
                                holder.setText(R.id.detail_position,item.getAddress());
                                holder.getView(R.id.tiaomu).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Stores the picked title under "key2" before returning.
                                        SpUtils.putString("key2",item.getTitle());
                                        CNLogUtil.i("lat:"+item.getLocation().getLat()+"-lon:"+item.getLocation().getLng());
                                        Intent intent = new Intent();
                                        Bundle bundle = new Bundle();
                                        // The whole DataDTO travels as a Serializable under
                                        // "data"; the caller reads it from onActivityResult when
                                        // the result is RESULT_OK.
                                        bundle.putSerializable("data",item);
                                        intent.putExtras(bundle);
                                        setResult(RESULT_OK,intent);
                                       finish();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a city extra the search city is 苏州, the city the label shows.
        currentCity = intent.getStringExtra("city");
        // Without extras the start coordinate falls back to 31.298886, 120.585315.
        lat = intent.getDoubleExtra("lat",31.298886);
        lnt = intent.getDoubleExtra("lnt",120.585315);
        if (TextUtils.isEmpty(currentCity)){
            currentCity = "苏州";
            databind.cityChoose.setText("苏州");
        }else{
            databind.cityChoose.setText(currentCity);
        }
        databind.cityChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(ChooseLocationDeliveryAddressActivity.this, ChooseCityListActivity.class);
                // The city list receives the label text, the same city the search uses.
                intent1.putExtra("name",databind.cityChoose.getText().toString());
                // The request code is RESULT_CODE_CITY, and the reply handler also expects that
                // same value as the result code.
                startActivityForResult(intent1,RESULT_CODE_CITY);
            }
        });
        databind.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // soft keyboard actions arrive without a KeyEvent
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) return true;
                // Returning false lets the EditText perform its normal handling of soft-keyboard
                // actions.
                return false;
            }
        });
        databind.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // debounce the keyword search by 300 ms
                if (!databind.etKeyword.getText().toString().isEmpty()){
                    handler.removeCallbacks(run);
                    handler.postDelayed(run,300);
                }else{
                    // Clearing the text also cancels any search still waiting, so a late result
                    // cannot reappear over the hidden list.
                    handler.removeCallbacks(run);
                    databind.recyclerview.setVisibility(View.GONE);
                }
            }
        });
        databind.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED and no data.
                finish();
            }
        });
        // One decimal place, with at least one digit before the point: for example 0.56 formats as
        // "0.6".
        decimalFormat = new DecimalFormat("#0.0");
        list = new ArrayList<>();
        CNLogUtil.i("点击地址列表：list.size:"+list.size()+"-lat:"+lat+"-lnt:"+lnt);
        adapter = new AddressSearchAdapter(this, list,lat,lnt,decimalFormat);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        databind.recyclerview.setLayoutManager(layoutManager);
        databind.recyclerview.setAdapter(adapter);
        // Clicks on POI rows do nothing; only the site rows bound in getSearchResults return a
        // result.
        adapter.setOnItemClickListener(new AddressSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // Must run before onDestroy, which calls mlocationClient.onDestroy() without a null check.
        initLocation();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchLatlonPoint = null;
        // Releases the AMap client that init created.
        mlocationClient.onDestroy();
        mlocationClient = null;
        mLocationOption = null;
        poiSearch = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the bar icon colours follow the current theme after
        // returning from another screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true,0.2f)
                .autoNavigationBarDarkModeEnable(true,0.2f)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so the city list must finish with code 101
        // for its name to be taken.
        if (resultCode == RESULT_CODE_CITY) {
            String name = data.getStringExtra("name");
            // A missing or empty name keeps the previous city.
            if (name!=null && !name.isEmpty()){
                currentCity = name;
                databind.cityChoose.setText(name);
            }
        }
    }



    private void initLocation() {
        init();
    }

    private void initListener() {
        // A second watcher on the same field, so one edit triggers both this immediate POI search
        // and the debounced site search.
        databind.etKeyword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               keyWord = String.valueOf(s);
               if (!"".equals(keyWord)){
                   // Runs without debounce: typing "abc" starts three POI searches, and only the
                   // last one's response is displayed.
                   doSearchQuery(keyWord,currentCity,lat,lnt);
                   databind.recyclerview.setVisibility(View.VISIBLE);
               }else {
                 // Emptying the field drops the POI rows and notifies the adapter so stale places
                 // are not kept.
                 list.clear();
                 adapter.notifyDataSetChanged();
                   databind.recyclerview.setVisibility(View.GONE);
               }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    public void setSearchData(TXPoiAddressBean tbean) {
        bean = tbean;
    }

    /**
     * 初始化定位
     */
    private void init() {

        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // 设置为高精度定位模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord,String region,double lat,double lnt) {
        CNLogUtil.i("vijoz-keyWord："+keyWord+"-region:"+region+"-lat:"+lat+"-lnt:"+lnt);
        // Limits results to the listed POI categories inside the given region.
        query = new PoiSearch.Query(keyWord, "生活服务|汽车服务|汽车维修|汽车销售|摩托车服务|" +
                "餐饮服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|金融保险服务|事件活动|" +
                "室内设施|商务住宅|政府机构及社会团体|公司企业|地名地址信息|购物服务|" +
                "交通设施服务|道路附属设施|公共设施|通行设施|科教文化服务", region);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // Results outside the selected city are excluded.
        query.setCityLimit(true);// 限定在所选城市内搜索

        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        // Only the first page of up to 20 items is requested; no later pages are fetched.
        query.setPageNum(0);// 设置查第一页

        searchLatlonPoint = new LatLonPoint(lat, lnt);
        poiSearch = new PoiSearch(ChooseLocationDeliveryAddressActivity.this,query);
        poiSearch.setOnPoiSearchListener(ChooseLocationDeliveryAddressActivity.this);
        // Searches within 1000 m of the start coordinate, with the true flag asking for results
        // sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint,1000,true));
        // Asynchronous: the response arrives in onPoiSearched, possibly after a newer query has
        // replaced the query field.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 1000 is AMap's success code; any other code is ignored without a message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A response for an older keystroke fails this check and is dropped, so a slow
                // reply cannot overwrite newer results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    // Each result replaces the previous keyword's places.
                    list.clear();
                    list.addAll(result.getPois());// 第一页数据

                    if (list != null && list.size() > 0) {
                        adapter.notifyDataSetChanged();// 显示poi列表
                    } else {
                        // Notifying here as well makes the cleared list show as empty before the
                        // no-results toast appears.
                        adapter.notifyDataSetChanged();
                        Toast.makeText(ChooseLocationDeliveryAddressActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(ChooseLocationDeliveryAddressActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Only logs; single-item lookups are not used to pick an address.
        CNLogUtil.i("选择了具体地址");
    }

    @Override
    public void onChanged(Object o) {
    }
}
