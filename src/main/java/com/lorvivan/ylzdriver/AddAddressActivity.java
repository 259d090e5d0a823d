/*
 * Collects a recipient's name, phone, province-city-district text and street address, prefilled
 * from Intent extras when they are present, and posts them as a JSON body to add or modify a
 * delivery address. initData reads the extras, starts a one-time background parse of the bundled
 * province.json into three parallel option lists, and wires the click handlers. The submit button
 * checks that all four fields are filled and then calls network. The handler drives the parse:
 * message 100 starts the worker thread, and the worker sends 101 when it is done, which sets
 * isLoaded. network picks the modify or add endpoint and finishes the activity on success.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.predictor.library.pickerview.OptionsPickerView;
import com.predictor.library.utils.CNLog;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.bean.JsonBean;
import com.lorvivan.ylzdriver.callback.OnSelectCityCallback;
import com.lorvivan.ylzdriver.databinding.ActivityAddAddressBinding;
import com.lorvivan.ylzdriver.dialog.CityPopup;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.JsonFileRead;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends com.lorvivan.ylzdriver.Base.BaseActivity<BaseViewModel, ActivityAddAddressBinding> {
    /**
     * Static, so once a parse completes the flag stays true for later instances of this activity
     * in the same process. Here it is only read by the debug log in the pcd click handler.
     */
    private static boolean isLoaded = false;
    /**
     * Worker thread that fills the three option lists. Keeping it in a field makes message 100
     * start at most one parse per activity instance.
     */
    private Thread thread;
    /**
     * Province names. optionsItem2 and optionsItem3 are index-aligned with this list:
     * optionsItem2.get(p) holds the cities of province p, and optionsItem3.get(p).get(c) holds the
     * districts of city c in that province.
     */
    private ArrayList<String> optionsItem1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsItem2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> optionsItem3 = new ArrayList<>();
    private String idStr; //地址id
    private String userNameStr; //用户名
    private String phoneNumStr; //手机号
    private String pcdStr; //省市区
    private String addStr; //详细地址
    /**
     * These hold the same province, city and area extras that are joined into pcdStr.
     */
    private String provinceCode; //省代码
    private String cityCode; //市代码
    private String areaCode; //区代码

    /**
     * Bound to the thread that constructs the activity, so the worker's message 101 is handled
     * there and not on the worker itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The null check keeps a repeated 100 from starting a second parse, which would
                // append duplicate entries to the option lists.
                case 100:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                // Sent by initJsonData once all three lists are filled.
                case 101:
                    isLoaded = true;
                    break;
            }
        }
    };
    SharedPreferences tokenPreferences;

    @Override
    protected void initData() {
        tokenPreferences = getSharedPreferences("token", MODE_PRIVATE);
        Intent intent = getIntent();
        addStr = intent.getStringExtra("detailAddress");
        phoneNumStr = intent.getStringExtra("phone");
        userNameStr = intent.getStringExtra("name");
        // The three extras are concatenated with no separator. If any of them is missing, Java
        // string concatenation inserts the text "null". The pcd field below is filled only when
        // the province extra is non-null.
        pcdStr = intent.getStringExtra("province") + intent.getStringExtra("city") + intent.getStringExtra("area");
        provinceCode = intent.getStringExtra("province");
        cityCode = intent.getStringExtra("city");
        areaCode = intent.getStringExtra("area");
        idStr = intent.getStringExtra("id");
        ButterKnife.bind(this);
        // Starts the background parse of province.json through the handler. The worker posts 101
        // when it is done.
        mHandler.sendEmptyMessage(100);
        databind.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        databind.area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        databind.pcd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("ricardo====", "onclick" + isLoaded);

                // The popup reports its choice as a list, and only the first element is written
                // into the pcd field.
                CityPopup cityPopupView = new CityPopup(v.getContext()).setShowSelectCity(false).setType(1).setOnSelectCityCallback(new OnSelectCityCallback() {
                    @Override
                    public void onSelect(List<String> list) {
                        databind.pcd.setText(list.get(0));
                    }
                });

                // The popup is destroyed on dismiss, so each click builds and shows a fresh
                // CityPopup.
                new XPopup.Builder(v.getContext()).hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .isViewMode(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(cityPopupView).show();
            }
        });

        databind.userName.setText(userNameStr);
        databind.phoneNum.setText(phoneNumStr);
        databind.address.setText(addStr);
        if (provinceCode != null) {
            databind.pcd.setText(pcdStr);
        }

        databind.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = databind.address.getText().toString();
                String pcd = databind.pcd.getText().toString();
                String name = databind.userName.getText().toString();
                String phoneNum = databind.phoneNum.getText().toString();
                // The current text of all four fields must be non-empty. Otherwise a toast is
                // shown and nothing is sent.
                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(pcd) || TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.show(mContext, "请填写全部资料");
                    return;
                }
                // The mode depends on the phone extra. An empty or missing phone means add, with
                // an empty id. Any other value means modify, using the id extra.
                if (TextUtils.isEmpty(phoneNumStr)) {
                    //添加新的收货地址
                    network(false, "", name, phoneNum, pcd, address);
                } else {
                    //修改收货地址
                    network(true, idStr, name, phoneNum, pcd, address);
                }
            }
        });
    }

    /**
     * Shows a three-level picker over the lists built by initJsonData. The selected indexes are
     * looked up directly in those lists, so they must already be filled.
     */
    private void showPickView() {
        // 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        //设置三级联动效果
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx;
                String provinceName = optionsItem1.get(options1);
                String cityName = optionsItem2.get(options1).get(option2);
                String area = optionsItem3.get(options1).get(option2).get(options3);
                // When the city name is one of the four listed municipalities, the city part is
                // left out and only province + area is shown. Any other city gives province + city
                // + area, e.g. 广东省 + 广州市 + 天河区 gives 广东省广州市天河区.
                if (!"北京市".equals(cityName) && !"上海市".equals(cityName) && !"天津市".equals(cityName) && !"重庆市".equals(cityName)) {
                    tx = provinceName + cityName + area;
                } else {
                    tx = provinceName + area;
                }
                databind.pcd.setText(tx);

            }

            @Override
            public void onOptionsCancel() {
            }
        });
        pvOptions.setTitle("城市选择");
        // 设置数据
        pvOptions.setPicker(optionsItem1, optionsItem2, optionsItem3, true);
        pvOptions.show();
    }


    /**
     * Builds a JSON array from the text and converts each element to a JsonBean with Gson. If the
     * text is not a valid JSON array, the JSONException is printed and the empty list is returned.
     */
    public ArrayList<JsonBean> parseJson(String json) {
        ArrayList<JsonBean> list = new ArrayList<>();//用来装解析出来的JsonBean数据
        try {
            JSONArray jsonArray = new JSONArray(json);//json的字符串
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                JsonBean jsonBean = gson.fromJson(jsonObject.toString(), JsonBean.class);
                list.add(jsonBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Runs on the worker thread and reads province.json through JsonFileRead. For each province it
     * appends the name to optionsItem1, the list of its city names to optionsItem2, and a new list
     * of each city's areas to optionsItem3, which keeps all three lists index-aligned.
     */
    private void initJsonData() {//解析数据
        JsonFileRead json = new JsonFileRead();
        String JsonData = json.getJson(this, "province.json"); //获取json中的数据
        //将JSONObject对象转换成JsonBean对象
        ArrayList<JsonBean> jsonBean = parseJson(JsonData);
        //添加省数据
        for (int i = 0; i < jsonBean.size(); i++) {
            optionsItem1.add(jsonBean.get(i).getName());
            //添加市数据
            ArrayList<String> optionsItem_CityList = new ArrayList<>();
            //添加区数据
            ArrayList<ArrayList<String>> optionsItem_AreaList = new ArrayList<>();
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                optionsItem_CityList.add(jsonBean.get(i).getCityList().get(c).getName());
                ArrayList<String> areaList = new ArrayList<>();
                // The areas are copied into a new list that the picker data owns, and the bean's
                // own list is not stored.
                areaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                optionsItem_AreaList.add(areaList);
            }
            optionsItem2.add(optionsItem_CityList);
            optionsItem3.add(optionsItem_AreaList);
        }
        // Tells the handler that parsing is finished, and the handler then sets isLoaded.
        mHandler.sendEmptyMessage(101);
    }

    @Override
    public void onChanged(Object o) {

    }


    @Override
    protected int initLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume, so the dark status-bar text and navigation icons are applied again
        // each time the activity returns to the foreground.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)//自动状态栏字体变色
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /*收货地址的添加修改*/
    private void network(boolean isModify, String id, String name, String phone, String pcd, String address) {
        JSONObject json = new JSONObject();
        try {
            json.put("contacts", name);
            json.put("contactsnumber", phone);
            json.put("area", pcd);
            json.put("address", address);
            json.put("istrue", databind.scView.isChecked() ? "1" : "0");
            if (isModify)
                json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonParam = json.toString();
        CNLog.PRINTDATA("请求参数：" + jsonParam);
        // Sent as a JSON body with a UTF-8 content type.
        RequestBody body = RequestBody.create(jsonParam, MediaType.parse("application/json; charset=utf-8"));

        // Both outcomes show a toast. Only success finishes the activity, so after a failure the
        // form stays open with its values.
        if (isModify) {
            RetrofitNetwork.getInstance().modifyUserAddress(mContext, body, new RetrofitNetwork.NetResult() {
                @Override
                public void success(Object data) {
                    ToastUtils.show(mContext, "修改收件地址成功！");
                    finish();
                }

                @Override
                public void error(String msg) {
                    CNLog.PRINTDATA("修改收货地址失败：" + msg);
                    ToastUtils.show(mContext, "修改收件地址失败！");
                }
            });
        } else {
            RetrofitNetwork.getInstance().addUserAddress(mContext, body, new RetrofitNetwork.NetResult() {
                @Override
                public void success(Object data) {
                    ToastUtils.show(mContext, "添加收件地址成功！");
                    finish();
                }

                @Override
                public void error(String msg) {
                    CNLog.PRINTDATA("新增收货地址失败：" + msg);
                    ToastUtils.show(mContext, "添加收件地址失败！");
                }
            });
        }
    }
}
