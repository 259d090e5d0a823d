/*
 * Base activity that, in onCreate, initialises SpUtils, inflates the layout from initLayout
 * through data binding and makes the activity the binding's lifecycle owner. It then builds the
 * view model and calls initData. The view model class is read reflectively from the first type
 * argument of the subclass's generic superclass, so subclasses are expected to extend this class
 * directly with concrete type arguments.
 */
package com.lorvivan.ylzdriver.Base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorvivan.ylzdriver.utils.SpUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity implements Observer {

    public Context mContext;
    public VM viewmodel;
    public DB databind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils.init(this);
        databind = DataBindingUtil.setContentView(this,initLayout());
        databind.setLifecycleOwner(this);
        mContext = this;
        // Runs before initData, so subclasses can already use viewmodel and databind inside
        // initData.
        initViewModel();
        initData();
    }

    private void initViewModel() {
        if (viewmodel==null){
            Type type = getClass().getGenericSuperclass();
            Class modelclass ;
            if (type instanceof ParameterizedType){
                modelclass = (Class) ((ParameterizedType)type).getActualTypeArguments()[0];
            }else{
                modelclass = getClass();
            }
            viewmodel = (VM) new ViewModelProvider(this).get(modelclass);
        }
    }

    protected abstract void initData();

    protected abstract int initLayout();
}
