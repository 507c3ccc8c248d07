/*
 * Draws an image bubble by loading data.url into an ImageView with Glide. Tapping the image opens
 * a full-screen viewer on the same URL, and the tap does nothing when the message is null.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.draggable.library.extension.ImageViewerHelper;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * 自定义消息UI  图片
 */
public class CustomIMUIController4 {
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomImageMessage data) {
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_layout4, null, false);
        parent.addMessageContentView(view);
        // The ImageView is looked up under the id tv_title in this layout.
        ImageView iv = view.findViewById(R.id.tv_title);
        if(data != null){
            Glide.with(context)
                    .load(data.url)
                    .into(iv);
        }
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // The same URL is passed for both image arguments, and the tapped ImageView is
                // passed along to the viewer.
                ImageViewerHelper.INSTANCE.showSimpleImage(context, data.url, data.url, iv, false);
            }
        });
    }

}
