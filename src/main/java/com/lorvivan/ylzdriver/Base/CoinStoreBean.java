/*
 * Gson-mapped page of store products: paging counters held as strings plus a list of ListBean
 * entries with id, name, price and image path. Static factories parse either the whole JSON string
 * or the value stored under a given key of a top-level JSON object, for one object or a list. The
 * keyed variants catch JSONException from malformed outer JSON or a missing key, print it, and
 * return null for an object or an empty list for an array. The unkeyed variants let Gson's own
 * exceptions propagate.
 */
package com.lorvivan.ylzdriver.Base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinStoreBean implements Serializable {

    /**
     * Paging counters stay strings, so callers must parse them before doing arithmetic.
     */
    private String totalCount;
    private String pageSize;
    private String totalPage;
    private String currPage;
    private List<ListBean> list;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getCurrPage() {
        return currPage;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static CoinStoreBean objectFromData(String str) {

        return new Gson().fromJson(str, CoinStoreBean.class);
    }

    public static CoinStoreBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString returns the value under key as text, coercing a nested object to its
            // string form, which Gson then parses again.
            return new Gson().fromJson(jsonObject.getString(key), CoinStoreBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<CoinStoreBean> arrayCoinStoreBeanFromData(String str) {

        // The anonymous TypeToken subclass captures the generic list type, which Gson needs to
        // know the element type.
        Type listType = new TypeToken<ArrayList<CoinStoreBean>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<CoinStoreBean> arrayCoinStoreBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<CoinStoreBean>>() {}.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Falls back to an empty list on a JSON error, unlike the object variant, which returns
        // null.
        return new ArrayList<>();
    }

    /**
     * One product entry; id is a long while price is kept as the string received.
     */
    public static class ListBean implements Serializable{

        private long id;
        private String productName;
        private String price;
        private String imgPath;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        /**
         * Same parsing pattern as the outer factories, aimed at a single entry or a list of
         * entries.
         */
        public static CoinStoreBean.ListBean objectFromData(String str) {

            return new Gson().fromJson(str, CoinStoreBean.ListBean.class);
        }

        public static CoinStoreBean.ListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), CoinStoreBean.ListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<CoinStoreBean.ListBean> arrayListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<CoinStoreBean.ListBean>>() {}.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<CoinStoreBean.ListBean> arrayListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<CoinStoreBean.ListBean>>() {}.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }
    }
}
