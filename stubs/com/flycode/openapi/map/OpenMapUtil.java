/**
 * Stand-in for flycode's OpenMapUtil (not served): a bottom PopupWindow listing the installed map
 * apps that handle a geo: intent for the place; tapping one opens it there. With none installed it
 * says so in a Toast.
 */
package com.flycode.openapi.map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class OpenMapUtil {

    public static void openMapPopupWindow(final Activity activity, View anchor, String address,
                                          String latitude, String longitude) {
        final Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
                + "?q=" + latitude + "," + longitude + "(" + Uri.encode(address == null ? "" : address) + ")"));
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(geo, 0);
        if (apps.isEmpty()) {
            Toast.makeText(activity, "未安装地图应用", Toast.LENGTH_SHORT).show();
            return;
        }

        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);

        for (final ResolveInfo app : apps) {
            TextView item = row(activity, String.valueOf(app.loadLabel(pm)));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    Intent intent = new Intent(geo);
                    intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                    activity.startActivity(intent);
                }
            });
            list.addView(item);
        }
        TextView cancel = row(activity, "取消");
        cancel.setTextColor(Color.parseColor("#999999"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        list.addView(cancel);

        popup.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    private static TextView row(Activity activity, String text) {
        float density = activity.getResources().getDisplayMetrics().density;
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
        return row;
    }
}
