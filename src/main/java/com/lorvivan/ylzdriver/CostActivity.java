/*
 * Runs a cost screen on which the user picks a start and an end site and then moves on to a map.
 * The two rows each open ChooseLocationDeliveryAddressActivity for a result, each with its own
 * request code. onActivityResult tells the two apart by that code, keeps the returned
 * SiteBean.DataDTO in startCity or endCity, and shows its address. The next-step button opens
 * CostMapActivity only once three location and phone permissions are held, and asks for them
 * otherwise.
 */
package com.lorvivan.ylzdriver;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvivan.ylzdriver.activity.ChooseLocationDeliveryAddressActivity;
import com.lorvivan.ylzdriver.activity.CostMapActivity;
import com.lorvivan.ylzdriver.bean.SiteBean;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CostActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.chufadi)
    RelativeLayout chufadi;
    @BindView(R.id.mudidi)
    RelativeLayout mudidi;
    @BindView(R.id.start_address)
    TextView start_address;
    @BindView(R.id.end_address)
    TextView end_address;

    @BindView(R.id.youjia)
    EditText youjia;
    /**
     * Both request codes come back in onActivityResult to decide which site was picked, so the two
     * values must stay different.
     */
    public final static int REQUEST_CODE_ADDRESS1 = 1;
    public final static int REQUEST_CODE_ADDRESS2 = 2;
    @BindView(R.id.youhao)
    EditText youhao;
    @BindView(R.id.feiyong)
    EditText feiyong;
    /**
     * Holds the last site picked for each end; it stays null until the picker returns RESULT_OK
     * for that request code.
     */
    SiteBean.DataDTO startCity;
    SiteBean.DataDTO endCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost);
        // Binding must follow setContentView, because the binder looks views up in the window's
        // decor view; before this call every @BindView field is null.
        ButterKnife.bind(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chufadi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's answer arrives in onActivityResult with code 1 and fills startCity
                // and start_address.
                Intent intent = new Intent(v.getContext(), ChooseLocationDeliveryAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS1);
            }
        });
        //目的地
        mudidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ChooseLocationDeliveryAddressActivity.class);
                // The same picker is launched here, but code 2 routes its answer to endCity and
                // end_address instead.
                startActivityForResult(intent, REQUEST_CODE_ADDRESS2);
            }
        });
        findViewById(R.id.next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasPermissions is true only when all three are granted, so holding just the
                // coarse location permission still leads to the request branch.
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE};
                if (EasyPermissions.hasPermissions(v.getContext(), perms)) {
                    Log.i("location", "已获取权限");
                    Intent intent = new Intent(v.getContext(), CostMapActivity.class);
                    startActivity(intent);
                } else {
                    // The request uses code 0, and its outcome goes to the two permission
                    // callbacks below rather than back to this click handler.
                    EasyPermissions.requestPermissions(CostActivity.this, "必要的权限",
                            0, perms);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only in onCreate, so the bar styling is set again after
        // returning from the picker or the map.
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick fails this check, so the earlier selection and its text stay as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS1) {
                // The picker must put a SiteBean.DataDTO under the extra "data"; getAddress is
                // called on it straight away, with no null check.
                startCity = (SiteBean.DataDTO) intent.getSerializableExtra("data");
                start_address.setText(startCity.getAddress());
            }
            if (requestCode == REQUEST_CODE_ADDRESS2) {
                endCity = (SiteBean.DataDTO) intent.getSerializableExtra("data");
                end_address.setText(endCity.getAddress());
            }
        }
    }

    /**
     * Nothing happens after the permissions are granted, so the map opens only when the user taps
     * the next-step button again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denial is not reported to the user; the next tap simply asks for the permissions again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
