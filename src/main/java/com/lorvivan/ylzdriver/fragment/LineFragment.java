/*
 * Shows the user's saved lines in a list together with an announcement text, and reloads both from
 * the network each time the fragment resumes. onCreateView inflates the layout, binds the
 * annotated fields and attaches a MyLineAdapter to the list. onResume then calls getData, whose
 * two independent requests fill the announcement text and the adapter. Click handlers open
 * AddLineActivity, hide the notification bar, swap the listening labels and toggle the adapter's
 * edit mode.
 */
package com.lorvivan.ylzdriver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNDateUtils;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.lorvivan.ylzdriver.AddLineActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.adapter.MyLineAdapter;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

import java.util.List;

public class LineFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.next_step)
    TextView next_step;

    @BindView(R.id.edit)
    TextView edit;

    @BindView(R.id.open_listen)
    TextView open_listen;

    @BindView(R.id.open_listen_tips)
    TextView open_listen_tips;

    @BindView(R.id.my_line)
    TextView my_line;


    @BindView(R.id.tv_info)
    TextView tv_info;

    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.switch_button)
    Switch switch_button;

    @BindView(R.id.notification_tips)
    RelativeLayout notification_tips;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate=inflater.inflate(R.layout.activity_often_line,null);
        // Binding must run before any field below is used, because it looks the views up inside
        // this inflated root.
        ButterKnife.bind(this,inflate);
        // The adapter is created here, and onCreateView runs before onResume calls getData, so the
        // success callback finds it set.
        myLineAdapter=new MyLineAdapter(getActivity());
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myLineAdapter);
        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),AddLineActivity.class);
                startActivity(intent);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notification_tips.setVisibility(View.GONE);
            }
        });
        // Only the two labels change with the switch state: checked shows the first pair of
        // strings, unchecked the second.
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    open_listen.setText("关闭听单");
                    open_listen_tips.setText("新货播报中");
                }else {
                    open_listen.setText("开启听单");
                    open_listen_tips.setText("不错失好货源");
                }
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own text is the edit state. It is compared with its two label
                // strings, and any other text leaves both the adapter and the label unchanged.
                if (edit.getText().toString().equals("编辑")){
                    myLineAdapter.editLine(true);
                    edit.setText("完成");
                }else if (edit.getText().toString().equals("完成")){
                    myLineAdapter.editLine(false);
                    edit.setText("编辑");
                }
            }
        });
        return inflate;
    }

    MyLineAdapter myLineAdapter;

    private void getData(){
        // The notice request is keyed by CNDateUtils.getDateStr(), and its success result is cast
        // to String, so this response must arrive as a String.
        RetrofitNetwork.getInstance().getAppNotice(getContext(), CNDateUtils.getDateStr(), new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                CNLog.PRINTDATA("打印获取公告数据："+data.toString());
                tv_info.setText((String)data);
            }

            @Override
            public void error(String msg) {
                CNToast.show(getContext(),"获取获取公告失败");
                CNLog.PRINTDATA("获取获取公告失败:"+msg);
            }
        });
        RetrofitNetwork.getInstance().getUserInfo(getContext(), new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object data) {
                CNLog.PRINTDATA(data);
                // The user-info result is treated as a raw List of lines, and its size fills the
                // counter: three entries make it read (3/10).
                List list=(List)data;
                myLineAdapter.setList(list);
                my_line.setText(String.format("我的线路(%d/10)",list.size()));
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public String getTag() {
                return getClass().getSimpleName()+": "+119;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true)
                .autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true,0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f).init();
        // Runs on every resume, so coming back to this screen, for example from AddLineActivity,
        // reloads both the announcement and the line list.
        getData();
    }
}
