/*
 * Maps a call-signalling message's actionType to a short status text and shows it in a one-line
 * bubble. The call_end and line_busy keys change the text for some action types by their presence
 * alone.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import java.util.Map;

public class CustomInviteMsg {
    private static Context mContext;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, Map<String, Object> data) {
        mContext = context;
        // actionType must be present and stored as an Integer; a missing key or another numeric
        // type throws here, before any view is added.
        int actionType = (Integer) data.get("actionType");
        String str = "";
        // Only the presence of the flag keys matters, not their values. For example, actionType 5
        // with call_end gives "结束通话" and without it gives "未接通"; actionType 4 with line_busy gives
        // "对方忙线".
        switch (actionType) {
            case 1:
                if (data.containsKey("call_end"))
                    str = "结束通话";
                else
                    str = "我发起了视频通话邀请";
                break;
            case 2:
                str = "取消通话";
                break;
            case 3:
                str = "已接听";
                break;
            case 4:
                if (data.containsKey("line_busy"))
                    str = "对方忙线";
                else
                    str = "拒绝通话";
                break;
            case 5:
                if (data.containsKey("call_end"))
                    str = "结束通话";
                else
                    str = "未接通";
                break;
            // An unknown actionType still adds the bubble, with empty text.
            default:
                str = "";
        }
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_invite, null, false);
        parent.addMessageContentView(view);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(str);
    }
}
