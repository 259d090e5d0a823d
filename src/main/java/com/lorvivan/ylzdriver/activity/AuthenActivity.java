/*
 * Each of the three photo views picks one image into the matching index of photos, and that same
 * index names the body key in IMAGE_KEYS. Submit checks the name, the ID number and that every
 * slot is filled. It then shows a loading dialog that stays up across two requests: uploadImages
 * for the three photos, then submit with the returned URLs. Every path that ends this chain, on
 * success or on error, hides the dialog again.
 */
package com.lorvivan.ylzdriver.activity;

import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.R;
import com.lorvivan.ylzdriver.databinding.ActivityAuthenBinding;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.net.RetrofitService;
import com.lorvivan.ylzdriver.utils.GlideEngine;
import com.lorvivan.ylzdriver.utils.ToastUtils;
import com.lorvivan.ylzdriver.view.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Real-name certification: real name, ID number and three photos (ID card front and back, driving
 * licence). The photos are uploaded first, then everything goes to app/user/driver/certified,
 * after which the account is under review.
 */
public class AuthenActivity extends BaseActivity<BaseViewModel, ActivityAuthenBinding> {

    /** Body keys of the photos, in the order of the photo slots. */
    private static final String[] IMAGE_KEYS = {"idCardFrontImg", "idCardBackImg", "drivingLicenceImg"};
    /** The photo picked for each slot; null until picked. */
    private final LocalMedia[] photos = new LocalMedia[IMAGE_KEYS.length];

    @Override
    protected int initLayout() {
        return R.layout.activity_authen;
    }

    @Override
    protected void initData() {
        databind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order must match IMAGE_KEYS: index 0 is the ID front, 1 the ID back and 2 the
        // driving licence.
        ImageView[] slots = {databind.ivIdFront, databind.ivIdBack, databind.ivDrivingLicence};
        for (int i = 0; i < slots.length; i++) {
            // A final copy of i is captured so that each listener keeps its own slot.
            final int slot = i;
            slots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPhoto(slot, (ImageView) v);
                }
            });
        }
        databind.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = databind.etName.getText().toString().trim();
                // Upper-casing lets a lowercase check letter x pass the pattern.
                String idCard = databind.etIdCard.getText().toString().trim().toUpperCase();
                if (name.isEmpty()) {
                    ToastUtils.show(mContext, "请输入真实姓名");
                    return;
                }
                // The text must be exactly 18 characters, 17 digits then a digit or X; 17 or 19
                // characters, or an X before the last place, are refused.
                if (!idCard.matches("\\d{17}[\\dX]")) {
                    ToastUtils.show(mContext, "请输入正确的身份证号");
                    return;
                }
                // A slot never picked is still null, so one missing photo stops the submit.
                for (LocalMedia photo : photos) {
                    if (photo == null) {
                        ToastUtils.show(mContext, "请上传全部证件照片");
                        return;
                    }
                }
                LoadingDialog.show(mContext);
                // Arrays.asList keeps the slot order, and submit reads the URL at each index as
                // that slot's image.
                RetrofitService.getInstance().uploadImages(Arrays.asList(photos), new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object object) {
                        // The loading dialog stays open here, and submit hides it when its own
                        // request ends.
                        submit((List<String>) object, name, idCard);
                    }

                    @Override
                    public void error(String e) {
                        LoadingDialog.unShow();
                        ToastUtils.show(mContext, e);
                    }
                });
            }
        });
    }

    private void pickPhoto(final int slot, final ImageView view) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Single selection returns one item; picking again for a slot replaces its
                        // earlier photo.
                        photos[slot] = result.get(0);
                        // The preview loads from the picked file's real path into the view that
                        // was tapped.
                        GlideEngine.createGlideEngine().loadImage(mContext, photos[slot].getRealPath(), view);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void submit(List<String> urls, String name, String idCard) {
        JSONObject body = new JSONObject();
        try {
            body.put("realName", name);
            body.put("idCard", idCard);
            for (int i = 0; i < IMAGE_KEYS.length; i++) {
                // URL i goes under IMAGE_KEYS[i], which pairs correctly only when the upload
                // answers in the order the photos were sent.
                body.put(IMAGE_KEYS[i], urls.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the raw body with a UTF-8 JSON media type.
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
        RetrofitNetwork.getInstance().submitCertified(mContext, requestBody, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                // The dialog is hidden on both outcomes; only success closes the screen, so after
                // an error the typed values and photos remain for another try.
                LoadingDialog.unShow();
                ToastUtils.show(mContext, "提交成功，请等待审核");
                finish();
            }

            @Override
            public void error(String e) {
                LoadingDialog.unShow();
                ToastUtils.show(mContext, e);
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

    @Override
    public void onChanged(Object o) {

    }
}
