package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Price view of the drug rows in the add-drug pop list (item_pharmacy): the prescription money
 * view (MoneyViewForPrecritionNew) under the name those rows use.
 */
public class MoneyViewForPrecrition extends MoneyViewForPrecritionNew {

    public MoneyViewForPrecrition(Context context) {
        super(context);
    }

    public MoneyViewForPrecrition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyViewForPrecrition(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
