// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** Body of a video message: the local paths of the video and of its snapshot, its format and length. */
public class V2TIMVideoElem {
    private final String videoPath;
    private final String videoType;
    private final int duration;
    private final String snapshotPath;

    V2TIMVideoElem(String videoPath, String videoType, int duration, String snapshotPath) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** The file format, e.g. "mp4". */
    public String getVideoType() {
        return videoType;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }
}
