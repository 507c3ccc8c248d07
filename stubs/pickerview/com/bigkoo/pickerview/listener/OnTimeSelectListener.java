// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date and time the wheels show. */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
