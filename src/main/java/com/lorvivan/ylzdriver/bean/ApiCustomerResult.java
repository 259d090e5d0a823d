/*
 * Holds a whole paged response of frequently asked questions: code, message, total count and the
 * rows, each with a question and an answer.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 客服常见问题（整个应答）
 */
public class ApiCustomerResult {

    private int code;
    private String msg;
    private int total;
    /**
     * Null when the response carries no rows.
     */
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String issue;
        private String answer;

        public String getIssue() {
            return issue;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
