/*
 * Renders a nurse card message with an avatar, an intro line and a title, and turns a tap anywhere
 * on the card into opening a group chat. The chat id is "GROUP" followed by the logged-in doctor's
 * user id from DoctorDao. The chat name is the nurse name cached on the application object.
 */
package com.zenrilix.doctorapp.im.helper;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.util.Rounded28ImageView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIController5004 {
    private static Context mContext;
    public static void onDraw(Context context, Activity activity, ICustomMessageViewGroup parent, CustomMessage data, String  infoId) {
        mContext = context;
        View contentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_message_5004, null, false);
        parent.addMessageContentView(contentView);
        TextView title = contentView.findViewById(R.id.title);
        Rounded28ImageView iv_head = contentView.findViewById(R.id.iv_head);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        // The avatar is requested only for a non-empty URL. A failed load falls back to the nurse
        // icon, and an empty URL leaves whatever the layout shows.
        if (!StringUtils.isEmpty(data.getAvatarUrl())){
            Glide.with(mContext)
                    .load(data.getAvatarUrl())
                    .error(R.drawable.icon_nurse)
                    .into(iv_head);
        }
        // The view named title shows the intro, and the content view shows the message title.
        title.setText(data.getIntro());
        tv_content.setText(data.getTitle());
        //跳转到聊天界面
        contentView.setOnClickListener(view -> {
            try {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                // The group id is the doctor's user id with a fixed prefix, so user id 42 gives
                // GROUP42.
                chatInfo.setId("GROUP" + DoctorDao.getDoctorData().getUserId());
                chatInfo.setChatName(MyApplication.getInstance().getNurseInfo().getData().getNurseName());
                // The current activity is finished after the chat is started. Any exception on
                // this path, such as missing nurse info, is logged, so the click then does
                // nothing.
                mContext.startActivity(ChatNewActivity.Companion.newIntent(mContext, chatInfo));
                activity.finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }
}
