/*
 * Lets the user pick up to three start cities and three destination cities, plus vehicle length,
 * category and a whole-or-shared load choice, and then submits them as a route plan. Cities come
 * back from ChooseCityActivity through onActivityResult into startCity and endCity. After every
 * change, initData rebuilds the comma-joined address strings and redraws the three slots on each
 * side. The length popup fills carLength, carType and carModel. save checks all five strings
 * before calling addPlanningApp, and the activity finishes on success.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lorvivan.ylzdriver.bean.Dictionary;
import com.lorvivan.ylzdriver.callback.OnChechangDataCallback;
import com.lorvivan.ylzdriver.dialog.ChechangPopup;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddLineActivity extends AppCompatActivity {

    @BindView(R.id.address1)
    TextView address1;

    @BindView(R.id.close1)
    ImageView close1;

    @BindView(R.id.part1)
    ConstraintLayout part1;

    @BindView(R.id.address2)
    TextView address2;

    @BindView(R.id.close2)
    ImageView close2;

    @BindView(R.id.part2)
    ConstraintLayout part2;

    @BindView(R.id.address3)
    TextView address3;

    @BindView(R.id.close3)
    ImageView close3;

    @BindView(R.id.add_1)
    ImageView add_1;


    @BindView(R.id.part3)
    ConstraintLayout part3;

    @BindView(R.id.address4)
    TextView address4;

    @BindView(R.id.close4)
    ImageView close4;

    @BindView(R.id.part4)
    ConstraintLayout part4;

    @BindView(R.id.address5)
    TextView address5;

    @BindView(R.id.close5)
    ImageView close5;

    @BindView(R.id.part5)
    ConstraintLayout part5;

    @BindView(R.id.address6)
    TextView address6;

    @BindView(R.id.close6)
    ImageView close6;

    @BindView(R.id.add_2)
    ImageView add_2;

    @BindView(R.id.part6)
    ConstraintLayout part6;

    @BindView(R.id.car_length)
    ConstraintLayout car_length;

    @BindView(R.id.tv_car_length)
    TextView tv_car_length;

    @BindView(R.id.next_step)
    TextView next_step;
    /**
     * Chosen start cities in slot order. There are at most three, because the add slot only opens
     * the chooser while fewer than three are held. endCity follows the same rule for destinations.
     */
    List<Dictionary> startCity = new ArrayList<>();
    List<Dictionary> endCity = new ArrayList<>();
    /**
     * Comma-joined city names that initData rebuilds from the lists. save sends them unchanged.
     */
    private String startAddress;
    private String endAddress;
    /**
     * Set by the length popup. carLength and carType are comma-joined selections, and carModel is
     * set to "1", "2" or empty.
     */
    private String carLength;
    private String carType;
    private String carModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_line);
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Removing index 0 shifts the remaining cities left. For that reason initData relabels
        // every slot from the list instead of only this one being hidden.
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                part1.setVisibility(View.GONE);
                startCity.remove(0);
                initData();
            }
        });
        close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                part2.setVisibility(View.GONE);
                startCity.remove(1);
                initData();
            }
        });
        // The third slot doubles as the add button. Closing it hides the close icon, shows the add
        // icon and drops the third city, and initData then resets the slot's label to the add
        // text.
        close3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close3.setVisibility(View.GONE);
                add_1.setVisibility(View.VISIBLE);
                startCity.remove(2);
                initData();
            }
        });
        close4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                part4.setVisibility(View.GONE);
                endCity.remove(0);
                initData();
            }
        });
        close5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                part5.setVisibility(View.GONE);
                endCity.remove(1);
                initData();
            }
        });
        close6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close6.setVisibility(View.GONE);
                add_2.setVisibility(View.VISIBLE);
                endCity.remove(2);
                initData();
            }
        });

        // Opens the city chooser only while fewer than three start cities are held. Request code 1
        // routes the result into startCity in onActivityResult.
        part3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startCity.size() < 3) {
                    Intent intent = new Intent(AddLineActivity.this, ChooseCityActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });

        // Same rule for destinations, with request code 2 routing the result into endCity.
        part6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endCity.size() < 3) {
                    Intent intent = new Intent(AddLineActivity.this, ChooseCityActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });

        car_length.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCheChang();
            }
        });

        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        initData();
    }

    /**
     * Checks the two address strings first and then the three vehicle fields, with a separate
     * toast for each group. The map is posted only when all five are non-empty, and the activity
     * finishes when the request succeeds.
     */
    private void save() {
        if (TextUtils.isEmpty(startAddress) || TextUtils.isEmpty(endAddress)) {
            ToastUtils.show(this, "请填写起始地和目的地信息");
            return;
        }
        if (TextUtils.isEmpty(carLength) || TextUtils.isEmpty(carModel) || TextUtils.isEmpty(carType)) {
            ToastUtils.show(this, "请填写车长，车型，用车类型信息");
            return;
        }

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("startAddress", startAddress);
        paramMap.put("endAddress", endAddress);
        paramMap.put("carLength", carLength);
        paramMap.put("carType", carType);
        paramMap.put("carModel", carModel);
        RetrofitNetwork.getInstance().addPlanningApp(this, paramMap, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                finish();
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    private void showCheChang() {
        ChechangPopup chechangPopup = new ChechangPopup(this).setOnChechangDataCallback(new OnChechangDataCallback() {
            @Override
            public void onSelect(List<String> carLengths, List<String> carCategory, List<String> loadTimes, List<String> vehicle) {
                // The label joins all four lists with commas. Only the first two lists and the
                // vehicle list feed request fields; loadTimes is shown only.
                StringBuffer stringBuffer = new StringBuffer();
                // Reset before each pass, so a new selection replaces the old one instead of
                // extending it.
                carLength = "";
                for (String s : carLengths) {
                    stringBuffer.append(s);
                    stringBuffer.append(",");
                    carLength += s + ",";
                }
                carType = "";
                for (String s : carCategory) {
                    stringBuffer.append(s);
                    stringBuffer.append(",");
                    carType += s + ",";
                }
                for (String s : loadTimes) {
                    stringBuffer.append(s);
                    stringBuffer.append(",");
                }
                for (String s : vehicle) {
                    stringBuffer.append(s);
                    stringBuffer.append(",");
                }
                // Drops the trailing comma. The step is skipped when all four lists are empty, so
                // setLength is never given -1.
                if (stringBuffer.length() > 0) {
                    stringBuffer.setLength(stringBuffer.length() - 1);
                }

                // Maps the vehicle choice to a code: 整车 gives "1", otherwise 拼车 gives "2". If both
                // are present, 整车 wins. If the list is non-empty but contains neither, carModel
                // keeps its previous value.
                if (vehicle.isEmpty()) {
                    carModel = "";
                } else if (vehicle.contains("整车")) {
                    carModel = "1";
                } else if (vehicle.contains("拼车")) {
                    carModel = "2";
                }

                // Strips the trailing comma, e.g. selections 4.2米 and 6.8米 produce "4.2米,6.8米,",
                // which becomes "4.2米,6.8米".
                if (!TextUtils.isEmpty(carLength)) {
                    carLength = carLength.substring(0, carLength.length() - 1);
                }
                if (!TextUtils.isEmpty(carType)) {
                    carType = carType.substring(0, carType.length() - 1);
                }
                tv_car_length.setText(stringBuffer.toString());
            }
        });

        new XPopup.Builder(this).hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(chechangPopup).show();
    }


    /**
     * Rebuilds the screen entirely from startCity and endCity, so every add and remove calls it
     * afterwards. Example: start cities A, B and C give startAddress "A,B,C". Slots one and two
     * are shown, C goes into the third slot, and that slot's add icon is swapped for the close
     * icon.
     */
    private void initData() {
        startAddress = "";
        for (int i = 0; i < startCity.size(); i++) {
            startAddress += startCity.get(i).getName() + ",";
            if (i == 0) {
                address1.setText(startCity.get(i).getName());
            } else if (i == 1) {
                address2.setText(startCity.get(i).getName());
            } else if (i == 2) {
                address3.setText(startCity.get(i).getName());
            }
        }

        if (!TextUtils.isEmpty(startAddress)) {
            startAddress = startAddress.substring(0, startAddress.length() - 1);
        }
        // Sizes 2 and 3 show the same two fixed slots. A third city lives in the add slot, which
        // is handled below.
        if (startCity.size() == 0) {
            part1.setVisibility(View.GONE);
            part2.setVisibility(View.GONE);
        } else if (startCity.size() == 1) {
            part1.setVisibility(View.VISIBLE);
            part2.setVisibility(View.GONE);
        } else if (startCity.size() == 2) {
            part1.setVisibility(View.VISIBLE);
            part2.setVisibility(View.VISIBLE);
        } else if (startCity.size() == 3) {
            part1.setVisibility(View.VISIBLE);
            part2.setVisibility(View.VISIBLE);
        }
        // With fewer than three cities, the third slot reverts to an add button with the add text.
        // With three, it shows the city and a close icon.
        if (startCity.size() != 3) {
            address3.setText("添加");
            add_1.setVisibility(View.VISIBLE);
            close3.setVisibility(View.GONE);
        } else {
            add_1.setVisibility(View.GONE);
            close3.setVisibility(View.VISIBLE);
        }

        // Repeats the same steps for the destination side, using part4 to part6, address4 to
        // address6 and add_2.
        endAddress = "";
        for (int i = 0; i < endCity.size(); i++) {
            endAddress += endCity.get(i).getName() + ",";
            if (i == 0) {
                address4.setText(endCity.get(i).getName());
            } else if (i == 1) {
                address5.setText(endCity.get(i).getName());
            } else if (i == 2) {
                address6.setText(endCity.get(i).getName());
            }
        }
        if (!TextUtils.isEmpty(endAddress)) {
            endAddress = endAddress.substring(0, endAddress.length() - 1);
        }
        if (endCity.size() == 0) {
            part4.setVisibility(View.GONE);
            part5.setVisibility(View.GONE);
        } else if (endCity.size() == 1) {
            part4.setVisibility(View.VISIBLE);
            part5.setVisibility(View.GONE);
        } else if (endCity.size() == 2) {
            part4.setVisibility(View.VISIBLE);
            part5.setVisibility(View.VISIBLE);
        } else if (endCity.size() == 3) {
            part4.setVisibility(View.VISIBLE);
            part5.setVisibility(View.VISIBLE);
        }
        if (endCity.size() != 3) {
            address6.setText("添加");
            add_2.setVisibility(View.VISIBLE);
            close6.setVisibility(View.GONE);
        } else {
            add_2.setVisibility(View.GONE);
            close6.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)//自动状态栏字体变色
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //必须是返回正常的状态码才需要进行下一步的获取返回值
        if (RESULT_OK == resultCode) {
            if (requestCode == 1) {
                startCity.add((Dictionary) data.getSerializableExtra("data"));
                initData();
            } else if (requestCode == 2) {
                endCity.add((Dictionary) data.getSerializableExtra("data"));
                initData();
            }
        }
    }
}
