// Stand-in for the Tencent barrage kit TUIBarrage (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tuikit.tuibarrage.presenter;

import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageDisplayView;

/** Sends and receives the barrages of one group. */
public interface ITUIBarragePresenter {
    /** From now on, barrages arriving in the group are shown on view. */
    void initDisplayView(ITUIBarrageDisplayView view);

    /** Stops receiving. */
    void destroyPresenter();
}
