/*
 * Listener that receives one list of strings as the selection result.
 */
package com.lorvivan.ylzdriver.callback;

import java.util.List;

public interface OnSelectCityCallback {
    void onSelect(List<String> stringList);
}
