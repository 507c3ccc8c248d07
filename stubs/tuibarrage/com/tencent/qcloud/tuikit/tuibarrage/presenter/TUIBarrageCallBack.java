// Stand-in for the Tencent barrage kit TUIBarrage (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tuikit.tuibarrage.presenter;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/** Callbacks of the barrage presenter. */
public interface TUIBarrageCallBack {

    /** Outcome of sending a barrage: code 0 on success, else the IM error. */
    interface BarrageSendCallBack {
        void onSuccess(int code, String msg, TUIBarrageModel model);

        void onFailed(int code, String msg);
    }
}
