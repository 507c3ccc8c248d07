// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

/** Outcome of a call that returns no value. */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
