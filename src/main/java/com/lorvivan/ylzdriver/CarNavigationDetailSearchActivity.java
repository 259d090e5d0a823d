/*
 * Provides a place search screen. Each edit of the keyword box starts an asynchronous AMap POI
 * search centred on the coordinates passed in the intent. The result callback refills the list
 * shared with the RecyclerView adapter, and tapping a row sends that place's coordinates and title
 * to the map launch chain. That chain tries openTencentMap first, then openGaoDeMap, then
 * openBaiDuMap, falling through whenever MapUtil reports the app is not installed. Separately, a
 * one-shot location client starts in onCreate and is released in onDestroy, and the shortcut
 * labels open NearbyHelpDetailActivity with their own text.
 */
package com.lorvivan.ylzdriver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.AddressSearchAdapter;
import com.lorvivan.ylzdriver.callback.entity.TXPoiAddressBean;
import com.lorvivan.ylzdriver.utils.MapUtil;
import com.lorvivan.ylzdriver.utils.ScreenSizeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CarNavigationDetailSearchActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener {


    @BindView(R.id.et_keyword)
    EditText mEt_keyword;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.part1)
    TextView part1;
    @BindView(R.id.part2)
    TextView part2;
    @BindView(R.id.part3)
    TextView part3;
    @BindView(R.id.part5)
    TextView part5;
    @BindView(R.id.more_layout)
    RelativeLayout more_layout;
    /**
     * One list instance is shared with the adapter and is only cleared and refilled in place, so
     * the adapter must be told via notifyDataSetChanged after each change; click positions index
     * straight into it.
     */
    private List<PoiItem> list;
    AddressSearchAdapter adapter;
    /**
     * lat/lnt are the search centre for every query and are also handed to the adapter when it is
     * built.
     */
    private double lat;
    private double lnt;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String currentCity;
    private String keyWord = "";
    /**
     * Holds the most recent query; onPoiSearched compares each result's query against it so only
     * the latest search can fill the list.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private LatLonPoint searchLatlonPoint;// 中心点
    private TXPoiAddressBean bean;
    /**
     * The pattern keeps at least one integer digit and exactly one decimal, e.g. 2.46 formats as
     * "2.5" and 0.04 as "0.0".
     */
    DecimalFormat decimalFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // If the starting activity supplied no "lat"/"lnt" extras, these fixed defaults become the
        // search centre.
        lat = intent.getDoubleExtra("lat", 31.298886);
        lnt = intent.getDoubleExtra("lnt", 120.585315);
        decimalFormat = new DecimalFormat("#0.0");
        list = new ArrayList<>();
        // The adapter gets the very same list object, which is why later code mutates list rather
        // than reassigning it.
        adapter = new AddressSearchAdapter(this, list, lat, lnt, decimalFormat);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddressSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes into list, so list must match what the adapter is currently
                // showing. Navigation goes to the tapped place.
                openTencentMap(list.get(position).getLatLonPoint().getLatitude(), list.get(position).getLatLonPoint().getLongitude(), list.get(position).getTitle());
            }
        });
        // The four shortcut labels behave alike: the tapped view's current text, read at click
        // time, is sent as the "name" extra.
        part1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent its = new Intent(CarNavigationDetailSearchActivity.this, NearbyHelpDetailActivity.class);
                its.putExtra("name", part1.getText().toString());
                startActivity(its);
            }
        });
        part2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent its = new Intent(CarNavigationDetailSearchActivity.this, NearbyHelpDetailActivity.class);
                its.putExtra("name", part2.getText().toString());
                startActivity(its);
            }
        });


        part3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent its = new Intent(CarNavigationDetailSearchActivity.this, NearbyHelpDetailActivity.class);
                its.putExtra("name", part3.getText().toString());
                startActivity(its);
            }
        });
        part5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent its = new Intent(CarNavigationDetailSearchActivity.this, NearbyHelpDetailActivity.class);
                its.putExtra("name", part5.getText().toString());
                startActivity(its);
            }
        });
        // Opens the full nearby-help screen with no extras.
        more_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent jump = new Intent(CarNavigationDetailSearchActivity.this, NearbyHelpActivity.class);
                startActivity(jump);
            }
        });
        // Runs after ButterKnife.bind so that initListener can attach to the bound EditText.
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume; bar icons switch to dark automatically with a 0.2f luminance
        // threshold.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mlocationClient is always created by init during onCreate, so it is non-null here.
        mlocationClient.onDestroy();
    }

    private void initData() {
        init();
    }

    private void initListener() {
        // 搜索框文字改变监听
        mEt_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every character, so each keystroke builds a new query and search; a
                // non-empty keyword searches and shows the list.
                keyWord = String.valueOf(charSequence);
                if (!"".equals(keyWord)) {
                    doSearchQuery(keyWord, currentCity, lat, lnt);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    // An empty box clears the rows and hides the list instead of searching.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setSearchData(TXPoiAddressBean b) {
        this.bean = b;
    }

    /**
     * Requests a single high-accuracy fix; setOnceLocation(true) stops the client after that one
     * result.
     */
    private void init() {
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String key, String city, double latitude, double longitude) {
        // The second argument is a '|'-joined set of POI categories, and city restricts the area
        // together with setCityLimit below.
        query = new PoiSearch.Query(key, "生活服务|汽车服务|汽车维修|汽车销售|摩托车服务|餐饮服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|金融保险服务|事件活动|室内设施|商务住宅|政府机构及社会团体|公司企业|地名地址信息|购物服务|交通设施服务|道路附属设施|公共设施|通行设施|科教文化服务", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setCityLimit(true);// 限制在当前城市
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(1);// 设置查第一页
        // The centre is stored in searchLatlonPoint so the bound below can be built around it.
        searchLatlonPoint = new LatLonPoint(latitude, longitude);

        // A new PoiSearch is built per call with this activity as listener, so all responses
        // arrive in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Limits results to a 100000 m (100 km) radius around the centre; the true flag asks for
        // distance ordering.
        poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 100000, true));
        poiSearch.searchPOIAsyn();// 异步搜索

    }

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // 1000 is AMap's success code; any other code is dropped without feedback.
        if (i == 1000) {
            if (result != null && result.getQuery() != null) {
                // Results whose query is not the latest one are ignored, so a slow earlier
                // response cannot overwrite newer rows.
                if (result.getQuery().equals(query)) {
                    list.clear();
                    list.addAll(result.getPois());
                    if (list != null && list.size() > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // The adapter is still notified when there are no results, so the previous
                        // rows disappear before the toast appears.
                        adapter.notifyDataSetChanged();
                        Toast.makeText(CarNavigationDetailSearchActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A null result or query counts as no results.
                Toast.makeText(CarNavigationDetailSearchActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Single-item lookups are not used, so this callback is left empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Launches navigation in the app behind openGaoDeNavi, otherwise shows a long toast and falls
     * through to openBaiDuMap.
     */
    private void openGaoDeMap(double latitude, double longitude, String name) {
        if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(CarNavigationDetailSearchActivity.this, 0, 0, null, latitude, longitude, name);
        } else {
            Toast.makeText(CarNavigationDetailSearchActivity.this, "您尚未安装高德地图，为您切换百度地图", Toast.LENGTH_LONG).show();
            openBaiDuMap(latitude, longitude, name);
        }
    }

    /**
     * Last step of the chain: if this app is also absent, the user only gets a toast.
     */
    private void openBaiDuMap(double latitude, double longitude, String name) {
        if (MapUtil.isBaiduMapInstalled()) {
            MapUtil.openBaiDuNavi(CarNavigationDetailSearchActivity.this, 0, 0, null, latitude, longitude, name);
        } else {
            Toast.makeText(CarNavigationDetailSearchActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * First choice for navigation; when MapUtil says the app is missing, a dialog offers to switch
     * instead of falling through silently.
     */
    private void openTencentMap(double latitude, double longitude, String name) {
        if (MapUtil.isTencentMapInstalled()) {
            MapUtil.openTencentMap(CarNavigationDetailSearchActivity.this, 0, 0, null, latitude, longitude, name);
        } else {
            Dialog dialog = new Dialog(CarNavigationDetailSearchActivity.this, R.style.AlertDialogStyle);
            View inflate = View.inflate(CarNavigationDetailSearchActivity.this, R.layout.view_alertdialog11, null);
            TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
            TextView confirm_tv = inflate.findViewById(R.id.confirm_tv);
            cancel_tv.setText("取消");
            confirm_tv.setText("切换");
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(true);
            //  这里设置的是dialog的弹出之后的高，根据自己做的布局去设置
            inflate.setMinimumHeight((int) (ScreenSizeUtils.getInstance(CarNavigationDetailSearchActivity.this).getScreenHeight() * 0.23f));
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is 75% of the screen width, e.g. 1080 px gives 810 px.
            lp.width = (int) (ScreenSizeUtils.getInstance(CarNavigationDetailSearchActivity.this).getScreenWidth() * 0.75f); // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Confirming continues down the chain to openGaoDeMap, which may in turn fall back to
            // openBaiDuMap.
            confirm_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openGaoDeMap(latitude, longitude, name);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
