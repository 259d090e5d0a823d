/*
 * Loads one record by the intent's id and renders it in show: appeal info when the appeal extra is
 * true, otherwise complaint info. show stores the complaint id that urge, cancel and supplement
 * send, so those actions only work after a load has succeeded. Urge and supplement reload the
 * record on success, and cancel finishes the screen. A supplement first uploads the popup's
 * images, then sends the returned URLs with the popup's remark to addReplenish.
 */
package com.lorvivan.ylzdriver;

import android.view.View;

import com.lorvivan.ylzdriver.Base.BaseActivity;
import com.lorvivan.ylzdriver.Base.BaseViewModel;
import com.lorvivan.ylzdriver.bean.TousuInfo;
import com.lorvivan.ylzdriver.callback.OnWentiBuchongCallback;
import com.lorvivan.ylzdriver.databinding.ActivityComplaintInfoBinding;
import com.lorvivan.ylzdriver.dialog.WentiBuchongPopup;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.net.RetrofitService;
import com.lorvivan.ylzdriver.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One complaint (extra id), or one appeal with its complaint (extras id, appeal=true): urge, cancel
 * and supplement act on the complaint.
 */
public class ComplaintInfoActivity extends BaseActivity<BaseViewModel, ActivityComplaintInfoBinding> {
    /**
     * Indexed by complaint status plus one: -1 is 已撤销, 0 is 待处理 and 1 is 处理中. A status outside -1
     * to 1 throws ArrayIndexOutOfBoundsException in show.
     */
    private static final String[] STATUS = {"已撤销", "待处理", "处理中"};
    /**
     * Indexed by appeal status plus one, so statuses -1 to 3 map to the five labels; for example,
     * status 2 reads 通过.
     */
    private static final String[] APPEAL_STATUS = {"已撤销", "已提交", "处理中", "通过", "拒绝"};

    /**
     * Read once in initData, false when the extra is absent; it decides which endpoint load calls
     * and whether the appeal block shows.
     */
    private boolean appeal;
    /**
     * Null until the first successful load, and always taken from the complaint, so every action
     * targets the complaint even on an appeal.
     */
    private String complaintId;
    /**
     * Kept so replenish can read the remark after the upload finishes; each tap on replenish
     * creates a new popup that replaces it.
     */
    private WentiBuchongPopup popup;

    @Override
    protected int initLayout() {
        return R.layout.activity_complaint_info;
    }

