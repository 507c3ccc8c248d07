// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a builder collected, handed to the picker it builds. */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** 0: no custom layout; the picker shows its own cancel / confirm bar. */
    public int layoutRes;
    public CustomListener customListener;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    /** 0: the wheels keep the dialog's own background. */
    public int bgColor;
    /** In sp; 0 keeps the wheels' own text size. */
    public int contentTextSize;
    public boolean cyclic;

    public int option1;
    public int option2;
    /** When the first wheel moves, the second goes back to its first item instead of keeping its index. */
    public boolean restoreItem;

    /** year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
