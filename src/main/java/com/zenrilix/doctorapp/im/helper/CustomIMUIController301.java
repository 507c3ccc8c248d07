/*
 * Draws a notice that a prescription expired because the patient did not order, with a red "view
 * details" tail. Tapping it opens a prescription-detail screen chosen by data.doctorType. Types
 * "0" and "2" open the western detail screen with busId 1. Type "1" opens the herbal detail screen
 * with the order number as a long. The context and patientId are also stored in static fields,
 * overwritten on each draw.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI  自定义消息
 */
public class CustomIMUIController301 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, String patientId) {
        // The application context is stored, but the click handler below starts activities from
        // the context parameter captured by the listener.
        mContext = context.getApplicationContext();
        mPatientId = patientId;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_5001, null, false);
        parent.addMessageContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // This plain text is replaced at the setText after the span is built, so only the spanned
        // version is shown.
        tvContent.setText("    患者超时未下单，处方已失效，");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("    患者超时未下单，处方已失效，查看详情>");
        // The span covers the last five characters, "查看详情>", so only the details link turns red.
        // For the 20-character string this is the range 15 to 20.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6767")),
                spannableStringBuilder.length() - 5,
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableStringBuilder);
        /*****跳转*****/
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching on a null doctorType throws a NullPointerException at click time. Any
                // value other than "0", "1" or "2" does nothing.
                switch (data.doctorType){
                    case "0":
                    case "2":
                        Intent intent = new Intent(context, WesternPrescriptionDetailActivity.class);
                        intent.putExtra("orderNo", data.orderNo);
                        intent.putExtra("busId", 1);
                        try {
                            // The patient id comes from the message itself, not from the patientId
                            // parameter stored above.
                            intent.putExtra("patientId", data.patientId);
                        } catch (Exception ignored) {
                        }
                        context.startActivity(intent);
                        break;
                    case "1":
                        Intent intentHerbs = new Intent(context, HerbsPrescriptionDetailActivity.class);
                        try {
                            // The herbal screen receives orderNo as a long. A non-numeric orderNo
                            // makes parseLong fail, and the failure is rethrown as a
                            // RuntimeException from the click handler.
                            intentHerbs.putExtra("orderNo", Long.parseLong(data.orderNo));
                            intentHerbs.putExtra("patientId", data.patientId);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        context.startActivity(intentHerbs);
                        break;
                }
            }
        });
    }


}
