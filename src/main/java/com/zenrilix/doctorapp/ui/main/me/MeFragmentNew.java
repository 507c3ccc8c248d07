/*
 * Shows the doctor's profile header. Each onResume posts a request for the doctor summary, and
 * onSuccess fills the avatar, name and title from the DoctorSimpleData reply. Request code 1 ties
 * the post in getDoctorInfo to its case in onSuccess. The settings row opens a web page in
 * WebViewActivity; taps routed to onClick open real-name information natively or the credit page
 * in WebViewActivity.
 */
package com.zenrilix.doctorapp.ui.main.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseFragment;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.network.bean.resp.DoctorSimpleData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;

import sylavo.http.Result;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragmentNew extends BaseFragment {
    ImageView ivDoctorHead;
    TextView tvDoctorName;
    TextView tvDoctorLevel;
    ImageView ivCertified;
    ImageView ivDoctorLevel;
    LinearLayout llIconCertified;
    LinearLayout llSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen fetches the profile again.
        getDoctorInfo();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_me;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = MyApplication.homeUrlNew + "setting";
                startActivity(WebViewActivity.newIntent(getContext(), url, ""));
            }
        });
    }

    @Override
    public void initData() {

    }

    void getDoctorInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // Code 1 is matched in onSuccess. The empty map sends no parameters, and the class
        // argument names the expected reply type.
        post(1, URLConfig.getDoctorSimple, params, com.zenrilix.doctorapp.network.bean.resp.DoctorSimpleData.class, true);
    }

    @Override
    public void onSuccess(int code, Result result) {
        super.onSuccess(code, result);
        switch (code) {
            case 1:
                // With no data there is nothing to show, so the views keep their earlier values.
                if (result.getData() == null) {
                    return;
                }
                // A reply of another type makes the cast throw; the catch turns that, or any other
                // failure while filling the views, into a toast.
                try {
                    DoctorSimpleData data = (DoctorSimpleData) result.getData();
                    if (data != null) {
                        // The avatar loads only when both the head portrait and its URL are
                        // present; otherwise the previous image stays.
                        if (data.getHeadPortrait() != null && data.getHeadPortrait().getOriginalImgUrl() != null) {
                            Glide.with(this).load(data.getHeadPortrait().getOriginalImgUrl()).into(ivDoctorHead);
                        }
                        tvDoctorName.setText(data.getRealName());
                        // A null title shows as empty text instead of throwing.
                        tvDoctorLevel.setText(data.getProfessionalTitle() == null ? "" : data.getProfessionalTitle());
                    }
                } catch (Exception e) {
                    showToast("数据异常");
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void onFail(int code, Result result) {
        super.onFail(code, result);
        // Shows the server's description text from the result as the failure message.
        showToast(result.getDesc());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            // The certified row, wired by the view binder, opens RealNameInformationActivity;
            // either money id opens the credit page in WebViewActivity.
            case R.id.ll_icon_certified:
                startActivity(new Intent(getActivity(), RealNameInformationActivity.class));
                break;
            case R.id.ll_money:
            case R.id.tv_money:
                String url = MyApplication.homeUrlNew + "/credit";
                startActivity(WebViewActivity.newIntent(getContext(), url, ""));
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshMeEvent) {

        }
    }

}
