/*
 * Collects photo proof for an order and sends it to the server. It also shows the device's current
 * address from Tencent location updates. onCreate reads orderId and type from the intent, starts
 * location updates and connects the photo grid to PictureSelector for picking and previewing.
 * Tapping the button queues the real paths of the chosen photos. uploadFile then compresses and
 * uploads them strictly one after another, and each success starts the next. When the queue is
 * empty, operationGoods reports the collected results with the order and opens the success screen.
 * A loading dialog stays up from the tap until the chain ends, whether it succeeds or fails.
 */
package com.lorvivan.ylzdriver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnInjectActivityPreviewListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.predictor.library.listener.RetrofitCallBack;
import com.predictor.library.net.RetrofitHttpUpLoad;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNLogUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.lorvivan.ylzdriver.adapter.FullyGridLayoutManager;
import com.lorvivan.ylzdriver.adapter.GridImageAdapter;
import com.lorvivan.ylzdriver.bean.BaseBean;
import com.lorvivan.ylzdriver.dialog.ImageFileCompressEngine;
import com.lorvivan.ylzdriver.fragment.CustomPreviewFragment;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.net.RetrofitService;
import com.lorvivan.ylzdriver.utils.GlideEngine;
import com.lorvivan.ylzdriver.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class GetGoodsOkPictureActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.receive_btn)
    TextView receive_btn;
    @BindView(R.id.address_tv)
    TextView address_tv;
    /**
     * The adapter is built over mData. The picker result replaces the contents of the adapter's
     * list in place, so the grid never gets a new list object.
     */
    private GridImageAdapter mAdapter;
    private final List<LocalMedia> mData = new ArrayList<>();
    /**
     * Both come from intent extras and can be null if missing. Only a type of exactly "1" switches
     * the button and success texts to the delivery wording; any other value keeps the pickup
     * wording.
     */
    String type,orderId;
    /**
     * Kept in a field so onDestroy can remove the updates that getLocation requested.
     */
    TencentLocationManager locationManager;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_please_take_photo2);
        ButterKnife.bind(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts before the extras are read; the address fills in later, whenever the first
        // location callback arrives.
        getLocation();
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        // With any other type, the button keeps the label from the layout.
        if ("1".equals(type)){
            receive_btn.setText("确认送达");
        }
        receive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects one server result per uploaded file, in upload order. The same list
                // object is passed down every uploadFile call in the chain.
                List<String> uploadData = new ArrayList<>();
                // The dialog is shown before the empty check, so the empty branch has to hide it
                // again.
                LoadingDialog.show(getContext());
                List<String> list = new ArrayList<>();
                for (LocalMedia localMedia : mAdapter.getData()) {
                    list.add(localMedia.getRealPath());
                }
                if (list.isEmpty()) {
                    LoadingDialog.unShow();
                    ToastUtils.showToast(view.getContext(), "请上传最少一张凭证");
                    return;
                }
                // Takes the first path off the list, and the rest becomes the upload queue. For
                // three photos A, B, C, this calls uploadFile(A, [B, C]); after A the chain takes
                // B, leaving [C]; after C the queue is empty, so operationGoods gets three
                // results.
                String current = list.remove(0);
                uploadFile(current, list, uploadData);
            }
        });
        // Four columns with 8 dp spacing, matching the span count given to the item decoration.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(getContext(), mData);
        // Limits the grid to nine images.
        mAdapter.setSelectMax(9);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // Opens a full-screen preview at the tapped position over the whole current list,
                // with the preview fragment supplied by CustomPreviewFragment.
                PictureSelector
                        .create(v.getContext())
                        .openPreview()

                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(PictureSelectionConfig.selectorStyle)
                        .setLanguage(-2)
                        .isPreviewFullScreenMode(true)
                        .isPreviewZoomEffect(false, mRecyclerView)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
                            }

                            @Override
                            public void onDestroy(Fragment fragment) {
                            }
                        })
                        .setInjectActivityPreviewFragment(new OnInjectActivityPreviewListener() {
                            @Override
                            public PictureSelectorPreviewFragment onInjectPreviewFragment() {
                                return CustomPreviewFragment.newInstance();
                            }
                        })
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                // The current selection is passed as preselected data, so the picker opens with
                // those images already checked.
                PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectedData(mAdapter.getData())
                        .setCompressEngine(new ImageFileCompressEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                CNLog.PRINTDATA(result);
                                // The result replaces the grid's contents entirely, so images
                                // unchecked in the picker drop out of the grid.
                                mAdapter.getData().clear();
                                mAdapter.getData().addAll(result);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
    }

    /**
     * Compresses one image with Luban; ignoreBy(50) sets Luban's size threshold below which it
     * skips compressing. The file is then uploaded as the multipart part "file". A successful
     * response appends its data to uploadData and either recurses on the next queued path or, when
     * the queue is empty, calls operationGoods. A failed compression or upload stops the chain;
     * results already collected are dropped, and a later tap restarts from the first photo.
     */
    private void uploadFile(String imgPath, List<String> listUpload, List<String> uploadData) {
        Luban.with(this)
                .load(imgPath).ignoreBy(50)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        RetrofitHttpUpLoad retrofitHttpUpLoad = RetrofitHttpUpLoad.getInstance();
                        // The uploader comes from getInstance and is reused for every file in the
                        // chain, so clear runs before this file is added.
                        retrofitHttpUpLoad.clear();
                        retrofitHttpUpLoad = retrofitHttpUpLoad.addParameter("file", file);
                        Map<String, RequestBody> map = retrofitHttpUpLoad.bulider();
                        retrofitHttpUpLoad.addToEnqueue(RetrofitService.getInstance().getWebApi().uploadImg(RetrofitService.getInstance().getHeader(), map), new RetrofitCallBack() {
                            @Override
                            public <T> void onResponse(Response<T> response, int requestCode) {
                                // The body is cast to BaseBean, and its data is cast to String;
                                // that string is what later goes to the server as imgUrl.
                                BaseBean body = (BaseBean) response.body();
                                uploadData.add((String) body.getData());
                                // An empty queue means this response was for the last photo.
                                if (listUpload.isEmpty()) {
                                    operationGoods(uploadData);
                                } else {
                                    String current = listUpload.remove(0);
                                    uploadFile(current, listUpload, uploadData);
                                }
                            }

                            @Override
                            public <T> void onFailure(Response<T> response, int requestCode) {
                                // Ends the chain without calling operationGoods. The toast and log
                                // appear only when both the response and its message are non-null.
                                LoadingDialog.unShow();
                                if (response != null) {
                                    if (response.message() != null) {
                                        String message = response.message().toString();
                                        com.lorvivan.ylzdriver.utils.ToastUtils.show(getContext(), "上传图片失败：" + message);
                                        CNLogUtil.i("上传图片结果-error:" + message);
                                    }
                                }

                            }
                        }, 0);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        // A failed compression ends the chain as a failed upload does.
                        LoadingDialog.unShow();
                        com.lorvivan.ylzdriver.utils.ToastUtils.show(getContext(), "上传图片失败");
                    }
                }).launch();
    }

    /**
     * Sends imgType (the intent type), orderId and imgUrl (the list of upload results). On success
     * it opens SendLocationOkActivity with the title and tips text for the type, then closes this
     * screen. On error it only hides the dialog, so the photos stay in the grid and the button can
     * be tapped again.
     */
    private void operationGoods(List<String> list) {
        Map<String, Object> params = new HashMap<>();
        params.put("imgType", type);
        params.put("orderId", orderId);
        params.put("imgUrl", list);
        RetrofitNetwork.getInstance().operationGoods(this, params, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object response) {
                LoadingDialog.unShow();
                Intent intent = new Intent(GetGoodsOkPictureActivity.this, SendLocationOkActivity.class);
                if ("1".equals(type)){
                    intent.putExtra("title", "送达成功");
                    intent.putExtra("tips", "送达成功");
                }else {
                    intent.putExtra("title", "取货成功");
                    intent.putExtra("tips", "取货成功");
                }
                startActivity(intent);
                // Removes this screen, so pressing back on the success screen does not return to
                // the upload form.
                finish();
            }

            @Override
            public void error(String msg) {
                LoadingDialog.unShow();
            }
        });
    }

    /**
     * The same instance is registered in getLocation and removed in onDestroy.
     */
    TencentLocationListener tencentLocationListener;
    private void getLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // Asks for an update every 1000 ms with GPS allowed; each update overwrites the address
        // text.
        request.setInterval(1000);
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        tencentLocationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                CNLog.PRINTDATA(tencentLocation);
                //地址
                address_tv.setText(tencentLocation.getAddress());
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        };
        locationManager = TencentLocationManager.getInstance(this);
        CNLog.PRINTDATA(""+locationManager);
        // Callbacks run on the main looper, which lets the listener set address_tv directly.
        locationManager.requestLocationUpdates(request, tencentLocationListener, Looper.getMainLooper());
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reapplies the bar styling on every resume: dark status bar text and navigation icons, with
     * 0.2 as the threshold for ImmersionBar's automatic dark-mode checks.
     */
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with requestLocationUpdates in getLocation. Both locationManager and the listener are set
        // during onCreate.
        locationManager.removeUpdates(tencentLocationListener);
    }

    /**
     * Inside the anonymous listeners, this refers to the listener, so they call getContext to
     * reach the activity.
     */
    public Context getContext() {
        return this;
    }
}
