// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen index of each wheel level (0 for a level the picker does not have). */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
