/*
 * Single-method callback that hands a JSON object to its receiver.
 */
package com.zenrilix.doctorapp.common.util.jswebview;

import org.json.JSONObject;

/**
 * 通用回调方法
 */
public interface CommonCallback {
    void call(JSONObject data);
}
