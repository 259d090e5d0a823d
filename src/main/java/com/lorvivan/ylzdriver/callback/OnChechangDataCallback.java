package com.lorvivan.ylzdriver.callback;

import java.util.List;

public interface OnChechangDataCallback {
    /**
     * Four string lists are passed by position, so the argument order matters.
     */
    void onSelect(List<String> stringList1, List<String> stringList2, List<String> stringList3, List<String> stringList4);
}
