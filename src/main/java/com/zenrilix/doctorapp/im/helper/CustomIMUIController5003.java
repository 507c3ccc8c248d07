/*
 * Renders a drug purchase card inside a chat message. The message's drug list fills a vertical
 * RecyclerView, one row per drug with its name, an "x" quantity and an image loaded by Glide. The
 * same list is serialized to JSON once, when the card is drawn. That JSON goes to WebViewActivity
 * when the join button is tapped, together with an order service detail URL built from the enquiry
 * info that PatientDao holds at tap time. Each draw overwrites the static context field, and that
 * field is the context used to start the activity.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.im.helper.bean.DrugPurchaseRequestData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义消息UI控制器，集中处理自定义消息视图的绘制
 * 展示购药列表，点击跳转到订单服务详情网页
 */
public class CustomIMUIController5003 {
    /**
     * Shared by every drawn card. It holds the context of the most recent onDraw call, so a tap on
     * an older card starts the activity from that latest context.
     */
    private static Context mContext;
    public static void onDraw(final Context context, ICustomMessageViewGroup parent, final CustomMessage data, String patientId) {
        mContext = context;
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_layout5003, null, false);
        parent.addMessageContentView(contentView);
        TextView tv_join_prescription = contentView.findViewById(R.id.tv_join_prescription);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        List<DrugPurchaseRequestData> listDrug = new ArrayList<>();
        // Falls back to an empty list when the message or its payload is null, so the adapter
        // shows no rows and the JSON below becomes an empty array.
        if (data != null) {
            AllBean allBean = data.getData();
            if (allBean != null) {
                listDrug = allBean.getListDrug();
            }
        }
        EasyAdapter<DrugPurchaseRequestData> adapter = new EasyAdapter<DrugPurchaseRequestData>(listDrug, R.layout.item_drug_layout) {
            @Override
            protected void bind(ViewHolder holder, DrugPurchaseRequestData drugPurchaseRequestData, int i) {
                TextView name = holder.getView(R.id.tv_name);
                TextView num = holder.getView(R.id.tv_num);
                ImageView iv_header = holder.getView(R.id.iv_header);
                name.setText(drugPurchaseRequestData.getName());
                // The quantity shows with an x prefix, so a count of 2 displays as x2.
                num.setText("x" + drugPurchaseRequestData.getCnt());
                Glide.with(context)
                        .load(drugPurchaseRequestData.getImgUrl())
                        .into(iv_header);

            }
        };
        rvList.setAdapter(adapter);
        BasicRequest.WesternBusinessData businessData = new BasicRequest.WesternBusinessData();
        businessData.setBusiness(PrescribingBus.BUY_MEDICINE.ordinal());
        businessData.setLoginPatientId(patientId);
        List<RecordsBean> drugList = new ArrayList<>();
        for (int i = 0; i < listDrug.size(); i++) {
            RecordsBean recordsBean = new RecordsBean();
            recordsBean.setNumber(listDrug.get(i).getCnt());
            recordsBean.setSpuName(listDrug.get(i).getName());
            recordsBean.setSpecCode(listDrug.get(i).getSpecCode());
            recordsBean.setImgUrl(listDrug.get(i).getImgUrl());
            drugList.add(recordsBean);
        }
        businessData.setDrugList(drugList);
        // The JSON is built from the DrugPurchaseRequestData list as it stands when the card is
        // drawn. The lambda below captures it and hands it to the web page unchanged on every tap.
        String json = new Gson().toJson(listDrug);
        Log.d("bqf", "postData: " + json);
        tv_join_prescription.setOnClickListener(view -> {
            // Enquiry info is read when the button is tapped, not when the card is drawn, so the
            // order number and status come from whatever PatientDao holds at that moment.
            BasicResponse.EnquiryInfo enquiryInfo = PatientDao.getEnquiryInfo();
            String string = MyApplication.homeUrlNew + "/order/serviceDetail?orderNo=" + enquiryInfo.getOrderNo() + "&status=" + enquiryInfo.getStatus() + "&isNewApp=true&busType=1";
            Log.d("bqf", "onDraw:  routerName = " + string);
            mContext.startActivity(WebViewActivity.newIntent(context, string, json, ""));
        });
    }
}
