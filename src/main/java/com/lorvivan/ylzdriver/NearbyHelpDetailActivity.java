/*
 * Shows a list of places near the device that match a keyword passed in the intent, with a
 * distance, a dial button and a navigation button on each row. onCreate requests permissions,
 * shows a loading dialog, gets the TencentMap from the layout's map fragment and, in initLocation,
 * makes this activity its location source. The map then calls activate, which asks
 * TencentLocationManager for a fix every second. While the search flag is set, each fix is passed
 * to the map, stored in lat/lnt and triggers searchPoi for the fix's city, which fills the
 * RecyclerView. The location callback, the search and the row binding all share lat, lnt,
 * currentCity and search, and the class also holds helpers that open external map apps in a
 * fallback chain.
 */
package com.lorvivan.ylzdriver;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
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
import com.flycode.openapi.map.OpenMapUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNLogUtil;
import com.predictor.library.utils.CNNumUtils;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.lorvivan.ylzdriver.bean.SiteBean;
import com.lorvivan.ylzdriver.callback.entity.TXPoiAddressBean;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.MapUtil;
import com.lorvivan.ylzdriver.utils.ScreenSizeUtils;
import com.lorvivan.ylzdriver.view.LoadingDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/***
 *
 * 详细列表界面
 *
 * */
