/*
 * Draws a prescription-related chat message as a card inside a message holder. onDraw inflates the
 * card, turns the message payload into an AllBean with a Gson round trip, and fills titles,
 * patient rows, a drug list and a button according to the message type ("5" or "4"). The helpers
 * below work out the audit status, the open-Rx type and whether the card counts as a medication
 * suggestion, reading the message first and the AllBean second. The click handlers capture the
 * order number, patient id, context and activity, and open either a web page or a native detail
 * screen.
 */
package com.zenrilix.doctorapp.im.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.im.helper.bean.PatientBean;
import com.zenrilix.doctorapp.im.helper.bean.PrescriptionBean;
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义Message显示实际的消息的操作工具类
 */
public class CustomIMUIController2 {
    /**
     * The adapter, context and activity are static and only hold the card being drawn; they are
     * cleared when onDraw returns, and click handlers use the values passed to onDraw.
     */
    private static PrescriptionAdapterLV prescriptionAdapterLV;
    private static Context mContext;
    private static Activity mactivity;
    /**
     * Audit status codes. Only OPENED, REFUSED and REFUSED_SUPPLEMENT are tested by the helpers
     * below: OPENED decides medication-suggestion status, and the two refusal codes decide the
     * stamp and the status text.
     */
    private static final int OPEN_RX_AUDIT_STATUS_PENDING = 0;
    private static final int OPEN_RX_AUDIT_STATUS_OPENED = 1;
    private static final int OPEN_RX_AUDIT_STATUS_REFUSED = 2;
    private static final int OPEN_RX_AUDIT_STATUS_ASSIGNING = 3;
    private static final int OPEN_RX_AUDIT_STATUS_DOCTOR_AUDIT = 9;
    private static final int OPEN_RX_AUDIT_STATUS_REFUSED_SUPPLEMENT = 21;
    private static final int OPEN_RX_AUDIT_STATUS_WAIT_INFO = 43;

