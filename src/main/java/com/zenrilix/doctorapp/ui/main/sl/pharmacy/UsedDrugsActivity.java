/*
 * Shows the often-used drugs list fragment in fl_used_drugs and reports the page's start and end
 * to PageEventManager while the screen is visible.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.R;

/**
 * The doctor's often-used drugs ("常用药" in the cloud pharmacy): hosts {@link UsedDrugsListFragment}
 * (list, price adjustment, drag to reorder, delete, search).
 */
public class UsedDrugsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_drugs);
        findViewById(R.id.iv_used_drugs_back).setOnClickListener(v -> finish());
        // Only on first creation; after a recreation the FragmentManager restores the existing
        // fragment, and adding another one would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_used_drugs, new UsedDrugsListFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible span is reported once, including each
        // return from another screen.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_COMMON_MEDICATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_COMMON_MEDICATION);
    }
}
