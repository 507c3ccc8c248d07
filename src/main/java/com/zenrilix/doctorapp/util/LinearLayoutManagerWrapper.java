/*
 * A LinearLayoutManager whose two accessibility-event initialization hooks catch
 * NullPointerException from the base class, log it with the call's arguments and return normally.
 */
package com.zenrilix.doctorapp.util;

import android.content.Context;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    private static final String TAG="LinearLayoutManagerWrapper";

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        // Only NullPointerException is caught and logged under TAG. The event keeps whatever the
        // base call filled in before throwing, and any other exception still propagates.
        try {
            super.onInitializeAccessibilityEvent(event);
        } catch ( NullPointerException e ) {
            Log.e(TAG,"NullPointerException in onInitializeAccessibilityEvent(" + event + ")", e);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityEvent event) {
        // The same guard for the overload that also receives the Recycler and State, with all
        // three printed in the log.
        try {
            super.onInitializeAccessibilityEvent(recycler, state, event);
        } catch ( NullPointerException e ) {
            Log.e(TAG,"NullPointerException in onInitializeAccessibilityEvent(" + recycler + ", " + state + ", " + event + ")", e);
        }
    }
}
