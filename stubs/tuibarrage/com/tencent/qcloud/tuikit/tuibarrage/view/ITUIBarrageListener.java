// Stand-in for the Tencent barrage kit TUIBarrage (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tuikit.tuibarrage.view;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/** Tells the screen how sending a barrage went: code 0 on success, else the IM error. */
public interface ITUIBarrageListener {
    void onSuccess(int code, String msg, TUIBarrageModel model);

    void onFailed(int code, String msg);
}
