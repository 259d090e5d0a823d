/*
 * Shows one list with two tabs, browse records and watched items, and both tabs fill the same
 * adapter. Changing the checked radio button recolors the two tabs and requests that tab's first
 * page. Each reply is applied only if its tab is still checked when the reply arrives, so the list
 * always matches the selected tab. A failed watched-list request switches back to the browse tab.
 */
package com.lorvivan.ylzdriver;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.FindGoodsRecordAdapter;
import com.lorvivan.ylzdriver.bean.BrowseListResult;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

public class FindGoodsActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;          //最近找货列表

    @BindView(R.id.see_record)
    RadioButton see_record;             //浏览记录的RadioButton

    @BindView(R.id.already_watch)
    RadioButton already_watch;          //已关注的RadioButton

    @BindView(R.id.coupon_group)
    RadioGroup coupon_group;            //浏览记录/已关注切换组

    /**
     * One adapter serves both tabs. Switching tabs hands it a different list instead of creating a
     * new adapter.
     */
    FindGoodsRecordAdapter findGoodsRecordAdapter;   //找货列表适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_goods);
        ButterKnife.bind(this);

        // The adapter and layout manager are set before any request starts, so every reply finds
        // the adapter ready.
        findGoodsRecordAdapter = new FindGoodsRecordAdapter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(findGoodsRecordAdapter);

        coupon_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id changes nothing. The checked tab turns green (#009D3C) and
                // the other turns #333333, while the starting colors come from the layout.
                switch (checkedId) {
                    case R.id.already_watch:
                        see_record.setTextColor(Color.parseColor("#333333"));
                        already_watch.setTextColor(Color.parseColor("#009D3C"));
                        getCollectionList();
                        break;
                    case R.id.see_record:
                        see_record.setTextColor(Color.parseColor("#009D3C"));
                        already_watch.setTextColor(Color.parseColor("#333333"));
                        getBrowseList();
                        break;
                }

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindGoodsActivity.this.finish();
            }
        });

        // This first request is shown only if see_record is checked when the reply arrives, which
        // depends on the layout's starting checked state.
        getBrowseList();    //获取最近浏览列表
    }


    //获取最近浏览记录列表
    private void getBrowseList() {
        // Always requests page 1 with 20 items, and no later pages are fetched. A reply that comes
        // after the user left this tab is dropped. On error the list keeps whatever it showed
        // before.
        RetrofitNetwork.getInstance().getBrowseList(this, 1, 20, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object obj) {
                if (!see_record.isChecked()) {
                    return;
                }
                BrowseListResult browseListResult = (BrowseListResult) obj;
                // The page's list is handed to the shared adapter.
                findGoodsRecordAdapter.setList(browseListResult.getList());
            }

            @Override
            public void error(String msg) {

            }
        });
    }

    //获取收藏关注的信息
    private void getCollectionList() {
        // Same paging as the browse list. The cast requires the network layer to return a
        // BrowseListResult for this call as well. On error the message is shown and the browse
        // tab is checked again, which reloads its list.
        RetrofitNetwork.getInstance().getCollectionList(this, 1, 20, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object obj) {
                // For example, if the user taps the watched tab and then goes straight back to
                // browse, the late watched reply is dropped here.
                if (!already_watch.isChecked()) {
                    return;
                }
                BrowseListResult browseListResult = (BrowseListResult) obj;
                findGoodsRecordAdapter.setList(browseListResult.getList());
            }

            @Override
            public void error(String msg) {
                ToastUtils.show(FindGoodsActivity.this, msg);
                see_record.setChecked(true);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
