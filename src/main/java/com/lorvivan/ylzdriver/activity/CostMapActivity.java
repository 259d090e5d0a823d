/*
 * Shows a Tencent map and can draw a route and place markers on it. onCreate inflates the layout,
 * has ButterKnife fill the three TextView fields through CostMapActivity_ViewBinding, wires the
 * back button and takes the map from the map fragment. getDrivingRoute sends an asynchronous
 * walking route request between two points, draws each returned route as a green polyline, fits
 * the camera to it and logs the distance. addMarker places a pickup or delivery marker. Both
 * private methods draw on the tencentMap field, so they depend on onCreate having set it to a
 * non-null map.
 */
package com.lorvivan.ylzdriver.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.lorvivan.ylzdriver.R;

import java.util.List;

public class CostMapActivity extends AppCompatActivity {

    /**
     * Fragment declared in the layout under R.id.map_frag; the map instance is taken from it once
     * in onCreate.
     */
    protected SupportMapFragment supportMapFragment;
    /**
     * Shared drawing surface for getDrivingRoute and addMarker, neither of which checks it for
     * null.
     */
    protected TencentMap tencentMap;
    /**
     * Only assigned when the fragment returned a map.
     */
    protected UiSettings mapUiSettings;
    /**
     * Package-visible rather than private because CostMapActivity_ViewBinding assigns these fields
     * directly.
     */
    @BindView(R.id.glf_tv)
    TextView glf_tv;
    @BindView(R.id.youfei_tv)
    TextView youfei_tv;
    @BindView(R.id.qita_tv)
    TextView qita_tv;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same_delivery);
        // Must come after setContentView, because the binding searches the inflated decor view and
        // throws if any required id is missing.
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 设置地图
        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frag);
        // The map is read once here; later calls reuse this reference.
        tencentMap = supportMapFragment.getMap();
        if (tencentMap != null) {
            mapUiSettings = tencentMap.getUiSettings();
        }


    }


    /**
     * 测距
     *
     * @param start
     * @param end
     */
    private void getDrivingRoute(LatLng start, LatLng end) {
        // Identical start and end points stop the request with a toast, so no route search is sent
        // for a zero-length trip.
        if (start.equals(end)) {
            CNToast.show(this, "收发货地址相同，请重新选取！");
            return;
        }

        // A walking route is requested here, even though the method name says driving.
        WalkingParam param = new WalkingParam(start, end);
        TencentSearch tencentSearch = new TencentSearch(this);
        // The request runs asynchronously, and its result arrives in the listener below.
        tencentSearch.getRoutePlan(param, new HttpResponseListener<WalkingResultObject>() {
            @Override
            public void onSuccess(int arg0, WalkingResultObject obj) {
                // A null result ends quietly, leaving the map unchanged.
                if (obj == null) {
                    return;
                }
                // Reassigned on each route, so the logged value is the distance of the last route
                // in the list, or 0 when the list is empty.
                float distance = 0;
                WalkingResultObject.Result result = obj.result;
                for (WalkingResultObject.Route route : result.routes) {
                    // 绘制路径
                    List<LatLng> coords = route.polyline;
                    distance = route.distance;
                    // Each route is added as a new polyline, 20 wide, with direction arrows.
                    // Nothing is removed first, so repeated calls stack lines on the map.
                    tencentMap.addPolyline(new PolylineOptions().addAll(coords).color(Color.parseColor("#009d3c")).width(20)
                            .arrow(true));
                    // 移动地图
                    tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(coords).build(), 180));

                }

                CNLog.PRINTDATA("计算距离：" + distance);
            }

            // Failures are dropped without any message or log.
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
            }
        });

    }


    /**
     * 添加标记
     *
     * @param latLng
     * @param title
     * @param isDelivery true：收货信息    false：发货信息
     */
    private void addMarker(LatLng latLng, String title, boolean isDelivery) {
        MarkerOptions markerOptions = new MarkerOptions().position(latLng);
        // Delivery markers use the received icon and open their info window at once; pickup
        // markers use the pick icon and only enable the window.
        if (isDelivery) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.received));
            markerOptions.title(title);
            Marker marker = tencentMap.addMarker(markerOptions);
            marker.setInfoWindowEnable(true);
            marker.showInfoWindow();
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.pick));
            markerOptions.title(title);
            Marker marker = tencentMap.addMarker(markerOptions);
            marker.setInfoWindowEnable(true);
        }
    }


}
