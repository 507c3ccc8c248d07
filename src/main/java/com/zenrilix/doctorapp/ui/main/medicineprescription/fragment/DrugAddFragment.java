/*
 * Fragment that runs a paged drug search for one keyword and lets the doctor change quantities in
 * a per-patient cart stored in LitePal as RecordsBean rows keyed by patientId. Each page arrives
 * through the ViewModel's _searchResult LiveData, is merged into drugData and has its quantities
 * copied from the cart by matching specCode. Filter chips, sort tabs and pull-to-refresh reset
 * pageIndex to 1 before calling searchDrug, while load-more increments it until totalPages.
 * Quantity taps write through RecordHelper and post RefreshPharmacyEvent over EventBus; this
 * fragment receives that event itself and recomputes the cart count, total price and stock warning
 * in the footer. The EventBus registration made in initViews is removed in onDestroy, and
 * submitting the cart finishes the activity once _addDrugResult emits.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.base.BaseFragment;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.FragmentDrugAddBinding;
import com.zenrilix.doctorapp.event.RefreshAdapterEvent;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionComplianceHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.SearchDrugsAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.CommitDrugsTipDialog;
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.SearchDrugViewModel;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.DrugListDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class DrugAddFragment extends BaseFragment<SearchDrugViewModel, FragmentDrugAddBinding> {

    /**
     * Search term from the "keyWord" argument; sent with every search and with the reminder
     * request made by the confirm button.
     */
    private String keyWord;
    /**
     * Replaced in initData by the "searchSource" argument, which Bundle.getInt reads as 0 when the
     * key is absent.
     */
    private int searchSource = 1;
    /**
     * Snapshot of this patient's cart rows, reloaded from LitePal in initData, in onMessageEvent
     * and when a reduce tap reaches zero; it is the list handed to DrugListDialog.
     */
    private List<RecordsBean> listRecordsBean = new ArrayList<>();
    /**
     * Set to false by isStockEnough when any cart row's number is greater than its stock.
     */
    private boolean isShowStock = true;
    /**
     * Chip filters sent to every search; only visible when the doctor's insurance region is 2.
     */
    private boolean insuranceFlag = false;
    private boolean chronicFlag = false;
    /**
     * Search results accumulated across pages; adapter click positions are looked up here, so it
     * must stay in the same order as the list given to the adapter.
     */
    private List<BasicResponse.Record> drugData = new ArrayList<>();
    /**
     * One-based page to request; reset to 1 by every refresh, filter or sort change.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Page count from the most recent result; load-more stops once pageIndex reaches it.
     */
    private int totalPages = 1;
    private SearchDrugsAdapter searchDrugsAdapter;
    /**
     * Drug of the most recent item click; the throttled reminder subscriber reads it when it
     * fires, not when it was queued.
     */
    private BasicResponse.Record recordsBean;
    /**
     * Carries tvRemind clicks into a throttled pipeline set up in clickSubject(); disposable holds
     * that subscription so onDestroy can end it.
     */
    private PublishSubject<Object> clickSubject;
    private Disposable disposable;
    private int business;
    private String patientId;
    /**
     * 是否调价
     */
    private boolean adjustedPrice = false;
    /**
     * 常用药品
     */
    private boolean oftenUsedDrugs = false;
    /**
     * Sort code passed to searchDrug as it stands: 1 by default, 2 or 3 from the price tab, 5 from
     * the hot tab, 7 from the index tab.
     */
    private int sortType = 1;
    /**
     * Null when the activity intent has no positive "pricingDoctorId" extra; the dialogs receive 0
     * in that case.
     */
    private Long pricingDoctorId;


    /**
     * Returns an instance with no arguments, yet initData reads keyWord, searchSource and business
     * from getArguments(), so the caller has to attach that bundle before the fragment starts.
     */
    public static DrugAddFragment newInstance() {
        return new DrugAddFragment();
    }

    @Override
    public void initData() {
        super.initData();
        // getString is called directly on getArguments(), so this method expects an arguments
        // bundle to be present.
        keyWord = getArguments().getString("keyWord");
        searchSource = getArguments().getInt("searchSource");
        business = getArguments().getInt("business");
        patientId = MyApplication.patientId;
        // A missing extra yields 0; zero or negative values become null so the ViewModel never
        // receives 0 as a doctor id.
        long longExtra = requireActivity().getIntent().getLongExtra("pricingDoctorId", 0L);
        pricingDoctorId = longExtra > 0 ? longExtra : null;
        LogUtils.d("patientId = " + patientId);
        // Requests page 1 at once; the result is applied later by the _searchResult observer.
        searchDrug();
        isSpanTips(mBinding.included.tvStockEnoughTips);
        // Puts the footer into its empty-cart state first, so when the cart has no rows it stays
        // hidden with "￥0.0".
        formatData();
        listRecordsBean = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
        // Total is the sum of clinicPrice × number over cart rows; for rows 12.5 × 2 and 3 × 1 it
        // is 28.0, shown as "￥28.00" because the pattern "#####0.00" always prints one integer
        // digit and two decimals (0.5 becomes "0.50").
        double totalprice = 0;
        if (!CollectionUtils.isEmpty(listRecordsBean)) {
            for (int i = 0; i < listRecordsBean.size(); i++) {
                RecordsBean recordsBeans = listRecordsBean.get(i);
                totalprice = totalprice + (recordsBeans.getClinicPrice() * recordsBeans.getNumber());
            }
            mBinding.included.tvMyDrugsNumber.setVisibility(View.VISIBLE);
            mBinding.included.tvMyDrugsNumber.setText(listRecordsBean.size() + "");
            DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
            mBinding.included.mvTotalPrice.setText("￥" + decimalFormat.format(totalprice));
            // Shows the stock warning when any row asks for more than its stock.
            isStockEnough(listRecordsBean);
        }
        LogCUtils.d("keyWord = " + keyWord);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Paired with unregister in onDestroy; onMessageEvent only receives events between the two
        // calls.
        EventBus.getDefault().register(this);
        KeyboardUtils.hideSoftInput(getActivity());
        initLister();
        mBinding.rcViewDrugs.setLayoutManager(new LinearLayoutManager(getContext()));
        searchDrugsAdapter = new SearchDrugsAdapter(); // 初始化适配器
        mBinding.rcViewDrugs.setAdapter(searchDrugsAdapter); // 设置适配器
        // Must be created before any tvRemind click, since the item listener calls onNext on
        // clickSubject.
        clickSubject();
        // Only the label of the index tab depends on the doctor's clinicAdjustedPrice flag; the
        // tab still sends sortType 7.
        if (!DoctorDao.getDoctorData().getClinicAdjustedPrice()) {
            mBinding.rbIndex.setText("指数");
        } else {
            mBinding.rbIndex.setText("积分");
        }
    }

    @Override
    public void addObserve() {
        super.addObserve();
        // Applies one page of results: page 1 replaces the list and scrolls to the top, later
        // pages are appended.
        mViewModel._searchResult.observe(this, result -> {
            totalPages = result.getTotalPages();
            if (pageIndex == 1) {
                drugData.clear();
                mBinding.rcViewDrugs.scrollToPosition(0);
            }
            drugData.addAll(result.getRecords());
            // Copies cart quantities into the results by specCode; the inner loop has no break, so
            // if two cart rows share a specCode the later one wins, and drugs absent from the cart
            // keep the number they arrived with.
            List<RecordsBean> cartList = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
            for (BasicResponse.Record drug : drugData) {
                for (RecordsBean cartDrug : cartList) {
                    if (drug.getSpecCode().equals(cartDrug.getSpecCode())) {
                        drug.setNumber(cartDrug.getNumber());
                    }
                }
            }
            // The empty view is hidden first and shown again only when the merged list has no
            // entries.
            mBinding.llNoData.setVisibility(View.GONE);
            if (CollectionUtils.isEmpty(drugData)) {
                mBinding.llNoData.setVisibility(View.VISIBLE);
            }
            searchDrugsAdapter.setList(drugData);
            mBinding.rcViewDrugs.getAdapter().notifyDataSetChanged();
            // The item-child listener is attached again after every page; it reads drugData at
            // click time, so later pages are covered.
            adapterListener();
        });


        // Submission result: sets result code 66 with the "isStockEnough" extra from the response,
        // then finishes the host activity.
        mViewModel._addDrugResult.observe(this, new Observer<AddDrugsNewData>() {
            @Override
            public void onChanged(AddDrugsNewData addDrugData) {
                Intent intent = new Intent();
                intent.putExtra("isStockEnough", addDrugData.getStockEnough());
                getActivity().setResult(66, intent);
                getActivity().finish();
            }
        });
    }

    private void initLister() {
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.refreshLayout.setEnableScrollContentWhenLoaded(true);
        mBinding.refreshLayout.setEnableOverScrollBounce(true);
        // Pull-to-refresh restarts at page 1; finishRefresh(100) closes the header after 100 ms
        // without waiting for the response.
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                searchDrug();
                refreshLayout.finishRefresh(100);
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPages 3, two pulls load pages 2 and 3 and the third marks no more
                // data; searchDrug clears that mark when a page-1 search starts.
                if (pageIndex >= totalPages) {
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    return;
                }
                pageIndex++;
                searchDrug();
                refreshLayout.finishLoadMore(100);
            }
        });

        //点击显示未保存药品清单
        mBinding.included.ivMyDrugsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's callback only resets the footer; the count and total come back when
                // a RefreshPharmacyEvent is handled.
                DrugListDialog drugListDialog = new DrugListDialog(requireContext(),
                        requireActivity(), listRecordsBean, false, patientId,
                        pricingDoctorId == null ? 0 : pricingDoctorId,
                        () -> {
                            formatData();
                        });
                drugListDialog.show();
            }
        });

        //点击保存药品清单
        mBinding.included.llSubmit.setOnClickListener(v -> {
            // The outcome arrives through the _addDrugResult observer, which closes the activity.
            mViewModel.finishedAddDrug(patientId, pricingDoctorId);
        });

        // Both chips start hidden and are shown only when insuranceRegion equals 2.
        int insuranceRegion = DoctorDao.getDoctorData().getInsuranceRegion();
        mBinding.tvInsuranceDrug.setVisibility(View.GONE);
        mBinding.tvChronicDrug.setVisibility(View.GONE);
        if (insuranceRegion == 2) {
            mBinding.tvInsuranceDrug.setVisibility(View.VISIBLE);
            mBinding.tvChronicDrug.setVisibility(View.VISIBLE);
        }
        //慢病药品选择
        mBinding.tvChronicDrug.setOnClickListener(v -> {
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
            searchDrug();
        });
        //医保药品选择
        mBinding.tvInsuranceDrug.setOnClickListener(v -> {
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
            searchDrug();
        });
        //点击 去确认
        mBinding.tvConfirm.setOnClickListener(v -> {

            // Sends a reminder request of type 0 for the current keyword, then shows the tip
            // dialog, whose callback does nothing.
            mViewModel.medicationRemind(0, keyWord, "", false, "");

            CommitDrugsTipDialog dialog = new CommitDrugsTipDialog(getContext(), keyWord, confirm -> {

            });
            dialog.show();
        });

        //按照默认排序
        mBinding.rbDefault.setOnClickListener(v -> {
            // Tapping the active default tab does nothing, which avoids a repeated page-1 search.
            if (sortType == 1) return;
            sortType = 1;
            pageIndex = 1;
            mBinding.rbDefault.setTextColor(0xFFFF4D4D);
            mBinding.rbHot.setTextColor(0xFF5F6163);
            mBinding.rbPrice.setTextColor(0xFF5F6163);
            mBinding.rbIndex.setTextColor(0xFF5F6163);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_arrow);
            // Leaving price sort puts the neutral arrow back on the price tab.
            mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            searchDrug();
        });
        //按照价格排序
        mBinding.rbPrice.setOnClickListener(v -> {
            Drawable drawable;
            // The price tab has no early return: from any other sort the first tap sets 3 with the
            // arrow marked descending, the next sets 2 with the ascending arrow, then back to 3,
            // and every tap searches.
            if (sortType == 3) {
                sortType = 2;
                drawable = getResources().getDrawable(R.drawable.icon_sort_up_arrow); // 升序
            } else {
                drawable = getResources().getDrawable(R.drawable.icon_sort_down_arrow); // 降序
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
        //按照销量排序
        mBinding.rbHot.setOnClickListener(v -> {
            // Like the default tab, but selects sortType 5 and ignores taps while it is already
            // active.
            if (sortType == 5) return;
            pageIndex = 1;
            mBinding.rbHot.setTextColor(0xFFFF4D4D);
            mBinding.rbPrice.setTextColor(0xFF5F6163);
            mBinding.rbDefault.setTextColor(0xFF5F6163);
            mBinding.rbIndex.setTextColor(0xFF5F6163);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_arrow);
            mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            sortType = 5;
            searchDrug();
        });
        //按照积分排序
        mBinding.rbIndex.setOnClickListener(v -> {
            // Like the default tab, but selects sortType 7 and ignores taps while it is already
            // active.
            if (sortType == 7) return;
            pageIndex = 1;
            mBinding.rbIndex.setTextColor(0xFFFF4D4D);
            mBinding.rbPrice.setTextColor(0xFF5F6163);
            mBinding.rbDefault.setTextColor(0xFF5F6163);
            mBinding.rbHot.setTextColor(0xFF5F6163);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_sort_arrow);
            mBinding.rbPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            sortType = 7;
            searchDrug();
        });
    }

    private void searchDrug() {
        // A fresh page-1 search clears the no-more-data state so load-more works again after a
        // filter or sort change.
        if (pageIndex == 1) {
            mBinding.refreshLayout.setNoMoreData(false);
        }
        // adjustedPrice and oftenUsedDrugs keep their initial false values in this class, and the
        // second argument is always an empty string.
        mViewModel.searchDrug(adjustedPrice, "", chronicFlag, insuranceFlag, keyWord, oftenUsedDrugs, pageIndex, pageSize,
                searchSource, business, sortType, patientId, pricingDoctorId);
    }

    /**
     * 适配器 监听器
     */
    public void adapterListener() {
        searchDrugsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Position indexes drugData, the same list passed to the adapter, so both must hold
            // the same entries.
            recordsBean = drugData.get(position);
            switch (view.getId()) {
                case R.id.iv_img:
                case R.id.tvName://跳转至药品详情
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "药品详情");
                    // Detail page URL is homeUrlNew plus "/drug/drugDetail?merchantSpu=" and the
                    // drug's spuCode, opened in WebViewActivity.
                    String drugDetailUrl = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + recordsBean.getSpuCode();
                    startActivity(WebViewActivity.newIntent(getContext(), drugDetailUrl, ""));
                    break;
                case R.id.iv_drugs_add:
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "数量加");
                    // Reads the cart fresh because other screens or dialogs may have changed it
                    // since the last snapshot.
                    List<RecordsBean> cardRecords = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);

                    boolean isForbiddenDrug = OpenRxModeHelper.isForbiddenDrug(recordsBean);
                    // When OpenRxModeHelper reports that this add must be blocked, a toast is
                    // shown and the quantity stays unchanged.
                    if (OpenRxModeHelper.shouldBlockAddNonForbidden(cardRecords, isForbiddenDrug)) {
                        ToastUtils.showShort("用药建议模式下，不允许添加此药品");
                        return;
                    }
                    if (isForbiddenDrug) {
                        // Adding a drug flagged by isForbiddenDrug first lets the helper remove
                        // the other drugs; if any were removed, both refresh events update the
                        // list and footer, and the cart is reloaded because it changed.
                        if (OpenRxModeHelper.removeNonForbiddenDrugs(patientId)) {
                            EventBus.getDefault().post(new RefreshDrugsEvent());
                            EventBus.getDefault().post(new RefreshPharmacyEvent());
                        }
                        cardRecords = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                    }

                    // The type-limit check runs on the cart after any removal above, so it sees
                    // what the cart will really hold.
                    if (PrescriptionComplianceHelper.shouldBlockAddDrugByTypeLimit(
                            requireContext(), cardRecords, recordsBean.getSpecCode())) {
                        return;
                    }

                    // Quantity may reach stock but not pass it: with stock 3 and number 3 the tap
                    // only shows the toast.
                    if (recordsBean.getNumber() >= recordsBean.getStock()) {
                        ToastUtils.showShort("库存不足");
                        return;
                    }
                    // Updates the in-memory row first, then RecordHelper persists that number to
                    // the patient's cart.
                    recordsBean.setNumber(recordsBean.getNumber() + 1);
                    RecordHelper.getInstance().convertDrugAndUpdateNumber(recordsBean, patientId);
                    // This fragment receives the event too and refreshes the count, total and
                    // stock warning from storage.
                    EventBus.getDefault().post(new RefreshPharmacyEvent());
                    searchDrugsAdapter.notifyDataSetChanged();
                    break;
                case R.id.iv_drugs_reduce:
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "数量减");
                    // Decrement is clamped so a tap at 0 leaves 0 rather than −1, yet it is still
                    // written through RecordHelper.
                    recordsBean.setNumber(recordsBean.getNumber() - 1);
                    if (recordsBean.getNumber() < 0) {
                        recordsBean.setNumber(0);
                    }
                    RecordHelper.getInstance().convertDrugAndUpdateNumber(recordsBean, patientId);
                    if (recordsBean.getNumber() == 0) {
                        // Reloads the snapshot when a drug reaches zero so the dialog list
                        // reflects the change; the posted event reloads it again anyway.
                        listRecordsBean = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                    }
                    EventBus.getDefault().post(new RefreshPharmacyEvent());
                    searchDrugsAdapter.notifyDataSetChanged();
                    break;
                case R.id.tvRemind:
                    LogCUtils.d("到货提醒");
                    // Queued rather than handled directly so the throttle in clickSubject() can
                    // drop repeated taps.
                    clickSubject.onNext(new Object());
                    break;
            }
        });
    }


    private void clickSubject() {
        clickSubject = PublishSubject.create();
        // throttleFirst passes the first tap and drops others within one second: taps at 0, 400
        // and 1200 ms send requests at 0 and 1200 ms.
        disposable = clickSubject.throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "到货提醒");
                    // Sends a reminder request of type 1 with the clicked drug's spuName and
                    // spuCode.
                    mViewModel.medicationRemind(1, recordsBean.getSpuName(), recordsBean.getSpuCode(), true, "到货提醒");
                });
    }


    /**
     * 判断药品库存是否足以
     */
    public void isStockEnough(List<RecordsBean> listRecordsBeans) {
        // Only a number strictly greater than stock counts as short; equal values pass, and the
        // loop stops at the first short row.
        isShowStock = true;
        for (int i = 0; i < listRecordsBeans.size(); i++) {
            if (listRecordsBeans.get(i).getNumber() > listRecordsBeans.get(i).getStock()) {
                isShowStock = false;
                break;
            }
        }
        // The submit background is reset before the check; the tips row is only ever shown here,
        // so hiding it relies on formatData having run first, as both callers do.
        mBinding.included.llSubmit.setBackgroundResource(R.drawable.bg_f4f4f4_right_radius);
        if (!isShowStock) {
            mBinding.included.llInventoryShortageTips.setVisibility(View.VISIBLE);
            mBinding.included.llSubmit.setBackgroundResource(R.drawable.bg_cbced1_right_radius);
        }
    }

    /**
     * 提示 字体
     */
    public void isSpanTips(TextView tv) {
        // Builds the stock tip so only "[去修改]" is clickable; a click opens DrugListDialog with the
        // true flag on whatever listRecordsBean holds at that moment.
        SpanUtils.with(tv)
                .append("部分药品库存不足，")
                .append("[去修改]")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        DrugListDialog drugListDialog = new DrugListDialog(getContext(), getActivity(),
                                listRecordsBean, true, patientId,
                                pricingDoctorId == null ? 0 : pricingDoctorId,
                                () -> {
                                    formatData();
                                });
                        drugListDialog.show();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_FF844D));  // 设置颜色
                        ds.setUnderlineText(false);                // 去掉下划线
                        ds.clearShadowLayer();
                    }
                })
                .create();
        //去掉点击时的高亮背景
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    /**
     * Subscribes to Object, so every posted event arrives here on the main thread and is filtered
     * by type below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshPharmacyEvent) {
            // Same recomputation as in initData: reload the cart, reset the footer, then refill it
            // only when the cart has rows.
            listRecordsBean = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
            formatData();
            double totalprice = 0;
            if (CollectionUtils.isNotEmpty(listRecordsBean)) {
                for (int i = 0; i < listRecordsBean.size(); i++) {
                    RecordsBean remindBean = listRecordsBean.get(i);
                    totalprice = totalprice + (remindBean.getClinicPrice() * remindBean.getNumber());
                }
                mBinding.included.tvMyDrugsNumber.setVisibility(View.VISIBLE);
                DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                mBinding.included.mvTotalPrice.setText("￥" + decimalFormat.format(totalprice));
                mBinding.included.tvMyDrugsNumber.setText(listRecordsBean.size() + "");
                isStockEnough(listRecordsBean);
            }
        } else if (event instanceof RefreshAdapterEvent) {
            // Zeroes the counts shown in the search list without touching stored cart rows.
            for (BasicResponse.Record record : drugData) {
                record.setNumber(0);
            }
            if (searchDrugsAdapter != null) {
                searchDrugsAdapter.notifyDataSetChanged();
            }
        } else if (event instanceof RefreshDrugsEvent) {
            // Re-syncs shown counts with the cart; non-matching rows set 0 until a match sets the
            // cart number and breaks, so for cart [A, B] drug B ends with B's number and a drug in
            // neither ends at 0.
            if (CollectionUtils.isNotEmpty(drugData)) {
                List<RecordsBean> cartList = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                for (BasicResponse.Record drug : drugData) {
                    if (cartList.size() > 0) {
                        for (RecordsBean cartDrug : cartList) {
                            if (drug.getSpecCode().equals(cartDrug.getSpecCode())) {
                                drug.setNumber(cartDrug.getNumber());
                                break;
                            } else {
                                drug.setNumber(0);
                            }
                        }
                    } else {
                        drug.setNumber(0);
                    }
                }
                // Sets a new LinearLayoutManager before handing the list back to the adapter.
                mBinding.rcViewDrugs.setLayoutManager(new LinearLayoutManager(getContext()));
                if (searchDrugsAdapter != null) {
                    searchDrugsAdapter.setList(drugData);
                    searchDrugsAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Resets the footer to the empty-cart state: no count, "￥0.0", normal submit background and no
     * stock tips; callers refill it when the cart has rows.
     */
    public void formatData() {
        mBinding.included.tvMyDrugsNumber.setText("");
        mBinding.included.mvTotalPrice.setText("￥0.0");
        mBinding.included.tvMyDrugsNumber.setVisibility(View.GONE);
        mBinding.included.llSubmit.setBackgroundResource(R.drawable.bg_f4f4f4_right_radius);
        mBinding.included.llInventoryShortageTips.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and disposes the throttled subscription so no reminder request
        // fires after destruction.
        EventBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
