/*
 * Draws the 5017 notice card from a raw message map. The "data" entry may arrive as a Map, a
 * JSONObject or a JSON string, and each form is read for its "desc" and "title" values. Those
 * values fill the body and title texts. Tapping anywhere on the card opens the live screen,
 * passing 1.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.common.extensions.ViewExtensionsKt;
import com.zenrilix.common.utils.JsonUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.live.LiveMainActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.Map;

import org.json.JSONObject;

public class CustomMsgType5017 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, Map<String, Object> map, String patientId){
        mContext = context;
        // 获取xml渲染转化为view
        mPatientId = patientId;
        View customView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5017, null, false);
        parent.addMessageContentView(customView);
        // Both texts default to empty, so a data entry that is absent, null or of any other type
        // shows an empty card.
        String content = "";
        String title = "";
        Object data = map.get("data");
        // instanceof is false for null, so a missing "data" key skips all three branches.
        if(data instanceof Map){
            Map data5017 = (Map) data;
            // A missing key gives "", as optString does in the JSONObject branch.
            content = data5017.get("desc") == null ? "" : String.valueOf(data5017.get("desc"));
            title = data5017.get("title") == null ? "" : String.valueOf(data5017.get("title"));
        }else if(data instanceof JSONObject){
            JSONObject data5017 = (JSONObject) data;
            content = data5017.optString("desc");
            title = data5017.optString("title");
        }else if(data instanceof String){
            try {
                // jsonToMap may return null; then both texts stay empty.
                Map<String, Object> data5017 = JsonUtils.jsonToMap((String) data);
                if(data5017 != null){
                    content = data5017.get("desc") == null ? "" : String.valueOf(data5017.get("desc"));
                    title = data5017.get("title") == null ? "" : String.valueOf(data5017.get("title"));
                }
            } catch (Exception e) {
                // The parse failure happens before either text is assigned, so a bad string leaves
                // both texts empty.
                title = "";
            }
        }
        TextView tvContent = customView.findViewById(R.id.tvContent);
        TextView tvTitle = customView.findViewById(R.id.tvTitle);
        tvContent.setText(content);
        tvTitle.setText(title);

        // The listener is on the whole card, not on a single text view.
        customView.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, customView, 1000L);
            LiveMainActivity.Companion.newInstance(context, 1);
        });
    }

}
