/*
 * Shows a pharmacy screen whose ViewPager holds drug-list fragments: one tab always, and a second
 * "price-adjusted" tab only when the doctor's stored clinic-adjusted-price flag is true. onCreate
 * sizes the underline cursor, binds click listeners, builds the fragment list, then picks the
 * adapter whose page count matches that list. The page-change listener slides the cursor by
 * mOffset per page and restyles both tab labels. Each resume requests a notice with request code
 * 1, and onSuccess parses it into notificationData, which the notice click later reads to open a
 * web page.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshPriceAdjusterListEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.ActivityHook;
import com.zenrilix.doctorapp.ui.main.sl.bean.NotificationData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.DensityUtil;

import sylavo.BaseFragment;
import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 云药房
 */
public class CloudPharmacyActivity extends BaseUiActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.iv_cursor)
    ImageView ivCursor;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.ll_notice_info)
    LinearLayout ll_notice_info;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.ll_left_arrow)
    LinearLayout ll_left_arrow;

    /**
     * Index of the selected page; onPageSelected uses it as the cursor's start position
     * (mCurrIndex * mOffset) and then replaces it with the new position.
     */
    int mCurrIndex = 0;// 当前页卡编号
    /**
     * Pixels the cursor moves per page, set in initImageView: half the screen width with two tabs,
     * the full width with one.
     */
    int mOffset;// 动画图片偏移量
    /**
     * Last notice parsed in onSuccess; null until the first non-empty response to request code 1,
     * and read by the notice-info click.
     */
    NotificationData notificationData;

    /**
     * Pages in tab order: index 0 is the all-drugs list and index 1 the price-adjusted list when
     * enabled. Both adapters index into it directly, so its size must equal the chosen adapter's
     * TITLES length.
     */
    List<BaseFragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHook.hookOrientation(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_pharmacy);
        // Must run before anything below, since every step that follows dereferences the bound
        // view fields.
        ButterKnife.bind(this);

        setFinishOnTouchOutside(true);

        BarUtils.setStatusBarColor(getWindow(), Color.WHITE);

        initImageView();
        ListenerHelper.bindOnCLickListener(this, tvTab1, tvTab2,ll_left_arrow,ll_notice,ll_notice_info,ll_right,ll_search
        );
        // Must run before initViewPager, because the adapter's getItem reads mFragments.
        initFragments();
        initViewPager();



    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-requested on every resume, so the notice bar reflects the server's current notice
        // after returning from another screen.
        getNotificationData();
        // Paired with onPageEnd in onPause, so each visible stretch of the screen is reported as
        // one page session.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_CLOUD_PHARMACY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_CLOUD_PHARMACY);
    }


    /**
     * Always adds the all-drugs fragment; the price-adjusted fragment, tab 2 and the cursor are
     * added or shown only when the flag is true. Any exception is swallowed, leaving only the
     * first fragment and tab 2's visibility as the layout sets it.
     */
    void initFragments() {
        mFragments = new ArrayList<>();
        AllDrugsListFragment allDrugsListFragment = new AllDrugsListFragment();
        mFragments.add(allDrugsListFragment);
        try {
            Boolean clinicAdjustedPrice1 = DoctorDao.getDoctorData().getClinicAdjustedPrice();
            if (clinicAdjustedPrice1){
                PriceAdjustedListFragment priceAdjustedListFragment = new PriceAdjustedListFragment();
                mFragments.add(priceAdjustedListFragment);
                tvTab2.setVisibility(View.VISIBLE);
                ivCursor.setVisibility(View.VISIBLE);
            }else {
                tvTab2.setVisibility(View.GONE);
                ivCursor.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    void initViewPager() {
        // Read again here outside a try; the same flag that sized mFragments picks a two-page or
        // one-page adapter, keeping getItem indices within the list.
        Boolean clinicAdjustedPrice = DoctorDao.getDoctorData().getClinicAdjustedPrice();
        if (clinicAdjustedPrice){
            viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        }else {
            viewpager.setAdapter(new MyPagerAdapterTwo(getSupportFragmentManager()));
        }

        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        // The tab styling below gives page 0 its selected look directly, matching the position-0
        // branch of onPageSelected.
        viewpager.setCurrentItem(0);

        tvTab1.setTextColor(getActivity().getResources().getColor(R.color.text_5F6163));
        // Renders the label with a smaller red count suffix; onPageSelected rewrites it with a
        // dark suffix when tab 2 is selected.
        tvTab1.setText(Html.fromHtml("全部药品<font color= \"#FC7373\"><small>(3.2万种药品)</small></font>"));
        tvTab1.setTypeface(null, Typeface.BOLD);
        try {
            Boolean clinicAdjustedPrice1 = DoctorDao.getDoctorData().getClinicAdjustedPrice();

            // Tab 2 is styled as unselected only when it is shown.
            if (clinicAdjustedPrice1){
                tvTab2.setTypeface(null, Typeface.NORMAL);
                tvTab2.setTextColor(getActivity().getResources().getColor(R.color.color_8B8D8F));
            }

        } catch (Exception e) {
        }
    }

    /**
     * Dispatches on the id of the views registered in onCreate; most branches log a page event
     * before acting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab1:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLOUD_PHARMACY, "全部药品");
                // Only changes the page; cursor movement and tab styling follow in
                // MyOnPageChangeListener.onPageSelected.
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLOUD_PHARMACY, "已调价药品");
                // Reachable only when tab 2 is visible, which initFragments allows only with the
                // two-page adapter.
                viewpager.setCurrentItem(1);
                break;
            case R.id.ll_right:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLOUD_PHARMACY, "常用药");
                startActivity(new Intent(this, UsedDrugsActivity.class));
                break;
            case R.id.ll_left_arrow://头部左边图标
                finish();
                break;
            case R.id.ll_notice_info://通知信息
                // Opens the page only when both the description and the URL are non-empty, while
                // onSuccess shows the bar on the description alone, so a bar without a URL does
                // nothing when tapped.
                if (notificationData != null && notificationData.getData() != null
                        && !StringUtils.isEmpty(notificationData.getData().getNoticeDescription()) && !StringUtils.isEmpty(notificationData.getData().getNoticeUrl())) {
                    startActivity(WebViewActivity.newIntent(this, notificationData.getData().getNoticeUrl(), ""));
                }
                break;
            case R.id.ll_search:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLOUD_PHARMACY, "药品搜索");
                Intent intent = new Intent(this, SearchDrugActivity.class);
                intent.putExtra("business", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sizes the cursor and sets mOffset from the screen width. Example with a 1080 px screen where
     * dip2px(120) gives 360: two tabs give mOffset 540 and a cursor width of 540 − 360 = 180 px,
     * while one tab gives mOffset 1080 and a width of 720 px. Exceptions are swallowed, leaving
     * the layout's own size.
     */
    void initImageView() {
        try {
            Boolean clinicAdjustedPrice1 = DoctorDao.getDoctorData().getClinicAdjustedPrice();

            if (clinicAdjustedPrice1){
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenW = dm.widthPixels;// 获取分辨率宽度
                mOffset = screenW / 2;// 计算偏移量
                LinearLayout.LayoutParams mImageViewParams = (LinearLayout.LayoutParams) ivCursor
                        .getLayoutParams();
                mImageViewParams.width = screenW / 2
                        - DensityUtil.dip2px(getActivity(), 120);// 计算图片的实际宽度
                mImageViewParams.height = DensityUtil.dip2px(getActivity(), 2);// 计算图片的实际高度
                mImageViewParams.leftMargin = DensityUtil.dip2px(getActivity(), 58);
                mImageViewParams.rightMargin = DensityUtil.dip2px(getActivity(), 10);
                ivCursor.setLayoutParams(mImageViewParams);
            }else {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenW = dm.widthPixels;// 获取分辨率宽度
                // Single-tab case: the cursor is hidden by initFragments, so these values only
                // keep its fields consistent.
                mOffset = screenW / 1;// 计算偏移量
                LinearLayout.LayoutParams mImageViewParams = (LinearLayout.LayoutParams) ivCursor
                        .getLayoutParams();
                mImageViewParams.width = screenW / 1
                        - DensityUtil.dip2px(getActivity(), 120);// 计算图片的实际宽度
                mImageViewParams.height = DensityUtil.dip2px(getActivity(), 2);// 计算图片的实际高度
                mImageViewParams.leftMargin = DensityUtil.dip2px(getActivity(), 58);
                mImageViewParams.rightMargin = DensityUtil.dip2px(getActivity(), 10);
                ivCursor.setLayoutParams(mImageViewParams);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Moves the cursor and restyles the tab labels whenever the selected page changes, by swipe or
     * by tab click.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            //设置一个移动的动画，从起始横坐标移到结束横坐标
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivCursor, "translationX", mCurrIndex * mOffset, mOffset * position);
            //动画时长为0，立即移动
            animator.setDuration(0);
            //启动动画
            animator.start();
            // Updated only after the animator has read the old index as its start value.
            mCurrIndex = position;
            try {
                Boolean clinicAdjustedPrice1 = DoctorDao.getDoctorData().getClinicAdjustedPrice();

                if (clinicAdjustedPrice1){
                    if (position == 0) {
                        tvTab1.setTextColor(getActivity().getResources().getColor(R.color.text_5F6163));
                        tvTab2.setTextColor(getActivity().getResources().getColor(R.color.color_8B8D8F));
                        tvTab1.setText(Html.fromHtml("全部药品<font color= \"#FC7373\"><small>(3.2万种药品)</small></font>"));
                        tvTab2.setTypeface(null, Typeface.NORMAL);
                        tvTab1.setTypeface(null, Typeface.BOLD);
                        tvTab1.setTextSize(15);
                        tvTab2.setTextSize(15);
                    } else if (position == 1) {

                        tvTab1.setTextColor(getActivity().getResources().getColor(R.color.color_8B8D8F));
                        tvTab1.setText(Html.fromHtml("全部药品<font color= \"#222222\"><small>(3.2万种药品)</small></font>"));
                        tvTab2.setTextColor(getActivity().getResources().getColor(R.color.text_5F6163));
                        tvTab1.setTextSize(15);
                        tvTab1.setTypeface(null, Typeface.NORMAL);
                        tvTab2.setTypeface(null, Typeface.BOLD);
                        tvTab2.setTextSize(15);

                        // Posted on each selection of the price-adjusted page, so its subscribers
                        // reload the list every time the tab is shown.
                        EventBus.getDefault().post(new RefreshPriceAdjusterListEvent());
                    }
                }else {
                    // With a single page only position 0 can be selected, so no tab-2 styling is
                    // needed.
                    if (position == 0) {
                        tvTab1.setTextColor(getActivity().getResources().getColor(R.color.text_5F6163));
                        tvTab2.setTextColor(getActivity().getResources().getColor(R.color.color_8B8D8F));
                        tvTab1.setText(Html.fromHtml("全部药品<font color= \"#FC7373\"><small>(3.2万种药品)</small></font>"));
                        tvTab2.setTypeface(null, Typeface.NORMAL);
                        tvTab1.setTypeface(null, Typeface.BOLD);
                        tvTab1.setTextSize(15);
                        tvTab2.setTextSize(15);
                    }
                }


            } catch (Exception e) {
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * One-page adapter used when the flag is false; its count comes from TITLES, so only
     * mFragments index 0 is ever requested.
     */
    public class MyPagerAdapterTwo extends FragmentPagerAdapter {
        private final String[] TITLES = {"全部药品"};

        public MyPagerAdapterTwo(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


    /**
     * Two-page adapter used when the flag is true; it needs both fragments that initFragments adds
     * in that case.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"全部药品", "已调价药品"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard before closing, since a search field may hold focus; finish is called
        // instead of the superclass handler.
        KeyboardUtils.hideSoftInput(this);
        finish();
    }


    public void getNotificationData() {
        isShowDialog = false;
        HashMap<String, Object> params = new HashMap<>();
        // Request code 1 routes the response to case 1 in onSuccess; no parameters are sent.
        post(1, URLConfig.drugsNotification, params, NotificationData.class);

    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        switch (requestCode) {
            case 1:
                Gson gson = new Gson();
                // An empty response body skips parsing, leaving the previous notificationData and
                // notice bar as they were.
                if (result != null && !result.getResponseJson().equals("")) {
                    notificationData = gson.fromJson(result.getResponseJson(), NotificationData.class);
                    // The bar is shown only for a non-empty description and hidden otherwise,
                    // including when the parse yields no data.
                    if (notificationData != null && notificationData.getData() != null && !StringUtils.isEmpty(notificationData.getData().getNoticeDescription())) {
                        ll_notice.setVisibility(View.VISIBLE);
                        tv_notice.setText(notificationData.getData().getNoticeDescription());
                    } else {
                        ll_notice.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

}
