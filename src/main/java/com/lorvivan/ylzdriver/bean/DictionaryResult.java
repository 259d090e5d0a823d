/*
 * Wraps one list of Dictionary rows, null when absent.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 字典列表（整个应答，不经 data 包装）
 */
public class DictionaryResult {

    private List<Dictionary> rows;

    public List<Dictionary> getRows() {
        return rows;
    }
}
