/*
 * Shared AndroidViewModel whose getSite sends the site request through HttpUtils on the IO
 * scheduler, switches to the main thread for the result and posts it into the site LiveData. That
 * LiveData is returned at once, before the response arrives, so callers observe it rather than
 * read it.
 */
package com.lorvivan.ylzdriver.Base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorvivan.ylzdriver.bean.SiteBean;
import com.lorvivan.ylzdriver.net.HttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BaseViewModel extends AndroidViewModel {


    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A single LiveData per view model instance; each getSite call returns this same object, so
     * successive responses reach the same observers.
     */
    MutableLiveData<SiteBean> site = new MutableLiveData<>();
    public MutableLiveData<SiteBean> getSite(String areaCodes, String companyName, String telephone, String email){

        HttpUtils.getHttpUtils().getApi().getsite(areaCodes,companyName,telephone,email,"20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SiteBean>() {
                    @Override
                    public void accept(SiteBean sitebean) throws Exception {

                        site.postValue(sitebean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the LiveData, and so the list, as it was.
                    }
                });

        return site;

    }
}
