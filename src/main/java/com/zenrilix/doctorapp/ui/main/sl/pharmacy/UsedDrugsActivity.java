package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.os.Bundle;

import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

import sylavo.BaseUiActivity;

/**
 * Cloud pharmacy "常用药": hosts UsedDrugsListFragment, the doctor's often-used drugs.
 */
public class UsedDrugsActivity extends BaseUiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_used_drugs);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("常用药");
        titleBar.getLeftView().setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, new UsedDrugsListFragment())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_COMMON_MEDICATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_COMMON_MEDICATION);
    }
}
