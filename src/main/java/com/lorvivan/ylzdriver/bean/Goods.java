/*
 * Holds one product: id, name, price text, image path, remark and two lists of option strings.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

/**
 * 商品
 */
public class Goods {

    private long id;
    private String productName;
    /**
     * Kept as text, so parse it before doing arithmetic.
     */
    private String price;
    private String imgPath;
    private String remark;
    /**
     * Either list may be null when the product has no such options.
     */
    private List<String> sizeList;
    private List<String> materialList;

    public long getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getSizeList() {
        return sizeList;
    }

    public List<String> getMaterialList() {
        return materialList;
    }
}
