/*
 * Draws a Chinese-herbal-prescription custom message into a chat bubble. onDraw inflates the
 * layout into the parent and fills a short herb-name summary and a dose total from the message
 * data. It also attaches a click that opens the stored enquiry's service-detail web page with the
 * herb list passed as JSON. Each draw overwrites the static mContext.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.bean.DrugPurchaseRequestData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义消息展示之中药处方类
 */
public class CustomHerbs5003 {

    /**
     * Static field that holds the application context. The click handler starts the page from
     * the context passed to onDraw.
     */
    private static Context mContext;

    public static void onDraw(Context context,ICustomMessageViewGroup parent, CustomMessage data, String desc) {
        mContext = MyApplication.getInstance();
        // Inflating with a null root drops the root's own layout_* attributes before the view is
        // added to the message container.
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        View view = inflater.inflate(R.layout.custom_msg_herbs5003, null, false);
        parent.addMessageContentView(view);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);//查看
        TextView tvHerbDosesCount = view.findViewById(R.id.tvHerbDosesCount);//剂量
        TextView tvHerbName = view.findViewById(R.id.tvHerbName);//描述

        List<HerbsItem> itemHerbsList = new ArrayList<>();

        List<DrugPurchaseRequestData> listDrug = data.getData().getListDrug();
        // isNotEmpty also treats a null list as empty; with no drugs, the name view keeps its
        // layout text.
        if (CollectionUtils.isNotEmpty(listDrug)) {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < listDrug.size(); i++) {
                // Only the first three names go into the summary, each followed by a full-width
                // comma; the deleteCharAt below removes the last one.
                if (i < 3) {
                    stringBuilder.append(listDrug.get(i).getName() + "，");
                }

                HerbsItem herbsItem = new HerbsItem();
                herbsItem.setHerbName(listDrug.get(i).getName());
                herbsItem.setSpecCode(listDrug.get(i).getSpecCode());
                herbsItem.setWeight(listDrug.get(i).getCnt());
                itemHerbsList.add(herbsItem);
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            tvHerbName.setText(stringBuilder);
            // With more than three herbs, a count suffix is appended, e.g. five herbs A–E show
            // "A，B，C 等5味药" and a newline.
            if (listDrug.size()>3) {
                tvHerbName.setText(stringBuilder + " 等"+listDrug.size()+"味药\n");
            }

        }

        tvHerbDosesCount.setText("共" + data.getDosesCount() + "剂");

        // The JSON is built once at draw time, so a click sends the drug list as it was when the
        // bubble was drawn.
        String strHerbsItem = new Gson().toJson(listDrug);

        // The enquiry is read on each tap, so the URL reflects whatever enquiry is stored at that
        // moment.
        tvConfirm.setOnClickListener(view1 -> {
            // 获取问诊单，跳转至服务详情
            BasicResponse.EnquiryInfo enquiryInfo = PatientDao.getEnquiryInfo();
            // Only orderNo and status vary; isNewApp and busType are fixed.
            String url = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + enquiryInfo.getOrderNo() + "&status=" + enquiryInfo.getStatus()+ "&isNewApp=true&busType=2" ;
            context.startActivity(WebViewActivity.newIntent(context, url, strHerbsItem, ""));
        });
    }
}
