/*
 * Builds the invite-reward screen. onCreate binds views through ButterKnife, wires the back title,
 * the rule and award-history pages and the face-to-face dialog, then starts getProgressOfActivity.
 * When that request succeeds, its ProgressOfActivity result is captured by the share button's
 * listener, and showShare later reads the invite link from it; on failure only a toast and a log
 * entry appear. showShare dims this activity's window through backgroundAlpha while its bottom
 * popup is open. onResume reapplies the ImmersionBar bar styling each time the screen comes back
 * to the front.
 */
package com.lorvivan.ylzdriver;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.predictor.library.utils.CNLog;
import com.predictor.library.utils.CNToast;
import com.lorvivan.ylzdriver.bean.ProgressOfActivity;
import com.lorvivan.ylzdriver.net.RetrofitNetwork;
import com.lorvivan.ylzdriver.utils.ScreenSizeUtils;
import com.lorvivan.ylzdriver.utils.WeChatShareUtil;

/**
 * Screen with a rule page, the award history, a face-to-face dialog (leading to the invite code
 * page) and a share popup. The share button works only after the progress request in
 * getProgressOfActivity succeeds.
 */
public class InviteHasMoneyActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through InviteHasMoneyActivity_ViewBinding, which
     * assigns these fields directly, so they must stay non-private; they are null before that
     * call.
     */
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.face_to_face)
    View faceToFace;
    @BindView(R.id.wechat_share)
    View wechatShare;
    /**
     * Holds this activity. It is set in onCreate and used as the context for the network request
     * and its error toast.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_has_money);
        // Binding must follow setContentView, because the lookup searches the decor view for the
        // ids; every listener below relies on the bound fields.
        ButterKnife.bind(this);
        mContext = this;

        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteHasMoneyActivity.this.finish();
            }
        });
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(InviteHasMoneyActivity.this, InviteAwardRuleActivity.class);
                startActivity(mIntent);
            }
        });
        findViewById(R.id.award_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InviteHasMoneyActivity.this, HistoryAwardDetailActivity.class));
            }
        });
        faceToFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. Its delete button only closes it, while
                // invite_code closes it and opens InviteCodeActivity.
                final Dialog bottomDialog = new Dialog(InviteHasMoneyActivity.this, R.style.AlertDialogStyle);
                View contentView = View.inflate(InviteHasMoneyActivity.this, R.layout.view_alertdialog10, null);
                contentView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                contentView.findViewById(R.id.invite_code).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                        startActivity(new Intent(InviteHasMoneyActivity.this, InviteCodeActivity.class));
                    }
                });

                bottomDialog.setContentView(contentView);
                bottomDialog.setCanceledOnTouchOutside(true);
                // The minimum height is 23% of the screen height; for example, a 2000 px tall
                // screen gives 460 px.
                contentView.setMinimumHeight((int) (ScreenSizeUtils.getInstance(InviteHasMoneyActivity.this).getScreenHeight() * 0.23f));
                Window window = bottomDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is 75% of the screen width; for example, 1080 px gives 810 px. The
                // height wraps the content and the window is centred.
                params.width = (int) (ScreenSizeUtils.getInstance(InviteHasMoneyActivity.this).getScreenWidth() * 0.75f);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                // Edits to params take effect only when they are written back through
                // setAttributes before show.
                window.setAttributes(params);
                bottomDialog.show();
            }
        });

        getProgressOfActivity();
    }

    /**
     * 设置添加屏幕的背景透明度参数
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window, not the popup's. The value 0.5f dims
        // the window behind the share popup and 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 分享
     */
    private void showShare(View root, ProgressOfActivity data) {
        // Inflated with a null parent, so the size comes from the PopupWindow constructor: full
        // width, content height.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share, null, false);
        ImageView finish = view.findViewById(R.id.finish);
        TextView wechat_share = view.findViewById(R.id.wechat_share);
        TextView friend_circle = view.findViewById(R.id.friend_circle);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.pw_bottom_anim_style);
        // root is the clicked share view and is used to place the popup in this window; the popup
        // sits at the bottom edge with zero offsets.
        popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        //popupWindows弹出时的背景设置
        backgroundAlpha(0.5f);

        // Only this close icon dismisses the popup and restores the window alpha to 1f.
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        wechat_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("share", "nativeshare 微信分享 ");
                // Both share buttons run the same support check and call shareUrl with the same
                // link, title, logo and text; they differ only in the last argument, which is 0
                // here and 1 for friend_circle.
                if (WeChatShareUtil.getInstance(InviteHasMoneyActivity.this).isSupportWX()) {
                    // The link comes from the ProgressOfActivity that was captured when the share
                    // listener was attached, so it reflects that response.
                    String webpageUrl = data.getInviteApkUrl();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_customer);
                    WeChatShareUtil.getInstance(InviteHasMoneyActivity.this).shareUrl(webpageUrl, "车送司机端", bitmap, "送货更省心", 0);
                } else {
                    Toast.makeText(InviteHasMoneyActivity.this, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                }
            }
        });
        friend_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("share", "nativeshare 微信朋友圈分享 ");
                if (WeChatShareUtil.getInstance(InviteHasMoneyActivity.this).isSupportWX()) {
                    String webpageUrl = data.getInviteApkUrl();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_customer);
                    WeChatShareUtil.getInstance(InviteHasMoneyActivity.this).shareUrl(webpageUrl, "车送司机端", bitmap, "送货更省心", 1);
                } else {
                    Toast.makeText(InviteHasMoneyActivity.this, "手机上微信版本不支持分享到朋友圈", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the bar styling holds after returning from the pages this
        // screen opens.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true, 0.2f).autoNavigationBarDarkModeEnable(true, 0.2f).init();
    }

    private void getProgressOfActivity() {
        // The callback runs with mContext and the bound wechatShare field, so it depends on
        // onCreate having completed binding first.
        RetrofitNetwork.getInstance().getProgressOfActivity(mContext, new RetrofitNetwork.NetResult() {
            @Override
            public void success(Object o) {
                // The cast expects the network layer to pass a ProgressOfActivity for this
                // request; any other type throws ClassCastException.
                ProgressOfActivity data = (ProgressOfActivity) o;
                CNLog.PRINTDATA("打印获取邀请有奖数据：" + o.toString());
                // Each successful response replaces the share listener, and the data is kept in
                // the listener's closure rather than in a field.
                wechatShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showShare(view, data);
                    }
                });
            }

            @Override
            public void error(String msg) {
                // Failure only reports the message; the share listener is not set here.
                CNToast.show(mContext, "获取邀请有奖数据失败！");
                CNLog.PRINTDATA("获取邀请有奖数据失败！" + msg);
            }
        });
    }
}
