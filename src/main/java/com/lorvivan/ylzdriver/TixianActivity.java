/*
 * Amounts exist in two forms. price is the balance from the launching intent, held as a double.
 * The typed amount is read fresh through amount() as a BigDecimal whenever it is needed. account
 * starts null and changes only through setAccount, so the row label always matches it: the login
 * user info request fills it, a successful bind replaces it and a successful unbind clears it. The
 * withdraw button checks the amount, the balance and the account in that order before
 * askPayPassword, and the popup's confirm then runs cashOut or unBind, both of which close that
 * popup through authPop.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.bean.UserInfos;
import com.lorvivan.ylzdriver.callback.BindAlipayInfoCallback;
import com.lorvivan.ylzdriver.callback.GetUserInfoCallback;
import com.lorvivan.ylzdriver.callback.SelectCouponCallback;
import com.lorvivan.ylzdriver.callback.UnBindAlipayInfoCallback;
import com.lorvivan.ylzdriver.databinding.ActivityTixianBinding;
import com.lorvivan.ylzdriver.dialog.AliPopup;
import com.lorvivan.ylzdriver.dialog.AuthPopWindow;
import com.lorvivan.ylzdriver.dialog.UnBindAliPopup;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现: withdraws part of the balance (extra "price", yuan) to the bound Alipay account. The
 * account row binds one (AliPopup) or offers unbind / bind new (UnBindAliPopup); unbinding and
 * withdrawing first take the pay password (AuthPopWindow). The amount is sent in fen.
 */
public class TixianActivity extends BaseActivity<BaseViewModel, ActivityTixianBinding> {

    /**
     * Balance in yuan from the "price" extra, 0 when the extra is missing; both the shown balance
     * and the upper limit of a withdrawal come from it.
     */
    private double price;
    /** The bound Alipay account (masked), null when none is bound. */
    private String account;
    /**
     * The popup from the latest askPayPassword call; cashOut and unBind dismiss it from their
     * network callbacks, so it is set before either can run.
     */
    private AuthPopWindow authPop;

    @Override
    protected int initLayout() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initData() {
        price = getIntent().getDoubleExtra("price", 0);
        // yuan cuts the balance to two decimals instead of rounding, so 12.345 shows as 12.34.
        databind.tvBalance.setText("可提现余额" + yuan(price) + "元");
        RetrofitNetwork.getInstance().getLoginUserInfo(mContext, new GetUserInfoCallback() {
            @Override
            public void onCall(UserInfos userInfos) {
                // Until this answer arrives, account stays null and a tap on the Alipay row opens
                // the bind popup.
                setAccount(userInfos.getAliPayAccount());
            }
        });
        databind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        databind.allMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The truncated balance is never above price, so the limit check on the withdraw
                // button accepts it.
                databind.etMoney.setText(yuan(price));
            }
        });
        databind.alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (account == null) {
                    bindAlipay();
                    return;
                }
                // With an account bound, tag 1 from this popup means unbind, which needs the pay
                // password; any other tag goes straight to binding a new account.
                new XPopup.Builder(mContext).asCustom(new UnBindAliPopup(mContext, new UnBindAlipayInfoCallback() {
                    @Override
                    public void onCall(int tag) {
                        if (tag == 1) {
                            askPayPassword(false);
                        } else {
                            bindAlipay();
                        }
                    }
                }).setAccount(account)).show();
            }
        });
        databind.tixianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal amount = amount();
                // Empty or non-numeric text gives null from amount(), and zero or negative amounts
                // get the same prompt.
                if (amount == null || amount.signum() <= 0) {
                    ToastUtils.show(mContext, "请输入提现金额");
                } else if (amount.compareTo(BigDecimal.valueOf(price)) > 0) {
                    ToastUtils.show(mContext, "提现金额不能大于可提现余额");
                } else if (account == null) {
                    ToastUtils.show(mContext, "请先绑定支付宝账户");
                } else {
                    askPayPassword(true);
                }
            }
        });
    }

    /**
     * 绑定支付宝（姓名、身份证号、支付宝账号）
     */
    private void bindAlipay() {
        new XPopup.Builder(mContext).asCustom(new AliPopup(mContext, new BindAlipayInfoCallback() {
            @Override
            public void onCall(final AliPopup aliPopup, String name, String idNo, String alipayNo) {
                Map<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("idNo", idNo);
                map.put("alipayNo", alipayNo);
                RetrofitNetwork.getInstance().aliPayUserCert(mContext, map, new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object object) {
                        // Only success closes the bind popup; on error it stays open with the
                        // typed values for another try, and the response text becomes the shown
                        // account.
                        aliPopup.dismiss();
                        setAccount(object.toString());
                        ToastUtils.show(mContext, "绑定成功");
                    }

                    @Override
                    public void error(String e) {
                        ToastUtils.show(mContext, e);
                    }
                });
            }
        })).show();
    }

    /**
     * Shows the pay-password popup; once the password is verified it withdraws or unbinds with it.
     */
    private void askPayPassword(final boolean cashOut) {
        authPop = new AuthPopWindow(mContext, new SelectCouponCallback() {
            @Override
            public void select(int position) {
                // The password comes from the popup's et_verify field; the position argument is
                // not used.
                String payPassword = ((TextView) authPop.findViewById(R.id.et_verify)).getText().toString();
                if (cashOut) {
                    cashOut(payPassword);
                } else {
                    unBind(payPassword);
                }
            }
        });
        new XPopup.Builder(mContext).asCustom(authPop).show();
    }

    private void cashOut(String payPassword) {
        Map<String, Object> map = new HashMap<>();
        // 单位：分
        map.put("amount", amount().movePointRight(2).setScale(0, RoundingMode.DOWN).toPlainString());
        map.put("payPassword", payPassword);
        RetrofitNetwork.getInstance().cashOut(mContext, map, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // finish removes this screen from the back stack once PaySuccessActivity is
                // started.
                authPop.dismiss();
                startActivity(new Intent(mContext, PaySuccessActivity.class));
                finish();
            }

            @Override
            public void error(String e) {
                // The popup closes on error too, so a retry goes through the withdraw button and a
                // fresh popup.
                authPop.dismiss();
                ToastUtils.show(mContext, e);
            }
        });
    }

    private void unBind(String payPassword) {
        RetrofitNetwork.getInstance().unBindApliUserCert(mContext, payPassword, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                authPop.dismiss();
                // Clearing the account resets the label to the bind prompt and makes the next
                // withdraw ask for binding first.
                setAccount(null);
                ToastUtils.show(mContext, "解绑成功");
            }

            @Override
            public void error(String e) {
                authPop.dismiss();
                ToastUtils.show(mContext, e);
            }
        });
    }

    private void setAccount(String account) {
        this.account = account;
        databind.tvAlipay.setText(account == null ? "未绑定，去绑定 >" : account + " >");
    }

    /** The typed amount in yuan, null when it is not a number. */
    private BigDecimal amount() {
        try {
            // Surrounding spaces are trimmed; empty text throws NumberFormatException like any
            // other non-number and so yields null.
            return new BigDecimal(databind.etMoney.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String yuan(double value) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 0.1 becomes 0.10
        // rather than its long binary expansion.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bar styling is reapplied on every resume, so it also holds after coming back from
        // another screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void onChanged(Object o) {

    }
}
