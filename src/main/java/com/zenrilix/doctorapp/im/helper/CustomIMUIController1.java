/*
 * Renders an order-style custom chat message as a card. onDraw inflates one card layout and adds
 * it to the supplied view group straight away, then fills it from a CustomMessage. When the
 * message carries a structured payload (allBean or data), the payload is converted to AllBean. The
 * message type then picks which rows, title, fee text and buttons are shown, and click handlers
 * open order pages in WebViewActivity under MyApplication.homeUrlNew. Without a payload, the card
 * falls back to a generic upgrade hint, except type "500", which is filled from the message's own
 * flat fields. Any exception during drawing is rethrown unchecked rather than swallowed.
 */
package com.zenrilix.doctorapp.im.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIController1 {
    private static Context mContext;

    /**
     * Each call inflates a fresh view and adds it before any field is read, so a failure part-way
     * leaves the card in the group with layout defaults. The click handlers cast context to
     * Activity to apply the open transition, so it must be an Activity. isIllness only switches
     * the title wording between the two phrasings.
     */
    public static void onDraw(Context context, ICustomMessageViewGroup customMessageViewGroup, CustomMessage data, boolean isIllness, ChatInfo chatInfo) {
        String type = data.type;
        View inflate = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_layout1, null, false);
        customMessageViewGroup.addMessageContentView(inflate);

        TextView title = inflate.findViewById(R.id.tv_title);
        TextView first_desc = inflate.findViewById(R.id.tv_first_desc);
        TextView first_value = inflate.findViewById(R.id.tv_first_value);
        TextView second_desc = inflate.findViewById(R.id.tv_second_desc);
        TextView second_value = inflate.findViewById(R.id.tv_second_value);
        // Prefix for the type "2" and "502" titles; with isIllness set, the "to you" wording is
        // dropped.
        String goodsOrderInfo = isIllness ? "患者发起了" : "患者向您发起了";

        LinearLayout llGhf = inflate.findViewById(R.id.ll_ghf);
        RelativeLayout rlSecond = inflate.findViewById(R.id.rl_second);
        TextView tvGhfDesc = inflate.findViewById(R.id.tv_ghf_desc);
        TextView tvGhfValue = inflate.findViewById(R.id.tv_ghf_value);
        TextView info = inflate.findViewById(R.id.tv_info);
        View viewVisibi = inflate.findViewById(R.id.view_visibi);
        LinearLayout llCustom = inflate.findViewById(R.id.ll_custom);
        TextView btnViewPres = inflate.findViewById(R.id.btn_view_pres);
        // The fee label is set before any branch, so every path, including the no-payload
        // fallback, shows it.
        tvGhfDesc.setText(InquiryCopyUtil.consultationFeeLabel() + "：");


        try {
            // Either field may hold the payload; allBean wins when both are set.
            if (data.allBean != null || data.data != null) {
                Gson gson = new Gson();
                AllBean allBean;
                if (data.allBean != null) {
                    // Serialising to JSON and parsing it back turns whatever object the field
                    // holds into an AllBean by matching field names; keys with no matching field
                    // are dropped.
                    String json = gson.toJson(data.allBean);
                    allBean = gson.fromJson(json, AllBean.class);

                } else {
                    String content = gson.toJson(data.data);
                    allBean = gson.fromJson(content, AllBean.class);
                }

                String cases = allBean.cases;

                // The payload's patient must be non-null here; if it is missing, this line throws
                // and the catch below rethrows it.
                String patientName = allBean.patient.getName();
                // The label is only replaced if the inflated text does not already contain it.
                if (!first_desc.getText().toString().contains(InquiryCopyUtil.personLabelColon())) {
                    first_desc.setText(InquiryCopyUtil.personLabelColon());
                }
                String patientAge = allBean.getPatient().getAge();
                // Worked example: age "3" with month "5" gives "3岁5个月", and month "0" or empty
                // gives "3岁".
                if (!TextUtils.isEmpty(patientAge)) {

                    patientAge = patientAge + "岁";
                    if (!TextUtils.isEmpty(allBean.getPatient().getMonth()) && !"0".equals(allBean.getPatient().getMonth())) {
                        String monty = allBean.getPatient().getMonth();
                        patientAge = patientAge + monty + "个月";

                    }
                    // Age "0" with no months produces "0岁", which is blanked so no bracket is
                    // shown; age "0" with month "6" stays "0岁6个月".
                    if ("0岁".equals(patientAge)) {
                        patientAge = "";
                    }
                }

                String patientSex= allBean.getPatient().getSex();
                String registrationFee = allBean.registrationFee;
                // Only the exact string "0" is padded; values such as "0.0" or "5" pass through
                // unchanged.
                if ("0".equals(registrationFee)) {
                    registrationFee="0.00";

                }
                // Codes "1" and "2" map to 男 and 女; any other value is shown as received.
                if ("1".equals(patientSex)) {
                    patientSex = "男";
                } else if ("2".equals(patientSex)) {
                    patientSex = "女";
                }

                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(patientName)) {
                    builder.append(patientName);

                }
                // The bracket is added only when both age and sex are non-empty. For example, name
                // 张三 with "3岁" and "男" gives "张三(3岁 男)", while a blank age gives just "张三".
                if (!TextUtils.isEmpty(patientAge) && !TextUtils.isEmpty(patientSex)) {
                    builder.append("(");
                    builder.append(patientAge);
                    builder.append(" ");
                    builder.append(patientSex);
                    builder.append(")");
                }
                first_value.setText(builder);
                // A null type throws here and the catch rethrows it. Any type other than "1", "2"
                // or "502" keeps the layout's default visibility and title.
                switch (type) {
                    case "1":
                        viewVisibi.setVisibility(View.GONE);
                        llCustom.setVisibility(View.VISIBLE);
                        btnViewPres.setVisibility(View.GONE);
                        info.setVisibility(View.VISIBLE);
                        // Type "1" (prescription request) leaves the fee row untouched and puts
                        // the patient's name in the title.
                        title.setText(patientName + (isIllness ? "发起了开药申请" : "向您发起了开药申请"));
                        break;
                    case "2":
                        llGhf.setVisibility(View.VISIBLE);
                        second_desc.setText(InquiryCopyUtil.contentLabelColon());
                        second_value.setText(cases);
                        llCustom.setVisibility(View.VISIBLE);
                        info.setVisibility(View.VISIBLE);

                        int inquiryType = allBean.getInquiryType();
                        // Service type 2 is the default title, so an inquiryType outside 1 to 4
                        // still gets a title; the cases below overwrite it.
                        title.setText(goodsOrderInfo + InquiryCopyUtil.serviceTypeText(2));
                        switch (inquiryType) {
                            case 1: {
                                title.setText(goodsOrderInfo + InquiryCopyUtil.serviceTypeText(1));
                                break;
                            }
                            case 2: {
                                title.setText(goodsOrderInfo + InquiryCopyUtil.serviceTypeText(2));
                                break;
                            }
                            case 3: {
                                title.setText(goodsOrderInfo + InquiryCopyUtil.serviceTypeText(3));
                                break;
                            }
                            case 4: {
                                title.setText(goodsOrderInfo + InquiryCopyUtil.serviceTypeText(4));
                                break;
                            }
                        }
                        String finalRegistrationFee = registrationFee;
                        String originalPrice = allBean.getOriginalPrice();
                        // With an original price, the fee reads "¥fee" followed by a smaller grey
                        // "（原价X元）". For example, fee "30" with original "50" gives "¥30（原价50元）";
                        // the size and colour apply only to the second span.
                        if (!StringUtils.isEmpty(originalPrice)) {
                            SpanUtils
                                    .with(tvGhfValue)
                                    .append("¥" + finalRegistrationFee)
                                    .append("（原价" + originalPrice + "元）")
                                    .setFontSize(12, true)
                                    .setForegroundColor(Color.parseColor("#999999"))
                                    .create();
                        } else {
                            tvGhfValue.setText("¥" + finalRegistrationFee);
                        }
                        viewVisibi.setVisibility(View.VISIBLE);
                        btnViewPres.setVisibility(View.GONE);
                        info.setClickable(true);
                        // For type "2" the info row links with the status parameter; the generic
                        // isNewApp link further down is skipped for this type so it does not
                        // replace this one.
                        info.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + allBean.orderNo
                                        + "&status=" + type;
                                url = CollaborationUiMapper.appendSelfEmployedDoctorParam(url, chatInfo);
                                context.startActivity(WebViewActivity.newIntent(context, url, "", chatInfo));
                                ((Activity) context).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                            }
                        });
                        break;
                    case "502":
                        // Type "502" shows the second row with cases, falling back to illnessDesc
                        // when cases is null or empty. It is the only branch that makes the
                        // view-prescription button visible.
                        rlSecond.setVisibility(View.VISIBLE);
                        if (cases != null && !cases.equals("")) {
                            second_value.setText(cases);
                        } else {
                            second_value.setText(allBean.illnessDesc);
                        }
                        llCustom.setVisibility(View.VISIBLE);
                        info.setVisibility(View.GONE);
                        second_desc.setText(InquiryCopyUtil.contentLabelColon());
                        title.setText(goodsOrderInfo + InquiryCopyUtil.doctorText("续方问诊", "用药咨询"));
                        // Here the fee is always plain text, without the original-price span used
                        // for type "2".
                        tvGhfValue.setText("¥" + registrationFee);
                        viewVisibi.setVisibility(View.VISIBLE);
                        btnViewPres.setVisibility(View.VISIBLE);
                        break;
                }
                // This listener is set for every type, but types "1" and "2" hide the button.
                btnViewPres.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + allBean.orderNo
                                + "&isNewApp=true";
                        url = CollaborationUiMapper.appendSelfEmployedDoctorParam(url, chatInfo);
                        context.startActivity(WebViewActivity.newIntent(context, url, "", chatInfo));
                        ((Activity) context).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                    }
                });

                // Every type except "2" gets the isNewApp link on the info row; type "502" hides
                // that row, so the handler matters only when the row is shown.
                if (!"2".equals(type)) {
                info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + allBean.orderNo
                                + "&isNewApp=true";
                        url = CollaborationUiMapper.appendSelfEmployedDoctorParam(url, chatInfo);
                        context.startActivity(WebViewActivity.newIntent(context, url, "", chatInfo));
                        ((Activity) context).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                    }
                });
                }

                // Tapping the whole card: type "2" opens the same status-based detail page as its
                // info row. Type "1" opens the contacts order-detail page without chatInfo and
                // without the transition. Other types do nothing.
                inflate.setClickable(true);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (type) {
                            case "2":
                                String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + allBean.orderNo
                                        + "&status=" + type;
                                url = CollaborationUiMapper.appendSelfEmployedDoctorParam(url, chatInfo);
                                context.startActivity(WebViewActivity.newIntent(context, url, "", chatInfo));
                                ((Activity) context).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                                break;
                            case "1":
                                String url1 = MyApplication.homeUrlNew + "/contacts/orderDetails?orderNo=" + allBean.orderNo;
                                context.startActivity(WebViewActivity.newIntent(context, url1, ""));
                                break;
                        }
                    }
                });
            } else {
                // Without a payload, this hint is the title for every type except "500", which
                // overwrites it below.
                title.setText("有消息提醒, 升级版本后可查看");
                // A null type throws on this equals call and the catch rethrows it.
                if (type.equals("500")) {

                    // An empty message title falls back to the cancellation-reminder text.
                    String title1 = data.getTitle();
                    if (StringUtils.isEmpty(title1)) {
                        title.setText(InquiryCopyUtil.doctorText("问诊取消提醒", "咨询取消提醒"));
                    } else {
                        title.setText(title1);
                    }
                    llGhf.setVisibility(View.VISIBLE);
                    viewVisibi.setVisibility(View.VISIBLE);
                    llCustom.setVisibility(View.VISIBLE);
                    info.setVisibility(View.VISIBLE);
                    btnViewPres.setVisibility(View.GONE);

                    //问诊人
                    first_desc.setText(InquiryCopyUtil.personLabelColon());

                    // Same age formatting as the payload branch, read from the message's flat
                    // fields.
                    String age = data.getPatientAge();
                    if (!TextUtils.isEmpty(age)) {
                        String month = data.getMonth();
                        age = age + "岁";
                        if (!TextUtils.isEmpty(month) && !"0".equals(month)) {
                            age = age + month + "个月";

                        }
                        if ("0岁".equals(age)) {
                            age = "";
                        }
                    }

                    // Unlike the payload branch, sex values already written as 男 or 女 are also
                    // listed, mapping to themselves, so only codes "1" and "2" actually change.
                    String sex = data.getPatientSex();
                    //患者信息
                    if ("1".equals(sex)) {
                        sex = "男";
                    } else if ("2".equals(sex)) {
                        sex = "女";
                    } else if ("男".equals(sex)) {
                        sex = "男";
                    } else if ("女".equals(sex)) {
                        sex = "女";
                    }


                    // Only an actualPrice of exactly "0" is padded to "0.00".
                    String actualPrice = data.actualPrice;
                    if ("0".equals(actualPrice)) {
                        actualPrice = "0.00";
                    }
                    StringBuilder builder1 = new StringBuilder();
                    if (!TextUtils.isEmpty(data.patientName)) {
                        builder1.append(data.patientName);
                    }
                    if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(sex)) {
                        builder1.append("(");
                        builder1.append(age);
                        builder1.append(" ");
                        builder1.append(sex);
                        builder1.append(")");
                    }

                    first_value.setText(builder1);


                    second_desc.setText("说明：");
                    second_value.setText(data.text);

                    tvGhfValue.setText("¥" + actualPrice);


                    info.setClickable(true);
                    // The link uses the message's own orderNo and type, since no AllBean exists on
                    // this path.
                    info.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + data.orderNo
                                    + "&status=" + type;
                            url = CollaborationUiMapper.appendSelfEmployedDoctorParam(url, chatInfo);
                            context.startActivity(WebViewActivity.newIntent(context, url, "", chatInfo));
                            ((Activity) context).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                        }
                    });

                }

            }
        } catch (Exception e) {
            // Any drawing failure, including the null cases above, is wrapped and propagated to
            // the caller instead of being hidden.
            throw new RuntimeException(e);
        }

    }

}
