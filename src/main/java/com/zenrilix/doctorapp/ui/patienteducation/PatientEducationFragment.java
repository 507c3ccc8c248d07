/*
 * Shows three child pages in a ViewPager under three tab labels with a thin cursor bar, and merges
 * drug details from one kind of network reply into locally saved records. initItems sizes the
 * cursor, builds the page list and only then attaches the adapter, since the adapter reads
 * mFragments by position. Page changes go through MyOnPageChangeListener, which moves the cursor
 * by whole multiples of mOffset and recolours the labels, keeping mCurrIndex as the last selected
 * page. onSuccess handles request code 1 by parsing the reply, filling empty usage fields of
 * matching entries in listRecordsBean, saving them and posting two refresh events.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.AddDrugsData;
import com.zenrilix.doctorapp.util.DensityUtil;
import com.zenrilix.doctorapp.view.MoneyView;

import sylavo.BaseFragment;
import sylavo.BaseUiFragment;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientEducationFragment extends BaseUiFragment {

    public static final String TAG = "PatientEducationFragment";
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.nav_left_text)
    TextView bar_left_text;
    @BindView(R.id.iv_cursor)
    ImageView ivCursor;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.nav_right_text_button)
    TextView navRightTextButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_my_drugs_list)
    ImageView ivMyDrugsList;
    @BindView(R.id.tv_my_drugs_number)
    TextView tvMyDrugsNumber;
    @BindView(R.id.mv_total_price)
    MoneyView mvTotalPrice;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    /**
     * Chooses the branch in onSuccess: when true, matching records are merged and saved whatever
     * the stock flag says; when false, they are saved only if the reply reports enough stock, and
     * a toast is shown otherwise.
     */
    private boolean isCanBack = false;


    /**
     * Pages in ViewPager order; MyPagerAdapter.getItem indexes this list with the same positions
     * as its three titles, so it needs at least three entries in that order.
     */
    List<BaseFragment> mFragments;
    /**
     * Index of the highlighted page; onPageSelected reads it as the cursor's start position before
     * overwriting it.
     */
    int mCurrIndex = 0;
    /**
     * One third of the screen width in pixels, set in initImageView; it is both the distance the
     * cursor moves per page and the base of the cursor width.
     */
    int mOffset;
    private String patientId = "";
    /**
     * Last reply parsed in onSuccess; its stock flag and drug list are read after parsing.
     */
    AddDrugsData addDrugsData;
    /**
     * Locally saved drug records that onSuccess walks and updates; onSuccess reads it without
     * assigning it, so it must be set before a method 1 reply arrives.
     */
    List<RecordsBean> listRecordsBean;

    /**
     * Returns an explicit Intent for PatientEducationActivity; the caller still has to start it.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context.getApplicationContext(), PatientEducationActivity.class);
    }






    /**
     * Order matters: initImageView sets mOffset for the page listener, and initFragments must fill
     * mFragments before initViewPager sets the adapter that reads it.
     */
    @Override
    public void initItems(View rootView) {
        initImageView();
        initFragments();
        initViewPager();

    }




    void initFragments() {
        mFragments = new ArrayList<>();
        // Each page gets the same patientId; the add order fixes which page each tab index and
        // title selects.
        mFragments.add(PatientEducationMyFragment.newInstance(patientId));
        mFragments.add(PatientEducationCollectionFragment.newInstance(patientId));
        mFragments.add(PatientEducationSlFragment.newInstance(patientId));

    }

    void initViewPager() {
        // Uses the child fragment manager, so the pages follow this fragment's lifecycle.
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // Registering the listener here means both swipes and the setCurrentItem calls in onClick
        // move the cursor and recolour the labels.
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Maps each tab label to page index 0 to 2; any other id matches no case and changes
        // nothing.
        switch (v.getId()) {
            case R.id.tv_tab1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_tab2:
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_tab3:
                viewpager.setCurrentItem(2);
                break;
        }

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Their count is what getCount reports, so adding a page needs both a title here and an
         * entry in mFragments.
         */
        private final String TITLES[] = {"全部", "我的科普", "我的收藏"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initFragments rather than creating a new one per call.
            return mFragments.get(position);
        }

    }

    void initImageView() {
        //获取移动动画图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the display size in pixels; getActivity is dereferenced, so the fragment must be
        // attached.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        // Integer division: a 1080-pixel-wide screen gives mOffset 360, one third per tab.
        mOffset = widthPixels / 3;


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivCursor.getLayoutParams();
        // Cursor width is the tab width minus 130 dp in pixels; with mOffset 360 and 130 dp
        // converting to 300 px, the bar is 60 px wide.
        layoutParams.width = mOffset - DensityUtil.dip2px(getActivity(), 130);
        layoutParams.height = DensityUtil.dip2px(getActivity(), 1);
        // The margins place the bar under the first label; later positions come only from
        // translationX, so the margins stay fixed.
        layoutParams.leftMargin = DensityUtil.dip2px(getActivity(), 36);
        layoutParams.rightMargin = DensityUtil.dip2px(getActivity(), 10);
        ivCursor.setLayoutParams(layoutParams);
    }



    /* 页卡视图切换监听器 */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Moves the cursor from the old page's slot to the new one and highlights the new label.
         * With mOffset 360, going from page 0 to 2 animates translationX from 0 to 720; duration 0
         * makes it a jump rather than a slide.
         */
        @Override
        public void onPageSelected(int arg0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(ivCursor, "translationX", mCurrIndex * mOffset, mOffset * arg0);
            animator.setDuration(0);
            animator.start();
            // Updated only after the animator took the old position, so the next change starts
            // from this page's slot.
            mCurrIndex = arg0;
            // Each branch sets the selected label red and the other two black_222222; all labels
            // keep size 15, so only colour marks the selection. An index above 2 moves the cursor
            // but recolours nothing.
            if (arg0 == 0) {
                tvTab1.setTextColor(getActivity().getResources().getColor(R.color.red));
                tvTab3.setTextColor(getActivity().getResources().getColor(R.color.black_222222));
                tvTab2.setTextColor(getActivity().getResources().getColor(R.color.black_222222));
                tvTab1.setTextSize(15);
                tvTab3.setTextSize(15);
                tvTab2.setTextSize(15);
            } else if (arg0 == 1) {
                tvTab1.setTextColor(getActivity().getResources().getColor(R.color.black_222222));
                tvTab3.setTextColor(getActivity().getResources().getColor(R.color.black_222222));
                tvTab2.setTextColor(getActivity().getResources().getColor(R.color.red));
                tvTab1.setTextSize(15);
                tvTab3.setTextSize(15);
                tvTab2.setTextSize(15);
            } else if (arg0 == 2) {
                tvTab1.setTextColor(getActivity().getResources().getColor(R.color.black_222222));
                tvTab2.setTextColor(getActivity().getResources().getColor(R.color.black_222222));
                tvTab3.setTextColor(getActivity().getResources().getColor(R.color.red));
                tvTab1.setTextSize(15);
                tvTab2.setTextSize(15);
                tvTab3.setTextSize(15);
            }

        }

        /**
         * Left empty, so the cursor follows only completed selections, not the drag in between.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    @Override
    public void onSuccess(int method, final Result result) throws UnsupportedEncodingException {
        super.onSuccess(method, result);
        if (method == 1) {
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(result.getResponseJson())) {
                addDrugsData = gson.fromJson(result.getResponseJson(), AddDrugsData.class);
                if (addDrugsData != null) {
                    if (addDrugsData.getData() != null) {

                        // When isCanBack is true the stock flag is not checked before saving.
                        if (isCanBack) {
                            new RecordsBean();
                            for (RecordsBean recordsBean1 : listRecordsBean) {
                                for (AddDrugsData.DataBean.DrugInfoListBean drugInfoListBean : addDrugsData.getData().getDrugInfoList()) {
                                    if (recordsBean1.getSpecCode().equals(drugInfoListBean.getSpecCode())) {
                                        recordsBean1.setSpecCode(recordsBean1.getSpecCode());
                                        recordsBean1.setNumber(recordsBean1.getNumber());
                                        recordsBean1.setImgUrl(recordsBean1.getImgUrl());
                                        recordsBean1.setPatientId(patientId);
                                        recordsBean1.setPlatformCode(recordsBean1.getPlatformCode());
                                        recordsBean1.setRecomPrice(recordsBean1.getRecomPrice());
                                        recordsBean1.setSpuCode(recordsBean1.getSpuCode());
                                        recordsBean1.setSpuName(recordsBean1.getSpuName());
                                        recordsBean1.setStock(recordsBean1.getStock());
                                        if (StringUtils.isEmpty(recordsBean1.getDescription())) {
                                            recordsBean1.setDescription(drugInfoListBean.getDescription());
                                        }
                                        if (StringUtils.isEmpty(recordsBean1.getUsageTimeAndMethod())) {
                                            recordsBean1.setUsageTimeAndMethod(drugInfoListBean.getUsageTimeAndMethod());
                                        }
                                        if (StringUtils.isEmpty(recordsBean1.getUsageFrequency())) {
                                            recordsBean1.setUsageFrequency(drugInfoListBean.getUsageFrequency());
                                        }
                                        if (StringUtils.isEmpty(recordsBean1.getUsageDosage())) {
                                            // Concatenating an empty string stores the dosage in
                                            // its string form.
                                            recordsBean1.setUsageDosage(drugInfoListBean.getUsageDosage() + "");
                                        }
                                        recordsBean1.setSku(recordsBean1.getSku());
                                        // Writes this record's values to every stored row with
                                        // this patientId and specCode, so the where clause, not
                                        // object identity, picks the rows.
                                        recordsBean1.updateAll("patientId = ? and specCode = ?", patientId, recordsBean1.getSpecCode());
                                    }
                                }
                            }
                            // Posted once after both loops, even when no record matched.
                            EventBus.getDefault().post(new RefreshDrugsEvent());
                            EventBus.getDefault().post(new RefreshPharmacyEvent());
                            Intent intent = new Intent();
                            intent.putExtra("isStockEnough", addDrugsData.getData().isStockEnough());
                        } else {
                            // Here records are saved only when the reply says stock is enough;
                            // otherwise nothing is written and a toast is shown.
                            if (addDrugsData.getData().isStockEnough()) {
                                new RecordsBean();
                                for (RecordsBean recordsBean1 : listRecordsBean) {
                                    for (AddDrugsData.DataBean.DrugInfoListBean drugInfoListBean : addDrugsData.getData().getDrugInfoList()) {
                                        if (recordsBean1.getSpecCode().equals(drugInfoListBean.getSpecCode())) {
                                            recordsBean1.setSpecCode(recordsBean1.getSpecCode());
                                            recordsBean1.setNumber(recordsBean1.getNumber());
                                            recordsBean1.setImgUrl(recordsBean1.getImgUrl());
                                            recordsBean1.setPatientId(patientId);
                                            recordsBean1.setPlatformCode(recordsBean1.getPlatformCode());
                                            recordsBean1.setRecomPrice(recordsBean1.getRecomPrice());
                                            recordsBean1.setSpuCode(recordsBean1.getSpuCode());
                                            recordsBean1.setSpuName(recordsBean1.getSpuName());
                                            recordsBean1.setStock(recordsBean1.getStock());
                                            if (StringUtils.isEmpty(recordsBean1.getDescription())) {
                                                recordsBean1.setDescription(drugInfoListBean.getDescription());
                                            }
                                            if (StringUtils.isEmpty(recordsBean1.getUsageTimeAndMethod())) {
                                                recordsBean1.setUsageTimeAndMethod(drugInfoListBean.getUsageTimeAndMethod());
                                            }
                                            if (StringUtils.isEmpty(recordsBean1.getUsageFrequency())) {
                                                recordsBean1.setUsageFrequency(drugInfoListBean.getUsageFrequency());
                                            }
                                            if (StringUtils.isEmpty(recordsBean1.getUsageDosage())) {
                                                recordsBean1.setUsageDosage(drugInfoListBean.getUsageDosage() + "");
                                            }
                                            recordsBean1.setSku(recordsBean1.getSku());
                                            recordsBean1.updateAll("patientId = ? and specCode = ?", patientId, recordsBean1.getSpecCode());
                                        }
                                    }
                                }
                                EventBus.getDefault().post(new RefreshDrugsEvent());
                                EventBus.getDefault().post(new RefreshPharmacyEvent());
                                Intent intent = new Intent();
                                intent.putExtra("isStockEnough", addDrugsData.getData().isStockEnough());


                            } else {
                                toast("库存不足");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFail(int method, Result result) {
        // Adds nothing to the base class handling.
        super.onFail(method, result);
    }

    @Override
    public int getLayout() {
        // Layout whose views PatientEducationFragment_ViewBinding looks up by id.
        return R.layout.activity_main_patienteducation;
    }

    /**
     * Accepts any posted event type on the main thread and does nothing with it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

}
