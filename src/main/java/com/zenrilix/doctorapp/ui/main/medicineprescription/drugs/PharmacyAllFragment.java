/*
 * Shows a paged, filterable drug list for one patient and lets the user raise or lower each drug's
 * quantity, keeping the counts in step with the RecordsBean rows stored locally for that patient.
 * getListData builds a search request from the current page, the keyword and the filter fields
 * (category, insurance flag, chronic disease code). Its success handler replaces or appends to
 * listData, overlays stored quantities matched by specCode, and wires the adapter's add and reduce
 * listeners. Pull-to-refresh and every filter change reset currentPage to 1 before reloading,
 * while load-more advances it until totalPages is reached. requestSeq tags each request so only
 * the newest response is applied. Quantity changes post RefreshPharmacyEvent, and incoming
 * RefreshAdapterEvent or RefreshDrugsEvent reset or re-read the counts.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshAdapterEvent;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.chat.custom.ChronicDrugOptionCustomPopupView;
import com.zenrilix.doctorapp.ui.chat.custom.DrugOptionCustomPopupView;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionComplianceHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.PharmacyAdapter;
import com.zenrilix.doctorapp.ui.main.sl.bean.PathologyAllListData;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import sylavo.BaseUiFragment;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class PharmacyAllFragment extends BaseUiFragment {

    /**
     * Category options for the filter popup; stays null or empty until the request with code 7
     * succeeds, and showPartShadow fetches it on first use.
     */
    private List<PathologyAllListData.DataDTO> data;
    /**
     * Chronic disease filter taken from the diagnosis popup; when empty or null, getListData sends
     * no chronic filter at all.
     */
    private String chronicDiseasesCode;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    private PharmacyAdapter cloundPharmacyAdapter;
    private List<BasicResponse.Record> listData;
    /**
     * One-based page to request next; set to 1 by refresh and by every filter change so the next
     * response replaces listData instead of appending.
     */
    private int currentPage = 1;
    /**
     * Increases with each getListData call; a response is applied only if the seq it captured
     * still equals this value.
     */
    private int requestSeq = 0;
    private int pageSize = 10;
    /**
     * Page count from the last successful response; starts at 1, so load-more before any response
     * ends straight away with no more data.
     */
    private int totalPages = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;


    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;

    @BindView(R.id.tv_select)
    TextView tv_select;

    @BindView(R.id.tv_insurance_drug)
    TextView tv_insurance_drug;
    @BindView(R.id.tv_match_chronic)
    TextView tv_match_chronic;


    private String name = "";
    /**
     * Selected category id; 0 means no category filter, because getListData only sends values
     * above 0.
     */
    private int pathologyCategoryId = 0;
    private String patientId;
    /**
     * Stays 0 unless newInstance received a doctor id; only values above 0 go into the search
     * request.
     */
    private long pricingDoctorId;

    /**
     * Both popups are built once on first open and then reused, so their callbacks keep referring
     * to this fragment's fields.
     */
    private DrugOptionCustomPopupView popupView;
    private ChronicDrugOptionCustomPopupView popupViewDiagnosis;

    /**
     * Insurance filter toggled by tv_insurance_drug; unlike the other filters it is sent on every
     * request, true or false.
     */
    private boolean insuraceFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);

    }

    public static PharmacyAllFragment newInstance(String id) {
        // Passes 0 as the doctor id, which getListData treats as no doctor filter.
        return newInstance(id, 0);
    }

    public static PharmacyAllFragment newInstance(String id, long pricingDoctorId) {
        PharmacyAllFragment fragment = new PharmacyAllFragment();
        Bundle args = new Bundle();
        args.putString("patientId", id);
        args.putLong("pricingDoctorId", pricingDoctorId);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, patientId stays null and pricingDoctorId 0, so the request carries
        // neither and the local count lookup uses a null patientId.
        if (getArguments()!= null) {
            patientId = getArguments().getString("patientId");
            pricingDoctorId = getArguments().getLong("pricingDoctorId", 0);
        }
        // Created here so listData is non-null before initItems loads data and before any event
        // handler iterates it.
        listData = new ArrayList<>();

    }


    @Override
    public void initItems(View contentView) {
        ButterKnife.bind(this, contentView);

        tv_select.setVisibility(View.VISIBLE);

        // Both filter buttons start hidden and are shown only when the stored doctor's insurance
        // region equals 2.
        int insuranceRegion = DoctorDao.getDoctorData().getInsuranceRegion();
        tv_insurance_drug.setVisibility(View.GONE);
        tv_match_chronic.setVisibility(View.GONE);
        if(insuranceRegion==2){
                        tv_insurance_drug.setVisibility(View.VISIBLE);
                        tv_match_chronic.setVisibility(View.VISIBLE);
        }

        // First load runs with currentPage still 1, so it clears listData and resets the
        // no-more-data flag.
        getListData(name);

        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mPullToRefreshView.setEnableOverScrollBounce(true);//是否启用列表惯性滑动到边部回弹
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 before the call makes the success handler clear listData and
                // replace it with the first page.
                currentPage = 1;
                getListData(name);
                // The refresh header closes after a 10 ms delay without waiting for the response,
                // which arrives later through getListData's observer.
                refreshlayout.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(refreshlayout -> {
            // With totalPages 3, loads at pages 1 and 2 advance to 2 and 3; once currentPage is 3
            // this check stops the footer with no more data.
            if(currentPage >= totalPages){
                refreshlayout.finishLoadMoreWithNoMoreData();
                return;
            }
            currentPage++;
            getListData(name);
            refreshlayout.finishLoadMore(10);
        });
    }

    public void getListData(String name) {
        // A new first-page load re-enables load-more, which an earlier exhausted list may have
        // switched off.
        if (currentPage == 1) {
            mPullToRefreshView.setNoMoreData(false);
        }
        BasicRequest.DrugSearch drugSearch = new BasicRequest.DrugSearch();
        drugSearch.setKeyword(name);
        drugSearch.setDrugType(1);
        drugSearch.setPageIndex(currentPage);
        drugSearch.setPageSize(pageSize);
        // Optional filters are added only when set: patient for a non-empty id, doctor and
        // category for values above 0.
        if(!TextUtils.isEmpty(patientId)) {
            drugSearch.setPatientId(patientId);
        }
        if(pricingDoctorId > 0){
            drugSearch.setDoctorId(pricingDoctorId);
        }
        if(pathologyCategoryId > 0) {
            drugSearch.setPathologyCategoryId(pathologyCategoryId);
        }

        drugSearch.setInsuranceFlag(insuraceFlag);
        // The chronic flag is set only together with a non-empty code; otherwise the request gets
        // neither field from this method.
        if (!StringUtils.isEmpty(chronicDiseasesCode)){
            drugSearch.setChronicFlag(true);
            drugSearch.setChronicDiseasesCode(chronicDiseasesCode);
        }

        // Captured by the observer below; if a filter change starts a newer request before this
        // one returns, this response is discarded.
        final int seq = ++requestSeq;
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .searchDrug(drugSearch)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.DrugSearch>() {
                    @Override
                    public void onSuccess(BasicResponse.DrugSearch result) {
                        super.onSuccess(result);
                        // Stale response: a newer getListData call has run since this one began,
                        // so its page and filters no longer match the screen.
                        if (seq != requestSeq) return;

                        // Stored before the list is touched so the next load-more compares against
                        // this response's page count.
                        totalPages = result.getTotalPages();

                        // currentPage is read at response time; page 1 replaces the list, any
                        // later page is appended after the earlier records.
                        if(currentPage == 1) {
                            listData.clear();
                        }
                        listData.addAll(result.getRecords());
                        if (CollectionUtils.isNotEmpty(listData)) {

                            // Copies each locally stored quantity onto the matching record by
                            // specCode; a record without a match keeps the number from the
                            // response, and if two rows share a specCode the last one wins.
                            List<RecordsBean> recordsBeans = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                            for (BasicResponse.Record record : listData) {
                                for (RecordsBean recordsBean : recordsBeans) {
                                    if(record.getSpecCode().equals(recordsBean.getSpecCode())) {
                                        record.setNumber(recordsBean.getNumber());
                                    }
                                }
                            }

                            ll_no_data_info.setVisibility(View.GONE);
                            llNoData.setVisibility(View.GONE);
                            mPullToRefreshView.setVisibility(View.VISIBLE);
                            scrollView.setVisibility(View.VISIBLE);
                            // A new LinearLayoutManager is installed on every successful load,
                            // whereas the RefreshDrugsEvent path installs a
                            // FullyLinearLayoutManager.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            // The adapter is created once on the first non-empty result; later
                            // loads only call notifyDataSetChanged.
                            if (cloundPharmacyAdapter == null) {
                                cloundPharmacyAdapter = new PharmacyAdapter(listData, getContext(),3);
                                recyclerView.setAdapter(cloundPharmacyAdapter);


                            } else {
                                cloundPharmacyAdapter.notifyDataSetChanged();
                            }

                            // Listeners are set again after every load; they resolve the row
                            // through listData.get(position) when clicked, so they see the list as
                            // it is then.
                            cloundPharmacyAdapter.setOnAddClickListener(new PharmacyAdapter.OnAddClickListener() {
                                @Override
                                public void onAddClick(String price, String specCode, String spuCode, String spuName, int position) {

                                    //事件埋点
                                    PageEventManager.getInstance().onEventMessage(
                                            PageEventConstants.PAGE_ADD_MEDICATION, "数量加");

                                    List<RecordsBean> recordsBeans = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                                    BasicResponse.Record drugBean = listData.get(position);
                                    // Decided before any change is made, because both the mode
                                    // check and the removal of other drugs depend on it.
                                    boolean fullHighDrug = OpenRxModeHelper.isForbiddenDrug(drugBean);
                                    // 用药建议模式下不允许添加此药品时提示
                                    if (OpenRxModeHelper.shouldBlockAddNonForbidden(recordsBeans, fullHighDrug)) {
                                        ToastUtils.showShort("用药建议模式下，不允许添加此药品");
                                        return;
                                    }
                                    // 添加重点关注药品时，移除非重点关注药品
                                    if (fullHighDrug) {
                                        // When removeNonForbiddenDrugs reports that it removed
                                        // something, both drug lists are told to refresh.
                                        if (OpenRxModeHelper.removeNonForbiddenDrugs(patientId)) {
                                            EventBus.getDefault().post(new RefreshDrugsEvent());
                                            EventBus.getDefault().post(new RefreshPharmacyEvent());
                                        }
                                        // Queried again because the removal above may have deleted
                                        // rows, and the type-limit check must see the current
                                        // prescription.
                                        recordsBeans = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                                    }

                                    // 药品类型数量限制检查
                                    if (PrescriptionComplianceHelper.shouldBlockAddDrugByTypeLimit(requireContext(), recordsBeans, specCode)) {
                                        return;
                                    }

                                    // Raised in memory first; the helper then gets the record with
                                    // its new number together with patientId.
                                    drugBean.setNumber(drugBean.getNumber() + 1);


                                    RecordHelper.getInstance().convertDrugAndUpdateNumber(drugBean, patientId);

                                    //发送刷新通知
                                    EventBus.getDefault().post(new RefreshPharmacyEvent());

                                    cloundPharmacyAdapter.notifyDataSetChanged();
                                }
                            });
                            cloundPharmacyAdapter.setOnReduceClickListener(new PharmacyAdapter.OnReduceClickListener() {
                                @Override
                                public void onReduceClick(String price, String specCode, String spuCode, String spuName, int position) {

                                    //事件埋点
                                    PageEventManager.getInstance().onEventMessage(
                                            PageEventConstants.PAGE_ADD_MEDICATION, "数量减");

                                    BasicResponse.Record drugBean = listData.get(position);
                                    // Clamped at zero: a count of 0 becomes -1 and is reset to 0,
                                    // and it is still persisted and the refresh event still
                                    // posted.
                                    drugBean.setNumber(drugBean.getNumber() - 1);

                                    if (drugBean.getNumber() < 0) {
                                        drugBean.setNumber(0);
                                    }
                                    RecordHelper.getInstance().convertDrugAndUpdateNumber(drugBean, patientId);

                                    //发送刷新通知
                                    EventBus.getDefault().post(new RefreshPharmacyEvent());

                                    cloundPharmacyAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            scrollView.setVisibility(View.GONE);
                            llNoData.setVisibility(View.GONE);
                            mPullToRefreshView.setVisibility(View.VISIBLE);
                            ll_no_data_info.setVisibility(View.VISIBLE);
                            // 数据为空
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // Only the newest request rolls back: if loading page 2 fails, currentPage
                        // returns to 1 and the next load-more asks for page 2 again.
                        if (seq == requestSeq && currentPage > 1) {
                            currentPage--;
                        }
                        ToastUtils.showShort(message);
                    }
                });
    }

    @OnClick({R.id.tv_insurance_drug, R.id.tv_match_chronic, R.id.tv_select})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Each of the three buttons sends its own tracking event before acting.
        if (id == R.id.tv_select) {
            //事件埋点
            PageEventManager.getInstance().onEventMessage(
                    PageEventConstants.PAGE_ADD_MEDICATION, "分类筛选");
            showPartShadow(view);
        } else if (id == R.id.tv_insurance_drug) {
            //事件埋点
            PageEventManager.getInstance().onEventMessage(
                    PageEventConstants.PAGE_ADD_MEDICATION, "医保筛选");
            // Toggles the insurance filter and switches the button between two drawable and colour
            // pairs; the off pair is also used for the unselected state of the other filter
            // buttons.
            if(insuraceFlag){
                insuraceFlag = false;
                tv_insurance_drug.setTextColor(0xFF5F6163);
                tv_insurance_drug.setBackgroundResource(R.drawable.bg_f4f5f7_radius_18);
            }else {
                insuraceFlag = true;
                tv_insurance_drug.setTextColor(0xFFFC7373);
                tv_insurance_drug.setBackgroundResource(R.drawable.bg_fc7373_radius_18);
            }
            // Back to page 1 so the reload replaces the list rather than appending to it.
            currentPage = 1;

            // The list is emptied at once so old rows disappear before the reload; if
            // cloundPharmacyAdapter is still null, the exception is caught and the reload below
            // still runs.
            try {
                listData.clear();
                cloundPharmacyAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            getListData(name);
        } else if (id == R.id.tv_match_chronic) {
            //事件埋点
            PageEventManager.getInstance().onEventMessage(
                    PageEventConstants.PAGE_ADD_MEDICATION, "门特筛选");
            showDiagnosis(view);
        }
    }

    /**
     * 获取一级分类名称与ID合集
     */
    public void getPathologyAllList() {
        // The result returns through onSuccess with request code 7, which stores it in data and
        // opens the popup.
        HashMap<String, Object> map = new HashMap<>();
        get(7, URLConfig.getPathologyAllList, map, PathologyAllListData.class);
    }

    /**
     * 弹窗分类筛选
     */
    private void showPartShadow(View locationView) {
        // With no categories loaded yet, this call only starts the fetch, and onSuccess calls
        // showPartShadow again once data is set.
        if (CollectionUtils.isEmpty(data)) {
            getPathologyAllList();
            return;
        }
        if (popupView == null) {
            popupView = (DrugOptionCustomPopupView) new XPopup.Builder(getContext())
                    .atView(locationView)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            try {
                                // Replaces the last character of the label, the arrow, with ▲;
                                // empty text makes substring throw, which is caught and printed.
                                String s = tv_select.getText().toString();
                                tv_select.setText(s.substring(0, s.length() - 1) + "▲");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            LogUtils.d("onDismiss");
                            try {
                                String s = tv_select.getText().toString();
                                tv_select.setText(s.substring(0, s.length() - 1) + "▼");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCheckData(String SpecName, int position, int pathologyCategoryId) {
                            super.onCheckData(SpecName, position, PharmacyAllFragment.this.pathologyCategoryId);
                            // Same reset as the insurance toggle: page 1, emptied list, and a
                            // swallowed exception when the adapter does not exist yet.
                            currentPage = 1;
                            try {
                                listData.clear();
                                cloundPharmacyAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                            tv_select.setText(SpecName + "▼");
                            // Selecting "全部药品" restores the unselected style; any other category
                            // uses the highlighted pair.
                            if ("全部药品".equals(SpecName)) {
                                tv_select.setBackgroundResource(R.drawable.bg_f4f5f7_radius_18);
                                tv_select.setTextColor(0xFF5F6163);
                            } else {
                                tv_select.setTextColor(0xFFFC7373);
                                tv_select.setBackgroundResource(R.drawable.bg_fc7373_radius_18);
                            }

                            // Must be stored before getListData, which reads this field to decide
                            // whether to send the category filter.
                            PharmacyAllFragment.this.pathologyCategoryId = pathologyCategoryId;

                            getListData(name);

                            // Also kept on the application object after the reload has been
                            // started.
                            MyApplication.getInstance().setPathologyCategoryId(PharmacyAllFragment.this.pathologyCategoryId);

                        }

                    })
                    .asCustom(new DrugOptionCustomPopupView(getContext(),data));
        }

        // The cached popup was built with the first data list, so later changes to data do not
        // reach an existing popup.
        popupView.show();
    }

    /**
     * 弹窗 门特筛选
     */
    private void showDiagnosis(View locationView) {
        if (popupViewDiagnosis == null) {
            // This local listData shadows the field, so the callback below must use
            // PharmacyAllFragment.this.listData to clear the drug list.
            List<String> listData = new ArrayList<>();
            // "全不选" is placed first, followed by the keys of the application's chronic disease
            // map.
            listData.add("全不选");
            listData.addAll(MyApplication.getInstance().getChronicDiseases().keySet());
            popupViewDiagnosis = (ChronicDrugOptionCustomPopupView) new XPopup.Builder(getContext())
                    .atView(locationView)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            try {
                                String s = tv_match_chronic.getText().toString();
                                tv_match_chronic.setText(s.substring(0, s.length() - 1) + "▲");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            LogUtils.d("onDismiss");
                            try {
                                String s = tv_match_chronic.getText().toString();
                                tv_match_chronic.setText(s.substring(0, s.length() - 1) + "▼");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCheckData(String SpecName, int position, int pathologyCategoryId) {
                            super.onCheckData(SpecName, position, pathologyCategoryId);

                            currentPage = 1;

                            // "全不选" resets the label to "门特病种" with the unselected style; any
                            // other choice shows its name highlighted.
                            if ("全不选".equals(SpecName)) {
                                tv_match_chronic.setText("门特病种"+"▼");
                                tv_match_chronic.setBackgroundResource(R.drawable.bg_f4f5f7_radius_18);
                                tv_match_chronic.setTextColor(0xFF5F6163);
                            } else {
                                tv_match_chronic.setText(SpecName + "▼");
                                tv_match_chronic.setTextColor(0xFFFC7373);
                                tv_match_chronic.setBackgroundResource(R.drawable.bg_fc7373_radius_18);
                            }

                            // Looked up by the chosen label; for "全不选" this is null unless the map
                            // holds that key, and a null code makes getListData drop the chronic
                            // filter.
                            chronicDiseasesCode = MyApplication.getInstance().getChronicDiseases().get(SpecName);
                            
                            try {
                                PharmacyAllFragment.this.listData.clear();
                                cloundPharmacyAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }

                            // Runs after chronicDiseasesCode and currentPage are set, so the
                            // request uses the new filter and replaces the list.
                            getListData(name);

                        }

                    })
                    .asCustom(new ChronicDrugOptionCustomPopupView(getContext(),listData));
        }

        popupViewDiagnosis.show();
    }


    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        // Code 7 matches the request sent by getPathologyAllList; other codes are left to the
        // superclass.
        if (requestCode == 7) {
            Gson gson = new Gson();
            // A null result or an empty body keeps data as it was and only shows an error toast.
            if (result != null && !StringUtils.isEmpty(result.getResponseJson())) {
                PathologyAllListData data = gson.fromJson(result.getResponseJson(), PathologyAllListData.class);
                this.data = data.getData();
                // Reopens the category popup now that data is filled in, completing the click that
                // triggered the fetch.
                showPartShadow(tv_select);
            } else {
                ToastUtils.showShort("数据异常，请重试");
            }
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
        // Shows the description carried by the failed result for any request code.
        toast(result.getDesc());
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshAdapterEvent) {
            // All counts are cleared, for example after the prescription is emptied.
            // cloundPharmacyAdapter is null until a non-empty load has happened, so it is only
            // notified once it exists.
            for (BasicResponse.Record bean : listData) {
                bean.setNumber(0);
            }
            if (cloundPharmacyAdapter != null) {
                cloundPharmacyAdapter.notifyDataSetChanged();
            }
        } else if (event instanceof RefreshDrugsEvent) {
            // An empty list has nothing to resync, so the views and adapter are left alone.
            if (listData != null && listData.size() > 0) {
                for (BasicResponse.Record bean : listData) {
                    // Every count is zeroed first, so a drug whose stored row was removed shows 0
                    // rather than its old number.
                    bean.setNumber(0);
                }
                // Counts are then copied back from storage by specCode; with no stored rows, every
                // record stays at 0.
                List<RecordsBean> recordsBeans = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                for (BasicResponse.Record record : listData) {
                    if (recordsBeans.size() > 0) {
                        for (RecordsBean recordsBean : recordsBeans) {
                            if(record.getSpecCode().equals(recordsBean.getSpecCode())) {
                                record.setNumber(recordsBean.getNumber());
                            }
                        }
                    }else {
                        record.setNumber(0);
                    }
                }
                ll_no_data_info.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                // Unlike the load path, this branch installs a FullyLinearLayoutManager and hands
                // the list to the adapter through setData.
                recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
                if (cloundPharmacyAdapter != null) {
                    // Skipped while the adapter is null, which holds until the first non-empty
                    // load.
                    cloundPharmacyAdapter.setData(listData, getContext());

                }


            }
        }
    }


    @Override
    public int getLayout() {
        // Layout inflated for this fragment; initItems binds its views with ButterKnife.
        return R.layout.fragment_pharmacy_all;
    }

}
