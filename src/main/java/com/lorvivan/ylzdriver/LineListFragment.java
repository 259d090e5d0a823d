/*
 * Shows a paged list of goods sources for a driver and lets the user narrow it with filter
 * dialogs, a sort popup and pull-to-refresh. Each control writes filter fields (startArea,
 * endArea, carModel, carLength, carType, startTime, isChoose), resets page and then calls getData.
 * getData sends all these fields with the page number, then either replaces or extends the
 * adapter's rows. onCreateView binds views, wires listeners, builds the adapter and issues the
 * first request. onResume restyles the status bar and reloads the verification banner from the
 * login user info, while a notice banner is loaded once per view creation for the current date.
 */
package com.lorvivan.ylzdriver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.predictor.library.utils.CNLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvivan.ylzdriver.activity.AuthenActivity;
import com.lorvivan.ylzdriver.adapter.SourceGoodsAdapter;
import com.lorvivan.ylzdriver.bean.OrderResult;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.lorvivan.ylzdriver.callback.GetUserInfoCallback;
import com.lorvivan.ylzdriver.callback.OnChechangDataCallback;
import com.lorvivan.ylzdriver.callback.OnSelectCityCallback;
import com.lorvivan.ylzdriver.dialog.ChechangPopup;
import com.lorvivan.ylzdriver.dialog.CityPopup;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 货源列表
 */
public class LineListFragment extends Fragment {

