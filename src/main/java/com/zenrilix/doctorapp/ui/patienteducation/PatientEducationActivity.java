/*
 * Shows the doctor's patient-education material on three swipeable pages: my items, common items
 * and all items. Taps and swipes keep the tab text, a sliding cursor and the filter bar in step.
 * The filter bar is shown only on the third page. It holds a video/article toggle, a category
 * drawer filled from a network response, and author/hospital fields. Filter state lives in
 * activity fields, and postRefreshCategoryEvent sends a snapshot of it on the default EventBus
 * each time a filter changes. The PapersBus extra supplies busId, which hides the import button
 * when it is 1 and is passed on to search and refresh events.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.zenrilix.common.SearchBusinessEnum;
import com.zenrilix.common.business.BasicBus;
import com.zenrilix.common.business.PapersBus;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.ActivityExtensionsKt;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshCategoryEvent;
import com.zenrilix.doctorapp.event.RefreshEduCollectionNoDataEvent;
import com.zenrilix.doctorapp.event.RefreshEduFinishEvent;
import com.zenrilix.doctorapp.event.RefreshEduMyNoDataEvent;
import com.zenrilix.doctorapp.event.RefreshEduNoDataEvent;
import com.zenrilix.doctorapp.ui.main.patientList.SearchBasicActivity;
import com.zenrilix.doctorapp.ui.patienteducation.adapter.CategoryNewAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.addeducation.AddEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.bean.CategoryData;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.AllPropagandaFragment;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.CommonPropagandaFragment;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.MyPropagandaFragment;
import com.zenrilix.doctorapp.util.DensityUtil;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientEducationActivity extends BaseUiActivity {
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_article)
    TextView tvArticle;

    @BindView(R.id.left_drawer_recycle)
    RecyclerView left_drawer_recycle;
    /**
     * Created once, on the first successful category response; it stays null until then, so the
     * drawer is empty before that.
     */
    private CategoryNewAdapter categoryAdapter;

    //类型  5所有 0图文  1视频
    private int selectType = 5;
    //单项选择框 分类
    CategoryData categoryData;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_cursor)
    ImageView ivCursor;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tv_all_classification)
    TextView tvAllClassification;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.ll_top_catory)
    LinearLayout ll_top_catory;

    /**
     * The order is 0 my, 1 common, 2 all. It must match the tab indices used by onClick,
     * onPageSelected and tabType.
     */
    List<Fragment> mFragments;

    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.et_author)
    EditText etAuthor;
    @BindView(R.id.et_hospital)
    EditText etHospital;
    @BindView(R.id.et_searh)
    TextView etSearh;
    @BindView(R.id.ll_author_hospital)
    LinearLayout llAuthorHospital;

    /**
     * The page the cursor currently sits on. onPageSelected uses it as the start of the cursor
     * move before overwriting it.
     */
    int mCurrIndex = 0;
    /**
     * Set in initImageView to one third of the screen width in pixels. The cursor's translationX
     * is pageIndex * mOffset, so on a 1080px screen page 2 is at 720px.
     */
    int mOffset;//偏移量

    /**
     * Set from the "全部分类" entry in onSuccess and changed by selectItem. Before the category
     * response arrives it is 0 and categoryName is null, and refresh events carry those values.
     */
    public long categoryId;
    public String categoryName;
    /**
     * Sent as the search L2 id and as the isIm value of every RefreshCategoryEvent. It stays 0
     * when the activity has no extra.
     */
    private int busId = 0;//如果是im 傳1

    /**
     * Used only to debounce the author/hospital fields. Because it runs on the main looper, the
     * delayed refresh can read the EditTexts directly.
     */
    private Handler mSearchHandler = new Handler(Looper.getMainLooper());
    private String patientId = "";
    private PapersBus papersBus;


    /**
     * The PapersBus travels as the parcelable extra "busData" and is read back under the same key
     * in onCreate.
     */
    public static void start(Context context, PapersBus busData) {
        Intent intent = new Intent(context.getApplicationContext(), PatientEducationActivity.class);
        intent.putExtra("busData", busData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_patienteducation);
        ButterKnife.bind(this);
        // With no extra, papersBus stays null, patientId stays "" and busId stays 0. The null is
        // still handed to each fragment's newInstance.
        papersBus = getIntent().getParcelableExtra("busData");
        if (papersBus != null) {
            patientId = papersBus.getPatientId();
            busId = papersBus.getBusId();
        }
        ActivityExtensionsKt.addActivity(this, this);
        LogCUtils.d("busId = " + busId);
        if (busId != 1) {
            titleBar.getRightView().setVisibility(View.VISIBLE);//可导入
        } else {
            titleBar.getRightView().setVisibility(View.INVISIBLE);//im不可导入
        }

        BarUtils.setStatusBarColor(getWindow(), Color.WHITE);
        // The first page shown is page 0, which has no filter bar, so both filter rows start
        // hidden to match.
        ll_top_catory.setVisibility(View.GONE);//隐藏分类
        llAuthorHospital.setVisibility(View.GONE);
        initAuthorHospitalSearch();
        initImageView();
        // Clicks on these seven views are routed to this activity's onClick override below.
        ListenerHelper.bindOnCLickListener(this, tvAllClassification, llSearch, tvTab1, tvTab2, tvTab3, tvArticle, tvVideo);
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The category request is asynchronous, so the fragments and pager are built before
        // categoryData exists. selectItem can only run after onSuccess has installed the item
        // click listener.
        getListData();
        initFragments();
        // initViewPager must follow initFragments, because the pager adapter's getItem reads
        // mFragments.
        initViewPager();

        titleBar.getRightView().setOnClickListener(view -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "新增");
            startActivity(new Intent(PatientEducationActivity.this, AddEducationActivity.class));
        });
        // Both overrides only call super. The toggle is registered as a drawer listener, and
        // opening and closing are driven from onClick and selectItem.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible stretch of the screen is reported as
        // one page session.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT);
    }

    /**
     * Each fragment gets the same PapersBus. The variable numbers are reversed, but the list order
     * is my, common, all.
     */
    void initFragments() {
        AllPropagandaFragment fragment3 = AllPropagandaFragment.Companion.newInstance(papersBus);
        CommonPropagandaFragment fragment2 = CommonPropagandaFragment.Companion.newInstance(papersBus);
        MyPropagandaFragment fragment1 = MyPropagandaFragment.Companion.newInstance(papersBus);
        mFragments = new ArrayList<>();
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
    }

    void initViewPager() {

        // ViewPager raises offscreen limits below 1 to 1, so the pages next to the current one are
        // still created and kept.
        viewpager.setOffscreenPageLimit(0);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());//页卡切换监听
        // mCurrIndex and tabType also start at 0, so the state stays consistent with this first
        // page.
        viewpager.setCurrentItem(0);//默认在第一个页面
    }

    @Override
    public void onClick(View v) {
        // Tab taps set tabType here, and onPageSelected sets it again when the page actually
        // changes. The two always agree on the index.
        switch (v.getId()) {
            case R.id.tv_tab1:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "我的患教");
                viewpager.setCurrentItem(0);
                ll_top_catory.setVisibility(View.GONE);//隐藏分类
                llAuthorHospital.setVisibility(View.GONE);
                tabType = 0;
                break;
            case R.id.tv_tab2:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "常用患教");
                viewpager.setCurrentItem(1);
                ll_top_catory.setVisibility(View.GONE);//隐藏分类
                llAuthorHospital.setVisibility(View.GONE);
                tabType = 1;
                break;
            case R.id.tv_tab3:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "全部患教");
                viewpager.setCurrentItem(2);
                ll_top_catory.setVisibility(View.VISIBLE);//展示分类
                llAuthorHospital.setVisibility(View.VISIBLE);
                tabType = 2;
                break;
            case R.id.tv_all_classification:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "全部分类");
                // The RecyclerView itself is the drawer view, and selectItem closes it with the
                // same reference.
                mDrawerLayout.openDrawer(left_drawer_recycle);
                break;
            case R.id.tv_video:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "视频类型");
                // This works as a toggle against the article button. For example, selectType 0
                // becomes 1 on a video tap and 5 on a second video tap. Every tap posts a refresh
                // with the new type.
                if (selectType != 1) {
                    selectType = 1;
                    tvVideo.setTextColor(Color.parseColor("#FF4D4D"));
                    tvVideo.setBackgroundResource(R.drawable.bg_red_round_38_education);
                    tvArticle.setTextColor(Color.parseColor("#5F6163"));
                    tvArticle.setBackgroundResource(R.drawable.bg_white_r15);
                } else {
                    selectType = 5;
                    tvVideo.setTextColor(Color.parseColor("#5F6163"));
                    tvVideo.setBackgroundResource(R.drawable.bg_white_r15);
                }
                postRefreshCategoryEvent();
                break;
            case R.id.tv_article:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "图文类型");

                // This mirrors the video case. From 5 or 1 it selects 0 and highlights the article
                // button; from 0 it falls back to 5.
                if (selectType != 0) {
                    selectType = 0;
                    tvVideo.setTextColor(Color.parseColor("#5F6163"));
                    tvVideo.setBackgroundResource(R.drawable.bg_white_r15);
                    tvArticle.setTextColor(Color.parseColor("#FF4D4D"));
                    tvArticle.setBackgroundResource(R.drawable.bg_red_round_38_education);
                } else {
                    selectType = 5;
                    tvArticle.setTextColor(Color.parseColor("#5F6163"));
                    tvArticle.setBackgroundResource(R.drawable.bg_white_r15);
                }
                postRefreshCategoryEvent();
                break;
            case R.id.llSearch:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "搜索患教");
                BasicBus basicBus = new BasicBus();
                // The search screen receives the ordinal of SEARCH_PAPER as its business id and
                // the caller's busId as L2.
                basicBus.setBusId(SearchBusinessEnum.SEARCH_PAPER.ordinal());
                basicBus.setL2BusId(busId);
                // tabType tells search which list is active. It is updated by tab clicks in
                // onClick and by swiping the pager.
                basicBus.setL3BusId(tabType);
                SearchBasicActivity.newInstance(PatientEducationActivity.this, basicBus);

                break;
        }
    }


    /**
     * Keeps the cursor position, tabType, filter visibility and tab styling in line with the
     * selected page, whether the change came from a swipe or a tab tap.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int i) {
            // With duration 0, the cursor jumps straight from the old page's offset to the new
            // one. For example, moving from page 0 to 2 with offset 360 goes from 0 to 720.
            ObjectAnimator currentPlayTime = ObjectAnimator.ofFloat(ivCursor, "translationX", mCurrIndex * mOffset, i * mOffset);
            currentPlayTime.setDuration(0);
            currentPlayTime.start();
            // This is updated only after the animator has read the old index as its start value.
            mCurrIndex = i;
            tabType = i;
            // The author/hospital row follows the same rule as the category bar: it is visible
            // only on page 2.
            llAuthorHospital.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
            // 0我的  1常用 2全部
            if (i == 0) {
                ll_top_catory.setVisibility(View.GONE);//隐藏分类
                tvTab1.setTextColor(Color.parseColor("#313131"));
                tvTab1.setTextAppearance(PatientEducationActivity.this, R.style.textBold);
                tvTab2.setTextColor(Color.parseColor("#8B8D8F"));
                tvTab3.setTextColor(Color.parseColor("#8B8D8F"));
                tvTab2.setTextAppearance(PatientEducationActivity.this, R.style.textNormal);
                tvTab3.setTextAppearance(PatientEducationActivity.this, R.style.textNormal);
            } else if (i == 1) {
                ll_top_catory.setVisibility(View.GONE);//隐藏分类
                tvTab2.setTextColor(Color.parseColor("#313131"));
                tvTab2.setTextAppearance(PatientEducationActivity.this, R.style.textBold);
                tvTab1.setTextColor(Color.parseColor("#8B8D8F"));
                tvTab3.setTextColor(Color.parseColor("#8B8D8F"));
                tvTab1.setTextAppearance(PatientEducationActivity.this, R.style.textNormal);
                tvTab3.setTextAppearance(PatientEducationActivity.this, R.style.textNormal);
            } else if (i == 2) {
                ll_top_catory.setVisibility(View.VISIBLE);//展示分类
                tvTab3.setTextColor(Color.parseColor("#313131"));
                tvTab3.setTextAppearance(PatientEducationActivity.this, R.style.textBold);
                tvTab1.setTextColor(Color.parseColor("#8B8D8F"));
                tvTab2.setTextColor(Color.parseColor("#8B8D8F"));
                tvTab1.setTextAppearance(PatientEducationActivity.this, R.style.textNormal);
                tvTab2.setTextAppearance(PatientEducationActivity.this, R.style.textNormal);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The page count comes from TITLES.length, which must stay equal to mFragments.size();
     * otherwise getItem goes out of bounds.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] TITLES = {"全部", "我的科普", "我的收藏"};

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
            // Returns the prebuilt instances from mFragments instead of creating new ones.
            // FragmentStatePagerAdapter still saves and removes their views as pages leave the
            // retained range.
            return mFragments.get(position);
        }
    }

    /**
     * The request code 1 is what onSuccess matches to parse the category list. The map is empty,
     * so no parameters are sent, and isShowDialog is cleared before the post.
     */
    public void getListData() {
        isShowDialog = false;
        HashMap<String, Object> map = new HashMap<>();
        post(1, URLConfig.categoryPatientEducationList, map, CategoryData.class);
    }

    // 0我的  1常用 2全部
    private int tabType = 0;

    /**
     * 选择分类
     */
    private void selectItem(int position) {
        // Needs categoryData from onSuccess, with pos taken from the adapter built on that list.
        // Other entries are cleared by comparing categoryId, so only entries sharing the chosen id
        // keep their flag.
        categoryData.getData().get(position).setChoice(true);
        for (CategoryData.DataBean dataBean : categoryData.getData()) {
            if (dataBean.getCategoryId() != categoryData.getData().get(position).getCategoryId()) {
                dataBean.setChoice(false);
            }
        }
        categoryId = categoryData.getData().get(position).getCategoryId();
        categoryName = categoryData.getData().get(position).getCategoryName();
        LogCUtils.d("categoryName = " + categoryName);
        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, categoryName);
        // The new categoryId and categoryName are stored just above, so the event posted here
        // already carries them.
        postRefreshCategoryEvent();
        mDrawerLayout.closeDrawer(left_drawer_recycle);
        tvAllClassification.setText(categoryData.getData().get(position).getCategoryName());
        // The adapter redraws so that the changed choice flags show in the grid.
        categoryAdapter.notifyDataSetChanged();

    }

    /**
     * One watcher is shared by both fields, so an edit to either one restarts the same 400ms wait.
     */
    private void initAuthorHospitalSearch() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入停顿后自动搜索
                mSearchHandler.removeCallbacksAndMessages(null);
                // Each edit cancels the pending refresh and schedules a new one. For example,
                // typing "ab" with 100ms between keys posts one event 400ms after the "b".
                // Clearing everything is fine here because this handler carries only this
                // runnable.
                mSearchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postRefreshCategoryEvent();
                    }
                }, 400);

            }
        };
        etAuthor.addTextChangedListener(textWatcher);
        etHospital.addTextChangedListener(textWatcher);
    }

    /**
     * Called on a type toggle, a category choice and a debounced text change. It gathers the whole
     * current filter state every time, so each event is a full snapshot and not a change.
     */
    private void postRefreshCategoryEvent() {
        RefreshCategoryEvent refreshCategoryEvent = new RefreshCategoryEvent();
        refreshCategoryEvent.setEduType(selectType);
        refreshCategoryEvent.setCategoryId(categoryId);
        refreshCategoryEvent.setCategoryName(categoryName);
        refreshCategoryEvent.setIsIm(busId);

        String authorStr = etAuthor.getText().toString().trim();
        String hospitalStr = etHospital.getText().toString().trim();
        // Trimmed blank input is sent as null, so "  " and "" both mean no publisher filter. The
        // hospital field is handled the same way.
        refreshCategoryEvent.setPublisher(authorStr.isEmpty() ? null : authorStr);
        refreshCategoryEvent.setHospital(hospitalStr.isEmpty() ? null : hospitalStr);
        EventBus.getDefault().post(refreshCategoryEvent);
    }


    /**
     * 初始化光标
     */
    void initImageView() {
        //获取手机屏幕分辨率的工具类
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //获取手机屏幕三分之一的宽度
        mOffset = metrics.widthPixels / 3;
        ViewGroup.LayoutParams pa = ivCursor.getLayoutParams();//获取LinearLayout.LayoutParams类型
        // For example, with a 480px offset and a density of 2, 160dp is 320px, so the cursor is
        // 160px wide.
        pa.width = mOffset - DensityUtil.dip2px(getActivity(), 160);//光标条宽为偏移量减去160dp
        pa.height = DensityUtil.dip2px(getActivity(), 3);
        // This cast requires the cursor's parent to be a LinearLayout. Any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams pa2 = (LinearLayout.LayoutParams) pa;//转化控件类型
        pa2.leftMargin = DensityUtil.dip2px(getActivity(), 42);
        pa2.rightMargin = DensityUtil.dip2px(getActivity(), 10);
        ivCursor.setLayoutParams(pa2);//设置属性
    }

    /**
     * These hold the isShow value from the matching no-data events in onMessageEvent. Each starts
     * true until an event arrives.
     */
    boolean isSLShow = true;
    boolean isMyShow = true;
    boolean isCollectionShow = true;

    /**
     * Runs on the main thread. A RefreshEduFinishEvent closes the screen, and the three no-data
     * events only record their isShow flag.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshEduFinishEvent) {
            finish();
        } else if (event instanceof RefreshEduNoDataEvent) {
            RefreshEduNoDataEvent eventMsg = (RefreshEduNoDataEvent) event;
            isSLShow = eventMsg.isShow;
        } else if (event instanceof RefreshEduMyNoDataEvent) {
            RefreshEduMyNoDataEvent eventMsg = (RefreshEduMyNoDataEvent) event;
            isMyShow = eventMsg.isShow;
        } else if (event instanceof RefreshEduCollectionNoDataEvent) {
            RefreshEduCollectionNoDataEvent eventMsg = (RefreshEduCollectionNoDataEvent) event;
            isCollectionShow = eventMsg.isShow;
        }
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        if (requestCode == 1) {
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(result.getResponseJson())) {
                categoryData = gson.fromJson(result.getResponseJson(), CategoryData.class);
                for (CategoryData.DataBean data : categoryData.getData()) {
                    // The entry named "全部分类" becomes the default choice and the current category.
                    // If no entry has that name, categoryId and categoryName keep their previous
                    // values and every entry is unchosen.
                    if (data.getCategoryName().equals("全部分类")) {
                        //全部分类
                        categoryId = data.getCategoryId();
                        categoryName = data.getCategoryName();
                        data.setChoice(true);
                    } else {
                        data.setChoice(false);
                    }
                }
                // 这里是设置gridLayoutManager
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                // 这里是设置自动测量
                gridLayoutManager.setAutoMeasureEnabled(true);
                left_drawer_recycle.setLayoutManager(gridLayoutManager);
                // The first response creates the adapter with this response's list. Later
                // responses only tell the existing adapter to redraw.
                if (categoryAdapter == null) {
                    categoryAdapter = new CategoryNewAdapter(categoryData.getData(), this);
                    left_drawer_recycle.setAdapter(categoryAdapter);
                } else {
                    categoryAdapter.notifyDataSetChanged();
                }

                // The listener is set again on each response. pos indexes categoryData.getData(),
                // which selectItem reads.
                categoryAdapter.setOnItemClickListener(new CategoryNewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(long itemId, int pos) {
                        selectItem(pos);
                    }
                });
            }
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);

    }

}
