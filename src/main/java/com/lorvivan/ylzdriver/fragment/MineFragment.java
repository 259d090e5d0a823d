/*
 * Inflates fragment_mine, binds its views with ButterKnife, and makes each entry start its screen
 * when tapped, through open. Each time the fragment resumes, it asks RetrofitNetwork for the
 * logged-in user. In the callback it writes the name and phone, then switches the certification
 * entries by the returned state. The views must be bound in onCreateView before onResume's
 * callback touches them.
 */
package com.lorvivan.ylzdriver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvivan.ylzdriver.BlackOrderActivity;
import com.lorvivan.ylzdriver.BusinessBillActivity;
import com.lorvivan.ylzdriver.CarNavigationDetailSearchActivity;
import com.lorvivan.ylzdriver.CoinActivity;
import com.lorvivan.ylzdriver.ComplaintActivity;
import com.lorvivan.ylzdriver.CostActivity;
import com.lorvivan.ylzdriver.DealPriceActivity;
import com.lorvivan.ylzdriver.DriverClassActivity;
import com.lorvivan.ylzdriver.EmergencyContactActivity;
import com.lorvivan.ylzdriver.InviteHasMoneyActivity;
import com.lorvivan.ylzdriver.NearbyHelpActivity;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.ReportActivity;
import com.lorvivan.ylzdriver.SettingActivity;
import com.lorvivan.ylzdriver.WalletActivity;
import com.lorvivan.ylzdriver.WetherActivity;
import com.lorvivan.ylzdriver.activity.AuthenActivity;
import com.lorvivan.ylzdriver.activity.CustomerActivity;
import com.lorvivan.ylzdriver.activity.MySuggestionActivity;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.lorvivan.ylzdriver.callback.GetUserInfoCallback;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;

/**
 * Mine tab: the logged-in user and the entries to the driver's other screens.
 */
public class MineFragment extends Fragment {
    @BindView(R.id.go_auth)
    TextView goAuth;
    @BindView(R.id.deal_price)
    TextView deal_price;
    @BindView(R.id.wallet)
    TextView wallet;
    @BindView(R.id.scanning)
    ImageView scanning;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.service_core)
    TextView service_core;
    @BindView(R.id.coin)
    TextView coin;
    @BindView(R.id.nearby_help)
    TextView nearby_help;
    @BindView(R.id.my_appeal)
    TextView my_appeal;
    @BindView(R.id.suggestion_reback)
    TextView suggestion_reback;
    @BindView(R.id.invite_has_money)
    TextView invite_has_money;
    @BindView(R.id.emergency_contact)
    TextView emergency_contact;
    @BindView(R.id.go_to_report)
    TextView go_to_report;
    @BindView(R.id.black_order)
    TextView black_order;
    @BindView(R.id.driver_class)
    TextView driver_class;
    @BindView(R.id.business_order)
    TextView business_order;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.wether)
    TextView wether;
    @BindView(R.id.car_navigation)
    TextView car_navigation;
    @BindView(R.id.topic)
    TextView topic;
    @BindView(R.id.already_shiming)
    TextView already_shiming;
    @BindView(R.id.inline_service)
    TextView inline_service;
    @BindView(R.id.default_head)
    ImageView default_head;

    private TextView user_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Must run before the open calls below. Until bind, the @BindView fields are null and open
        // would throw on setOnClickListener.
        ButterKnife.bind(this, rootView);
        user_name = rootView.findViewById(R.id.user_name);
        open(wallet, WalletActivity.class);
        open(deal_price, DealPriceActivity.class);
        open(coin, CoinActivity.class);
        open(cost, CostActivity.class);
        open(wether, WetherActivity.class);
        open(car_navigation, CarNavigationDetailSearchActivity.class);
        open(nearby_help, NearbyHelpActivity.class);
        open(emergency_contact, EmergencyContactActivity.class);
        open(invite_has_money, InviteHasMoneyActivity.class);
        open(go_to_report, ReportActivity.class);
        open(suggestion_reback, MySuggestionActivity.class);
        // service_core and inline_service both open CustomerActivity, just as goAuth and
        // already_shiming below both open AuthenActivity.
        open(service_core, CustomerActivity.class);
        open(inline_service, CustomerActivity.class);
        open(goAuth, AuthenActivity.class);
        open(already_shiming, AuthenActivity.class);
        open(business_order, BusinessBillActivity.class);
        open(my_appeal, ComplaintActivity.class);
        open(driver_class, DriverClassActivity.class);
        open(black_order, BlackOrderActivity.class);
        open(setting, SettingActivity.class);
        return rootView;
    }

    /**
     * Takes any View, so ImageViews such as setting work too. screen is final so the anonymous
     * listener can capture it, and the intent uses the clicked view's context.
     */
    private void open(View entry, final Class<?> screen) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), screen));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only once, so coming back from AuthenActivity shows the newer
        // certification state.
        RetrofitNetwork.getInstance().getLoginUserInfo(getContext(), new GetUserInfoCallback() {
            @Override
            public void onCall(UserInfos result) {
                // Nickname, then two spaces, then the phone number.
                user_name.setText(result.getNickName() + "  " + result.getPhonenumber());
                Integer state = result.getIsautonym();
                // Null is checked first, because comparing a null Integer with 1 unboxes it and
                // throws NullPointerException.
                boolean certified = state != null && state == 1;
                // As the goods tab: 0 or none asks for certification, 2 was refused, others are under review.
                boolean review = state != null && !certified && state != 0 && state != 2;
                // Worked cases: state 1 shows already_shiming and hides goAuth; null or 0 shows
                // goAuth with "未实名，去认证 >"; 2 shows "已拒绝重新实名认证 >"; 3 makes review true, so goAuth
                // reads "审核中".
                already_shiming.setVisibility(certified ? View.VISIBLE : View.GONE);
                goAuth.setVisibility(certified ? View.GONE : View.VISIBLE);
                goAuth.setText(review ? "审核中" : state != null && state == 2 ? "已拒绝重新实名认证 >" : "未实名，去认证 >");
                // goAuth is disabled only while under review, so during review a tap on goAuth
                // does not open AuthenActivity.
                goAuth.setEnabled(!review);
            }
        });
    }
}
