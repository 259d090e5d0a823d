/*
 * Maps one JSON record onto typed fields through Gson, with @SerializedName binding each field to
 * the JSON key of the same spelling. Two static factories parse the whole string. Two others first
 * use org.json to pull out the value under a given key and then hand that text to Gson. On a
 * JSONException the keyed forms print the stack trace and return null or an empty list, while Gson
 * parse errors are never caught here.
 */
package com.lorvivan.ylzdriver.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateBean {

    @SerializedName("evalLabelDescs")
    private List<String> evalLabelDescs;

    public List<String> getEvalLabelDescs() {
        return evalLabelDescs;
    }

    public void setEvalLabelDescs(List<String> evalLabelDescs) {
        this.evalLabelDescs = evalLabelDescs;
    }

    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives: a number becomes a
     * Double, a string a String, and an object a map.
     */
    @SerializedName("id")
    private Object id;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("evalDesc")
    private String evalDesc;
    @SerializedName("evalType")
    private Integer evalType;
    @SerializedName("labels")
    private List<String> labels;
    @SerializedName("evalUserType")
    private Integer evalUserType;
    @SerializedName("startDate")
    private Object startDate;
    @SerializedName("endDate")
    private Object endDate;
    /**
     * The element type is unbound, so each entry also arrives as a plain Gson value, such as a map
     * or String, rather than a typed class.
     */
    @SerializedName("address")
    private List<?> address;
    @SerializedName("createTime")
    private String createTime;



    public static EvaluateBean objectFromData(String str) {

        return new Gson().fromJson(str, EvaluateBean.class);
    }

    /**
     * Example: with str {"data":{"orderId":"A1"}} and key "data", getString yields the inner
     * object as text and Gson reads orderId "A1" from it; a missing key or invalid outer JSON
     * throws JSONException into the catch.
     */
    public static EvaluateBean objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), EvaluateBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<EvaluateBean> arrayEvaluateBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic ArrayList<EvaluateBean> type at
        // runtime; with only a raw list class Gson would fill the list with maps instead of
        // EvaluateBean objects.
        Type listType = new TypeToken<ArrayList<EvaluateBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<EvaluateBean> arrayEvaluateBeanFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<EvaluateBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the object form, failure here yields a new empty list rather than null, so a loop
        // over the result runs zero times.
        return new ArrayList();
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEvalDesc() {
        return evalDesc;
    }

    public void setEvalDesc(String evalDesc) {
        this.evalDesc = evalDesc;
    }

    public Integer getEvalType() {
        return evalType;
    }

    public void setEvalType(Integer evalType) {
        this.evalType = evalType;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public Integer getEvalUserType() {
        return evalUserType;
    }

    public void setEvalUserType(Integer evalUserType) {
        this.evalUserType = evalUserType;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public List<?> getAddress() {
        return address;
    }

    public void setAddress(List<?> address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
