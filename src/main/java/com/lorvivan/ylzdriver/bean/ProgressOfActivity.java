/*
 * Holds just the invite APK URL, returned unchanged by its getter.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 邀请活动进度
 */
public class ProgressOfActivity {

    private String inviteApkUrl;

    public String getInviteApkUrl() {
        return inviteApkUrl;
    }
}
