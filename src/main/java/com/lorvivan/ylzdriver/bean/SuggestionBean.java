/*
 * One feedback entry whose images sit in a single comma-separated string that this class does not
 * split.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 意见反馈（image 为逗号分隔的图片地址）
 */
public class SuggestionBean {

    /**
     * Null or empty when no image was attached.
     */
    private String image;
    private String createTime;
    private String problemType;
    private String remark;

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProblemType() {
        return problemType;
    }

    public String getRemark() {
        return remark;
    }
}