    @BindView(R.id.receive_setting)
    LinearLayout receiveSetting;
    @BindView(R.id.city_country_switch_group)
    RadioGroup cityCountrySwitchGroup;
    @BindView(R.id.same_city_rb)
    RadioButton sameCityRb;
    @BindView(R.id.country_rb)
    RadioButton countryRb;
    @BindView(R.id.get_order_setting)
    RelativeLayout getOrderSetting;
    @BindView(R.id.notification_tips)
    RelativeLayout notification_tips;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.selected_part)
    LinearLayout selectedPart;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.selected_layout)
    LinearLayout selected_layout;

    @BindView(R.id.find_goods_record)
    TextView find_goods_record;
    //起始地点
    @BindView(R.id.location_layout)
    LinearLayout location_layout;
    @BindView(R.id.country_layout)
    LinearLayout country_layout;
    @BindView(R.id.start_area)
    TextView start_area;
    @BindView(R.id.end_area)
    TextView end_area;

    @BindView(R.id.notifi_tv)
    TextView notifi_tv;
    @BindView(R.id.auth_btn)
    TextView auth_btn;
    @BindView(R.id.close1)
    ImageView close1;

    @BindView(R.id.is_auth)
    View is_auth;

    @BindView(R.id.auth_tips)
    TextView auth_tips;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Current city selections for origin and destination. Each is handed back to CityPopup so a
     * reopened dialog starts from the previous choice, and is replaced by whatever list the dialog
     * returns.
     */
    private List<String> startSelectCity = new ArrayList<>();
    private List<String> endSelectCity = new ArrayList<>();

    /**
     * Comma-joined city names sent as startArea and endArea, or null when no city is chosen on
     * that side.
     */
    String startArea;
    String endArea;

    /**
     * Filter values built by showCheChang: carModel is "1", "2" or null, and carLength and carType
     * are comma-joined selections or null.
     */
    String carModel;

    String carLength;
    String carType;
    String startTime; //出发时间 1今天 2明天  3明天以后

    /**
     * One-based page number read by getData. Every filter change, sort choice and refresh sets it
     * back to 1; load-more raises it.
     */
    int page = 1;
    /**
     * Sort choice, null until the sort popup is first used, then true for lay1 and false for lay2.
     * getData maps true to orderType "1" and false to "2", and omits orderType while this is null.
     */
    private Boolean isChoose;
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState){
        // Inflated without a parent, so the root view's layout params come from the layout file
        // alone.
        View rootView=inflater.inflate(R.layout.fragment_line_list,null);
        // Must run before any listener is set, since every @BindView field stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this,rootView);
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notification_tips.setVisibility(View.GONE);
            }
        });

        // The sort popup is built fresh on each tap, and the marks it shows reflect isChoose, with
        // null drawn the same as true.
        orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示排序弹框

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_by, null, false);
                RelativeLayout lay1 = view.findViewById(R.id.lay1);
                RelativeLayout lay2 = view.findViewById(R.id.lay2);

                ImageView choose1 = view.findViewById(R.id.choose1);
                ImageView choose2 = view.findViewById(R.id.choose2);

                TextView time_order_tv=view.findViewById(R.id.time_order_tv);
                TextView distance_order_tv=view.findViewById(R.id.distance_order_tv);

                if(isChoose != null){
                    if(isChoose){
                        choose1.setVisibility(View.VISIBLE);
                        choose2.setVisibility(View.GONE);
                        time_order_tv.setTextColor(Color.parseColor("#000000"));
                        distance_order_tv.setTextColor(Color.parseColor("#00A33E"));
                    }else{
                        choose2.setVisibility(View.VISIBLE);
                        choose1.setVisibility(View.GONE);
                        time_order_tv.setTextColor(Color.parseColor("#00A33E"));
                        distance_order_tv.setTextColor(Color.parseColor("#000000"));
                    }
                }else{
                    choose1.setVisibility(View.VISIBLE);
                    choose2.setVisibility(View.GONE);
                    time_order_tv.setTextColor(Color.parseColor("#000000"));
                    distance_order_tv.setTextColor(Color.parseColor("#00A33E"));
                }

                //宽 、高
                PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                //获取焦点
                popupWindow.setFocusable(true);
                //AdjustResize:控件将向上弹起以显示内容
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 510);
                // Dims the host window to half opacity while the popup is open. The dismiss
                // listener restores full opacity, so every way of closing the popup undoes the
                // dimming.
                backgroundAlpha(0.5f);

                //pop监听
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                        //消失
                        popupWindow.dismiss();
                    }
                });
                //按钮监听
                lay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking an option stores the sort, closes the popup (which restores the
                        // window alpha) and reloads from page 1, so the reordered rows replace the
                        // list instead of being appended.
                        isChoose = true;
                        popupWindow.dismiss();

                        page = 1;
                        getData();
                    }
                });
                //按钮监听
                lay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isChoose = false;
                        popupWindow.dismiss();

                        page = 1;
                        getData();
                    }
                });
            }
        });

        receiveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ReceiveSettingActivity.class);
                startActivity(intent);
            }
        });
        find_goods_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), FindGoodsActivity.class);
                startActivity(intent);
            }
        });

        location_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCity(1);
            }
        });

        country_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCity(2);
            }
        });

        selected_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCheChang();
            }
        });

        // Switching tabs only swaps backgrounds, text colors and which settings block is visible:
        // getOrderSetting for same city, selectedPart for country. The list stays visible and no
        // new request is made.
        cityCountrySwitchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.same_city_rb:
                        countryRb.setBackgroundResource(R.drawable.bg_rectangle_white_left_half_shape);
                        sameCityRb.setBackgroundResource(R.drawable.bg_rectangle_white_right_half_shape);
                        sameCityRb.setTextColor(Color.parseColor("#009D3C"));
                        countryRb.setTextColor(Color.parseColor("#ffffff"));
                        recyclerview.setVisibility(View.VISIBLE);
                        getOrderSetting.setVisibility(View.VISIBLE);
                        selectedPart.setVisibility(View.GONE);
                        break;
                    case R.id.country_rb:
                        countryRb.setBackgroundResource(R.drawable.bg_rectangle_green_left_half_shape);
                        sameCityRb.setBackgroundResource(R.drawable.bg_rectangle_green_right_half_shape);
                        sameCityRb.setTextColor(Color.parseColor("#ffffff"));
                        countryRb.setTextColor(Color.parseColor("#009D3C"));
                        recyclerview.setVisibility(View.VISIBLE);
                        getOrderSetting.setVisibility(View.GONE);
                        selectedPart.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Created before the first getData call at the end of this method, because the success
        // callback writes into this adapter.
        sourceGoodsAdapter = new SourceGoodsAdapter(getActivity());
        sourceGoodsAdapter.setFragment(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(sourceGoodsAdapter);

        // Logs the colon-separated signing-certificate fingerprint produced by sHA1 under the tag
        // SHA1.
        Log.i("SHA1",sHA1(getActivity()));
        // Fetched once per view creation, unlike the user info, which onResume reloads.
        getAppNotice();

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // The page is raised before the request, so the result is appended after the rows already
        // shown. A failed request takes it back.
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                getData();
            }
        });

        // Initial load with page 1 and no filters, since every filter field starts null and
        // isChoose is unset.
        getData();
        return rootView;
    }

    /**
     * 车长车型弹窗
     */
    private void showCheChang() {
        // Filter dialog. Each confirm rebuilds carModel, carLength, carType and startTime from the
        // dialog's lists, then reloads from page 1.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChechangPopup(getContext()).setShowLoadTime(true).setOnChechangDataCallback(new OnChechangDataCallback() {
                    @Override
                    public void onSelect(List<String> carLengthData, List<String> carTypeData, List<String> startTimeData, List<String> carModelData) {
                        // 整车 wins over 拼车 when both are in the list. If neither is present the
                        // value is null, which drops the vehicle-model filter.
                        if(carModelData.contains("整车")){
                            carModel = "1";
                        }else if(carModelData.contains("拼车")){
                            carModel = "2";
                        }else{
                            carModel = null;
                        }

                        // Joins the selections with commas and drops the trailing comma. For
                        // example, ["4.2", "6.8"] builds "4.2,6.8," and becomes "4.2,6.8". An
                        // empty list gives null rather than an empty string; carType below is
                        // built the same way.
                        if(carLengthData.isEmpty()){
                            carLength = null;
                        }else{
                            carLength = "";
                            for(String model : carLengthData){
                                carLength += model + ",";
                            }
                            carLength = carLength.substring(0, carLength.length() - 1);

                        }


                        if(carTypeData.isEmpty()){
                            carType = null;
                        }else{
                            carType = "";
                            for(String model : carTypeData){
                                carType += model + ",";
                            }
                            carType = carType.substring(0, carType.length() - 1);
                        }

                        // Only one start-time code is kept, checked in the order 今天, 明天, 明天以后. A
                        // list containing both 今天 and 明天 therefore yields "1".
                        if(startTimeData.contains("今天")){
                            startTime = "1";
                        }else if(startTimeData.contains("明天")){
                            startTime = "2";
                        }else if(startTimeData.contains("明天以后")){
                            startTime = "3";
                        }else{
                            startTime = null;
                        }

                        page = 1;
                        getData();
                    }
                })).show();
    }

    /**
     * 城市选择弹窗
     * @param type
     */
    private void showCity(int type) {
        // Type 1 edits the origin and type 2 the destination, and the popup is seeded with that
        // side's current list. Any other type opens the dialog with the destination list but
        // changes no filter, though page still resets and data reloads.
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CityPopup(getContext()).setCitys(type == 1 ? startSelectCity : endSelectCity).setOnSelectCityCallback(new OnSelectCityCallback() {
                    @Override
                    public void onSelect(List<String> selectedCity) {

                        if(type == 1){
                            //始发地
                            startSelectCity = selectedCity;
                            if(startSelectCity.isEmpty()){
                                startArea = null;
                                start_area.setText("全国");
                            }else{
                                startArea = "";
                                for(String scity : startSelectCity){
                                    startArea += scity + ",";
                                }
                                startArea = startArea.substring(0, startArea.length() - 1);
                                // The label shows at most three characters of the joined string
                                // plus an ellipsis. For example, "广州,深圳" (five characters) is
                                // shown as "广州,...". An empty selection shows 全国 and clears the
                                // filter.
                                if(startArea.length() > 3){
                                    start_area.setText(startArea.substring(0, 3) + "...");
                                }else{
                                    start_area.setText(startArea);
                                }

                            }
                        }else if (type == 2){
                            //目的地
                            endSelectCity = selectedCity;
                            if(endSelectCity.isEmpty()){
                                endArea = null;
                                end_area.setText("全国");
                            }else{
                                endArea = "";
                                for(String scity : endSelectCity){
                                    endArea += scity + ",";
                                }

                                endArea = endArea.substring(0, endArea.length() - 1);
                                if(endArea.length() > 3){
                                    end_area.setText(endArea.substring(0, 3) + "...");
                                }else{
                                    end_area.setText(endArea);
                                }
                            }
                        }
                        // Reloads from page 1 after either side changes.
                        page = 1;
                        getData();
                        CNLog.PRINTDATA(selectedCity);
                    }
                })).show();
    }

    /**
     * Requests the notice for today, formatted as yyyy-MM-dd with the device's default locale and
     * time zone. The error callback is empty, so a failed request leaves the banner as it was.
     */
    private void getAppNotice() {

       String dateformat="yyyy-MM-dd";
       SimpleDateFormat formatter=new SimpleDateFormat(dateformat);
       long now=System.currentTimeMillis();
       Date curDate=new Date(now);
       String today=formatter.format(curDate);
       RetrofitNetwork.getInstance().getAppNotice(LineListFragment.this.getContext(), today, new RetrofitNetwork.NetResult() {
           @Override
           public void success(Object data) {
               // An empty notice never makes the banner visible. Once shown, it is hidden only by
               // close1.
               String notice=(String) data;
               // The result is cast straight to String, so success is expected to carry a non-null
               // String here.
               if(notice.length()>0){
                   notifi_tv.setText(notice);
                   notification_tips.setVisibility(View.VISIBLE);
               }
           }

           @Override
           public void error(String msg) {

           }
       });

    }

    /**
     * Created in onCreateView and read by getData's success callback for both replacing and
     * appending rows.
     */
    SourceGoodsAdapter sourceGoodsAdapter;


    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, so the status bar color and the verification banner
        // are set again after returning from other screens such as AuthenActivity.
        ImmersionBar.with(this).statusBarColor(R.color.main_color).init();
        getUserData();

    }

    private void getUserData() {
        RetrofitNetwork.getInstance().getLoginUserInfo(
                LineListFragment.this.getContext(),
                new GetUserInfoCallback() {
            @Override
            public void onCall(UserInfos userInfos) {
                // A null status leaves the banner and its click action exactly as they were.
                if (userInfos.getIsautonym() != null) {
                    // Cleared first so that only status 0 ends with a click action; otherwise a
                    // listener set by an earlier 0 would survive a later change to another status.
                    is_auth.setOnClickListener(null);
                    // 0 shows 去认证 with a tap that opens AuthenActivity, 1 hides the banner, and
                    // any other value shows 审核中 with no tap action.
                    if (userInfos.getIsautonym() == 0) {
                        auth_btn.setText("去认证");
                        is_auth.setVisibility(View.VISIBLE);
                        is_auth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), AuthenActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (userInfos.getIsautonym() == 1) {
                        is_auth.setVisibility(View.GONE);
                    } else {
                        auth_btn.setText("审核中");
                        is_auth.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns the SHA1 digest of the first signing certificate as uppercase hex pairs joined by
     * colons, so a 20-byte digest gives 59 characters. Returns null if the package lookup or the
     * digest algorithm lookup fails.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps the signed byte to 0..255. For example, byte -1 becomes
                // 255 and prints "FF", while byte 10 prints "A" and is padded to "0A" by the next
                // step.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the colon appended after the last pair.
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // Requires the fragment to be attached, since getActivity() supplies the window whose
        // alpha is set; 1f is fully opaque and 0.5f half.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Builds the query from the current page and filter fields and sends it through
     * RetrofitNetwork.getDriverList. limit is fixed at 20 rows per page and orderStatus at 1.
     */
    public void getData(){
        CNLog.PRINTDATA("================================");
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        map.put("page",page);
        map.put("carModel",carModel);
        // orderType is added only once a sort has been chosen in the popup.
        if(isChoose != null){
            map.put("orderType", isChoose ? "1" : "2");
        }
        map.put("startTime",startTime);

        map.put("carType",carType);
        map.put("carLength",carLength);
        map.put("endArea",endArea);
        map.put("startArea",startArea);
        map.put("orderStatus",1);
        RetrofitNetwork.getInstance().getDriverList(getContext(), map, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                CNLog.PRINTDATA(data);

                OrderResult orderResult = (OrderResult) data;
                // Page 1 replaces the adapter's rows, so results from a refresh, a filter change
                // or a sort change never mix with older rows; higher pages are appended.
                if(page == 1){
                    sourceGoodsAdapter.setList(orderResult.getList());
                }else{
                    sourceGoodsAdapter.add(orderResult.getList());
                }
                // Both finish calls run on success and on error, so whichever indicator started
                // this request stops, whether it was a refresh or a load-more.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public void error(String msg) {
                // Only pages above 1 are rolled back, so a failed refresh keeps page at 1 and the
                // next load-more asks for page 2.
                if(page > 1){
                    page--;
                }
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public String getTag() {
                return getClass().getSimpleName() + ": 494";
            }
        });
    }
}
