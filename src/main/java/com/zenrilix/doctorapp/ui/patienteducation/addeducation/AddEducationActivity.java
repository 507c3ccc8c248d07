/*
 * Lets the doctor reach an assistant through an in-app group chat. Tapping tv_connect logs a click
 * event, asks the backend for the doctor's group id using the stored login token, and on success
 * opens ChatNewActivity for that group. The chat is only opened when the response carries data; a
 * failure shows the backend message as a toast. onResume and onPause send page start and end
 * events, so the time spent on this screen is recorded.
 */
package com.zenrilix.doctorapp.ui.patienteducation.addeducation;

import com.tencent.imsdk.v2.V2TIMConversation;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.resp.RespNurseGroupBean;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddEducationActivity extends BaseUiActivity {
    @BindView(R.id.tv_connect)
    TextView tvConnect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_patienteducation);
        ButterKnife.bind(this);
        initToolBar("新增科普");
        // The window draws its own status bar background: layout extends behind the bar, and a
        // white bar with the light-icon flag keeps the icons readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        // Routes taps on mNavLeftText and tvConnect to this activity's onClick.
        ListenerHelper.bindOnCLickListener(this, mNavLeftText, tvConnect);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_ADD_PATIENT_EDUCATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_ADD_PATIENT_EDUCATION);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only tv_connect is acted on here, and other ids
        // fall through the switch unchanged.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_connect:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_PATIENT_EDUCATION,"联系助理");
                getNurseGroup();
                break;
        }
    }

    public void getNurseGroup(){
        // The failure callback only shows msg, and the success callback ignores a response whose
        // data is null.
        BackendTask.getDoctorGroupId(UserDao.getLoginToken())
                .onFailed(new BackendTask.OnFailedCallback<RespNurseGroupBean>() {
                    @Override
                    public void onFailed(ResponseBean<RespNurseGroupBean> bean, String msg) {
                        ToastUtil.toastLongMessage(msg);
                    }
                })
                .onSuccess(new BackendTask.OnSuccessCallback<RespNurseGroupBean>() {
                    @Override
                    public void onSuccess(ResponseBean<RespNurseGroupBean> bean) {
                        if (bean.data != null) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            chatInfo.setId(bean.data.getGroupId());
                            // Only ids containing "GROUP" get a display name. Any exception while
                            // reading the nurse name, such as a null anywhere in the chain from
                            // getNurseInfo(), falls back to the fixed name. Other ids open the
                            // chat with no name set.
                            if(bean.data.getGroupId().contains("GROUP")){
                                try{
                                    chatInfo.setChatName(MyApplication.getInstance().getNurseInfo().getData().getNurseName());
                                }catch (Exception e){
                                    chatInfo.setChatName("医生助理");
                                }
                            }
                            startActivity(ChatNewActivity.Companion.newIntent(getActivity(), chatInfo));
                        }
                    }
                });
    }

    /**
     * The body is empty, so no event changes this screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
    }
}
