/*
 * Renders the consultation card a patient sends: a title, a patient line, a consultation section
 * and a prescription section. The payload, taken from allBean or else data, is converted through
 * Gson into an AllBean. inquiryType then picks between the medication consultation layout (1) and
 * the regular one with a registration fee. drugType picks between a short herb summary (2) and a
 * ListView of drugs sized by setListViewHeightBasedOnChildren, which reads the static activity
 * field and so depends on onDraw having stored it first.
 */
package com.zenrilix.doctorapp.im.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.im.helper.bean.PrescriptionBean;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.List;

public class CustomIMUIController501 {
    private static Context mContext;
    private static Activity mActivity;

    /**
     * Overload that passes no chat info, so the detail page opened from the button receives null
     * for it.
     */
    public static void onDraw(Context context, ICustomMessageViewGroup parent, final CustomMessage data, Activity activity, boolean isSetValue) {
        onDraw(context, parent, data, activity, isSetValue, null);
    }

    public static void onDraw(Context context, ICustomMessageViewGroup parent, final CustomMessage data, Activity activity, boolean isSetValue, ChatInfo infor) {
        mContext = context;
        mActivity = activity;
        String type = data.type;
        // isSetValue only changes the wording of the title prefix.
        String mPrefix = isSetValue ? "患者发起了" : "患者向您发起了";
        //添加自定义消息内容展示UI
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_501, null, false);
        parent.addMessageContentView(contentView);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView textView = contentView.findViewById(R.id.tv_first_desc);
        TextView tvPatient = contentView.findViewById(R.id.tv_first_value);
        TextView tvDesLabel = contentView.findViewById(R.id.tv_second_desc);
        TextView tvDesValue = contentView.findViewById(R.id.tv_second_value);
        TextView tv_ghf_label = contentView.findViewById(R.id.tv_ghf_desc);
        TextView tv_ghf_value = contentView.findViewById(R.id.tv_ghf_value);
        LinearLayout ll_from_store = contentView.findViewById(R.id.ll_from_store);
        RelativeLayout rl_second = contentView.findViewById(R.id.rl_second);
        LinearLayout ll_ghf = contentView.findViewById(R.id.ll_ghf);
        LinearLayout ll_custom = contentView.findViewById(R.id.ll_custom);
        TextView btn_view_pres = contentView.findViewById(R.id.btn_view_pres);
        TextView tvText = contentView.findViewById(R.id.tvText);
        ListView listView = contentView.findViewById(R.id.listview);
        TextView tvHerbName = contentView.findViewById(R.id.tvHerbName);
        tv_ghf_label.setText(InquiryCopyUtil.registrationFeeLabel() + "：");
        // The upgrade notice appears only when both payload fields are null; otherwise whichever
        // one is present is converted below.
        if (data.allBean == null && data.data == null) {
            tvTitle.setText("有消息提醒, 升级版本后可查看");
        } else {
            try {
                Gson gson = new Gson();
                // Serializing whichever payload is present and parsing it back turns either shape
                // into an AllBean. allBean wins when both are set.
                String json = data.allBean != null ? gson.toJson(data.allBean) : gson.toJson(data.data);
                AllBean bean = gson.fromJson(json, AllBean.class);
                String cases = bean.cases;
                int drugType = bean.getDrugType();
                int dosageCount = bean.getDosageCount();
                String name = bean.getPatient().getName();
                String age = bean.getPatient().getAge();
                // Age is built as years plus optional months. Age 3 with month 2 gives 3岁2个月, and
                // month 0 or empty adds nothing. Age 0 with no months is cleared to empty, which
                // drops the bracket below, while age 0 with month 5 stays 0岁5个月.
                if (!TextUtils.isEmpty(age)) {
                    age += "岁";
                    if (!TextUtils.isEmpty(bean.getPatient().getMonth()) && !"0".equals(bean.getPatient().getMonth())) {
                        age += bean.getPatient().getMonth() + "个月";
                    }
                    if ("0岁".equals(age)) {
                        age = "";
                    }
                }
                String sex = bean.getPatient().getSex();
                // Sex codes 1 and 2 map to 男 and 女; any other value is shown as received.
                if ("1".equals(sex)) {
                    sex = "男";
                } else if ("2".equals(sex)) {
                    sex = "女";
                }
                String payAmt = bean.registrationFee;
                // An empty or "0" fee displays as 0.00. Any other string is shown as sent, so
                // "0.0" stays as it is.
                if (TextUtils.isEmpty(payAmt) || "0".equals(payAmt)) {
                    payAmt = "0.00";
                }
                StringBuilder nameString = new StringBuilder();
                if (!TextUtils.isEmpty(name)) {
                    nameString.append(name);
                }
                // The bracket is added only when both age and sex are non-empty, giving the name
                // followed by (3岁 男). If either is missing, the whole bracket is dropped.
                if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(sex)) {
                    nameString.append("(");
                    nameString.append(age);
                    nameString.append(" ");
                    nameString.append(sex);
                    nameString.append(")");
                }
                tvPatient.setText(nameString);
                // These sections are reset on every draw because the optional parts below are
                // switched on case by case.
                rl_second.setVisibility(View.VISIBLE);
                ll_custom.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                tvHerbName.setVisibility(View.GONE);
                tvText.setVisibility(View.GONE);
                // inquiryType 1 is the medication consultation. It shows the from-store row, hides
                // the fee row and uses drugsDesc as the content.
                if (bean.getInquiryType() == 1) {
                    ll_from_store.setVisibility(View.VISIBLE);
                    tvTitle.setText(mPrefix + "用药咨询");
                    textView.setText("用药人：");
                    ll_ghf.setVisibility(View.GONE);
                    tvDesLabel.setText("咨询内容：");
                    tvDesValue.setText(bean.drugsDesc);
                } else {
                    ll_from_store.setVisibility(View.GONE);
                    tvTitle.setText(mPrefix + InquiryCopyUtil.serviceTypeText(1));
                    // The label is set only when the current text does not already contain it.
                    if (!textView.getText().toString().contains(InquiryCopyUtil.personLabelColon())) {
                        textView.setText(InquiryCopyUtil.personLabelColon());
                    }
                    tv_ghf_value.setText("¥" + payAmt);
                    ll_ghf.setVisibility(View.VISIBLE);
                    tvDesLabel.setText(InquiryCopyUtil.contentLabelColon());
                    // A non-empty cases takes precedence over illnessDesc.
                    if (cases != null && !cases.equals("")) {
                        tvDesValue.setText(cases);
                    } else {
                        tvDesValue.setText(bean.illnessDesc);
                    }
                    if (!TextUtils.isEmpty(bean.getDrugsDesc())) {
                        tvText.setVisibility(View.VISIBLE);
                        tvText.setText(bean.getDrugsDesc());
                    }
                }

                // The first three drug names are joined with a full-width comma and the trailing
                // comma is removed. Five drugs with dosageCount 7 read A，B，C 等5味药, then 共7剂 on a
                // new line; two drugs read A，B, then 共7剂. An empty drug list leaves the text view
                // visible but unchanged.
                if (drugType == 2) {
                    tvHerbName.setVisibility(View.VISIBLE);
                    List<PrescriptionBean.DrugBean> drugs = bean.getDrugs();
                    if (CollectionUtils.isNotEmpty(drugs)) {
                        StringBuilder drugsName = new StringBuilder();
                        for (int i = 0; i < drugs.size(); i++) {
                            if (i < 3) {
                                drugsName.append(drugs.get(i).getName() + "，");
                            }
                        }
                        if (drugsName.length() > 0) {
                            drugsName.deleteCharAt(drugsName.length() - 1);
                        }
                        tvHerbName.setText(drugsName + "\n共" + dosageCount + "剂");
                        if (drugs.size() > 3) {
                            tvHerbName.setText(drugsName + " 等" + drugs.size() + "味药\n共" + dosageCount + "剂");
                        }
                    }
                } else {
                    // The adapter is set before the height pass because
                    // setListViewHeightBasedOnChildren reads it back from the ListView.
                    listView.setVisibility(View.VISIBLE);
                    PrescriptionAdapterLV prescriptionAdapterLV = new PrescriptionAdapterLV(mContext, bean.getDrugs(), listView, type);
                    listView.setAdapter(prescriptionAdapterLV);
                    listView.setDivider(null);
                    setListViewHeightBasedOnChildren(listView);
                    prescriptionAdapterLV.notifyDataSetChanged();
                }
                btn_view_pres.setOnClickListener(view -> {
                    // After the order number, the query ends with isMedicationConsultation=true
                    // for inquiryType 1 and isNewApp=true otherwise.
                    String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + bean.orderNo + "&";
                    if (bean.getInquiryType() == 1) {
                        url += "isMedicationConsultation=true";
                    } else {
                        url += "isNewApp=true";
                    }
                    mContext.startActivity(WebViewActivity.newIntent(mContext, url, "", infor));
                    mActivity.overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                });
                contentView.setClickable(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets an explicit pixel height on the ListView from its measured items. The adapter must be a
     * PrescriptionAdapterLV, and mActivity must already have been set by onDraw.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        PrescriptionAdapterLV listAdapter = (PrescriptionAdapterLV) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int totalHeight = 0;
        // Items are measured against the screen width as an upper bound, with a height spec of 0,
        // which is an unspecified height.
        int totalWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        int w = View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(w, 0);// 测量子项View的宽高
            // Up to three items each add 10 px. Two items of 100 px give 220, plus the divider
            // height times 3.
            if (listAdapter.getCount() <= 3) {
                totalHeight += listItem.getMeasuredHeight() + 10;
            } else {
                totalHeight += listItem.getMeasuredHeight();
            }
        }
        // With more than three items the summed height is discarded and a fixed 613 px is used.
        if (listAdapter.getCount() > 3) {
            // 超过3项时使用固定高度
            params.height = 613;
        } else {
            int divHeight = listView.getDividerHeight();
            params.height = totalHeight + divHeight * (listAdapter.getCount() + 1);
        }
        listView.setLayoutParams(params);
    }
}
