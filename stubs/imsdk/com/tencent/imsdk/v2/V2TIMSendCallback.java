// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** Outcome of sending a message; media messages also report upload progress (0..100). */
public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
