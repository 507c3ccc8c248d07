/*
 * Draws the 5016 check-list message. It lists the message's check categories in a vertical
 * RecyclerView through CheckCategoryAdapter, and its detail link opens the checklist screen for
 * the message's check order number. The static fields are overwritten on every draw, so they hold
 * the context and patient id of the last message drawn.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.extensions.ViewExtensionsKt;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.checklist.ChecklistDetailActivity;
import com.zenrilix.doctorapp.im.helper.adapter.CheckCategoryAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.List;

public class CustomMsgType5016 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage info, String patientId){
        mContext = context;
        mPatientId = patientId;
        // 获取xml渲染转化为view
        View customView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5016, null, false);
        parent.addMessageContentView(customView);
        List<CustomMessage.Category> categories = info.getCategories();
        RecyclerView rvChecklist = customView.findViewById(R.id.rvChecklist);
        rvChecklist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch asks the parent chain to stop intercepting, so this nested list can
                // scroll inside the scrolling chat list. Returning false leaves the event to the
                // RecyclerView itself.
                rvChecklist.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // mContext was set from this draw's context at the top of the method, so the layout
        // manager uses the same context as the rest of this draw.
        rvChecklist.setLayoutManager(new LinearLayoutManager(mContext));
        CheckCategoryAdapter categoryAdapter = new CheckCategoryAdapter();
        categoryAdapter.setList(categories);
        rvChecklist.setAdapter(categoryAdapter);

        TextView tvLookDetail = customView.findViewById(R.id.tvLookDetail);
        tvLookDetail.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, tvLookDetail, 1000L);
            // The order number is read from this message's info at tap time, and the screen is
            // started from the context passed to this draw.
            ChecklistDetailActivity.Companion.startActivity(context, info.getOrderCheckOrderNo());
        });
    }

}
