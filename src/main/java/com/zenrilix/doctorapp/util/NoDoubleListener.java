package com.zenrilix.doctorapp.util;

import android.view.View;

/**
 * Click listener that ignores a second click within one second (no double start of a call or a
 * screen).
 */
public abstract class NoDoubleListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL_MS) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
