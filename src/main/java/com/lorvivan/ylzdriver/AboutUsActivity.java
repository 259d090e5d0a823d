/*
 * Gives BaseActivity the about-us layout id, and in initData makes the bound back view close the
 * screen; the logo and name need no code.
 */
package com.lorvivan.ylzdriver;

import android.view.View;

import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.databinding.ActivityAboutUsBinding;

/**
 * 关于我们: the app's logo and name.
 */
public class AboutUsActivity extends BaseActivity<BaseViewModel, ActivityAboutUsBinding> {

    @Override
    protected int initLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        databind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Any value passed here is ignored, because nothing on this screen reacts to changes.
     */
    @Override
    public void onChanged(Object o) {
    }
}
