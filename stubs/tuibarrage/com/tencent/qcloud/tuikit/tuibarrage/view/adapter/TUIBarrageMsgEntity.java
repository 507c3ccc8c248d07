// Stand-in for the Tencent barrage kit TUIBarrage (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tuikit.tuibarrage.view.adapter;

/** One line of the barrage list. */
public class TUIBarrageMsgEntity {
    public String userId;
    public String userName;
    public String content;
}
