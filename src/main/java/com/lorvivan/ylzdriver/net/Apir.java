/*
 * Retrofit interface for two GET calls to an external map web service; absolute URLs make Retrofit
 * ignore its base URL, and each call takes the service key as a query parameter.
 */
package com.lorvivan.ylzdriver.net;

import com.lorvivan.ylzdriver.bean.AdressShengBean;
import com.lorvivan.ylzdriver.bean.SiteBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Apir {
    @GET("https://apis.map.qq.com/ws/district/v1/list")
    Observable<AdressShengBean> getSheng(@Query("key")String key);

    @GET("https://apis.map.qq.com/ws/place/v1/suggestion")
    Observable<SiteBean> getsite(@Query("key")String key, @Query("keyword")String keyword, @Query("region")String region,@Query("page_index")String index,@Query("page_size")String page_size);
}