public class NearbyHelpDetailActivity extends AppCompatActivity
        implements PoiSearch.OnPoiSearchListener, LocationSource, TencentLocationListener
{

    /**
     * Bound by ButterKnife.bind in onCreate; tapping it closes the activity.
     */
    @BindView(R.id.title_layout)
    ConstraintLayout title_layout;

    /**
     * The AMap fields are read only by onPoiSearched, where query selects which replies are
     * appended to list.
     */
    private AMapLocationClientOption mLocationOption;
    private List<PoiItem> list;
    private AMapLocationClient mlocationClient;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private LatLonPoint searchLatlonPoint;

    /**
     * searchPoi sets its adapter, and getSearchResults only switches its visibility.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private TXPoiAddressBean bean;

    Double longitude = 121.10, latitude = 31.10; // 经纬度
    ImageView daohang;
    String titleName;
    /**
     * Replaced in onCreate by the intent's "name" extra and used as the search keyword for both
     * search paths.
     */
    private String keyWord = "";

    private MyLocationStyle locationStyle;//地图定位
    /**
     * Default city until the first good fix replaces it with that fix's city; both searchPoi and
     * getSearchResults send it.
     */
    private String currentCity = "北京";
    /**
     * Sent to getSearchResults as a decimal string, so page 1 goes out as "1".
     */
    private int pageIndex = 1;

    /**
     * run resets paging before it fetches, so a posted run always starts again from the first
     * page.
     */
    Handler handler = new Handler();
    // 从第一页重新获取检索结果
    Runnable run = new Runnable() {
        @Override
        public void run() {
            pageIndex = 1;
            getSearchResults(keyWord, "" + pageIndex);
        }
    };

    private FragmentManager fm ;
    private SupportMapFragment supportMapFragment;

    /**
     * Last fix in GCJ-02 coordinates, as set in initLocation; both stay 0.0 until
     * onLocationChanged stores the first fix. They are the search centre and the origin of every
     * row's distance.
     */
    private double lat ; //腾讯定位时用到
    private double lnt ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nearby_detail_station);
        ButterKnife.bind(this);
        // The request is asynchronous, so onCreate goes on at once whether or not the user grants
        // anything.
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
        };
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 已经申请过权限，做想做的事
            Log.i("location", "已获取权限");
        } else {
            // 没有申请过权限，现在去申请
            /**
             *@param host：Activity或 Fragment
             * @param rationale：权限弹窗上的提示语。
             * @param requestCode：请求权限的唯一标识码
             * @param perms：一系列权限
             */
            EasyPermissions.requestPermissions(this, "缺少必要的权限，请先开通权限", 0, perms);
        }

        // Hidden again only by a location error, a search failure or the first search result.
        LoadingDialog.show(this);
        //腾讯（Fragment）

        fm= getSupportFragmentManager();
        // The map_frag view must be a SupportMapFragment, or this cast throws.
        supportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frag);

        // If this is null, initLocation skips wiring the location source, so no fix or search
        // follows.
        tencentMap = supportMapFragment.getMap();

        if (tencentMap!=null){
            mapUiSettings = tencentMap.getUiSettings();
        }

        // Must run after tencentMap is read, because initLocation uses it to register this
        // activity as the location source.
        initLocation();
        keyWord = getIntent().getStringExtra("name");

        // Maps one category label from the caller to a different search keyword; any other name is
        // searched as it is.
        if (keyWord.equals("货运市场")) {
            keyWord = "货站";
        }


        title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //按关键字和页码获取当前城市的站点数据
    private synchronized void getSearchResults(String mkey, String mPage) {

        RetrofitNetwork.getInstance().getSite(this, "YOUR_TENCENT_MAP_KEY", mkey, currentCity, mPage,
                new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object o) {
                        // The callback hands back an Object, so this cast expects a SiteBean.
                        SiteBean siteBean = (SiteBean) o;
                        // Views must be touched on the UI thread. runOnUiThread runs the block at
                        // once if already there and posts it otherwise.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When count is null, the visibility is left as it was.
                                if (siteBean != null && siteBean.getCount()  != null){
                                    if (siteBean.getData().isEmpty()) {
                                        recyclerview.setVisibility(View.GONE);
                                    } else {
                                        recyclerview.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void error(String error) {
                        CNLogUtil.i("获取积分商城数据：(失败)" + error);
                    }
                });
    }



    /**
     * @desc 腾讯位置
     */

    private TencentLocationRequest locationRequest;
    private TencentLocationManager locationManager;
    private LocationSource.OnLocationChangedListener locationChangedListener;

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {

        // A failed fix or a missing listener (after deactivate) hides the dialog. search stays
        // true, so a later good fix still searches.
        if (error != TencentLocation.ERROR_OK || locationChangedListener == null) {
            LoadingDialog.unShow();
            return;
        }else {
            // Copies the fix into an android Location, the type the map's listener takes, so the
            // map can draw the device position.
            Location location = new Location(tencentLocation.getProvider());
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            locationChangedListener.onLocationChanged(location);

            // Stored after forwarding, and read later by searchPoi and by each row's distance.
            lat = location.getLatitude();
            lnt = location.getLongitude();

            //检索
            runOnUiThread(new Runnable() {//获取检索信息
                @Override
                public void run() {
                    // Fixes arrive about every second, so this flag limits searching. Each fix
                    // re-runs the search until the first result list sets search to false.
                    if (search){
                        // The city comes from this fix, so the region search follows where the
                        // device is.
                        currentCity = tencentLocation.getCity(); //获取检索的城市
                        searchPoi(keyWord);
                    }
                }
            });
        }

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        // Status changes are only logged and do not affect searching.
        Log.v("State changed", s + "===" + s1);
    }

    /***
     * 腾讯位置
     */
    private void initLocation() {
        // The manager is the library's shared instance, and it keeps this activity registered
        // until deactivate removes it.
        locationManager = TencentLocationManager.getInstance(this);
        // 设置坐标系类型
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);

        // 创建定位请求
        locationRequest = TencentLocationRequest.create();

        //设置定位周期（位置监听器回调周期）为1s
        locationRequest.setInterval(1000);

        // Without a map nothing calls activate, so the request built above is never used to ask
        // for updates.
        if (tencentMap == null) {
            return;
        }
        //设置定位资源，LocationSource 中使用。
        tencentMap.setLocationSource(this);

        //显示我的位置
        tencentMap.setMyLocationEnabled(true);
        tencentMap.setMyLocationStyle(locationStyle);
    }

    /**
     * 激活定位,创建位置请求，开始接收位置数据
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stored before requesting updates so that the first fix can be forwarded to the map.
        locationChangedListener = onLocationChangedListener;
        // Looper.myLooper() makes fixes arrive on the thread that called activate.
        int error = locationManager.requestLocationUpdates(
                locationRequest, this, Looper.myLooper());

        // Codes 1 to 3 each show their own toast. Any other code, including success, shows
        // nothing.
        switch (error) {
            case 1:
                Toast.makeText(this, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * 停止定位，停止接收位置数据
     */
    @Override
    public void deactivate() {
        // 移除定位请求
        locationManager.removeUpdates(this);

        // locationManager and locationRequest are kept, so a later activate can ask for updates
        // again.
        locationChangedListener = null;
    }

    /**
     * Taken from the map fragment in onCreate. It stays null if the fragment returns no map, and
     * then location wiring is skipped.
     */
    protected TencentMap tencentMap;
    /**
     * Set only when tencentMap exists.
     */
    protected UiSettings mapUiSettings;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the bar styling is applied again after returning to the screen.
        // Icons turn dark automatically below the 0.2 threshold.
        ImmersionBar.with(this)
                .statusBarDarkFont(true).navigationBarDarkIcon(true)
                .autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 位置搜索
     */

    boolean search = true;
    /**
     * Searches keyWord within currentCity, centred on the last fix, with autoExtend off so results
     * do not go beyond the region. Only one page of at most 20 results is fetched, and the results
     * are bound as rows.
     */
    protected void searchPoi(String keyWord) {

        // A new TencentSearch is built on each call.
        TencentSearch tencentSearch = new TencentSearch(this);
        SearchParam.Region region = new SearchParam.Region(currentCity)
                .center(new LatLng(lat, lnt))
                .autoExtend(false);   //autoExtend：自动扩大范围：
        SearchParam searchParam = new
                SearchParam(keyWord, region);
        searchParam.pageSize(20);

        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Failure hides the dialog and shows the service message, but search stays true,
                // so the next fix retries.
                LoadingDialog.unShow();
                Toast.makeText(NearbyHelpDetailActivity.this.getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int i, BaseObject object) {
                // A null or data-less reply returns without hiding the loading dialog, and search
                // stays true, so the next fix tries again. An empty list ends the search.
                if (object == null) {
                    return;
                }

                // The listener is typed to BaseObject, so the reply is cast to the search result
                // type.
                SearchResultObject searchResultObject = (SearchResultObject) object;
                if (searchResultObject.data == null) {
                    return;
                }

                // A non-empty list stops further searches, and then a new layout manager and
                // adapter are set each time this branch runs.
                if (searchResultObject.data != null && searchResultObject.data.size() > 0) {
                    search = false;
                    LoadingDialog.unShow();
                    recyclerview.setLayoutManager(new LinearLayoutManager(NearbyHelpDetailActivity.this));
                    CommonAdapter adapter = new CommonAdapter<SearchResultObject.SearchResultData>(NearbyHelpDetailActivity.this, R.layout.item_nearby_detail, searchResultObject.data) {
                        @Override
                        protected void convert(ViewHolder holder, SearchResultObject.SearchResultData dataDTO, int position) {
                            // Kept for the dial click below.
                            String telephone = dataDTO.tel;

                            LatLng to = new LatLng(dataDTO.latLng.getLatitude(),dataDTO.latLng.getLongitude());
                            // Distance in metres from the place to the last fix. lat and lnt are
                            // read at bind time, so a row bound again on scrolling uses the newest
                            // fix.
                            double navDistance = TencentLocationUtils.distanceBetween(to.getLatitude(), to.getLongitude(), lat, lnt);

                            String disStr;
                            // Below 1000 the value is shown in metres. Otherwise it is divided by
                            // 1000 first, so 2500 becomes 2.5 before formatting with a "km"
                            // suffix.
                            if (navDistance<1000) {
                                disStr = CNNumUtils.caclutSaveOnePoint(navDistance) + "m";
                            } else {
                                navDistance = navDistance / 1000;
                                disStr = CNNumUtils.caclutSaveOnePoint(navDistance) + "km";
                            }
                            // Both branches set visibility because ViewHolders are recycled;
                            // otherwise a hidden icon could stay hidden on a row that has a
                            // number.
                            if (telephone == null || telephone.isEmpty()) {
                                holder.setVisible(R.id.telephone, false);
                            } else {
                                holder.setVisible(R.id.telephone, true);
                            }

                            holder.setText(R.id.tv_distance, disStr);
                            holder.setText(R.id.position, dataDTO.title);
                            holder.setText(R.id.detail_position, dataDTO.address);


                            //拨打电话
                            holder.getView(R.id.telephone).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clicks already arrive on the UI thread, so this block runs
                                    // at once.
                                    runOnUiThread(() -> {

                                        String[] perms = {Manifest.permission.CALL_PHONE};
                                        // Without the permission it only requests it, and the user
                                        // must tap again after granting.
                                        if (EasyPermissions.hasPermissions(NearbyHelpDetailActivity.this, perms)) {
                                            // 已经申请过权限，做想做的事
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            // ACTION_DIAL with a tel: URI opens the dialer with
                                            // the number filled in and leaves placing the call to
                                            // the user.
                                            Uri data = Uri.parse("tel:" + telephone);
                                            intent.setData(data);
                                            startActivity(intent);

                                        } else {
                                            // 没有申请过权限，现在去申请
                                            /**
                                             *@param host：Activity或 Fragment
                                             * @param rationale：权限弹窗上的提示语。
                                             * @param requestCode：请求权限的唯一标识码
                                             * @param perms：一系列权限
                                             */
                                            EasyPermissions.requestPermissions(NearbyHelpDetailActivity.this, "缺少必要的权限，请先开通权限", 0, perms);
                                        }

                                    });
                                }
                            });
                            //导航
                            holder.getView(R.id.iv_navigation).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the place title and its coordinates as strings to
                                    // OpenMapUtil, which shows its popup against the tapped icon.
                                    OpenMapUtil.openMapPopupWindow(NearbyHelpDetailActivity.this,v,dataDTO.title,dataDTO.latLng.getLatitude()+"",dataDTO.latLng.getLongitude()+"");

                                }
                            });
                        }
                    };
                    // Replaces any adapter set by an earlier search.
                    recyclerview.setAdapter(adapter);

                } else {
                    // An empty result also ends searching and hides the dialog, but the list keeps
                    // whatever it showed before.
                    search = false;
                    LoadingDialog.unShow();
                }
            }
        });

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        // Only rCode 1000 is handled, and any other code is ignored without a message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // Replies to any query other than the current one are dropped. For the current
                // one, pois are appended to list and the list size is logged, or a toast reports
                // no results.
                if (result.getQuery().equals(query)) {
                    list.addAll(result.getPois());
                    if (list != null && list.size() > 0) {
                        CNLog.PRINTDATA("打印搜索检索（有数据）：" + list.size());
                    } else {
                        CNLog.PRINTDATA("打印搜索检索（无数据）");
                        Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                CNLog.PRINTDATA("打印搜索检索（无数据2）");
                Toast.makeText(this, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        // Selecting a single item is only logged.
        CNLogUtil.i("选择了具体地址");
    }

    /**
     * 打开高德App
     */
    private void openGaoDeMap(double endLatitude, double endLongitude, String endName) {
        // If this app is missing, a toast is shown and openBaiDuMap is tried instead.
        if (MapUtil.isGdMapInstalled()) {
            MapUtil.openGaoDeNavi(this, 0, 0, null,
                    endLatitude, endLongitude, endName);
        } else {
            Toast.makeText(this, "您尚未安装高德地图，为您切换百度地图", Toast.LENGTH_LONG).show();
            openBaiDuMap(endLatitude, endLongitude, endName);
        }
    }

    /**
     * 打开百度App
     */
    private void openBaiDuMap(double endLatitude, double endLongitude, String endName) {
        // Last link of the fallback chain: if this app is missing, only a toast is shown.
        if (MapUtil.isBaiduMapInstalled()) {
            MapUtil.openBaiDuNavi(this, 0, 0, null,
                    endLatitude, endLongitude, endName);
        } else {
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
        }
    }


    //打开腾讯地图，未安装时弹窗提示切换到高德地图
    private void openTencentMap(double latitude, double longitude, String endAddress) {
        // If this app is missing, a dialog offers to switch. Confirming calls openGaoDeMap, which
        // can in turn fall back to openBaiDuMap.
        if (MapUtil.isTencentMapInstalled()) {
            MapUtil.openTencentMap(this, 0, 0, null,
                    latitude, longitude, endAddress);
        } else {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
            View inflate = View.inflate(this, R.layout.view_alertdialog11, null);
            TextView cancelTv = inflate.findViewById(R.id.cancel_tv);
            TextView confirmTv = inflate.findViewById(R.id.confirm_tv);
            cancelTv.setText("取消");
            confirmTv.setText("切换");
            dialog.setContentView(inflate);
            // Tapping outside the dialog closes it, just as cancel does.
            dialog.setCanceledOnTouchOutside(true);
            // Minimum height is 23% of the screen height, so 2000 px gives 460 px.
            inflate.setMinimumHeight((int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.23f));
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width is 75% of the screen width, so 1080 px gives 810 px. The height wraps the
            // content.
            lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.75f); // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirmTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The other map is opened before the dialog is dismissed.
                    openGaoDeMap(latitude, longitude, endAddress);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }



}
