/*
 * Shows the recent searches for one search business as tappable keywords and routes a tapped
 * keyword to the matching result screen. newInstance passes the business descriptor as a
 * Parcelable argument, and initData reads it back and fills the flow layout. The click listener
 * replaces the host activity's content_frame with a result fragment chosen by the business id. The
 * clear button opens a dialog whose callback hides the recent-search section.
 */
package com.zenrilix.doctorapp.ui.main.patientList.fragment;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.SearchBusinessEnum;
import com.zenrilix.common.base.BaseFragment;
import com.zenrilix.common.business.BasicBus;
import com.zenrilix.common.business.PapersBus;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.data.entity.RecentSearches;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.FragmentSearchHistoryBinding;
import com.zenrilix.doctorapp.ui.dialog.ClearSearchRecordDialog;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.LSSearchFlowLayoutAdapter;
import com.zenrilix.doctorapp.ui.main.patientList.SearchBasicActivity;
import com.zenrilix.doctorapp.ui.main.patientList.vm.SearchViewModel;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.AllPropagandaFragment;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.CommonPropagandaFragment;
import com.zenrilix.doctorapp.ui.patienteducation.fragment.MyPropagandaFragment;

import java.util.List;

/**
 * 搜索默认界面
 */
public class SearchDefFragment extends BaseFragment<SearchViewModel, FragmentSearchHistoryBinding> {

    /**
     * Set in initData; the click listener reads it only on a tap, so initData must have run before
     * any tap.
     */
    private LSSearchFlowLayoutAdapter flowLayoutAdapter;
    /**
     * Used as an index into SearchBusinessEnum.values(), so it must be a valid ordinal of that
     * enum.
     */
    private int business;
    private BasicBus basicBus;

    public static SearchDefFragment newInstance(BasicBus bus) {
        Bundle bundle = new Bundle();
        // Stored under the same key initData reads back.
        bundle.putParcelable("business", bus);
        SearchDefFragment fragment = new SearchDefFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        initListener();
    }

    @Override
    public void initData() {
        super.initData();
        basicBus = getArguments().getParcelable("business");
        business = basicBus.getBusId();
        LogCUtils.d("business3333 = " + business);
        // An empty or null list hides the whole section, yet the adapter is still attached with
        // that list.
        List<RecentSearches> searchesList = mViewModel.getRecentSearchList(business);
        if (CollectionUtils.isEmpty(searchesList)) {
            mBinding.clRecentSearch.setVisibility(View.GONE);
        }

        flowLayoutAdapter = new LSSearchFlowLayoutAdapter(searchesList);
        mBinding.flowLayoutRecentSearch.setAdapter(flowLayoutAdapter);
    }

    public void initListener() {

        mBinding.flowLayoutRecentSearch.setOnItemClickListener((parent, adapter, view, position) -> {
            String key = flowLayoutAdapter.getItem(position).toString();
            ((SearchBasicActivity) getActivity()).setKeyWord(key);
            // Only the patient-home and paper businesses are handled; for any other value the tap
            // only sets the keyword.
            switch (SearchBusinessEnum.values()[business]) {
                case SEARCH_PATIENT_HOME:
                    SearchResultFragment searchResultFragment = SearchResultFragment.Companion.newInstance(key, business);
                    ((SearchBasicActivity) getActivity()).getMFragmentManager().beginTransaction().replace(R.id.content_frame, searchResultFragment).commit();
                    break;
                case SEARCH_PAPER:
                    PapersBus papersBus = new PapersBus();
                    papersBus.setKeyWord(key);
                    // A missing level-two bus id falls back to 0.
                    papersBus.setBusId(basicBus.getL2BusId() == null ? 0 : basicBus.getL2BusId());
                    papersBus.setPatientId(PatientDao.getEnquiryInfo().getPatientId());
                    ((SearchBasicActivity) getActivity()).hideKey();
                    // The level-three id picks the list: 0 my, 1 common, 2 all; any other value
                    // falls back to the same fragment as 0.
                    BaseFragment fragment = basicBus.getL3BusId() == 0 ? MyPropagandaFragment.Companion.newInstance(papersBus) :
                            basicBus.getL3BusId() == 1 ?
                                    CommonPropagandaFragment.Companion.newInstance(papersBus) : basicBus.getL3BusId() == 2 ? AllPropagandaFragment.Companion.newInstance(papersBus) : MyPropagandaFragment.Companion.newInstance(papersBus);
                    ((SearchBasicActivity) getActivity()).getMFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    break;
            }

        });
        mBinding.clClear.setOnClickListener(view -> {
            // The callback only hides the section and leaves the adapter's items as they are.
            ClearSearchRecordDialog dialog = new ClearSearchRecordDialog(getContext(), business, () -> {
                mBinding.clRecentSearch.setVisibility(View.GONE);
            });
            dialog.show();
        });

    }
}
