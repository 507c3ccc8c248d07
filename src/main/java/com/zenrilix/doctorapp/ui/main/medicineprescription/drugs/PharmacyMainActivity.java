/*
 * Hosts the drug-picking screen for one patient: a tab pager of drug lists plus a bottom bar with
 * the selected-drug count, the total price and a submit button. Selections are RecordsBean rows in
 * the local LitePal table, keyed by patientId. The screen reads them on creation and again on each
 * RefreshPharmacyEvent, sums price times quantity, and compares quantity with stock to decide
 * whether submission is allowed. Submit, back and the left button all go through getListData,
 * which sends the selection to the server. processDrugs then either shows a toast and keeps the
 * screen open, or passes the reply to handleStockEnough, which saves it, posts refresh events and
 * finishes with result code 66.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenrilix.common.adapter.ViewPagerAdapter;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.utils.DrugUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshFinishEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper;
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.SearchDrugActivity;
import com.zenrilix.doctorapp.util.DrugListDialog;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * @Description: 推荐用药
 */
public class PharmacyMainActivity extends BaseUiActivity implements OnTabSelectListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.iv_my_drugs_list)
    ImageView ivMyDrugsList;
    @BindView(R.id.tv_my_drugs_number)
    TextView tvMyDrugsNumber;
    @BindView(R.id.mv_total_price)
    TextView mvTotalPrice;
    @BindView(R.id.ll_bottom_price)
    LinearLayout llBottomPrice;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;//搜索
    @BindView(R.id.ll_search_pharmcy)
    LinearLayout ll_search_pharmcy;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_inventory_shortage_tips)
    LinearLayout ll_inventory_shortage_tips;
    @BindView(R.id.tv_stock_enough_tips)
    TextView tv_stock_enough_tips;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Read from the intent in onCreate and passed to every tab fragment, the search screen, the
     * drug-list dialog and the server request.
     */
    private String patientId = "";
    private List<RecordsBean> listRecordsBean;
    /**
     * Gates the submit button: false only after isStockEnough finds a row asking for more than its
     * stock; the dialog callbacks and RefreshPharmacyEvent set it back to true.
     */
    private boolean isShowStock = true;
    private PharmacyUsedFragment pharmacyUsedFragment;
    /**
     * Zero when the intent has no value; a positive value replaces the signed-in doctor's id in
     * getListData and is forwarded to the fragments and the search screen.
     */
    private long pricingDoctorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pharmacy);
        ButterKnife.bind(this);
        patientId = getIntent().getStringExtra("patientId");
        business = getIntent().getIntExtra("business", 0);
        pricingDoctorId = getIntent().getLongExtra("pricingDoctorId", 0L);
        MyApplication.patientId = patientId;
        BarUtils.setStatusBarColor(getWindow(), Color.WHITE);
        MyApplication.getInstance().setPathologyCategoryId(0);//置空
        initViewPager();
        ListenerHelper.bindOnCLickListener(this, ll_search_pharmcy, ll_left, ivMyDrugsList, llSubmit);
        isSpanTips(tv_stock_enough_tips);
        // formatData first resets the bar to its empty state, so the block below only has to fill
        // it in when rows exist.
        formatData();
        listRecordsBean = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
        if (!CollectionUtils.isEmpty(listRecordsBean)) {
            double clinicPrice = 0.00;
            // The total is the sum of clinicPrice times number over all rows: rows at 12.5 x 2 and
            // 3.0 x 1 give 28.0, shown as ¥28.00 by the pattern below, and 0.5 would show as 0.50.
            for (int i = 0; i < listRecordsBean.size(); i++) {
                RecordsBean bean = listRecordsBean.get(i);
                clinicPrice = clinicPrice + (bean.getClinicPrice() * bean.getNumber());
            }
            tvMyDrugsNumber.setVisibility(View.VISIBLE);
            tvMyDrugsNumber.setText("" + listRecordsBean.size());
            DecimalFormat df = new DecimalFormat("#####0.00");
            mvTotalPrice.setText("¥" + df.format(clinicPrice));
            isStockEnough(listRecordsBean);
        }
    }

    /**
     * Index into PrescribingBus.values(), read from the intent with default 0; initViewPager
     * indexes with it directly, so a value outside that range throws there.
     */
    private int business;

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_ADD_MEDICATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_ADD_MEDICATION);
    }

    /**
     * Back is consumed and routed through getListData, which finishes at once when nothing is
     * selected. When the server reports a shortage or an over-limit drug, the screen stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键时先提交已选药品
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getListData();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String[] TITLES = {};//"系统推荐", "常用药", "全部药品"

    private int usedPageIndex = -1;//"常用药"页签所在下标,用于首次滑到该页签时显示引导气泡

    /**
     * Builds the tabs. The recommendation tab is added first unless business is EDIT_PRESCRIBING,
     * so the common-drugs tab is at index 0 in edit mode and at 1 otherwise. usedPageIndex is
     * taken from the adapter count just before that tab is added, which records that index. TITLES
     * must match the fragments in the order they are added, since the tab layout labels pages by
     * position.
     */
    void initViewPager() {
        TITLES = new String[]{"常用药", "全部药品"};
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        if (PrescribingBus.values()[business] != PrescribingBus.EDIT_PRESCRIBING) {
            adapter.addFragment(PharmacyRecommendDrugFragment.newInstance(patientId, pricingDoctorId));
            TITLES = new String[]{"系统推荐", "常用药", "全部药品"};
        }
        pharmacyUsedFragment = PharmacyUsedFragment.newInstance(patientId, pricingDoctorId);
        usedPageIndex = adapter.getCount();
        adapter.addFragment(pharmacyUsedFragment);
        adapter.addFragment(PharmacyAllFragment.newInstance(patientId, pricingDoctorId));
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        tabLayout.setViewPager(viewpager, TITLES);

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == usedPageIndex && pharmacyUsedFragment != null) {
                    pharmacyUsedFragment.onPageSelectedShowGuideOnce();
                }
            }
        });
        // The listener is added after page 0 is already current, so it is not told about that
        // page; in edit mode, where the common-drugs tab is page 0, the guide is triggered here
        // instead.
        if (viewpager.getCurrentItem() == usedPageIndex && pharmacyUsedFragment != null) {
            pharmacyUsedFragment.onPageSelectedShowGuideOnce();
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * One row whose number exceeds its stock (say 3 wanted, 2 in stock) sets isShowStock false,
     * shows the shortage tip and switches the submit background. Otherwise the normal background
     * is set. This method never hides the tip; only formatData does.
     */
    public void isStockEnough(List<RecordsBean> list) {
        isShowStock = true;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNumber() > list.get(i).getStock()) {
                isShowStock = false;
                break;
            }
        }
        llSubmit.setBackgroundResource(R.drawable.bg_f4f4f4_right_radius);
        if (!isShowStock) {
            ll_inventory_shortage_tips.setVisibility(View.VISIBLE);
            llSubmit.setBackgroundResource(R.drawable.bg_cbced1_right_radius);
        }
    }

    /**
     * Fills the shortage tip with plain text followed by an orange, non-underlined tappable link.
     * The link opens the drug-list dialog with the current rows and the flag true, where the list
     * button passes false. Its callback clears the bar and allows submit again.
     */
    public void isSpanTips(TextView view) {
        SpanUtils.with(view)
                .append("部分药品库存不足，")
                .append("[去修改]")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        new DrugListDialog(getActivity(), getActivity(), listRecordsBean, true, patientId, pricingDoctorId, () -> {
                            formatData();
                            isShowStock = true;
                        }).show();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_FF844D));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }).create();
        // A transparent highlight hides the colored flash that a tapped ClickableSpan would
        // otherwise show.
        view.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                getListData();
                break;
            case R.id.ll_search_pharmcy:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "搜索药品");
                Intent intent = new Intent(this, SearchDrugActivity.class);
                intent.putExtra("patientId", patientId);
                intent.putExtra("business", 0);
                // Only a positive pricing doctor id is forwarded, and the search screen always
                // gets business 0.
                if (pricingDoctorId > 0) {
                    intent.putExtra("pricingDoctorId", pricingDoctorId);
                }
                startActivity(intent);
                break;
            case R.id.iv_my_drugs_list:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "查看药品清单");
                // The callback resets the bar and allows submission again; the count, price and
                // stock check are rebuilt only when a RefreshPharmacyEvent arrives.
                new DrugListDialog(this, getActivity(), listRecordsBean, false, patientId, pricingDoctorId, () -> {
                    formatData();
                    isShowStock = true;
                }).show();
                break;
            case R.id.ll_submit:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "完成添加");
                // With a known shortage no request is sent and only a toast is shown.
                if (isShowStock) {
                    getListData();
                } else {
                    ToastUtils.showShort("库存不足");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes events on the main thread and filters by type. RefreshFinishEvent closes the screen
     * with result 66 and no extras. RefreshPharmacyEvent reloads this patient's rows and repeats
     * the count, price and stock logic from onCreate.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object s) {
        if (s instanceof RefreshFinishEvent) {
            if (DoctorDao.getDoctorData().getUserId().equals("10000000001")) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.TRACK, "10000000001-400追踪");
            }
            setResult(66);
            finish();
        } else if (s instanceof RefreshPharmacyEvent) {
            listRecordsBean = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
            formatData();
            // isShowStock is reset before isStockEnough, so a shortage that has since been fixed
            // no longer blocks submit; with an empty reloaded list the bar stays in its reset
            // state.
            isShowStock = true;
            if (CollectionUtils.isNotEmpty(listRecordsBean)) {
                double clinicPrice = 0.00;
                for (int i = 0; i < listRecordsBean.size(); i++) {
                    RecordsBean bean = listRecordsBean.get(i);
                    clinicPrice = clinicPrice + (bean.getClinicPrice() * bean.getNumber());
                }
                tvMyDrugsNumber.setVisibility(View.VISIBLE);
                DecimalFormat df = new DecimalFormat("#####0.00");
                mvTotalPrice.setText("￥" + df.format(clinicPrice));
                tvMyDrugsNumber.setText("" + listRecordsBean.size());
                isStockEnough(listRecordsBean);
            }
        }
    }

    /**
     * Returns the bottom bar to its empty state; it leaves isShowStock alone, so callers set that
     * themselves.
     */
    public void formatData() {
        tvMyDrugsNumber.setText("");
        mvTotalPrice.setText("￥0.0");
        tvMyDrugsNumber.setVisibility(View.GONE);
        llSubmit.setBackgroundResource(R.drawable.bg_f4f4f4_right_radius);
        ll_inventory_shortage_tips.setVisibility(View.GONE);
    }

    /**
     * Sends each selected row as a Drugs entry (the quantity as a string, plus specCode) for this
     * patient; with no rows it finishes without a request. Both server outcomes end in
     * processDrugs. On failure the server message is shown, then null is passed, which closes the
     * screen.
     */
    public void getListData() {
        List<BasicRequest.Drugs> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(listRecordsBean)) {
            for (RecordsBean bean : listRecordsBean) {
                list.add(new BasicRequest.Drugs(bean.getNumber() + "", bean.getSpecCode()));
            }
            String doctorId;
            if (pricingDoctorId > 0) {
                doctorId = String.valueOf(pricingDoctorId);
            } else {
                doctorId = DoctorDao.getDoctorData().getUserId();
            }
            RetrofitManager.INSTANCE.getInstance()
                    .apiDoctor()
                    .addDrugs(new BasicRequest.AddDrugs(list, doctorId, patientId))
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new BaseObjectObserver<AddDrugsNewData>() {
                        @Override
                        public void onSuccess(AddDrugsNewData data) {
                            super.onSuccess(data);
                            processDrugs(data);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            super.onFail(code, message);
                            ToastUtils.showLong(message);
                            processDrugs(null);
                        }
                    });
        } else {
            if (DoctorDao.getDoctorData().getUserId().equals("10000000001")) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.TRACK, "10000000001-500追踪");
            }
            finish();
        }
    }

    /**
     * Checks the reply in a fixed order. Null closes the screen. A reported shortage or an
     * over-limit drug shows a toast and keeps the screen open. Only a reply passing both checks
     * reaches handleStockEnough. If an over-limit result has no drug attached, the screen still
     * stays open but no toast appears.
     */
    private void processDrugs(AddDrugsNewData data) {
        if (data == null) {
            if (DoctorDao.getDoctorData().getUserId().equals("10000000001")) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.TRACK, "10000000001-600追踪");
            }
            finish();
            return;
        }
        if (!data.getStockEnough()) {
            handleStockShortage(data);
            return;
        }
        DrugUtils.OverLimitResult result = DrugUtils.checkRxUpperLimit(data.getDrugInfoList());
        if (result.isOverLimit()) {
            AddDrugsNewData.DrugInfoListDTO overLimitDrug = result.getOverLimitDrug();
            if (overLimitDrug != null) {
                ToastUtils.showShort(DrugUtils.handleOverLimit(overLimitDrug,
                        (o -> overLimitDrug.getSpuName()),
                        (o -> overLimitDrug.getRxUpperLimit()),
                        (o -> overLimitDrug.getSku())));
            }
            return;
        }
        handleStockEnough(data);
    }

    /**
     * Updates the patient's drug list through RecordHelper before posting RefreshDrugsEvent and
     * RefreshPharmacyEvent. It then returns result 66 with the isStockEnough extra set to true and
     * finishes.
     */
    private void handleStockEnough(AddDrugsNewData data) {
        RecordHelper.getInstance().updateDrugListInfo(patientId,data);
        EventBus.getDefault().post(new RefreshDrugsEvent());
        EventBus.getDefault().post(new RefreshPharmacyEvent());
        Intent intent = new Intent();
        intent.putExtra("isStockEnough", true);
        setResult(66, intent);
        if (DoctorDao.getDoctorData().getUserId().equals("10000000001")) {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.TRACK, "10000000001-300追踪");
        }
        finish();
    }

    /**
     * Collects the names of reply items flagged as short, skipping null items: items A and C
     * flagged give "A、C 等药品库存不足". If no item is flagged, a generic data-error toast appears. The
     * screen stays open either way.
     */
    private void handleStockShortage(AddDrugsNewData data) {
        List<String> shortageNames = new ArrayList<>();
        List<AddDrugsNewData.DrugInfoListDTO> drugInfoList = data.getDrugInfoList();
        if (drugInfoList != null) {
            for (AddDrugsNewData.DrugInfoListDTO item : drugInfoList) {
                if (item != null && !item.getStockEnough()) {
                    shortageNames.add(item.getSpuName());
                }
            }
        }
        if (!shortageNames.isEmpty()) {
            toast(joinWithDelimiter(shortageNames, "、") + " 等药品库存不足");
        } else {
            toast("数据异常");
        }
    }

    private void handleOverLimit(DrugUtils.OverLimitResult result) {
        AddDrugsNewData.DrugInfoListDTO overLimitDrug = result.getOverLimitDrug();
        ToastUtils.showShort(overLimitDrug.getSpuName() + " 单张处方限购"
                + overLimitDrug.getRxUpperLimit() + overLimitDrug.getSku());
    }

    /**
     * Joins without a trailing delimiter: [A, B, C] with "、" gives "A、B、C", a single element gives
     * itself and an empty list gives an empty string.
     */
    private String joinWithDelimiter(List<String> list, String delimiter) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            if (i < list.size() - 1) {
                result.append(delimiter);
            }
        }
        return result.toString();
    }
}
