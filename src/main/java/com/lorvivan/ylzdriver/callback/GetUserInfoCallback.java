/*
 * Single-method listener that hands a UserInfos object to the implementer.
 */
package com.lorvivan.ylzdriver.callback;

import com.lorvivan.ylzdriver.bean.UserInfos;

public interface GetUserInfoCallback {
    void onCall(UserInfos userInfos);
}
