/*
 * Fragment base that binds the layout from initLayout with data binding, gets a fragment-scoped
 * view model from the first type argument of the subclass's generic superclass, then calls
 * initData and returns the binding root as the fragment's view.
 */
package com.lorvivan.ylzdriver.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.lorvivan.ylzdriver.utils.SpUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment  <VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment implements Observer {
    public VM viewmodel;
    public DB databind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SpUtils.init(getActivity());
        // The binding is created once and kept in the field, so a later onCreateView on the same
        // fragment instance returns the same root view instead of inflating again.
        if (databind==null){
            databind = DataBindingUtil.inflate(inflater,initLayout(),container,false);
            databind.setLifecycleOwner(this);
        }
        if (viewmodel == null){
            initViewModel();
        }
        // Runs on every onCreateView call, not only the first, so setup done there may repeat when
        // the view is recreated.
        initData();
        return databind.getRoot();
    }
    private void initViewModel(){
        if (viewmodel == null){
            Type type = getClass().getGenericSuperclass();
            Class modelclass ;
            if (type instanceof ParameterizedType){
                modelclass = (Class) ((ParameterizedType)type).getActualTypeArguments()[0];
            }else{
                modelclass = getClass();
            }
            viewmodel = (VM) ViewModelProviders.of(this).get(modelclass);
        }
    }

    protected abstract void initData();

    protected abstract int initLayout();
}
