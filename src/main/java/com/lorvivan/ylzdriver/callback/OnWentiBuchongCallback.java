/*
 * Listener that receives a string id plus a list of LocalMedia entries from the picture library.
 */
package com.lorvivan.ylzdriver.callback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnWentiBuchongCallback {
    void onCall(String id, List<LocalMedia> localMediaList);
}
