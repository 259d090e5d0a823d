/*
 * Opens the about screen, and handles log out. Log out sends the current user id to the server,
 * and both callbacks lead to toLogin, so the local session ends even when the request fails.
 * toLogin clears the saved login flag and token and the token held in CSApplication, then starts
 * the login screen in a cleared task.
 */
package com.lorvivan.ylzdriver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvivan.ylzdriver.activity.LoginActivity;
import com.lorvivan.ylzdriver.app.CSApplication;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.predictor.library.utils.CNSPUtils;

/**
 * Settings: about us, and log out (the stored login is dropped whatever the server answers, then
 * the login screen starts a new task).
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.about_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
            }
        });
        findViewById(R.id.log_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This may be null when no user id is held, and the null is passed on instead of
                // being unboxed.
                Long userId = CSApplication.getUSERID();
                // Checking for null before intValue avoids the NullPointerException that unboxing
                // a null Long would throw.
                RetrofitNetwork.getInstance().logOut(SettingActivity.this, userId == null ? null : userId.intValue(), new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object object) {
                        toLogin();
                    }

                    @Override
                    public void error(String e) {
                        // A server error still logs the user out locally, so the user is never
                        // left on this screen still logged in.
                        toLogin();
                    }
                });
            }
        });
    }

    private void toLogin() {
        // Both the saved preferences and the in-memory token are reset, so no copy of the old
        // session remains.
        CNSPUtils.getInstance(this).put("login", false);
        CNSPUtils.getInstance(this).put("token", "");
        CSApplication.setToken(null);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK removes every activity in the task, including the main screen, so pressing
        // back from login cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
