/*
 * Base activity for payment screens that inflates its layout through data binding and reflectively
 * gets its view model from the first type argument, like a plain data-bound base. It also owns a
 * UIHintAgent. construct creates the agent, registers this activity as its dialog click listener
 * and proxy callback, and only then builds the view model and calls initData, so subclasses may
 * use the agent from initData on. Lifecycle callbacks report visibility to the agent: true on
 * resume, on new intent and on activity result, and false on pause. finish lets the agent close
 * its follow-up UI before the activity finishes.
 */
package com.lorvivan.ylzdriver.Base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.predictor.library.pay.sdk.utils.IProxyCallback;
import com.predictor.library.pay.sdk.utils.UIHintAgent;
import com.lorvivan.ylzdriver.utils.SpUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseActivity related to payment
 */
public abstract class BaseActivityForPay<VM extends BaseViewModel, DB extends ViewDataBinding> extends AppCompatActivity implements IProxyCallback, DialogInterface.OnClickListener {
    public VM viewmodel;
    public DB databind;
    public Context mContext;
    /**
     * Created in construct during onCreate; onResume, onPause, onNewIntent and onActivityResult
     * use it without a null check, so they rely on onCreate having run first.
     */
    protected UIHintAgent uiHintAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils.init(this);
        databind = DataBindingUtil.setContentView(this, initLayout());
        databind.setLifecycleOwner(this);
        // Done after setContentView so the binding exists before initData runs inside construct.
        construct();
    }

    private void initViewModel() {
        if (viewmodel==null){
            Type type = getClass().getGenericSuperclass();
            Class modelclass ;
            if (type instanceof ParameterizedType){
                // Takes VM from the subclass's generic superclass declaration, e.g. extends
                // BaseActivityForPay<PayViewModel, ActivityPayBinding> yields PayViewModel.
                modelclass = (Class) ((ParameterizedType)type).getActualTypeArguments()[0];
            }else{
                modelclass = getClass();
            }
            viewmodel = (VM) new ViewModelProvider(this).get(modelclass);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHintAgent.setOwnerVisibility(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        uiHintAgent.setOwnerVisibility(true);
    }

    protected abstract void initData();

    protected abstract int initLayout();

    @Override
    protected void onPause() {
        super.onPause();
        uiHintAgent.setOwnerVisibility(false);
    }

    @Override
    public void finish() {
        // The null check lets finish run even when construct has not created the agent yet.
        if (uiHintAgent != null) uiHintAgent.finishAgentFollowUi();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uiHintAgent.setOwnerVisibility(true);
    }

    /** Sets up the context and hint agent, creates the view model, then loads data */
    private void construct(){
        mContext = this;
        uiHintAgent = new UIHintAgent(mContext);
        uiHintAgent.setHintDialogOnClickListener(this);
        uiHintAgent.setProxyCallback(this);
        initViewModel();
        initData();
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        onClickInDialog(dialog, which);
    }
    /**
     * In dialog
     * Can be covered according to their needs
     */
    protected void onClickInDialog(DialogInterface dialog, int which){
        uiHintAgent.onClickInDialog(dialog, which);
    }

    protected void sweetDialogHint(String title,String text,String confirm,String cancel,int theme,int type){
    }

    /**
     * These helpers delegate to the agent unchanged, passing title, text and type straight
     * through.
     */
    protected void sweetLoading(String text) {
        uiHintAgent.sweetLoading(text);
    }

    protected void sweetDialogHintSuc(String title,String text,int type){
        uiHintAgent.sweetHintSuc(title, text,type);
    }

    protected void sweetDialogHintError(String title,String text,int type){
        uiHintAgent.sweetHintFail(title, text,type);
    }
}
