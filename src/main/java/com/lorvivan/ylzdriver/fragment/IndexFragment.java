/*
 * Shows the driver's home screen: a paged list of cargo orders, filter and sort controls, an
 * identity-verification banner and a daily notice banner. Every filter change funnels into
 * getData, which reads the shared filter fields (carModel, startTime, carType, carLength,
 * startArea, endArea, isChoose) and the page counter, then either replaces or extends the
 * adapter's list. Pull-to-refresh, each sort or filter pick and the first view creation reset page
 * to 1 before calling getData, while load-more advances it. User verification state is fetched on
 * every resume and before every list request, so the banner keeps up with changes made elsewhere.
 * onCreateView must run first, because ButterKnife binds all the view fields there and the
 * listeners and adapter are wired there too.
 */
package com.lorvivan.ylzdriver.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorvivan.ylzdriver.FindGoodsActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.ReceiveSettingActivity;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IndexFragment extends Fragment {

    /**
     * Verification banner; getUserData shows or hides it and swaps its click handler according to
     * the user's status.
     */
    @BindView(R.id.is_auth)
    View is_auth;
    @BindView(R.id.auth_btn)
    TextView auth_btn;
    @BindView(R.id.auth_tips)
    TextView auth_tips;
    @BindView(R.id.find_goods_record)
    TextView find_goods_record;
    @BindView(R.id.start_area)
    TextView start_area;
    @BindView(R.id.end_area)
    TextView end_area;
    @BindView(R.id.close1)
    ImageView close1;
    @BindView(R.id.notification_tips)
    RelativeLayout notification_tips;
    @BindView(R.id.notifi_tv)
    TextView notifi_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.receive_setting)
    LinearLayout receiveSetting;
    @BindView(R.id.location_layout)
    LinearLayout location_layout;
    @BindView(R.id.country_layout)
    LinearLayout country_layout;
    @BindView(R.id.selected_layout)
    LinearLayout selected_layout;
    @BindView(R.id.city_country_switch_group)
    RadioGroup cityCountrySwitchGroup;
    @BindView(R.id.same_city_rb)
    RadioButton sameCityRb;
    @BindView(R.id.country_rb)
    RadioButton countryRb;
    @BindView(R.id.get_order_setting)
    RelativeLayout getOrderSetting;
    @BindView(R.id.selected_part)
    LinearLayout selectedPart;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    /**
     * This is a 1-based page number. Pull-to-refresh, a sort or filter change and a taken order
     * set it back to 1.
     */
    public int page = 1;
    /**
     * Created in onCreateView. getData replaces its contents when page is 1 and appends to them
     * otherwise.
     */
    SourceGoodsAdapter sourceGoodsAdapter;
    /**
     * Filter values sent by getData. Null means nothing was chosen for that filter. Multi-select
     * values hold comma-joined items.
     */
    String carModel, orderType, startTime, carType, carLength, endArea, startArea;
    /**
     * The raw selections from the last filter popup, passed back into ChechangPopup so it opens
     * with the previous choices.
     */
    private List<String> type, time2, length, mode;
    /**
     * Chosen start cities. It begins empty, meaning no start-area filter, and is handed to
     * CityPopup as the current selection.
     */
    private List<String> startSelectCity = new ArrayList<>();
    private List<String> endSelectCity = new ArrayList<>();

    /**
     * Null until the user picks a sort. While null, getData sends no orderType at all.
     */
    private Boolean isChoose;//是否选中  是距离排序

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index, null);
        // Binding must happen before any bound field below is touched; otherwise they are all
        // still null.
        ButterKnife.bind(this, rootView);
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notification_tips.setVisibility(View.GONE);
            }
        });
        orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View popView = LayoutInflater.from(getActivity())
                        .inflate(
                                R.layout.pop_order_by, null, false);
                // The two rows of the sort popup, each with a check mark and a label that reflect
                // the current sort.
                RelativeLayout distanceSortRow = popView.findViewById(R.id.lay1);
                RelativeLayout timeSortRow = popView.findViewById(R.id.lay2);
                ImageView choose1 = popView.findViewById(R.id.choose1);
                ImageView choose2 = popView.findViewById(R.id.choose2);
                TextView timeOrderTv = popView.findViewById(R.id.time_order_tv);
                TextView distanceOrderTv = popView.findViewById(R.id.distance_order_tv);

                // A null isChoose is drawn as if distance sort were chosen, although no orderType
                // is sent until the user actually picks one.
                if (isChoose == null || isChoose) {
                    choose2.setVisibility(View.GONE);
                    choose1.setVisibility(View.VISIBLE);
                    timeOrderTv.setTextColor(Color.parseColor("#000000"));
                    distanceOrderTv.setTextColor(Color.parseColor("#00A33E"));
                } else {
                    choose2.setVisibility(View.VISIBLE);
                    choose1.setVisibility(View.GONE);
                    timeOrderTv.setTextColor(Color.parseColor("#00A33E"));
                    distanceOrderTv.setTextColor(Color.parseColor("#000000"));
                }

                PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable so the popup takes input focus instead of letting the page underneath
                // receive it.
                popupWindow.setFocusable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(rootView, Gravity.TOP, 0, 510);
                // Dims the whole activity window while the popup is up. The dismiss listener below
                // puts the alpha back to 1, whichever way the popup closes.
                backgroundAlpha(0.5f);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                        popupWindow.dismiss();
                    }
                });
                // Picking a sort restarts paging at 1 so the list is fetched again from the top in
                // the new order.
                distanceSortRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isChoose = true;
                        tvSort.setText("距离排序");
                        popupWindow.dismiss();
                        page = 1;
                        getData();
                    }
                });
                timeSortRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isChoose = false;
                        tvSort.setText("时间排序");
                        popupWindow.dismiss();
                        page = 1;
                        getData();
                    }
                });
            }
        });
        // Header shortcuts that open other screens; they do not touch this fragment's state.
        receiveSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReceiveSettingActivity.class);
                startActivity(intent);
            }
        });
        find_goods_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FindGoodsActivity.class);
                startActivity(intent);
            }
        });
        // Start-area picker (type 1) and end-area picker (type 2) share showCity.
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
        // Only swaps styling and which settings row is visible: same-city shows the order-setting
        // row, country shows the filter row. Neither case reloads data.
        cityCountrySwitchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.same_city_rb: {
                        countryRb.setBackgroundResource(R.drawable.bg_rectangle_white_left_half_shape);
                        sameCityRb.setBackgroundResource(R.drawable.bg_rectangle_white_right_half_shape);
                        sameCityRb.setTextColor(Color.parseColor("#009D3C"));
                        countryRb.setTextColor(Color.parseColor("#ffffff"));
                        recyclerview.setVisibility(View.VISIBLE);
                        getOrderSetting.setVisibility(View.VISIBLE);
                        selectedPart.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.country_rb: {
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
            }
        });
        // The adapter gets this fragment; since page and getData are public, code holding the
        // fragment can restart the list.
        sourceGoodsAdapter = new SourceGoodsAdapter(getActivity());
        sourceGoodsAdapter.setFragment(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(sourceGoodsAdapter);
        // Logs the signing-certificate fingerprint computed by sHA1.
        Log.i("SHA1", sHA1(getActivity()));
        // The notice is requested once per view creation, not on each resume.
        getAppNotice();
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Both refresh callbacks end in getData; its success and error paths call finishRefresh
        // and finishLoadMore to stop either spinner.
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and the response for that page
                // is appended to the list. A failed request takes it back.
                page++;
                getData();
            }
        });
        // First load: page 1, no filters and no orderType.
        getData();
        return rootView;
    }

    /**
     * Opens the filter popup seeded with the previous selections. Its callback stores the new
     * selections, turns them into request fields, and reloads from page 1.
     */
    private void showCheChang() {
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChechangPopup(getContext()).setShowLoadTime(true)
                        .setData(type, time2, length, mode)
                        .setOnChechangDataCallback(new OnChechangDataCallback() {
                            @Override
                            public void onSelect(List<String> selectLength, List<String> selectMode, List<String> selectTime, List<String> selectType) {
                                type = selectType;
                                time2 = selectTime;
                                length = selectLength;
                                mode = selectMode;
                                // "整车" is checked before "拼车", so if both are chosen carModel
                                // becomes "1". If neither is chosen, carModel becomes null.
                                if (selectType.contains("整车")) {
                                    carModel = "1";
                                } else if (selectType.contains("拼车")) {
                                    carModel = "2";
                                } else {
                                    carModel = null;
                                }
                                // Joins the lengths with commas. For example, ["4.2","6.8"] builds
                                // "4.2,6.8," and the trailing comma is cut, giving "4.2,6.8". An
                                // empty selection sends no length filter.
                                if (selectLength.isEmpty()) {
                                    carLength = null;
                                } else {
                                    carLength = "";
                                    for (String s : selectLength) {
                                        carLength += s + ",";
                                    }
                                    carLength = carLength.substring(0, carLength.length() - 1);
                                }
                                if (selectMode.isEmpty()) {
                                    carType = null;
                                } else {
                                    carType = "";
                                    for (String s : selectMode) {
                                        carType += s + ",";
                                    }
                                    // The list is not empty here, so the joined text always ends
                                    // in a comma that this trims.
                                    if (!TextUtils.isEmpty(carType)) {
                                        carType = carType.substring(0, carType.length() - 1);
                                    }
                                }
                                // List.contains compares whole items, so "明天以后" matches only as
                                // its own item. When several are chosen, "今天" wins over "明天",
                                // which wins over "明天以后".
                                if (selectTime.contains("今天")) {
                                    startTime = "1";
                                } else if (selectTime.contains("明天")) {
                                    startTime = "2";
                                } else if (selectTime.contains("明天以后")) {
                                    startTime = "3";
                                } else {
                                    startTime = null;
                                }
                                // Any filter change restarts paging so old pages are not mixed
                                // with the new filter.
                                page = 1;
                                getData();
                            }
                        }))
                .show();
    }

    /**
     * type 1 edits the start area and type 2 the end area. The popup receives the matching current
     * list so it shows what is already chosen.
     */
    private void showCity(int type) {
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CityPopup(getContext()).setCitys(type == 1 ? startSelectCity : endSelectCity).setOnSelectCityCallback(new OnSelectCityCallback() {
                    @Override
                    public void onSelect(List<String> selected) {

                        if (type == 1) {
                            startSelectCity = selected;
                            // An empty selection clears the filter and shows "全国" as the label.
                            if (startSelectCity.isEmpty()) {
                                startArea = null;
                                start_area.setText("全国");
                            } else {
                                startArea = "";
                                for (String s : startSelectCity) {
                                    startArea += s + ",";
                                }
                                // Drops the trailing comma from the joined names before the text
                                // is used as the request value.
                                startArea = startArea.substring(0, startArea.length() - 1);
                                // The label keeps only the first three characters. For example,
                                // "AB,CD" (length 5) is shown as "AB,...", while "AB" is shown as
                                // it is.
                                if (startArea.length() > 3) {
                                    start_area.setText(startArea.substring(0, 3) + "...");
                                } else {
                                    start_area.setText(startArea);
                                }
                            }
                        } else if (type == 2) {
                            endSelectCity = selected;

                            if (endSelectCity.isEmpty()) {
                                endArea = null;
                                end_area.setText("全国");
                            } else {
                                endArea = "";
                                for (String s : endSelectCity) {
                                    endArea += s + ",";
                                }
                                endArea = endArea.substring(0, endArea.length() - 1);
                                if (endArea.length() > 3) {
                                    end_area.setText(endArea.substring(0, 3) + "...");
                                } else {
                                    end_area.setText(endArea);
                                }
                            }
                        }
                        // Runs for either picker, so a start-area or end-area change always
                        // reloads from page 1.
                        page = 1;
                        getData();
                        CNLog.PRINTDATA(selected);
                    }
                })).show();
    }

    /**
     * Asks for the notice using today's date formatted as yyyy-MM-dd in the device's default
     * locale and time zone.
     */
    private void getAppNotice() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        String data = df.format(now);
        RetrofitNetwork.getInstance().getAppNotice(getContext(), data, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object obj) {
                // The notice arrives as one text. An empty text leaves the banner's visibility
                // unchanged.
                String notice = (String) obj;
                // The result is cast straight to String, so the request is expected to deliver the
                // notice text. Errors are ignored and leave the banner as it was.
                if (notice.length() > 0) {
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
     * Recolors the status bar and fetches user info on every resume, so returning from the
     * verification screen updates the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(IndexFragment.this).statusBarColor(R.color.main_color).init();
        //获取用户登陆信息
        getUserData();
    }

    /**
     * Fetches the login user and drives the verification banner from getIsautonym: 0 or 2 show a
     * button that opens AuthenActivity, 1 hides the banner, any other value shows "审核中" with no
     * click action.
     */
    private void getUserData() {
        //获取用户登陆信息
        RetrofitNetwork.getInstance().getLoginUserInfo(getContext(), new GetUserInfoCallback() {
            @Override
            public void onCall(UserInfos result) {
                // A null status leaves the banner exactly as it was.
                if (result.getIsautonym() != null) {
                    // Clears the old click handler first, so a state that came from 0 or 2 does
                    // not keep opening AuthenActivity once the status changes.
                    is_auth.setOnClickListener(null);
                    if (result.getIsautonym() == 0 || result.getIsautonym() == 2) {
                        //去认证
                        auth_btn.setText(result.getIsautonym() == 0 ? "去认证" : "已拒绝重新实名认证");
                        is_auth.setVisibility(View.VISIBLE);
                        is_auth.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), AuthenActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (result.getIsautonym() == 1) {
                        //已经认证
                        is_auth.setVisibility(View.GONE);
                    } else {
                        //审核中
                        auth_btn.setText("审核中");
                        is_auth.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns the SHA-1 of the app's first signing certificate as colon-separated uppercase hex,
     * or null if the package or algorithm cannot be found.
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
                // Masking with 0xFF makes negative bytes positive. A byte 0x0A becomes "a", then
                // "A", then is padded to "0A". A 20-byte digest gives 20 pairs and 59 characters
                // once the last colon is cut.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    //设置添加屏幕的背景透明度
    private void backgroundAlpha(float bgAlpha) {
        android.view.WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    //获取列表
    public void getData() {
        // Each list request also refreshes the verification banner.
        getUserData();
        CNLog.PRINTDATA("================================");
        Map<String, Object> params = new HashMap<>();
        // Pages hold 20 orders each. Filter fields are put in even when null.
        params.put("limit", 20);
        params.put("page", page);
        params.put("carModel", carModel);
        // orderType is "1" for distance sort and "2" for time sort, and it is left out entirely
        // while no sort has been picked.
        if (isChoose != null) {
            params.put("orderType", isChoose ? "1" : "2");
        }
        params.put("startTime", startTime);
        params.put("carType", carType);
        params.put("carLength", carLength);
        params.put("endArea", endArea);
        params.put("startArea", startArea);
        // orderStatus is always 1; no control in this screen changes it.
        params.put("orderStatus", 1);
        RetrofitNetwork.getInstance().getDriverList(getContext(), params, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object obj) {
                CNLog.PRINTDATA(obj);
                OrderResult orderResult = (OrderResult) obj;
                // Only a first-page response decides between the empty image and the list. A null
                // or empty list shows the image and hides the list.
                if (page == 1) {
                    ivEmpty.setVisibility(orderResult.getList() == null || orderResult.getList().size() == 0 ? View.VISIBLE : View.GONE);
                    recyclerview.setVisibility(orderResult.getList() == null || orderResult.getList().size() == 0 ? View.GONE : View.VISIBLE);
                    sourceGoodsAdapter.setList(orderResult.getList());
                } else {
                    sourceGoodsAdapter.add(orderResult.getList());
                }
                // Both finish calls run because the same method serves pull-to-refresh and
                // load-more.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public String getTag() {
                // Label for this request, built from the callback class's simple name and a fixed
                // suffix.
                return getClass().getSimpleName() + ": 494";
            }

            @Override
            public void error(String msg) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again. On page 1 nothing is undone, so page never drops below 1.
                if (page > 1) {
                    page--;
                }
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }
}
