/*
 * Fetches the recommended drugs for one patient from the doctor API and shows them as a list whose
 * per-drug quantities come from locally stored RecordsBean rows, matched by specCode. The add and
 * reduce buttons change the quantity on the shared listData entry, save it through RecordHelper
 * and post RefreshPharmacyEvent so other screens redraw. A RefreshAdapterEvent zeroes every
 * quantity, and a RefreshDrugsEvent reloads quantities from the local store. The patient id must
 * arrive through newInstance arguments before initItems runs; if it is empty, no request is made.
 * Pull-to-refresh repeats the same request.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseListObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.event.RefreshAdapterEvent;
import com.zenrilix.doctorapp.event.RefreshDrugsEvent;
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionComplianceHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.PharmacyAdapter;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import sylavo.BaseUiFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class PharmacyRecommendDrugFragment extends BaseUiFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.iv_clound)
    ImageView ivClound;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_no_recommen_data_info)
    LinearLayout ll_no_recommen_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_insurance_drug)
    TextView tv_insurance_drug;
    @BindView(R.id.tv_match_chronic)
    TextView tv_match_chronic;
    /**
     * Holds the records the adapter displays; the adapter is built on this very list, so changes
     * here show after a notifyDataSetChanged.
     */
    private List<BasicResponse.Record> listData = new ArrayList<>();
    /**
     * Never changed in this class, so it stays 1 and each successful response replaces listData
     * rather than appending to it.
     */
    private int currentPage = 1;
    private String patientId = "";
    private PharmacyAdapter cloundPharmacyAdapter;
    /**
     * Zero or less means no pricing doctor, and the request then carries a null doctor id.
     */
    private long pricingDoctorId;

    /**
     * Passes 0L as the pricing doctor, so requests from this instance send a null doctor id.
     */
    public static PharmacyRecommendDrugFragment newInstance(String patientId) {
        return newInstance(patientId, 0L);
    }

    public static PharmacyRecommendDrugFragment newInstance(String patientId, long pricingDoctorId) {
        PharmacyRecommendDrugFragment fragment = new PharmacyRecommendDrugFragment();
        Bundle bundle = new Bundle();
        bundle.putString("patientId", patientId);
        bundle.putLong("pricingDoctorId", pricingDoctorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, patientId stays "" and getListData only shows the empty-id toast.
        if (getArguments() != null) {
            patientId = getArguments().getString("patientId");
            pricingDoctorId = getArguments().getLong("pricingDoctorId", 0L);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_pharmacy_recommemd;
    }

    @Override
    public void initItems(View contentView) {
        ButterKnife.bind(this, contentView);
        getListData();
        // Both filter labels are hidden on this screen and nothing here shows them again.
        tv_insurance_drug.setVisibility(View.GONE);
        tv_match_chronic.setVisibility(View.GONE);
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        mPullToRefreshView.setEnableOverScrollBounce(true);
        mPullToRefreshView.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData();
                // Ends the pull animation after 10 ms, without waiting for the request started on
                // the line above.
                refreshLayout.finishRefresh(10);
            }
        });
    }

    public void getListData() {
        // Checked first because the request needs the id parsed as a number.
        if (StringUtils.isEmpty(patientId)) {
            ToastUtils.showShort("患者id为空");
            return;
        }
        // For example, pricingDoctorId 0 gives null here, while 42 is boxed and sent as 42.
        Long doctorId = pricingDoctorId > 0 ? pricingDoctorId : null;
        // A non-numeric patientId makes Long.parseLong throw NumberFormatException before any
        // request is made.
        RetrofitManager.INSTANCE.getInstance().apiDoctor().getRecommendDrugs(new BasicRequest.RecommendDiagnosis(Long.parseLong(patientId), doctorId)).compose(NetworkScheduler.INSTANCE.compose()).subscribe(new BaseListObserver<BasicResponse.Record>() {
            @Override
            public void onSuccess(List<? extends BasicResponse.Record> list) {
                super.onSuccess(list);
                if (currentPage == 1) {
                    listData.clear();
                }
                // Because currentPage stays 1, this adds the new response to a list that was just
                // cleared.
                listData.addAll(list);
                if (CollectionUtils.isNotEmpty(listData)) {
                    // Copies stored quantities onto fresh records; if several rows share a
                    // specCode the last one wins, and records with no matching row keep the number
                    // they came with.
                    List<RecordsBean> dataList = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                    for (BasicResponse.Record entity : listData) {
                        for (RecordsBean bean : dataList) {
                            if (entity.getSpecCode().equals(bean.getSpecCode())) { // 根据项目code判断
                                entity.setNumber(bean.getNumber());
                            }
                        }
                    }
                    ll_no_recommen_data_info.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.VISIBLE);
                    // A new layout manager is set on every successful load, before the adapter is
                    // attached or refreshed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The adapter is created once, on the listData reference, so later loads only
                    // need notifyDataSetChanged.
                    if (cloundPharmacyAdapter == null) {
                        cloundPharmacyAdapter = new PharmacyAdapter(listData, getContext(), 1);
                        recyclerView.setAdapter(cloundPharmacyAdapter);
                    } else {
                        cloundPharmacyAdapter.notifyDataSetChanged();
                    }
                    // Listeners are set again after each load, replacing the ones from the
                    // previous load.
                    cloundPharmacyAdapter.setOnAddClickListener(new PharmacyAdapter.OnAddClickListener() {
                        @Override
                        public void onAddClick(String price, String specCode, String spuCode, String spuName, int position) {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "数量加");
                            List<RecordsBean> recordsBeans = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                            // The position indexes listData directly, because it is the same list
                            // the adapter shows.
                            BasicResponse.Record entity = listData.get(position);
                            boolean forbidden = OpenRxModeHelper.isForbiddenDrug(entity);
                            // Reads the stored drugs for this patient and refuses the add if the
                            // helper says this drug may not be added next to them; the quantity is
                            // left as it was.
                            if (OpenRxModeHelper.shouldBlockAddNonForbidden(recordsBeans, forbidden)) {
                                ToastUtils.showShort("用药建议模式下，不允许添加此药品");
                                return;
                            }
                            // Adding a forbidden drug first deletes the non-forbidden drugs stored
                            // for the patient.
                            if (forbidden) {
                                // The lists and the summary are redrawn without the deleted drugs.
                                if (OpenRxModeHelper.removeNonForbiddenDrugs(patientId)) {
                                    EventBus.getDefault().post(new RefreshDrugsEvent());
                                    EventBus.getDefault().post(new RefreshPharmacyEvent());
                                }
                                // Reloaded so the type-limit check below sees the rows left after
                                // that deletion.
                                recordsBeans = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                            }
                            // When the limit blocks the add, the method returns before any
                            // quantity changes.
                            if (com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionComplianceHelper.shouldBlockAddDrugByTypeLimit(requireContext(), recordsBeans, specCode)) {
                                return;
                            }
                            // Runs only after both checks pass; a quantity of 2 becomes 3, is
                            // saved, and then the other screens and this list are redrawn.
                            entity.setNumber(entity.getNumber() + 1);
                            RecordHelper.getInstance().convertDrugAndUpdateNumber(entity, patientId);
                            EventBus.getDefault().post(new RefreshPharmacyEvent());
                            cloundPharmacyAdapter.notifyDataSetChanged();
                        }
                    });
                    cloundPharmacyAdapter.setOnReduceClickListener(new PharmacyAdapter.OnReduceClickListener() {
                        @Override
                        public void onReduceClick(String price, String specCode, String spuCode, String spuName, int position) {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "数量减");
                            BasicResponse.Record entity = listData.get(position);
                            // Lowered first and clamped after, so 0 becomes -1 and then 0 again,
                            // and it is still saved and announced.
                            entity.setNumber(entity.getNumber() - 1);
                            if (entity.getNumber() < 0) {
                                entity.setNumber(0);
                            }
                            RecordHelper.getInstance().convertDrugAndUpdateNumber(entity, patientId);
                            EventBus.getDefault().post(new RefreshPharmacyEvent());
                            cloundPharmacyAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // An empty result hides the list and shows the no-recommendation panel, while
                    // keeping the refresh layout visible so the user can pull again.
                    scrollView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    mPullToRefreshView.setVisibility(View.VISIBLE);
                    ll_no_recommen_data_info.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String message) {
                super.onFail(code, message);
                // Shows the server message; the list and panels are left as they were.
                toast(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {
        // Clears every displayed quantity without touching the local store, and refreshes only if
        // an adapter already exists.
        if (event instanceof RefreshAdapterEvent) { // 更新
            for (BasicResponse.Record entity : listData) {
                entity.setNumber(0);
            }
            if (cloundPharmacyAdapter != null) {
                cloundPharmacyAdapter.notifyDataSetChanged();
            }
        } else if (event instanceof RefreshDrugsEvent) { // 更新
            // 刷新数据
            if (listData != null && listData.size() > 0) {
                // Reloads stored quantities only when a list has already been loaded; before that
                // this event does nothing.
                List<RecordsBean> dataList = LitePal.where("patientId = ?", patientId).find(RecordsBean.class);
                // 重置数据
                for (BasicResponse.Record entity : listData) {
                    entity.setNumber(0);
                }
                for (BasicResponse.Record entity : listData) {
                    if (dataList.size() > 0) {
                        for (RecordsBean bean : dataList) {
                            if (entity.getSpecCode().equals(bean.getSpecCode())) {
                                entity.setNumber(bean.getNumber());
                            }
                        }
                    } else {
                        entity.setNumber(0);
                    }
                }
                ll_no_recommen_data_info.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                // This path sets a FullyLinearLayoutManager, while a network load sets a plain
                // LinearLayoutManager.
                recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
                if (cloundPharmacyAdapter != null) {
                    // The adapter is given the same listData again so it redraws with the reloaded
                    // quantities.
                    cloundPharmacyAdapter.setData(listData, getContext());
                }
            }
        }
    }

}
