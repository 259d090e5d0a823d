/*
 * Gson-backed holder for two Double totals and a list of CoinDetail entries, keyed by
 * @SerializedName. Its static factories parse either the whole string or the value under one key,
 * and the keyed ones return null or an empty list on a JSONException.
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

public class IntegralBean {

    /**
     * The boxed Double stays null when the key is absent, where a primitive double would read as
     * 0.0.
     */
    @SerializedName("totalIntegral")
    private Double totalIntegral;
    @SerializedName("validIntegral")
    private Double validIntegral;
    /**
     * The declared generic type lets Gson build each element as a CoinDetail.
     */
    @SerializedName("details")
    private List<CoinDetail> details;

    public static IntegralBean objectFromData(String str) {

        return new Gson().fromJson(str, IntegralBean.class);
    }

    public static IntegralBean objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString also returns a nested object or array as its JSON text, which Gson then
            // parses; a missing key throws JSONException into the catch.
            return new Gson().fromJson(jsonObject.getString(key), IntegralBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<IntegralBean> arrayIntegralBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<IntegralBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<IntegralBean> arrayIntegralBeanFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<IntegralBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();
    }

    public Double getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(Double totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public Double getValidIntegral() {
        return validIntegral;
    }

    public void setValidIntegral(Double validIntegral) {
        this.validIntegral = validIntegral;
    }

    public List<CoinDetail> getDetails() {
        return details;
    }

    public void setDetails(List<CoinDetail> details) {
        this.details = details;
    }
}
