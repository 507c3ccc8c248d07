/*
 * Draws notice-style custom messages. onDraw inflates the notice layout and adds it to the group.
 * It then chooses by the notice's own type code: "100" shows a compact registration row, while
 * "101" and "201" to "204" show a fuller info card. Each variant's click handler opens the notice
 * URL in WebViewActivity; for 全科 content, it instead opens a prescription detail screen chosen by
 * drug type. Handlers read the context from a static field at click time, and draw-time exceptions
 * are printed and swallowed, leaving a partly filled card.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIController100a101a201 {
    private static final String TAG = "CustomIMUIController100a101a201";
    private static Context mContext;


    public static void onDraw(Context context, ICustomMessageViewGroup customMessageViewGroup, CustomNoticeMessage data, String type) {
        // The static field is overwritten on every call, and handlers read it when clicked. They
        // therefore use the context from the most recent onDraw call, not necessarily the one that
        // drew their card.
        mContext = context;
        View inflate = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_notice_layout, null, false);
        customMessageViewGroup.addMessageContentView(inflate);
        ImageView icon = inflate.findViewById(R.id.icon);
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_time = inflate.findViewById(R.id.tv_time);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_info = inflate.findViewById(R.id.tv_info);
        TextView tv_bottom = inflate.findViewById(R.id.tv_bottom);
        TextView tv_info_regist = inflate.findViewById(R.id.tv_info_regist);
        ImageView iv_regist = inflate.findViewById(R.id.iv_regist);

        LinearLayout ll_regist = inflate.findViewById(R.id.ll_regist);
        LinearLayout ll_info = inflate.findViewById(R.id.ll_info);

        // The switch follows the notice's own type. Any other code leaves both rows in their
        // layout defaults, and a null code throws into the catch below.
        String onlyType = data.getType();

        try {
            switch (onlyType) {
                case "100":
                    ll_regist.setVisibility(View.VISIBLE);
                    ll_info.setVisibility(View.GONE);

                    tv_info_regist.setText(data.getTitle());
                    Glide.with(mContext).load(data.getIcon()).into(iv_regist);
                    ll_regist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A null or empty URL makes the tap do nothing.
                            if (data.getUrl() == null || data.getUrl().equals("")) {
                                return;
                            }
                            mContext.startActivity(WebViewActivity.newIntent(mContext, data.getUrl(), ""));
                        }
                    });
                    break;

                case "101":
                case "201":
                case "202":
                case "203":
                case "204":
                    ll_regist.setVisibility(View.GONE);
                    ll_info.setVisibility(View.VISIBLE);
                    tv_title.setText(data.getTitle());
                    tv_content.setText(data.getContent());
                    Glide.with(mContext).load(data.getIcon()).into(icon);
                    tv_bottom.setText(data.getSubTitle());
                    // Content containing 全科 marks a prescription notice, shown as larger 16sp
                    // start-aligned text with a fixed "请查看详情" footer in place of the subtitle.
                    // Null content throws here, and the catch stops filling the card.
                    if (data.getContent().contains("全科")) {
                        tv_content.setTextSize(16);
                        tv_content.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        tv_bottom.setText("请查看详情");
                    }
                    ll_info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The same content test decides at click time between opening a
                            // prescription and opening the URL; without extData the tap does
                            // nothing.
                            if (data.getContent().contains("全科")) {
                                if (data.getExtData() != null) {
                                    int drugType = data.getExtData().getDrugType();
                                    //药单编号。查看处方字段丢这里面
                                    String prescriptionNO = data.getExtData().getPrescriptionNO();

                                    // drugType 1 goes to the Western screen with the prescription
                                    // number as a string. Every other value goes to the herbal
                                    // screen, which takes the number as a long.
                                    if (drugType == 1) {//西药
                                        WesternPrescriptionDetailActivity.newIntent(mContext,
                                                prescriptionNO, 1);
                                    } else {//中药
                                        // This parse runs in the click handler, outside the
                                        // draw-time try, so a non-numeric number is rethrown from
                                        // the click itself.
                                        try {
                                            HerbsPrescriptionDetailActivity.Companion.startAct(mContext, Long.parseLong(prescriptionNO), "", true);
                                        } catch (NumberFormatException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            } else {

                                if (data.getUrl() == null || data.getUrl().equals("")) {
                                    return;
                                }
                                mContext.startActivity(WebViewActivity.newIntent(mContext, data.getUrl(), ""));
                            }
                        }
                    });
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
