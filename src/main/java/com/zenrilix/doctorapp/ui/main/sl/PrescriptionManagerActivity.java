package com.zenrilix.doctorapp.ui.main.sl;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrilix.common.adapter.ViewPagerAdapter;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

import sylavo.BaseUiActivity;

/**
 * Prescription management (clinic tab, grid entry 3): my prescription templates and my history
 * prescriptions, one tab each.
 */
public class PrescriptionManagerActivity extends BaseUiActivity {

    private static final String[] TITLES = {"处方模板", "历史处方"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_durg_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        ViewPager viewpager = findViewById(R.id.viewpager);
        SlidingTabLayout tabLayout = findViewById(R.id.tabLayout);
        titleBar.getLeftView().setOnClickListener(v -> finish());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ManagerTemplatePresFragment());
        adapter.addFragment(new ManagerHistoryPresFragment());
        viewpager.setAdapter(adapter);
        tabLayout.setViewPager(viewpager, TITLES);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT);
    }
}
