/*
 * Shows a paged, filterable and sortable list of drug search results, and lets the user set a
 * row's clinic price, add it to or remove it from the often-used drugs, or request an arrival
 * reminder. Fragment arguments supply the keyword, search source and business, and searchDrug then
 * sends the current filters, sort type and page to SearchDrugViewModel. The search-result LiveData
 * replaces or extends the shared records list that CloudAdapter shows, then attaches the adapter
 * callbacks. Each row action stores the touched record before calling the view model, and the
 * matching result observer updates that record and refreshes the adapter.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.base.BaseFragment;
import com.zenrilix.common.dialog.ConfirmBtnWindow;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.FragmentDrugInfoBinding;
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.CommitDrugsTipDialog;
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.SearchDrugViewModel;
import com.zenrilix.doctorapp.ui.main.sl.adapter.CloudAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DrugInfoFragment extends BaseFragment<SearchDrugViewModel, FragmentDrugInfoBinding> {

    private static final String TAG = "DrugInfoFragment";
    /**
     * Rows shown in the list; passed to CloudAdapter once, then only cleared and appended in
     * place, followed by notifyDataSetChanged.
     */
    private List<BasicResponse.Record> records = new ArrayList<>();

    /**
     * Carries arrival-reminder clicks; stays null until the first search result runs
     * clickSubject().
     */
    private PublishSubject<Object> clickSubject;
    private Disposable disposable;

    private CloudAdapter cloudAdapter;
    private int mPosition = 0;
    /**
     * The price and the three records are captured when a request is sent and read back by the
     * result observers in addObserve.
     */
    private double mclinicPrice;
    private BasicResponse.Record mPriceRecord;
    private BasicResponse.Record mAddRecord;
    private BasicResponse.Record mRemoveRecord;
    private String keyWord;
    private boolean insuranceFlag = false;
    private boolean chronicFlag = false;
    /**
     * 1-based page to request next; refresh, filter toggles and sort changes reset it to 1, and
     * load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Default value only; initData overwrites it from the fragment arguments.
     */
    private int searchSource = 1;
    private int business;
    /**
     * Sent with every search; no code in this class assigns this flag or oftenUsedDrugs, so both
     * go out as false.
     */
    private boolean adjustedPrice = false;
    private boolean oftenUsedDrugs = false;
    /**
     * Sort code sent to the search: 1 default, 3 and 2 price with the down and up arrow icons, 5
     * hot, 7 index.
     */
    private int sortType = 1;

    /**
     * Starts at 1, so a load-more before any result arrives stops at once with no more data.
     */
    private int totalPages = 1;

    /**
     * Non-null only while the confirm window is shown; onHidButton dismisses it and clears it.
     */
    private ConfirmBtnWindow confirmBtnWindow = null;

    public static DrugInfoFragment newInstance() {
        return new DrugInfoFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        initListener();
        KeyboardUtils.hideSoftInput(getActivity());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be non-null; a missing keyWord gives null, and a missing int key
        // gives 0.
        keyWord = getArguments().getString("keyWord");
        searchSource = getArguments().getInt("searchSource");
        business = getArguments().getInt("business");
        LogUtils.d("keyword = " + keyWord);
        searchDrug();
    }

    @Override
    public void addObserve() {
        super.addObserve();
        mViewModel._searchResult.observe(this, new Observer<BasicResponse.DrugSearch>() {
            @Override
            public void onChanged(BasicResponse.DrugSearch search) {
                // 获取总页数
                totalPages = search.getTotalPages();

                // Page 1 replaces the list and jumps to the top; later pages are appended below
                // the rows already shown.
                if (pageIndex == 1) {
                    records.clear();
                    mBinding.recyclerView.scrollToPosition(0);
                }

                //有数据，移除暂无数据布局
                records.addAll(search.getRecords());
                mBinding.llNoData.setVisibility(View.GONE);
                // The check runs after the append, so an empty later page keeps the earlier rows
                // and does not show the empty view.
                if (CollectionUtils.isEmpty(records)) {
                    mBinding.llNoData.setVisibility(View.VISIBLE);
                }
                // The adapter is built from the first result only; later results change records in
                // place and notify it.
                if (cloudAdapter == null) {
                    cloudAdapter = new CloudAdapter(getActivity(), 1, records, getContext());
                    mBinding.recyclerView.setAdapter(cloudAdapter);
                } else {
                    cloudAdapter.notifyDataSetChanged();
                }

                if (CollectionUtils.isNotEmpty(records)) {
                    // The first record's adjust-interval-price text decides which of two labels
                    // the index sort button shows.
                    if (records.get(0).getAdjustIntervalPrice().equals("未开通")) {
                        mBinding.rbIndex.setText("指数");
                    } else {
                        mBinding.rbIndex.setText("积分");
                    }
                }
                // 注册适配器回调
                callBackLister();
                clickSubject();
            }
        });

        mViewModel._changePriceResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // mPriceRecord is the record whose price request was sent, so later clicks or a
                // reload do not move the price onto another row.
                mPriceRecord.
                        setClinicPrice(mclinicPrice);
                ToastUtils.showShort("调整价格成功");
                cloudAdapter.notifyDataSetChanged();
            }
        });

        mViewModel._addUsedDrugResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Same rule as the price reply: the flag goes on the record whose request was sent.
                mAddRecord.setAddedOftenUseMedicine(true);
                cloudAdapter.notifyDataSetChanged();
            }
        });
        mViewModel._removeUsedDrugResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mRemoveRecord.setAddedOftenUseMedicine(false);
                cloudAdapter.notifyDataSetChanged();
            }
        });


    }


    /**
     * Wires every CloudAdapter callback to view-model calls; each callback reads records by the
     * adapter's position, so positions must fall within the current list.
     */
    public void callBackLister() {
        cloudAdapter.setonShowBottomListener(new CloudAdapter.OnShowButtonListener() {
            @Override
            public void onShowButton() {
                Log.d(TAG, "onShowButton: ");
                int screenHeight = ScreenUtil.getScreenHeight(getActivity());
                Log.d(TAG, "onShowButton: screenHeight = " + screenHeight);

                // Keyboard height saved in SPUtils under this key; subtracting it places the
                // window just above the keyboard.
                int keyboardHeight = SPUtils.getInstance().getInt("KEY_BAR_HEIGHT");
                Log.d(TAG, "onShowButton: keyboardHeight = " + keyboardHeight);
                // For example, a 2000 px screen and a 700 px keyboard give a y offset of 1300.
                screenHeight = screenHeight - keyboardHeight;

                // A window that is already shown is not rebuilt; a new one is made only after
                // onHidButton has cleared the field.
                if (confirmBtnWindow == null) {
                    confirmBtnWindow = new ConfirmBtnWindow(getActivity(), new OnBasicInterface() {
                        @Override
                        public void onSuccess(Object o) {
                            try {
                                //获取当前的数据
                                BasicResponse.Record data = cloudAdapter.getData();
                                if (data != null) {
                                    // A price of zero or less is rejected with the same range
                                    // message before the range test.
                                    if (data.getClinicPrice() <= 0) {
                                        ToastUtil.toastShortMessage("云诊价只能设置在 " + data.getLowPrice() + "-" + data.getHighPrice() + " 之间");
                                        return;
                                    }
                                    // Both bounds are inclusive: with low 10 and high 20, a price
                                    // of 20 is sent and 25 shows the range toast.
                                    if (data.getClinicPrice() >= data.getLowPrice() &&
                                            data.getClinicPrice() <= data.getHighPrice()
                                    ) {
                                        mPosition = data.getPosition();
                                        // The record is captured now so the price reply updates
                                        // this row even if the list changes meanwhile.
                                        mPriceRecord = records.get(mPosition);
                                        mclinicPrice = data.getClinicPrice();
                                        //隐藏软键盘
                                        KeyboardUtils.hideSoftInput(getActivity());
                                        mViewModel.changePrice(String.valueOf(data.getClinicPrice()), data.getSpuCode(), data.getSpecCode());
                                    } else {
                                        ToastUtil.toastShortMessage("云诊价只能设置在 " + data.getLowPrice() + "-" + data.getHighPrice() + " 之间");
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    // Anchored to the fragment's root view with x 0 and y the height computed
                    // above.
                    confirmBtnWindow.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, screenHeight);
                }
            }

            @Override
            public void onHidButton() {
                Log.d(TAG, "onHidButton: ");
                if (confirmBtnWindow != null) {
                    confirmBtnWindow.dismiss();
                    // Clearing the field lets the next onShowButton create and show a new window.
                    confirmBtnWindow = null;
                }
            }
        });

        //点击 修改价格
        cloudAdapter.setOnChangeClickListener((price, spuCode, specCode, position) -> {
            mPosition = position;
            // The price text must parse as a double, since this parse is not guarded.
            mclinicPrice = Double.parseDouble(price);
            mPriceRecord = records.get(position);
            mViewModel.changePrice(price, spuCode, specCode);
        });

        //点击 item
        cloudAdapter.setOnItemsClickListener(new CloudAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, EditText editText) {
                mPosition = position;
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Opens the soft keyboard on the row's edit field with flags 0.
                imm.showSoftInput(editText, 0);
            }
        });

        //点击 加入常用药
        cloudAdapter.setOnAddClickListener(new CloudAdapter.OnAddClickListener() {
            @Override
            public void onAddClick(String platformCode, String specCode, int position) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants
                        .PAGE_PHARMACY_SEARCH,"加入常用药");

                mPosition = position;
                // The added record is captured so the add reply sets its flag even if the user
                // taps other rows.
                mAddRecord = records.get(position);
                mViewModel.addToUsedDrug(platformCode, specCode);
            }
        });

        //点击 删除常用药
        cloudAdapter.setOnDeleteClickListener(new CloudAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(String specCode, int position) {
                mPosition = position;
                // Captured for the remove reply, like mAddRecord for the add reply.
                mRemoveRecord = records.get(position);
                mViewModel.removeUsedDrug(specCode);
            }
        });

        //点击 到货提醒
        cloudAdapter.setOnArrivalClickListener(new CloudAdapter.OnArrivalClickListener() {
            @Override
            public void onArrivalClick(int position) {
                BasicResponse.Record record = records.get(position);
                LogCUtils.d( "到货提醒");
                // The record goes through the throttled subject instead of calling the view model
                // directly.
                clickSubject.onNext(record);
            }
        });

    }

    private void clickSubject() {
        clickSubject = PublishSubject.create();
        // throttleFirst passes the first click and drops others within 1000 ms: taps at 0, 400 and
        // 1200 ms send reminders for 0 and 1200 only.
        disposable = clickSubject.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    BasicResponse.Record record = (BasicResponse.Record) o;
                    PageEventManager.getInstance()
                            .onEventMessage(PageEventConstants.PAGE_PHARMACY_SEARCH,"到货提醒");
                    // Sends the tapped drug's name and SPU code with type 1 and the reminder label
                    // as the last argument.
                    mViewModel.medicationRemind(1, record.getSpuName(), record.getSpuCode(), true, "到货提醒");
                });
    }

    void initListener() {
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mBinding.refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //执行刷新逻辑
                pageIndex = 1;
                searchDrug();
                // Ends the pull animation after 10 ms, without waiting for the search result.
                refreshLayout.finishRefresh(10);
            }
        });

        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //执行加载更多的逻辑 pageIndex大于等于总页数 没有更多
                if (pageIndex >= totalPages) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                pageIndex++;
                searchDrug();
                refreshLayout.finishLoadMore(10);
            }
        });

        /*
         * 慢病
         * */
        mBinding.tvChronicDrug.setOnClickListener(view -> {
            // Each tap flips the chronic filter and its colors, then searches again from page 1.
            if (chronicFlag) {
                chronicFlag = false;
                mBinding.tvChronicDrug.setTextColor(0xFF5F6163);
                mBinding.tvChronicDrug.setBackgroundResource(R.drawable.bg_f4f5f7_radius_18);
            } else {
                chronicFlag = true;
                mBinding.tvChronicDrug.setTextColor(0xFFFC7373);
                mBinding.tvChronicDrug.setBackgroundResource(R.drawable.bg_fc7373_radius_18);
            }
            pageIndex = 1;
            // cloudAdapter is only created in the first search result, so it may still be null.
            if (cloudAdapter != null) {
                cloudAdapter.notifyDataSetChanged();
            }
            searchDrug();
        });
        /*
         * 医保
         * */
        mBinding.tvInsuranceDrug.setOnClickListener(view -> {
            // Same toggle pattern as the chronic filter, for the insurance filter.
            if (insuranceFlag) {
                insuranceFlag = false;
                mBinding.tvInsuranceDrug.setTextColor(0xFF5F6163);
                mBinding.tvInsuranceDrug.setBackgroundResource(R.drawable.bg_f4f5f7_radius_18);
            } else {
                insuranceFlag = true;
                mBinding.tvInsuranceDrug.setTextColor(0xFFFC7373);
                mBinding.tvInsuranceDrug.setBackgroundResource(R.drawable.bg_fc7373_radius_18);
            }
            pageIndex = 1;
            if (cloudAdapter != null) {
                cloudAdapter.notifyDataSetChanged();
            }
            searchDrug();
        });
        /*
         * 确定
         * */
        mBinding.tvConfirm.setOnClickListener(view -> {
            // Sends a type 0 request with the typed keyword and empty drug fields, then shows the
            // tip dialog for that keyword.
            mViewModel.medicationRemind(0, keyWord, "", false, "");
            CommitDrugsTipDialog commitDrugsTipDialog = new CommitDrugsTipDialog(getContext(), keyWord, new OnBasicInterface() {
                @Override
                public void onSuccess(Object result) {

                }
            });
            commitDrugsTipDialog.show();
        });

        ///综合
        mBinding.rbDefault.setOnClickListener(view -> {
            // Tapping the sort already in use does nothing; sortType starts at 1, so the first tap
            // on this button is ignored.
            if (sortType == 1) {
                return;
            }
            sortType = 1;
            pageIndex = 1;
            mBinding.rbDefault.setTextColor(0xFFFF4D4D);
            mBinding.rbHot.setTextColor(0xFF5F6163);
            mBinding.rbPrice.setTextColor(0xFF5F6163);
            mBinding.rbIndex.setTextColor(0xFF5F6163);

            // Resets the price button to its neutral arrow, since the price arrow shows direction
            // only while price sort is active.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_arrow);
            mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            searchDrug();
        });
        ///价格
        mBinding.rbPrice.setOnClickListener(view -> {
            Drawable drawable;
            // Price sort toggles: from any other sort the first tap sets 3 with the down arrow,
            // the next sets 2 with the up arrow, then back to 3.
            if (sortType == 3) {
                sortType = 2;
                drawable = getResources().getDrawable(R.drawable.icon_sort_up_arrow);
            } else {
                drawable = getResources().getDrawable(R.drawable.icon_sort_down_arrow);
                sortType = 3;
            }
            pageIndex = 1;
            mBinding.rbPrice.setTextColor(0xFFFF4D4D);
            mBinding.rbHot.setTextColor(0xFF5F6163);
            mBinding.rbDefault.setTextColor(0xFF5F6163);
            mBinding.rbIndex.setTextColor(0xFF5F6163);
            mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            searchDrug();
        });
        ///热度
        mBinding.rbHot.setOnClickListener(view -> {
            // Skips a repeat tap on the hot sort; otherwise it recolors the buttons, resets the
            // price arrow and searches from page 1.
            if (sortType == 5) {
                return;
            }
            mBinding.rbHot.setTextColor(0xFFFF4D4D);
            mBinding.rbPrice.setTextColor(0xFF5F6163);
            mBinding.rbDefault.setTextColor(0xFF5F6163);
            mBinding.rbIndex.setTextColor(0xFF5F6163);

            Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_arrow);
            mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            sortType = 5;
            pageIndex = 1;
            searchDrug();
        });
        ///指数
        mBinding.rbIndex.setOnClickListener(view -> {
            // Same pattern as the hot sort, with code 7 for the index button.
            if (sortType == 7) {
                return;
            }
            mBinding.rbIndex.setTextColor(0xFFFF4D4D);
            mBinding.rbPrice.setTextColor(0xFF5F6163);
            mBinding.rbDefault.setTextColor(0xFF5F6163);
            mBinding.rbHot.setTextColor(0xFF5F6163);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_arrow);
            mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            sortType = 7;
            pageIndex = 1;
            searchDrug();
        });

    }


    private void searchDrug() {
        // Clearing the no-more-data state on page 1 lets load-more work again after a new search
        // or refresh.
        if (pageIndex == 1) {
            mBinding.refreshLayout.setNoMoreData(false);
        }
        // The empty string and null arguments are passed as-is for every search; paging uses
        // pageIndex with 10 rows per page.
        mViewModel.searchDrug(adjustedPrice, "", chronicFlag, insuranceFlag,
                keyWord, oftenUsedDrugs, pageIndex, pageSize,
                searchSource, business, sortType, null);

    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the current throttled arrival-reminder subscription when the fragment is
        // destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
