// Stand-in for the Tencent barrage kit TUIBarrage (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tuikit.tuibarrage.view;

import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;

/** Shows received barrages. */
public interface ITUIBarrageDisplayView {
    void receiveBarrage(TUIBarrageModel model);
}
