/*
 * Settings screen for receiving orders, with three entry points. Two rows open other activities,
 * ListenningOrderActivity and CurrentTrafficToolActivity. The distance row pops up a bottom sheet
 * that lists choices from a DistanceAdapter. The adapter is built once in onCreate and shared by
 * every popup, so whatever it holds survives closing and reopening the sheet.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.adapter.DistanceAdapter;

public class ReceiveSettingActivity extends AppCompatActivity {
    @BindView(R.id.listen_order_layout)
    LinearLayout listenOrderLayout;
    @BindView(R.id.traffic_tool_layout)
    LinearLayout trafficToolLayout;
    @BindView(R.id.choose_distance)
    TextView chooseDistance;

    /**
     * Created once per activity and attached to each newly inflated popup list.
     */
    DistanceAdapter distanceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_received_setting);
        // Binding has to come after setContentView and before the listeners below, which
        // dereference the bound fields.
        ButterKnife.bind(this);
        distanceAdapter = new DistanceAdapter(this);

        listenOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReceiveSettingActivity.this, ListenningOrderActivity.class);
                startActivity(intent);
            }
        });

        trafficToolLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReceiveSettingActivity.this, CurrentTrafficToolActivity.class);
                startActivity(intent);
            }
        });

        chooseDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh layout and PopupWindow are built on each click. Inflating with a null
                // root drops any root layout parameters, so the popup's own width and height
                // settings decide its size.
                View contentView = LayoutInflater.from(ReceiveSettingActivity.this).inflate(R.layout.pop_choose_distance, null, false);
                ImageView delete = contentView.findViewById(R.id.delete);
                RecyclerView recyclerview = contentView.findViewById(R.id.recyclerview);
                recyclerview.setLayoutManager(new LinearLayoutManager(ReceiveSettingActivity.this));
                recyclerview.setAdapter(distanceAdapter);

                // Full width, with height wrapped to the content; the popup is shown pinned to the
                // bottom of the screen with the pw_bottom_anim_style animation.
                final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);
                popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

                // The delete icon inside the sheet dismisses this particular popup instance,
                // captured as a final local.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same bar styling as the other screens; it is reapplied on every resume rather than once
        // in onCreate.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
