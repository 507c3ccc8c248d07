/*
 * Holds one picked image or video for upload; strings start empty rather than null, and progress
 * starts at 100.
 */
package com.zenrilix.doctorapp.ui.login.bean;

public class HumorImgAndVideoBean {

    public String fileName;     //名称
    public String path;         //原图路径
    public String urlPath;      //上传完成后的路径
    public String compresPath;  //压缩后的路径
    public boolean isVideo;     //是否是视频
    public int proess;          //进度

    public HumorImgAndVideoBean() {
        fileName = "";
        path = "";
        urlPath = "";
        compresPath = "";
        proess = 100;
    }

}
