/*
 * A form screen for adding one emergency contact: the user types a name and phone number and picks
 * one of four relation labels, and the data is posted to the server as JSON. The relation buttons
 * set the shared field type and restyle themselves through setViewState. The submit button checks
 * the inputs and then calls addAppPeople. On success the screen closes, and on failure it stays
 * open with the form intact. ButterKnife binding must finish in onCreate before initListener runs,
 * because every listener is attached to a bound field.
 */
package com.lorvivan.ylzdriver;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNDateUtils;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.predictor.library.utils.CNValidatorUtil;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EmergencyAddContactActivity extends AppCompatActivity {

    @BindView(R.id.next_step)
    TextView next_step;        //紧急联系人添加的下一步

    /**
     * tv_parent, tv_couple, tv_children and tv_other work as one single-choice group. The code,
     * not a RadioGroup, keeps them in step: each click updates type and calls setViewState.
     */
    @BindView(R.id.tv_parent)
    TextView tv_parent;        //父母

    @BindView(R.id.tv_couple)
    TextView tv_couple;        //夫妻

    @BindView(R.id.tv_children)
    TextView tv_children;    //子女

    @BindView(R.id.tv_other)  //其他
    TextView tv_other;

    @BindView(R.id.et_name)
    EditText et_name;    //当前所填写的联系人名称

    @BindView(R.id.et_phone)  //当前所填写的联系人手机号码
    EditText et_phone;

    /**
     * This label string is sent as the relation value exactly as it stands, for example "夫妻" after
     * tapping tv_couple. onCreate never calls setViewState, so the highlight shown at start comes
     * only from the layout.
     */
    private String type = "父母";     //当前用户所选的关系类型,默认是父母

    //添加紧急联系人
    private void addAppPeople(String name, String phone, String createTime, String relation) {

        // The four values are always non-null Strings from the click handler. The catch only logs,
        // and the request still goes out with whatever keys were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ecName", name);
            jsonObject.put("ecPhone", phone);
            jsonObject.put("createTime", createTime);
            jsonObject.put("relation", relation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CNLog.PRINTDATA("打印新增紧急联系人接口参数：" + jsonObject.toString());
        // The JSON text is sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));
        // The callback uses the application context for its toasts. The server's error text msg is
        // never shown to the user, who only sees a generic failure toast.
        RetrofitNetwork.getInstance().addAppPeople(getApplicationContext(), body, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object obj) {
                CNToast.show(getApplicationContext(), "添加成功");
                CNLog.PRINTDATA("新增紧急联系人成功");
                // Closing the screen returns to whatever screen launched it, such as
                // EmergencyContactActivity.
                finish();      //添加成功,关闭当前窗口
            }

            @Override
            public void error(String msg) {
                // The screen stays open with the typed values kept, so the user can tap next_step
                // again to retry.
                CNToast.show(getApplicationContext(), "添加失败");
                CNLog.PRINTDATA("新增紧急联系人失败：error");
            }
        });
    }

    //设置当前选中的View
    private void setViewState(View currentView) {

        // The tapped view is matched against the four fields with equals, and any other view
        // leaves every style unchanged. The chosen view gets the green rounded drawable and white
        // text, and the other three get the grey drawable and #777777 text. For example, tapping
        // tv_couple makes it green on white, while parent, children and other turn grey.
        if (currentView.equals(tv_children)) {
            tv_children.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_main_20c305_25corner_shape));
            tv_parent.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_couple.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_other.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_children.setTextColor(Color.WHITE);
            tv_parent.setTextColor(Color.parseColor("#777777"));
            tv_couple.setTextColor(Color.parseColor("#777777"));
            tv_other.setTextColor(Color.parseColor("#777777"));
        } else if (currentView.equals(tv_couple)) {
            tv_couple.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_main_20c305_25corner_shape));
            tv_parent.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_children.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_other.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_couple.setTextColor(Color.WHITE);
            tv_parent.setTextColor(Color.parseColor("#777777"));
            tv_children.setTextColor(Color.parseColor("#777777"));
            tv_other.setTextColor(Color.parseColor("#777777"));
        } else if (currentView.equals(tv_parent)) {
            tv_parent.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_main_20c305_25corner_shape));
            tv_couple.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_children.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_other.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_parent.setTextColor(Color.WHITE);
            tv_couple.setTextColor(Color.parseColor("#777777"));
            tv_children.setTextColor(Color.parseColor("#777777"));
            tv_other.setTextColor(Color.parseColor("#777777"));
        } else if (currentView.equals(tv_other)) {
            tv_other.setBackground(getResources().getDrawable(R.drawable.bg_rectangle_main_20c305_25corner_shape));
            tv_couple.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_children.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_parent.setBackground(getResources().getDrawable(R.drawable.bg_eeeeee_25_shape));
            tv_other.setTextColor(Color.WHITE);
            tv_couple.setTextColor(Color.parseColor("#777777"));
            tv_children.setTextColor(Color.parseColor("#777777"));
            tv_parent.setTextColor(Color.parseColor("#777777"));
        }

    }

    //设置相关事件监听
    private void initListener() {
        //子女
        tv_children.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is set before the restyle, so the stored label and the highlighted button
                // always name the same relation.
                type = "子女";
                setViewState(v);    //设置当前选中的View
            }
        });

        //父母
        tv_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "父母";
                setViewState(v);    //设置当前选中的View
            }
        });

        //夫妻
        tv_couple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "夫妻";
                setViewState(v);    //设置当前选中的View
            }
        });

        //其他关系
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "其他";
                setViewState(v);   //设置当前选中的View
            }
        });

        //下一步提交
        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes input that is only spaces count as empty, and it removes spaces
                // around the phone number before validation.
                String name = et_name.getText().toString().trim();    //当前所填写的联系人名称
                String phone = et_phone.getText().toString().trim();  //当前所填写的联系人手机号码
                // The timestamp is taken when the button is tapped and sent as createTime, not
                // when the screen opened.
                String currentTime = CNDateUtils.getCurTimeString();

                // The checks run in order: name, then phone present, then phone format. The first
                // one that fails shows a toast and returns, so no request is sent.
                if (name.isEmpty()) {
                    ToastUtils.show(mContext, "请填写联系人姓名");
                    return;
                }
                if (phone.isEmpty()) {
                    ToastUtils.show(mContext, "请填写联系人手机号码");
                    return;
                }
                // A phone number that is present but fails CNValidatorUtil.isPhone stops here with
                // a toast.
                if (!CNValidatorUtil.isPhone(phone, true)) {
                    ToastUtils.show(mContext, "请填写正确的手机号码");
                    return;
                }

                //去添加紧急联系人
                EmergencyAddContactActivity.this.addAppPeople(name, phone, currentTime, type);
            }
        });

        // Going back discards the typed data, and no request is made.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EmergencyAddContactActivity.this.finish();
            }
        });
    }


    /**
     * mContext is assigned in onCreate before initListener, so the toast calls in the click
     * handlers always see a non-null context.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_emergency_contact);
        // This must run before initListener, because the listeners are attached to the fields this
        // call fills in. Reversing the order would dereference null views.
        ButterKnife.bind(this);
        mContext = this;

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the dark status-bar and navigation-bar icons are applied
        // again after returning from another screen. The 0.2f values are the thresholds passed to
        // the automatic dark-mode switches.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
