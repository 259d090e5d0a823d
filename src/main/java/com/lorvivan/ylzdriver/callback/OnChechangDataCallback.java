/*
 * Listener that receives four string lists in one call, in a fixed parameter order.
 */
package com.lorvivan.ylzdriver.callback;

import java.util.List;

public interface OnChechangDataCallback {
    void onSelect(List<String> carLength, List<String> carStyle, List<String> time, List<String> carType);
}
