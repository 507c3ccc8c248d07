/*
 * Matisse picker filter that rejects GIF or MP4 items longer than two minutes, with any started
 * minute counting as a whole one. filter resolves the item's file path and reads its duration in
 * milliseconds with MediaMetadataRetriever. It converts the duration with timeParse and returns a
 * dialog cause when the result exceeds 2.
 */
package com.zenrilix.common.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

public class VideoSizeFilter extends Filter {
    @Override
    public Set<MimeType> constraintTypes() {
        // These types feed the inherited needFiltering check; items of other types pass
        // unfiltered.
        return new HashSet<MimeType>(){
            {
                add(MimeType.GIF);
                add(MimeType.MP4);
            }
        };
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
       int time =  getVideoDuration(PhotoMetadataUtils.getPath(context.getContentResolver(), item.getContentUri()));
        Log.e("okc","time video ---"+time);
        Log.e("okc","视频时长 ===="+Integer.parseInt(timeParse(Long.parseLong(time+""))));
       // Example: 120400 ms gives 2 and passes, while 120600 ms rounds its remainder up to one
       // second, gives 3 and is rejected.
       if (Integer.parseInt(timeParse(Long.parseLong(time+"")))>2){
           return new IncapableCause(IncapableCause.DIALOG, "请选择时长 2分钟内的视频");
       }
        return null;
    }
    private int getVideoDuration(String path){

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            mmr.setDataSource(path);

            // A file with no duration metadata is treated as having a duration of zero.
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is in milliseconds.
            return duration == null ? 0 : Integer.parseInt(duration);
        } finally {
            // release runs even when setDataSource throws, and exceptions from release itself are
            // swallowed.
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * 将毫秒时长转换为分钟数，不足一分钟的部分按一分钟计
     * **/
    public static String timeParse(long time) {
        // Minutes are truncated, then a remainder that rounds to at least one second adds a
        // minute. So 125000 ms gives "3", 59000 ms gives "1", and 400 ms gives "0".
        int result = 0;
        long minute = time / 60000;
        long seconds = Math.round(time % 60000 / 1000F);
        if (minute > 0) {
            result += Integer.parseInt(minute+"");
        }
        if (seconds > 0) {
            result += 1;
        }
        return result+"";
    }
}
