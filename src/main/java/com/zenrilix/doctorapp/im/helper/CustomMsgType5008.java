/*
 * Renders the type 5008 text card and, when the message asks for a fee setting, appends a coloured
 * "去设置>" link. Tapping the link logs a page event and looks up the current inquiry in the local
 * database through LiveData. It then either toasts that no setting is needed or posts an
 * OpenSetFreeDialogEvent on EventBus.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.event.OpenSetFreeDialogEvent;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.data.DatabaseManager;
import com.zenrilix.data.entity.InquiryEntity;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import org.greenrobot.eventbus.EventBus;

public class CustomMsgType5008 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, String patientId) {
        // These static fields are replaced on each draw and shared by every 5008 card.
        mContext = context;
        mPatientId = patientId;
        // 1.加载 view
        View messageContentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5008, null, false);
        parent.addMessageContentView(messageContentView);
        // 2. 赋值
        TextView tv_content = messageContentView.findViewById(R.id.tv_content);
        tv_content.setText(data.getText());
        LogCUtils.d("content:"+data.getText());

        //是否展示设置
        boolean[] clickNum = {true};
        if(data.isSetFee()){
            // The colour span covers the last four characters, "去设置>". For example, text "X" gives
            // a 7-character string, and the span covers indices 3 to 7.
            SpannableStringBuilder style = new SpannableStringBuilder(data.getText() + ", 去设置>");
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6767")), style.length()-4, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(style);
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickNum[0] = true;
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "去设置>");
                   // The inquiry is keyed by the order number of the enquiry info currently stored
                   // in PatientDao.
                   LiveData<InquiryEntity> inquiry = DatabaseManager.Companion.getInstance().getInquiry().querySingle(PatientDao.getEnquiryInfo().getOrderNo());
                    Observer<InquiryEntity> inquiryEntityObserver = new Observer<InquiryEntity>() {
                        @Override
                        public void onChanged(InquiryEntity inquiryEntity) {
                            // The observer removes itself on its first value, so each tap reacts
                            // to a single emission.
                            inquiry.removeObserver(this);
                            if (clickNum[0]) {
                                // A null entity takes the else branch and opens the dialog. Only a
                                // loaded inquiry that hides the buy-drug fee window shows the
                                // toast.
                                if (inquiryEntity != null && !inquiryEntity.isShowBuyDrugFreeWindow()) {
                                    ToastUtils.showShort(InquiryCopyUtil.doctorText("当前问诊不需要设置", "当前咨询不需要设置"));
                                } else {
                                    EventBus.getDefault().post(new OpenSetFreeDialogEvent());
                                    clickNum[0] = false;
                                }
                            }
                        }
                    };
                    // Precondition: context must be a LifecycleOwner, such as an activity, or this
                    // cast throws ClassCastException.
                    inquiry.observe((LifecycleOwner) context, inquiryEntityObserver);
                }
            });
        }
    }
}