    @Override
    protected void initData() {
        appeal = getIntent().getBooleanExtra("appeal", false);
        databind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        databind.urge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // complaintId is still null if no load has succeeded yet. On success the server's
                // message string is shown and the record is reloaded so the new urge count
                // appears.
                RetrofitNetwork.getInstance().urge(mContext, complaintId, new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object object) {
                        ToastUtils.show(mContext, (String) object);
                        load();
                    }

                    @Override
                    public void error(String e) {
                        ToastUtils.show(mContext, e);
                    }
                });
            }
        });
        databind.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetrofitNetwork.getInstance().cancelOrderComplain(mContext, complaintId, new RetrofitNetwork.NetResult() {
                    @Override
                    public void success(Object object) {
                        // After a cancel there is nothing left to act on, so the screen closes
                        // instead of reloading.
                        ToastUtils.show(mContext, "已撤销投诉");
                        finish();
                    }

                    @Override
                    public void error(String e) {
                        ToastUtils.show(mContext, e);
                    }
                });
            }
        });
        databind.replenish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup hands back the complaint id and the chosen media. The images are
                // uploaded first, and only their returned URLs reach addReplenish.
                popup = new WentiBuchongPopup(mContext, complaintId, new OnWentiBuchongCallback() {
                    @Override
                    public void onCall(final String id, List<LocalMedia> localMediaList) {
                        RetrofitService.getInstance().uploadImages(localMediaList, new RetrofitNetwork.NetResult() {
                            @Override
                            public void success(Object object) {
                                // The cast relies on uploadImages delivering a List of URL
                                // strings.
                                replenish(id, (List<String>) object);
                            }

                            @Override
                            public void error(String e) {
                                ToastUtils.show(mContext, e);
                            }
                        });
                    }
                });
                // moveUpToKeyboard keeps the popup's input visible above the soft keyboard.
                new XPopup.Builder(mContext).moveUpToKeyboard(true).asCustom(popup).show();
            }
        });
        // The first load runs after all listeners are set, so a tap before it finishes sends a
        // null id.
        load();
    }

    private void load() {
        RetrofitNetwork.NetResult result = new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                show((TousuInfo) object);
            }

            @Override
            public void error(String e) {
                ToastUtils.show(mContext, e);
            }
        };
        // The id extra is read again on every load, so the reloads after urge and supplement fetch
        // the same record.
        String id = getIntent().getStringExtra("id");
        if (appeal) {
            RetrofitNetwork.getInstance().getAppealInfo(mContext, id, result);
        } else {
            RetrofitNetwork.getInstance().getComplaintInfo(mContext, id, result);
        }
    }

    private void show(TousuInfo info) {
        // For an appeal, the complaint fields come from the nested complaint, while reason and
        // appealStatus stay on the outer object.
        TousuInfo c = appeal ? info.getComplaint() : info;
        complaintId = "" + c.getId();
        databind.tvType.setText(c.getComplaintTypeDesc());
        // For example, status 0 with urgeCount 2 reads 待处理（已催促2次）, and a count of zero adds
        // nothing.
        databind.tvStatus.setText(STATUS[c.getStatus() + 1] + (c.getUrgeCount() > 0 ? "（已催促" + c.getUrgeCount() + "次）" : ""));
        databind.tvComplainant.setText(c.getComplainant());
        databind.tvDesc.setText(c.getComplaintDesc());
        databind.tvOrder.setText(c.getOrderId());
        databind.tvAddress.setText(c.getOrderSendAddr());
        databind.tvAddress2.setText(c.getOrderReceiverAddr());
        databind.tvDate.setText(c.getOrderTime());
        databind.appealLayout.setVisibility(appeal ? View.VISIBLE : View.GONE);
        // For example, appealStatus 0 adds 已提交 in full-width brackets after the reason.
        if (appeal) databind.tvAppeal.setText(info.getReason() + "（" + APPEAL_STATUS[info.getAppealStatus() + 1] + "）");
        StringBuilder replenish = new StringBuilder();
        // Each supplement takes one line: its remark plus an image count from splitting the
        // comma-joined images, so two comma-separated names give （图片2张）. getImages must not be
        // null, because isEmpty is called on it.
        for (TousuInfo.Replenish r : c.getReplenish()) {
            if (replenish.length() > 0) replenish.append("\n");
            replenish.append(r.getRemark());
            if (!r.getImages().isEmpty()) replenish.append("（图片" + r.getImages().split(",").length + "张）");
        }
        // With no supplements the field shows 无.
        databind.tvReplenish.setText(replenish.length() == 0 ? "无" : replenish.toString());
        // A cancelled complaint (status -1) hides the action buttons, so no action can be sent for
        // it.
        databind.actions.setVisibility(c.getStatus() == -1 ? View.GONE : View.VISIBLE);
    }

    /**
     * id is the one the popup handed back. The remark is read from the current popup only now,
     * after the upload, and the images go out as a list of URLs.
     */
    private void replenish(String id, List<String> urls) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("remark", popup.getRemark());
        map.put("images", urls);
        RetrofitNetwork.getInstance().addReplenish(mContext, map, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object object) {
                ToastUtils.show(mContext, "提交成功");
                // Reloading adds the new supplement line to the record shown.
                load();
            }

            @Override
            public void error(String e) {
                ToastUtils.show(mContext, e);
            }
        });
    }

    /**
     * Any value passed here is ignored.
     */
    @Override
    public void onChanged(Object o) {
    }
}
