/*
 * Draws an inquiry-summary card showing a patient line, a summary text, and a "look detail" link
 * to the chat-detail web page for data.inquiryNo. The patient line is the name, followed by "(age
 * sex)" only when both an age and a sex value are present. Age and sex come from the message's
 * PatientInfo. Any exception during setup is rethrown as a RuntimeException.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI  自定义消息
 */
public class CustomIMUIController305 {
    private static Context mContext;
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data) {
        mContext = context;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_messagelayout305, null, false);
        parent.addMessageContentView(view);
        TextView tvPatientInfo = view.findViewById(R.id.tvPatientInfo);
        TextView tvSummary = view.findViewById(R.id.tvSummary);
        TextView tvLookDetail = view.findViewById(R.id.tvLookDetail);
        // data must be non-null, because its patient is read before the try block.
        CustomMessage.PatientInfo patientInfo = data.getPatient();
        StringBuilder PatientInfoSb = new StringBuilder();
        try {
            if(patientInfo != null){
                if(!TextUtils.isEmpty(patientInfo.getName())){
                    PatientInfoSb.append(patientInfo.getName());
                }
                String age = patientInfo.getAge();
                // Age gets the 岁 suffix, plus months when the month is non-empty and not "0". For
                // example, age "5" with month "3" gives "5岁3个月". Age "0" with month "0" gives
                // "0岁", which is then cleared so the bracket is dropped. Age "0" with month "6" is
                // kept as "0岁6个月".
                if(!TextUtils.isEmpty(age)){
                    age += "岁";
                    if(!TextUtils.isEmpty(patientInfo.getMonth()) && !"0".equals(patientInfo.getMonth())){
                        age += patientInfo.getMonth() + "个月";
                    }
                    if(("0" + "岁").equals(age)){
                        age = "";
                    }
                }
                String sex = patientInfo.getSex();
                // "1" and "2" map to male and female labels. Any other non-empty code is shown as
                // given, and a null or empty sex drops the whole bracket.
                if("1".equals(sex)){
                    sex = "男";
                }else if("2".equals(sex)){
                    sex = "女";
                }
                if(!TextUtils.isEmpty(age) && !TextUtils.isEmpty(sex)){
                    PatientInfoSb.append("(").append(age).append(" ").append(sex).append(")");
                }
            }

            tvPatientInfo.setText(PatientInfoSb.toString());
            tvSummary.setText(data.getSummary());
            /*****跳转*****/
            tvLookDetail.setOnClickListener(v -> {
                String routerName = MyApplication.homeUrlNew + "/user/chatDetail?id=" + data.inquiryNo;
                LogCUtils.d("routerName = " + routerName);
                // The static mContext holds the context from the latest draw of this card type,
                // not necessarily this one.
                mContext.startActivity(WebViewActivity.newIntent(mContext, routerName, ""));
            });
        }catch (Exception e){
            throw new RuntimeException(e);
        }

    }

}
