/*
 * Gives fragments a cached content view and a lazy-load cycle. Once the view exists, each
 * visibility hint of true calls lazyLoad, and a hint of false after a load calls stopLoad.
 * onCreateView and setUserVisibleHint both feed isCanLoadData, and onDestroyView clears both flags
 * so hints that arrive while no view exists do nothing. The inflated view and its ButterKnife
 * binding outlive view destruction and are reused when the view is created again.
 */
package com.zenrilix.doctorapp.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.common.util.LogUtil;

public abstract class BaseFragmentMain extends Fragment{
    private View view;
    /**
     * isInit means a view is present; isLoad means lazyLoad has run since the view was last
     * created, and it gates stopLoad.
     */
    protected boolean isInit, isLoad;
    public Unbinder unbinder;
    protected final String TAG = "BaseFragment";
    public BaseFragmentMain() {
        this.isInit = false;
        this.isLoad = false;
    }
    //这个方法是用来加载要显示的Fragment布局的，也是必须被重写的
    protected abstract int setContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so inflation and the view-tree pass
        // run once per instance; the lazy-load cycle restarts on every view creation.
        if (view == null) {
            view = inflater.inflate(setContentView(), container, false);
            unbinder = ButterKnife.bind(this, view);
            isInit = true;
            InquiryCopyUtil.applyToViewTree(view);
            //从 getUserVisibleHint（）判断是否需要加载数据，如果为true就去加载数据
            isCanLoadData();
        }else{
            // A reused view may still be attached to its earlier container, and must be detached
            // before the framework adds it again.
            unbindWidthParent(view);
            isInit = true;
            isCanLoadData();
        }
        return view;
    }

    public void unbindWidthParent(View view){
        ViewGroup vp = (ViewGroup) view.getParent();
        if(vp != null){
            LogUtil.e("removeView","unbindWidthParent");
            vp.removeView(view);
            // The old binding is released and a new one is made on the same view; when the view
            // has no parent, nothing is rebound.
            unbinder.unbind();
            unbinder = ButterKnife.bind(this, view);
        }
    }
    /**
     * 可见状态变化时判定Fragment是否执行相应的数据加载操作
     * isVisibleToUser：是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    /**
     * 判断是否需要加载数据：lazyLoad()
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            //加载数据
            lazyLoad();
            // lazyLoad is not guarded by isLoad, so it runs again every time the hint turns true
            // while the view exists.
            isLoad = true;
        } else {
            //停止加载
            if (isLoad) {
                stopLoad();
            }
        }
    }

    /**
     * 页面已初始化且可见时加载数据
     */
    protected abstract void lazyLoad();

    /**
     * 页面不可见时停止加载，默认不做处理
     */
    protected void stopLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInit = false;
        isLoad = false;
    }

    protected void showToast(String string) {
        //判断msg是否为空
        if (!TextUtils.isEmpty(string)) {
            Toast.makeText(getContext(), string, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    protected View getContentView() {
        return view;
    }

    /**
     * Only works after onCreateView has inflated the view; before that, getContentView returns
     * null.
     */
    protected <T extends View> T findViewById(int id) {
        return this.getContentView().findViewById(id);
    }
}
