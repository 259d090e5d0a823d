/*
 * Lets the driver pick one or more car lengths and a start and end city, then asks the server for
 * today's rate on that route and opens the price detail screen when the call succeeds. Callbacks
 * from the popups opened by showCheChang() and showCity() fill the carLength, startCity and
 * endCity fields, and submit() reads them, so a query can go out only after both kinds of popup
 * have set values. A hot-deal request is sent once on creation, and a date popup can be opened
 * from the date row.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lorvivan.ylzdriver.adapter.DealPriceRoadAdapter;
import com.lorvivan.ylzdriver.callback.OnChechangDataCallback;
import com.lorvivan.ylzdriver.callback.OnSelectCityCallback;
import com.lorvivan.ylzdriver.dialog.ChechangPopup;
import com.lorvivan.ylzdriver.dialog.CityPopup;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DealPriceActivity extends AppCompatActivity {

    /**
     * Created in onCreate and attached to the RecyclerView there; nothing else in this class feeds
     * it data.
     */
    private DealPriceRoadAdapter dealPriceRoadAdapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.all_date_choose)
    ConstraintLayout all_date_choose;

    @BindView(R.id.key_selected)
    TextView key_selected;

    @BindView(R.id.car_length)
    TextView car_lengthTV;

    @BindView(R.id.start_address)
    TextView start_address;

    @BindView(R.id.end_address)
    TextView end_address;

    @BindView(R.id.car_length_layout)
    View car_length_layout;

    @BindView(R.id.start_end_location)
    View start_end_location;

    @BindView(R.id.end_location)
    View end_location;

    /**
     * Comma-joined car lengths from the last popup confirm, or null when the selection was empty;
     * submit() stops while it is null or empty.
     */
    String carLength;
    /**
     * Holds the city picked in the popup opened with type 1; endCity below is filled the same way
     * by type 2.
     */
    private String startCity;
    private String endCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_price);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // inflated layout; every @BindView field is null before this call.
        ButterKnife.bind(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dealPriceRoadAdapter = new DealPriceRoadAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dealPriceRoadAdapter);

        all_date_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date layout is inflated again on each tap, so each popup gets its own views
                // and listeners.
                View view = LayoutInflater.from(DealPriceActivity.this).inflate(R.layout.pop_choose_date, null, false);
                ImageView finish = view.findViewById(R.id.finish);
                TextView sure = view.findViewById(R.id.sure);

                PopupWindow popupWindow = new PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);
                // A focusable popup takes input focus, so the back key closes it, and
                // ADJUST_RESIZE lets the window resize if the keyboard opens.
                popupWindow.setFocusable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });

                // Confirm dismisses the popup the same way as the close icon.
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
            }
        });

        key_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        car_length_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCheChang();
            }
        });
        // Type 1 sends the chosen city to startCity, type 2 to endCity; see showCity().
        start_end_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCity(1);
            }
        });
        end_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCity(2);
            }
        });

        // Sent once per creation of the activity, not again on resume.
        getHotDeal();
    }

    /**
     * Opens the vehicle popup limited to car lengths; isDestroyOnDismiss means each call builds a
     * new popup, and each confirm replaces carLength and its label rather than adding to an
     * earlier choice.
     */
    private void showCheChang() {
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChechangPopup(DealPriceActivity.this)
                        .setOnlyShowCarLength(true)
                        .setOnChechangDataCallback(new OnChechangDataCallback() {
                            @Override
                            public void onSelect(List<String> carLengthList, List<String> carStyleList, List<String> timeList, List<String> carTypeList) {
                                // An empty selection clears carLength, so submit() rejects it, and
                                // the label goes back to its hint.
                                if (carLengthList.isEmpty()) {
                                    carLength = null;
                                    car_lengthTV.setText("");
                                } else {
                                    // Joins the lengths with commas and cuts the last one, e.g.
                                    // ["4.2", "6.8"] becomes "4.2,6.8," and then "4.2,6.8"; the
                                    // list is non-empty in this branch, so the string is never
                                    // empty when the last character is cut.
                                    carLength = "";
                                    for (String data : carLengthList) {
                                        carLength += data + ",";
                                    }
                                    carLength = carLength.substring(0, carLength.length() - 1);
                                    car_lengthTV.setText(carLength);
                                }
                            }
                        }))
                .show();
    }

    /**
     * Checks the car length first, then both cities, showing one toast and stopping at the first
     * missing value; only when all three are set is the rate query sent with them.
     */
    private void submit() {
        if (TextUtils.isEmpty(carLength)) {
            ToastUtils.show(DealPriceActivity.this, "请选择车长");
            return;
        }
        if (TextUtils.isEmpty(startCity) || TextUtils.isEmpty(endCity)) {
            ToastUtils.show(DealPriceActivity.this, "请输入出发地和目的地");
            return;
        }
        RetrofitNetwork.getInstance().todayRate(DealPriceActivity.this, carLength, startCity, endCity, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                Intent intent = new Intent(DealPriceActivity.this, DealPriceDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * Requests the hot-deal list from the server with this activity as context; called once, from
     * onCreate.
     */
    private void getHotDeal() {
        RetrofitNetwork.getInstance().getHotDeal(DealPriceActivity.this, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    /**
     * type chooses which field the picked city goes to: 1 for the start, 2 for the end, and any
     * other value changes nothing. The popup starts from an empty preselection list with the
     * selected-city strip hidden, and the callback takes the first entry of the returned list.
     */
    private void showCity(int type) {
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CityPopup(DealPriceActivity.this).setCitys(new ArrayList<String>()).setShowSelectCity(false).setOnSelectCityCallback(new OnSelectCityCallback() {
                    @Override
                    public void onSelect(List<String> cityList) {
                        if (type == 1) {
                            startCity = cityList.get(0);
                            start_address.setText(startCity);
                        } else if (type == 2) {
                            endCity = cityList.get(0);
                            end_address.setText(endCity);
                        }
                    }
                })).show();
    }

    /**
     * Applied each time the screen comes back to the foreground: dark status bar font and
     * navigation icons, with ImmersionBar's automatic dark-mode switching turned on for both bars.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }
}
