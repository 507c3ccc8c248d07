/*
 * Hosts three prescription tabs in a ViewPager: the doctor's templates, the patient's history
 * prescriptions and common-disease agreed prescriptions. onCreate reads patientId, enquiryId and
 * pricingDoctorId from the intent before initFragments, because each tab fragment is built from
 * them. Page start and end events for the prescription-library page are recorded in onResume and
 * onPause. A 773 result from a launched activity is passed upward and closes this screen.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrilix.common.adapter.ViewPagerAdapter;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.medicineprescription.ActivityHook;

import sylavo.BaseUiActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryDrugListMainActivity extends BaseUiActivity {

    private String patientId = "";

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    private String[] TITLES = {};
    private String enquiryId;
    private long pricingDoctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 创建前设置方向
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_durg_list);
        ButterKnife.bind(this);
        // Lets a touch outside the window bounds finish the activity.
        setFinishOnTouchOutside(true);
        // getStringExtra returns null when the extra is absent, replacing the empty-string
        // default. pricingDoctorId falls back to 0.
        patientId = getIntent().getStringExtra("patientId");
        enquiryId = getIntent().getStringExtra("enquiryId");
        pricingDoctorId = getIntent().getLongExtra("pricingDoctorId", 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().getDecorView().setSystemUiVisibility(9216);
        // Draws the status bar white, which the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag added above
        // makes possible.
        getWindow().setStatusBarColor(Color.WHITE);
        initFragments();
        title_bar.getLeftView().setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_MY_PRESCRIPTION_LIBRARY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_MY_PRESCRIPTION_LIBRARY);
    }

    void initFragments() {
        // The titles label the pages in the order the fragments are added, so both lists must stay
        // the same length and order.
        TITLES = new String[]{"我的处方模板", "患者历史处方", "常见病协定方"};

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(MyTemplateFragment.newInstance(patientId));
        viewPagerAdapter.addFragment(HistoryDrugsListFragment.newInstance(patientId, enquiryId, pricingDoctorId));
        viewPagerAdapter.addFragment(AgreementRxFragment.newInstance(patientId, pricingDoctorId));
        viewpager.setCurrentItem(0);
        viewpager.setAdapter(viewPagerAdapter);
        // The tab strip is bound after setAdapter so it can read the adapter's pages.
        tabLayout.setViewPager(viewpager, TITLES);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Override
    public void onClick(View view) {
        // tv_tab1 and tv_tab2 log a click event and jump to pages 0 and 1. Other ids are ignored.
        switch (view.getId()) {
            case R.id.tv_tab1:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MY_PRESCRIPTION_LIBRARY, "常用处方");
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MY_PRESCRIPTION_LIBRARY, "患者历史处方");
                viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. Any requestCode returning 773 is relayed to this
        // activity's caller and closes it, and every other code leaves the screen open.
        if (resultCode == 773) {
            setResult(773);
            finish();
        }
    }
}
