/*
 * Launch screen that gates entry on privacy consent. The Tencent map and location SDKs are told
 * that consent was given. Then the "isPrivate" flag in the "customer" preferences decides the
 * path. If it was already accepted, a background thread waits three seconds and opens
 * LoginActivity; otherwise a dialog shows the driver privacy policy in a WebView. Accepting stores
 * the flag and opens login, and declining closes this screen.
 */
package com.lorvivan.ylzdriver.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.utils.ScreenSizeUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //初始化隐私同意
        TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManager.setUserAgreePrivacy(true);
        SharedPreferences sharedPreferences = getSharedPreferences("customer", MODE_PRIVATE);
        boolean isPrivate = sharedPreferences.getBoolean("isPrivate", false);
        if (isPrivate) {
            // The 3-second wait runs on a separate thread, so the main thread keeps drawing the
            // splash layout meanwhile.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(3000);
                        toLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            showPrivate();
        }
    }

    private void toLogin() {
        Intent it = new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(it);
        // finish() removes the splash screen so Back from login does not return to it.
        finish();
    }


    public void showPrivate() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View view = View.inflate(this, R.layout.view_private_dialog, null);
        TextView cancel_tv = view.findViewById(R.id.cancel_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);
        WebView webView = view.findViewById(R.id.webView);
        cancel_tv.setText("不同意");
        confirm_tv.setText("同意");
        dialog.setContentView(view);
        // The policy page address is the base_url string resource with
        // prod-api/driver-privacy-policy.html appended.
        String url = getString(R.string.base_url) + "prod-api/driver-privacy-policy.html";
        setWebView(url, webView);
        // Tapping outside closes the dialog without running either button handler, so the splash
        // screen stays open.
        dialog.setCanceledOnTouchOutside(true);
        // Dialog size is relative to the screen: at least 23% of its height and 75% of its width.
        // On a 1080 x 2340 screen that is 810 px wide and at least 538 px tall.
        view.setMinimumHeight((int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.23f));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.75f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining saves nothing, so the dialog appears again on the next launch.
                finish();
                dialog.dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("customer", MODE_PRIVATE);
                // commit() writes the flag synchronously before navigating, so the next launch
                // skips the dialog and takes the timed path.
                sharedPreferences.edit().putBoolean("isPrivate",true).commit();
                toLogin();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void setWebView(String url, WebView webView) {
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings web = webView.getSettings();
        web.setUseWideViewPort(false);
        web.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        web.setMediaPlaybackRequiresUserGesture(true);

        web.setJavaScriptEnabled(true);

        web.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // 支持通过JS打开新的窗口
        web.setJavaScriptCanOpenWindowsAutomatically(true);
        web.setPluginState(WebSettings.PluginState.ON);
        // 支持本地文件链接
        web.setAllowFileAccess(true);

        // Caching is off, so the policy is fetched from the network each time it is shown.
        web.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setAllowContentAccess(true);
        web.setSupportZoom(true);
        web.setDomStorageEnabled(true);
        web.setDatabaseEnabled(true);
        web.setAllowUniversalAccessFromFileURLs(false);
        web.setAllowFileAccessFromFileURLs(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Guarded by the API check because setMixedContentMode exists only from Lollipop; with
            // this mode an HTTPS page will not load HTTP sub-resources.
            web.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient() {
            //在当前WebView内打开链接
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
        // The page is reloaded once, 500 ms after the first load is started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        }, 500);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Bar styling is applied again on each resume.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }
}
