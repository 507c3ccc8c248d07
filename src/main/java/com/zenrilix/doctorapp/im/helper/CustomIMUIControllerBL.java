/*
 * Renders a medical-record card for a custom chat message and wires two tap targets to web pages.
 * The payload is taken from allBean, or from data when allBean is absent, and is converted into an
 * AllBean through a Gson round trip. The caseType then picks between two layouts: an offline
 * record, which shows the type and the patient's name, and an online summary, which shows the
 * diagnosis and chief complaint. Both click handlers build URLs from MyApplication.homeUrlNew and
 * open WebViewActivity through the static context stored at draw time.
 */
package com.zenrilix.doctorapp.im.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIControllerBL {
    /**
     * Each onDraw overwrites this static field, and the click listeners read it when tapped, so
     * any card uses the context of the most recent draw.
     */
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data) {
        mContext = context;
        String type = data.type;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_message_bl, null, false);
        parent.addMessageContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tv_first_desc = view.findViewById(R.id.tv_first_desc);
        TextView tv_first_value = view.findViewById(R.id.tv_first_value);
        TextView tv_second_desc = view.findViewById(R.id.tv_second_desc);
        TextView tv_second_value = view.findViewById(R.id.tv_second_value);
        RelativeLayout rl_second = view.findViewById(R.id.rl_second);
        LinearLayout ll_third = view.findViewById(R.id.ll_third);
        TextView tv_third_desc = view.findViewById(R.id.tv_third_desc);
        TextView tv_third_value = view.findViewById(R.id.tv_third_value);
        TextView tv_info = view.findViewById(R.id.tv_info);

        // This default title stays only if parsing below throws before a branch sets another
        // title.
        tvTitle.setText("您给患者添加了病历");

        // With neither payload present, only the upgrade prompt is shown, and the other fields
        // keep their layout defaults and get no listeners.
        if (data.allBean == null && data.data == null) {
            tvTitle.setText("有消息提醒, 升级版本后可查看");
            return;
        }
        try {
            Gson gson = new Gson();
            String json;
            if (data.allBean != null) {
                json = gson.toJson(data.allBean);
            } else {
                json = gson.toJson(data.data);
            }
            // Serialising whichever object is present and parsing it back yields an AllBean
            // whatever the source's runtime type is; allBean wins when both are set.
            AllBean bean = gson.fromJson(json, AllBean.class);
            String engName = bean.cases;
            // The current name is preferred, and the plain name is used only when it is empty.
            String name = bean.patient.getCurrentName();
            if (StringUtils.isEmpty(name)) {
                name = bean.patient.getName();
            }
            // Only the exact string "offline" counts as offline; a null or any other caseType
            // takes the online branch.
            boolean isLine = "offline".equals(bean.caseType);
            // The second row (diagnosis) is shown by default and hidden only for offline records.
            rl_second.setVisibility(View.VISIBLE);
            if (isLine) {
                rl_second.setVisibility(View.GONE);
                tvTitle.setText("线下诊疗记录");
                tv_first_desc.setText("类型：");
                tv_first_value.setText("线下就诊");
                tv_third_desc.setText(InquiryCopyUtil.personLabelColon());
                tv_third_value.setText(name);
            } else {
                tvTitle.setText(InquiryCopyUtil.doctorText("问诊小结", "咨询小结"));
                tv_first_desc.setText("类型：");
                tv_first_value.setText(InquiryCopyUtil.doctorText("线上问诊","线上咨询"));
                tv_second_desc.setText("诊断：");
                tv_second_value.setText(engName);
                tv_third_desc.setText("主诉：");
                tv_third_value.setText(bean.getCaseComplaint());
            }

            tv_info.setOnClickListener(v -> {
                // Defaults to the service-detail page for orderNo, which is replaced when isNew is
                // 1. For example, isNew 1 with caseType "offline" gives
                // /patient/medicalRecordOffline?caseId=<caseNo>; isNew 0 keeps the serviceDetail
                // URL.
                String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + bean.orderNo + "&isNewApp=" + true;
                if (bean.isNew == 1) {
                    if (!isLine) {
                        url = MyApplication.homeUrlNew + "/patient/medicalRecordOnline?caseId=" + bean.caseNo;
                    } else {
                        url = MyApplication.homeUrlNew + "/patient/medicalRecordOffline?caseId=" + bean.caseNo;
                    }
                }
                // The transition call that follows casts mContext to Activity, so this tap
                // requires the stored context to be an Activity.
                mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                ((Activity) mContext).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
            });

            view.setClickable(true);
            // Tapping the rest of the card opens its page without the custom transition that
            // tv_info uses.
            view.setOnClickListener(v -> {
                // Older cases open the create page; when isNew is 1, the online or offline record.
                String url = MyApplication.homeUrlNew + "/patient/medicalRecordCreate?caseNo=" + bean.caseNo;
                if (bean.isNew == 1) {
                    if (!isLine) {
                        url = MyApplication.homeUrlNew + "/patient/medicalRecordOnline?caseId=" + bean.caseNo;
                    } else {
                        url = MyApplication.homeUrlNew + "/patient/medicalRecordOffline?caseId=" + bean.caseNo;
                    }
                }
                mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
            });
        } catch (Exception ex) {
            // Failures such as a null patient in the bean are printed, leaving the card with the
            // texts set so far.
            ex.printStackTrace();
        }
    }
}