    /**
     * The card is attached to parent before any data is checked, so even a message that cannot be
     * read shows the placeholder title. patientId goes into the web URL and the detail intents,
     * and activity supplies the group chat info that the detail screens receive.
     */
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage message, String patientId, Activity activity) {
        // A one-element array lets the click lambdas read an order number that is only assigned
        // further down, since captured locals must be effectively final.
        String[] prescriptionOrderNo = {""};
        mContext = context;
        mactivity = activity;
        // Inflated from the application instance with no parent, then handed to the holder through
        // addMessageContentView.
        View rootView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_layout2, null, false);
        parent.addMessageContentView(rootView);

        TextView tv_title = rootView.findViewById(R.id.tv_title);
        TextView tv_sub_title = rootView.findViewById(R.id.tv_sub_title);
        LinearLayout ll_first = rootView.findViewById(R.id.ll_first);
        LinearLayout ll_second = rootView.findViewById(R.id.ll_second);
        TextView tv_first_desc1 = rootView.findViewById(R.id.tv_first_desc1);
        TextView tv_first_value1 = rootView.findViewById(R.id.tv_first_value1);
        TextView tv_first_desc2 = rootView.findViewById(R.id.tv_first_desc2);
        TextView tv_first_value2 = rootView.findViewById(R.id.tv_first_value2);
        TextView tv_second_desc1 = rootView.findViewById(R.id.tv_second_desc1);
        TextView tv_second_value1 = rootView.findViewById(R.id.tv_second_value1);
        TextView tv_second_desc2 = rootView.findViewById(R.id.tv_second_desc2);
        ListView listView = rootView.findViewById(R.id.listview);
        TextView tvContent = rootView.findViewById(R.id.tvContent);
        TextView btnViewPrescription = rootView.findViewById(R.id.btn_view_prescription);
        ImageView ivStatusStamp = rootView.findViewById(R.id.iv_status_stamp);
        ShadowLayout mShadowLayout = rootView.findViewById(R.id.mShadowLayout);
        // The drug list sits inside the scrolling chat list, so each touch asks the parents not to
        // intercept and the inner list can scroll. Returning false still lets the ListView handle
        // the event itself.
        listView.setOnTouchListener((v, event) -> {
            listView.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        String type = message.type;
        // With neither payload present, the placeholder text is shown and the static references
        // are cleared here, because this early return happens before the try/finally that normally
        // clears them.
        if (message.allBean == null && message.data == null) {
            tv_title.setText("有消息提醒, 升级版本后可查看");
            mContext = null;
            mactivity = null;
            return;
        }

        try {
            Gson gson = new Gson();
            AllBean allBean;
            if(message.allBean != null) {
                // The payload object is serialised back to JSON and parsed as AllBean, which gives
                // a typed bean whatever shape it arrived in. allBean takes precedence over data.
                allBean = gson.fromJson(gson.toJson(message.allBean), AllBean.class);
            } else {
                allBean = gson.fromJson(gson.toJson(message.data), AllBean.class);
            }
            PrescriptionBean prescription = allBean.prescription;
            PatientBean patient = allBean.patient;
            String cases = allBean.cases;
            // The explicit status comes from the message or else the AllBean. Without one, refusal
            // indicators yield REFUSED, and otherwise the result is null.
            Integer openRxAuditStatus = resolveOpenRxAuditStatus(message, allBean);
            Integer openRxType = getOpenRxType(message, allBean);
            // The proxy flag is true if either the message or the AllBean carries TRUE. A null or
            // FALSE value on both sides means not proxy.
            boolean isSelfEmployedDoctorProxyOpenRx = (message != null && Boolean.TRUE.equals(message.getSelfEmployedDoctorProxyOpenRx()))
                    || Boolean.TRUE.equals(allBean.getSelfEmployedDoctorProxyOpenRx());
            // This is true only for self-pay, non-proxy cards whose title contains the
            // medication-suggestion phrase. Because isMedicationSuggestion requires a non-self-pay
            // mode, at most one of the two flags can be true.
            boolean detailUsesOrderInfo = OpenRxModeHelper.isSelfPayMode(openRxType) && !isSelfEmployedDoctorProxyOpenRx && hasMedicationSuggestionTitle(message, allBean);

            // Example: non-self-pay, not proxy, audit status 0 gives true, because any non-null
            // status other than OPENED counts. With status 1 or null, the result depends only on
            // the titles.
            boolean isMedicationSuggestion = !OpenRxModeHelper.isSelfPayMode(openRxType)
                    && !isSelfEmployedDoctorProxyOpenRx
                    && isMedicationSuggestion(message, allBean, openRxAuditStatus);
            bindSubTitle(tv_sub_title, allBean);
            // These defaults stay in place when the payload has no prescription, so the adapter
            // still gets a list and the type checks below see empty strings.
            List<PrescriptionBean.DrugBean> drugs = new ArrayList<>();
            String createTime = "";
            String prescriptionType = "";
            String dosageType = "";
            // The order number falls back from prescription to AllBean to message, taking the
            // first non-empty value.
            if(prescription != null) {
                prescriptionOrderNo[0] = prescription.getOrderNo();
                if(TextUtils.isEmpty(prescriptionOrderNo[0])) {
                    prescriptionOrderNo[0] = allBean.getOrderNo();
                }
                if(TextUtils.isEmpty(prescriptionOrderNo[0])) {
                    prescriptionOrderNo[0] = message.getOrderNo();
                }
                createTime = prescription.getCreateTime();
                drugs = prescription.getDrugs();
                prescriptionType = prescription.getType();
                dosageType = prescription.getDosageType();
            }
            // This covers payloads without a prescription, using the same AllBean-then-message
            // order. If every source is empty, the result is "".
            if(TextUtils.isEmpty(prescriptionOrderNo[0])) {
                prescriptionOrderNo[0] = firstNonEmpty(allBean.getOrderNo(), message.getOrderNo());
            }
            Log.d("IM_DEBUG", "prescription = " + prescriptionOrderNo[0]);

            // The adapter is built for every type, including herbal cards whose list is hidden
            // below. The height pass reads the adapter back from the list, so it must run after
            // setAdapter.
            prescriptionAdapterLV = new PrescriptionAdapterLV(mContext, drugs, listView, type);
            listView.setAdapter(prescriptionAdapterLV);
            // Removing the divider makes its height 0, so the divider term in
            // setListViewHeightBasedOnChildren adds nothing here.
            listView.setDivider(null);
            setListViewHeightBasedOnChildren(listView);
            prescriptionAdapterLV.notifyDataSetChanged();

            // These final copies are what the click lambdas capture.
            boolean finalIsMedicationSuggestion = isMedicationSuggestion;
            String finalPrescriptionType = prescriptionType;
            String finalDosageType = dosageType;
            String finalCases = cases;
            boolean detailDrugsOnly = detailUsesOrderInfo;
            // Switching on a null String throws NullPointerException, which the catch below
            // absorbs. Types other than "5" and "4" keep the layout's default texts.
            switch (type) {
                case "5":
                    // Type "5" expects a patient in the payload. Without one, the exception ends
                    // drawing with only the subtitle and list already bound.
                    String name = patient.getName();
                    String sex = patient.getSex();

                    tv_title.setText(name + "向您发起了复方申请");

                    ll_first.setVisibility(View.VISIBLE);
                    ll_second.setVisibility(View.VISIBLE);
                    tv_first_desc1.setText("姓名：");
                    tv_first_value1.setText(name);
                    tv_first_desc2.setText("性别：");
                    tv_first_value2.setText(sex);
                    tv_second_value1.setText(finalCases);
                    tv_second_desc1.setText("临床诊断：");
                    // The creation time fills the second row's right-hand slot.
                    tv_second_desc2.setText(createTime);

                    btnViewPrescription.setText("确认添加到处方");

                    btnViewPrescription.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is built at click time from homeUrlNew, with patientId as
                            // enquiryId and the order number resolved above.
                            String url = MyApplication.homeUrlNew + "/drug/prescription_edit/chat?enquiryId=" + patientId + "&prescriptionOrderNo=" + prescriptionOrderNo[0];
                            context.startActivity(WebViewActivity.newIntent(context,url,""));
                        }
                    });
                    break;
                case "4":
                    ll_first.setVisibility(View.GONE);
                    ll_second.setVisibility(View.GONE);

                    btnViewPrescription.setText("查看详情");
                    // The stamp and the card colours are applied only for type "4".
                    bindMedicationSuggestionStatus(ivStatusStamp, openRxAuditStatus);
                    applyCardStyle(mShadowLayout, btnViewPrescription, finalIsMedicationSuggestion);
                    // For herbal prescriptions, dosage type "1" or "2" picks the title, and any
                    // other value keeps the layout's title. The drug list is replaced by a line
                    // naming the patient, which is empty when no name is present.
                    if("2".equals(finalPrescriptionType)) {
                        //中药处方
                        if("1".equals(finalDosageType)) {
                            tv_title.setText("处方单(中药饮片)");
                        } else if("2".equals(finalDosageType)) {
                            tv_title.setText("处方单(中药颗粒)");
                        }
                        listView.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        String patientName = patient == null ? "" : patient.getName();
                        tvContent.setText(TextUtils.isEmpty(patientName) ? "" : (patientName + "的定制调理方案"));
                        // The herbal detail screen receives orderNo as a Long and the return chat
                        // info under "returnChatInfo". The western branch below sends a String and
                        // uses the key "chatInfo".
                        btnViewPrescription.setOnClickListener(v -> {
                            Intent intent = new Intent(context, HerbsPrescriptionDetailActivity.class);
                            // An empty or non-numeric order number leaves the click without action.
                            Long orderNo;
                            try {
                                orderNo = Long.valueOf(prescriptionOrderNo[0]);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            intent.putExtra("orderNo", orderNo);
                            intent.putExtra("patientId", patientId);
                            ChatInfo returnChatInfo = resolveReturnChatInfo(activity);
                            if (returnChatInfo != null) {
                                intent.putExtra("returnChatInfo", returnChatInfo);
                            }
                            context.startActivity(intent);
                        });
                        break;
                    } else {
                        tv_title.setText("处方单");
                        // Title order: for a medication suggestion, the AllBean title if it
                        // already contains the phrase, else the fixed phrase. Otherwise a
                        // non-empty AllBean title, else "处方单".
                        String cardTitle = allBean.getTitle();
                        if(finalIsMedicationSuggestion) {
                            tv_title.setText(resolveMedicationSuggestionTitle(cardTitle));
                        } else if(!TextUtils.isEmpty(cardTitle)) {
                            tv_title.setText(cardTitle);
                        }
                        listView.setVisibility(View.VISIBLE);
                        tvContent.setVisibility(View.GONE);

                        btnViewPrescription.setOnClickListener(v -> {
                            Log.d("IM_DEBUG", "点击查看详情 = " + prescriptionOrderNo[0]);
                            ChatInfo returnChatInfo = resolveReturnChatInfo(activity);
                            Intent intent = new Intent(context, WesternPrescriptionDetailActivity.class);
                            intent.putExtra("orderNo", prescriptionOrderNo[0]);
                            intent.putExtra("patientId", patientId);
                            if(openRxType != null) {
                                intent.putExtra("initialOpenRxType", openRxType);
                            }
                            if(openRxAuditStatus != null) {
                                intent.putExtra("initialOpenAuditStatus", openRxAuditStatus);
                            }
                            // Example: a self-pay card titled with the medication-suggestion
                            // phrase has detailDrugsOnly true, so it gets busId 2 plus
                            // forceMedicationSuggestionDetail. A non-self-pay card with status
                            // OPENED and a plain title gets busId 1 unless advice mode applies.
                            if(finalIsMedicationSuggestion || OpenRxModeHelper.isAdviceMode(openRxType) || detailDrugsOnly) {
                                intent.putExtra("busId", 2);
                            } else {
                                intent.putExtra("busId", 1);
                            }
                            if(detailDrugsOnly) {
                                intent.putExtra("forceMedicationSuggestionDetail", true);
                            }
                            if(returnChatInfo != null) {
                                intent.putExtra("chatInfo", returnChatInfo);
                            }
                            context.startActivity(intent);
                        });
                        break;
                    }
            }
        } catch (Exception e) {
            // Parsing or missing-field errors are printed, and the card keeps whatever was bound
            // before the failure.
            e.printStackTrace();
        } finally {
            mContext = null;
            mactivity = null;
            prescriptionAdapterLV = null;
        }

    }

    /**
     * This resolves the audit status used for the title, stamp, colours and detail extras. An
     * explicit value always wins over the inferred refusal.
     */
    private static Integer resolveOpenRxAuditStatus(CustomMessage message, AllBean allBean) {
        Integer openRxAuditStatus = getOpenRxAuditStatus(message, allBean);
        if (openRxAuditStatus != null) {
            return openRxAuditStatus;
        }
        if (isRefusedMedicationSuggestion(message, allBean)) {
            return OPEN_RX_AUDIT_STATUS_REFUSED;
        }
        return null;
    }

    private static Integer getOpenRxAuditStatus(CustomMessage message, AllBean allBean) {
        if (message != null && message.getOpenRxAuditStatus() != null) {
            return message.getOpenRxAuditStatus();
        }
        return allBean == null ? null : allBean.getOpenRxAuditStatus();
    }

    /**
     * The supplement-upload flag alone marks a refusal. Otherwise, refusal text in the message
     * description, the AllBean description or the message warning does.
     */
    private static boolean isRefusedMedicationSuggestion(CustomMessage message, AllBean allBean) {
        if (message != null && message.isSupplementUpload()) {
            return true;
        }
        return containsRefusedText(message == null ? "" : message.getOpenRxAuditDesc())
                || containsRefusedText(allBean == null ? "" : allBean.getOpenRxAuditDesc())
                || containsRefusedText(message == null ? "" : message.getWarn());
    }

    private static boolean containsRefusedText(String text) {
        // Empty and null texts never match.
        return !TextUtils.isEmpty(text) && (text.contains("拒绝") || text.contains("已拒绝"));
    }

    private static Integer getOpenRxType(CustomMessage message, AllBean allBean) {
        if (message != null && message.getOpenRxType() != null) {
            return message.getOpenRxType();
        }
        return allBean == null ? null : allBean.getOpenRxType();
    }

    private static boolean isMedicationSuggestion(CustomMessage message, AllBean allBean, Integer openRxAuditStatus) {
        // The Integer is unboxed against the int constant. A null status skips to the title check.
        if(openRxAuditStatus != null && openRxAuditStatus != OPEN_RX_AUDIT_STATUS_OPENED) {
            return true;
        }
        return containsMedicationSuggestion(message == null ? "" : message.getTitle())
                || containsMedicationSuggestion(allBean == null ? "" : allBean.getTitle());
    }

    private static boolean containsMedicationSuggestion(String text) {
        return !TextUtils.isEmpty(text) && text.contains("用药建议");
    }

    /**
     * This is the title-only half of isMedicationSuggestion, with no audit status involved. It
     * feeds the self-pay detail flag.
     */
    private static boolean hasMedicationSuggestionTitle(CustomMessage message, AllBean allBean) {
        return containsMedicationSuggestion(message == null ? "" : message.getTitle())
                || containsMedicationSuggestion(allBean == null ? "" : allBean.getTitle());
    }

    /**
     * A title that already contains the phrase is kept, and anything else, including null, becomes
     * the plain phrase.
     */
    private static String resolveMedicationSuggestionTitle(String cardTitle) {
        return containsMedicationSuggestion(cardTitle) ? cardTitle : "用药建议";
    }

    private static void bindMedicationSuggestionStatus(ImageView imageView, Integer openRxAuditStatus) {
        if(imageView == null) {
            return;
        }
        // The stamp is visible only for status 2 or 21. Null and all other codes hide it with
        // GONE.
        boolean showStamp = openRxAuditStatus != null
                && (openRxAuditStatus == OPEN_RX_AUDIT_STATUS_REFUSED
                || openRxAuditStatus == OPEN_RX_AUDIT_STATUS_REFUSED_SUPPLEMENT);
        imageView.setVisibility(showStamp ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the refusal label for codes 2 and 21, and "" for null and every other code.
     */
    private static String getMedicationSuggestionStatusText(Integer openRxAuditStatus) {
        if(openRxAuditStatus == null) {
            return "";
        }
        switch (openRxAuditStatus) {
            case OPEN_RX_AUDIT_STATUS_REFUSED:
            case OPEN_RX_AUDIT_STATUS_REFUSED_SUPPLEMENT:
                return "已拒绝";
            default:
                return "";
        }
    }

    /**
     * Example: ("", null, "A1") returns "A1". All empty, or a null array, returns "".
     */
    private static String firstNonEmpty(String... values) {
        if(values == null) {
            return "";
        }
        for(String value : values) {
            if(!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * An empty subtitle is cleared and set to GONE, so it takes no space on the card.
     */
    private static void bindSubTitle(TextView tvSubTitle, AllBean allBean) {
        if(tvSubTitle == null) {
            return;
        }
        String subTitle = allBean == null ? "" : allBean.getSubTitle();
        if(TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setText("");
            tvSubTitle.setVisibility(View.GONE);
            return;
        }
        tvSubTitle.setText(subTitle);
        tvSubTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Picks one background and button-text colour pair for medication suggestions and another for
     * ordinary prescriptions. Null views are skipped.
     */
    private static void applyCardStyle(ShadowLayout shadowLayout, TextView detailView, boolean isMedicationSuggestion) {
        if(shadowLayout != null) {
            shadowLayout.setLayoutBackground(Color.parseColor(isMedicationSuggestion ? "#FFF8EE" : "#C9EFF9"));
        }
        if(detailView != null) {
            detailView.setTextColor(Color.parseColor(isMedicationSuggestion ? "#FC7373" : "#1989FA"));
        }
    }
    /**
     * Gives the list an explicit height from its rows so that it shows fully inside the message
     * bubble. The cast requires a PrescriptionAdapterLV adapter, and any other adapter type throws
     * ClassCastException.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        PrescriptionAdapterLV listAdapter = (PrescriptionAdapterLV) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Measures against the display width taken from the list's resources.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int h = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // A height spec of 0 is UNSPECIFIED, so each row reports its natural height.
            listItem.measure(desiredWidth, 0);
            // Example: two rows of 80 px with no divider give (80+10)*2 + 0*3 = 180 px. With four
            // or more rows, the sum is discarded and the fixed height below is used instead, so
            // the list scrolls.
            h += listAdapter.getCount() <= 3 ? listItem.getMeasuredHeight() + 10: listItem.getMeasuredHeight();
        }
        if(listAdapter.getCount() > 3) {
            // 超过3条时使用固定高度
            params.height = 613;
        } else {
            // 否则按正常处理数据
            params.height = h + (listView.getDividerHeight() * (listAdapter.getCount() + 1));
        }
        listView.setLayoutParams(params);
    }

    /**
     * Reads the "chatInfo" extra from the hosting activity's intent. It returns it only when it is
     * a ChatInfo for a group conversation with a non-empty id, and returns null in every other
     * case.
     */
    private static ChatInfo resolveReturnChatInfo(Activity activity) {
        if(activity == null || activity.getIntent() == null) {
            return null;
        }
        Serializable serializable = activity.getIntent().getSerializableExtra("chatInfo");
        if(!(serializable instanceof ChatInfo)) {
            return null;
        }
        ChatInfo chatInfo = (ChatInfo) serializable;
        // 仅返回群聊会话
        if(chatInfo.getType() != V2TIMConversation.V2TIM_GROUP || TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }
}
