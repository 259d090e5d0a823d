/*
 * Form for adding or editing a receive address. The "isEdit" extra selects the mode, and in edit
 * mode the fields are filled from intent extras. The province, city and district lists are parsed
 * from the province.json asset on a worker thread started through mHandler message 100. Message
 * 101 then sets isLoaded, so the region picker opens only after parsing has finished. Next step
 * checks that all four fields are non-empty and sends a JSON body to modifyUserAddress when
 * editing or to addUserAddress otherwise, and the activity finishes when the call succeeds.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.pickerview.OptionsPickerView;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.bean.JsonBean;
import com.lorvivan.ylzdriver.databinding.ActivityAddReceiveAddress1Binding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.JsonFileRead;
import com.lorvivan.ylzdriver.utils.TextColorUtil;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewReceiveAddress1Activity extends BaseActivity<BaseViewModel, ActivityAddReceiveAddress1Binding> {
    /**
     * city, lat and lon are filled only from the result extras in onActivityResult.
     */
    private String city = "";
    private double lat;
    private double lon;
    private boolean isEdit = false;
    /**
     * Stays empty when adding. It is put into the request body as "id" only in edit mode.
     */
    private String id = "";

    @Override
    protected int initLayout() {
        return R.layout.activity_add_receive_address_1;
    }

    @Override
    public void onChanged(@Nullable Object o) {

    }

    @Override
    protected void initData() {
        mContext = this;
        Intent intent = getIntent();
        // Defaults to false when the extra is absent, so a plain start opens the add flow with the
        // add title.
        isEdit = intent.getBooleanExtra("isEdit", false);

        // 在初始化的时候就开始解析省市区数据
        mHandler.sendEmptyMessage(100);
//        在编辑的时候进行数据的回显
        if (isEdit) {
            id = intent.getStringExtra("ids");
            databind.etName.setText(intent.getStringExtra("contacts"));
            databind.etPhone.setText(intent.getStringExtra("contactsnumber"));
            databind.tvSearch.setText(intent.getStringExtra("area"));
            databind.etDetails.setText(intent.getStringExtra("address"));
            // The default flag arrives as a string. Only "1" turns the switch on, and null or any
            // other value leaves it off.
            String isChecked = intent.getStringExtra("isChecked");

            if (isChecked != null && isChecked.equals("1")) {
                databind.scView.setChecked(true);
            } else {
                databind.scView.setChecked(false);
            }
            databind.title.setText("编辑收件地址");
        } else {
            databind.title.setText("新增收件地址");
        }

        /**
         * 企业与个人的切换
         */
        databind.company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Company is the only selectable type: the person handler below shows a toast and
                // never switches panels.
                databind.company.setBackgroundResource(R.drawable.bg_rectangle_main_20c305_25corner_shape);
                databind.company.setTextColor(Color.parseColor("#ffffff"));
                databind.person.setBackgroundResource(R.drawable.bg_rectangle_efefef_shape25);
                databind.person.setTextColor(Color.parseColor("#000000"));
                databind.part2.setVisibility(View.GONE);
                databind.part1.setVisibility(View.VISIBLE);
            }
        });
        databind.person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CNToast.show(mContext, "暂不支持！");
            }
        });

        /**
         * 用于标题栏的返回的地方
         */
        databind.titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        databind.addSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before parsing finishes do nothing, so the user has to tap again once
                // isLoaded is true.
                Log.d("ricardo=====", "search click" + isLoaded);
                if (isLoaded) {
                    showPickView();
                }
            }
        });

        /**
         * 进入下一步的地方，在下一步之中将数据提交到服务器
         */
        databind.nextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, phone and details are trimmed, so whitespace-only input counts as empty in
                // the check below. The area text is taken as is.
                String contacts = databind.etName.getText().toString().trim();
                String contactsnumber = databind.etPhone.getText().toString().trim();
                String area = databind.tvSearch.getText().toString();
                String address = databind.etDetails.getText().toString().trim();

                if (contacts.isEmpty() || contactsnumber.isEmpty() || area.isEmpty() || address.isEmpty()) {
                    CNToast.show(mContext, "收件信息不能为空！");
                } else {
                    CNLog.PRINTDATA("打印id值：" + id);
                    network(isEdit, id, contacts, contactsnumber, area, address);
                }

            }
        });

    }

    //        进行地方的选择和处理
    private static final int RESULT_CODE = 1;
    /**
     * Written only in the message 101 case of mHandler, after every list has been filled.
     */
    private boolean isLoaded = false;
    /**
     * Holds the parse thread. Message 100 starts a thread only while this is null, so parsing runs
     * at most once per activity instance and the lists are not filled twice.
     */
    private Thread thread;

    /**
     * Builds a fresh picker on each call from the three lists. options1 indexes a province,
     * option2 a city within that province, and options3 a district within that city.
     */
    private void showPickView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView(this);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx1 = optionsItem1.get(options1);
                String tx2 = optionsItem2.get(options1).get(option2);
                String tx3 = optionsItem3.get(options1).get(option2).get(options3);
                String tx4;
                // When the city entry equals one of these four names, the city is left out of the
                // text. For example, province P, city "北京市" and district D give "PD", while
                // province A, city B and district C give "ABC".
                if ("北京市".equals(tx2) || "上海市".equals(tx2) || "天津市".equals(tx2) || "重庆市".equals(tx2)) {
                    tx4 = tx1 + tx3;
                } else {
                    tx4 = tx1 + tx2 + tx3;
                }
                databind.tvSearch.setText(tx4);
            }

            @Override
            public void onOptionsCancel() {
            }
        });
        pvOptions.setTitle("城市选择");
        pvOptions.setPicker(optionsItem1, optionsItem2, optionsItem3, true);
        pvOptions.show();
    }


    /**
     * Three parallel lists: optionsItem2.get(i) holds the cities of province i, and
     * optionsItem3.get(i).get(c) holds the districts of city c in province i. The picker callback
     * reads them by position, so their order must stay aligned.
     */
    private ArrayList<String> optionsItem1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsItem2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> optionsItem3 = new ArrayList<>();

    /**
     * Runs on the worker thread and only appends to the option lists, so a second run would
     * duplicate every entry. The thread check in message 100 prevents that.
     */
    private void initJsonData() {//解析数据
        Log.d("ricardo=====", "initjsondata");
        JsonFileRead jsonFileRead = new JsonFileRead();
        String JsonData = jsonFileRead.getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseJson(JsonData);//用Gson 转成实体
        for (int i = 0; i < jsonBean.size(); i++) {
            optionsItem1.add(jsonBean.get(i).getName());
            ArrayList<String> Item2 = new ArrayList<>(); //该省份的城市列表
            ArrayList<ArrayList<String>> Item3 = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) { //遍历市
                Item2.add(jsonBean.get(i).getCityList().get(c).getName());
                ArrayList<String> Areas = new ArrayList<>(); //添加地区列表
                // Copies the district names into a new list for this city.
                Areas.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Item3.add(Areas);
            }
            optionsItem2.add(Item2);
            optionsItem3.add(Item3);
        }
        // Completion is reported through mHandler instead of setting isLoaded here, so the flag
        // changes on the thread that owns the handler.
        mHandler.sendEmptyMessage(101);
    }

    /**
     * Parses a top-level JSON array and maps each element to a JsonBean with Gson. On a
     * JSONException the stack trace is printed and the beans parsed so far are returned. For
     * example, text that is not an array yields an empty list, and the picker still becomes
     * loadable with no entries.
     */
    public ArrayList<JsonBean> parseJson(String json) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        JSONArray dataJson;
        try {
            dataJson = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < dataJson.length(); i++) {
                detail.add(gson.fromJson(dataJson.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds the body from the four form values and the switch state. "istrue" is "1" when the
     * switch is checked and "0" otherwise, and "id" is added only when editing. The isEdit
     * parameter chooses the endpoint.
     */
    private void network(boolean isEdit, String ids, String contacts, String contactsnumber, String area, String address) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("contacts", contacts);
            jsonObject.put("contactsnumber", contactsnumber);
            jsonObject.put("area", area);
            jsonObject.put("address", address);
            jsonObject.put("istrue", databind.scView.isChecked() ? "1" : "0");
            if (isEdit) {
                jsonObject.put("id", ids);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String requestBodyData = jsonObject.toString();
        CNLog.PRINTDATA("请求参数：" + requestBodyData);

        // The JSON string is sent with the UTF-8 JSON media type.
        RequestBody body = RequestBody.create(requestBodyData, MediaType.parse("application/json; charset=utf-8"));
        if (isEdit) {
            // On success a toast is shown and the activity finishes, returning to the screen that
            // started it. On error a toast is shown and the form stays open for another try.
            RetrofitNetwork.getInstance().modifyUserAddress(mContext, body, new RetrofitNetwork.NetResult() {
                @Override
                public void success(Object t) {
                    CNToast.show(mContext, "修改收件地址成功！");
                    finish();
                    CNLog.PRINTDATA("修改收货地址成功：" + t.toString());
                }

                @Override
                public void error(String msg) {
                    CNLog.PRINTDATA("修改收货地址失败：" + msg);
                    CNToast.show(mContext, "修改收件地址失败！");
                }
            });
        } else {
            RetrofitNetwork.getInstance().addUserAddress(mContext, body, new RetrofitNetwork.NetResult() {
                @Override
                public void success(Object t) {
                    CNToast.show(mContext, "添加收件地址成功！");
                    finish();
                    CNLog.PRINTDATA("新增收货地址成功：" + t);

                }

                @Override
                public void error(String msg) {
                    CNLog.PRINTDATA("新增收货地址失败：" + msg);
                    CNToast.show(mContext, "添加收件地址失败！");
                }
            });
        }
    }

    private void setDefaultNewWork() {
    }

    /**
     * A Handler built without a Looper binds to the current thread's looper. This field is
     * initialized while the activity is constructed on the main thread, so message 101, although
     * sent from the worker, is handled on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 100:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {//开启子线程
                            @Override
                            public void run() {
                                initJsonData();//解析apk资产文件
                            }
                        });
                        thread.start();
                    }
                    break;
                case 101:
                    //因为解析json文件耗时会导致地址无法弹出
                    isLoaded = true;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to RESULT_CODE (1) is handled. city, lat and lon are stored
        // every time, with 0 when a coordinate extra is missing, but tvSearch changes only for a
        // non-empty address.
        if (resultCode == RESULT_CODE) {
            String address = data.getStringExtra("address");
            city = data.getStringExtra("city");
            lat = data.getDoubleExtra("lat", 0);
            lon = data.getDoubleExtra("lon", 0);

            if (address != null && !address.isEmpty()) {
                TextColorUtil.set(databind.tvSearch, false);
                databind.tvSearch.setText(address);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume, so the bar styling is applied again whenever the screen returns to
        // the foreground.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
