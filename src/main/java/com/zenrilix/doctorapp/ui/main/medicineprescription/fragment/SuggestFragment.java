/*
 * Shows fuzzy suggestions for the keyword passed in the arguments. initData asks the view model's
 * Suggest for matches, sending an empty string when the keyword is null. Each emitted list gets a
 * new SuggestTextAdapter. Tapping a suggestion sets the activity's keyword and swaps fl_content to
 * DrugInfoFragment when business is 1, or to DrugAddFragment otherwise, passing the suggestion
 * with searchSource 4.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.common.base.BaseFragment;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.FragmentSuggestBinding;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.SuggestTextAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.SearchDrugViewModel;
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.SearchDrugActivity;

import java.util.List;

/**
 * 模糊搜索
 */
public class SuggestFragment extends BaseFragment<SearchDrugViewModel, FragmentSuggestBinding> {


    public static SuggestFragment newInstance() {
        return new SuggestFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private int business;
    @Override
    public void initData() {
        super.initData();
        mBinding.rcViewSuggest.setLayoutManager(new LinearLayoutManager(getContext()));
        String keyWord = getArguments().getString("keyWord");
        // getInt without a default gives 0 when the key is absent, which routes clicks to
        // DrugAddFragment.
        business=getArguments().getInt("business");
        LogUtils.d("keyword = "+keyWord);
        mViewModel.Suggest(keyWord==null?"":keyWord);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void addObserve() {
        super.addObserve();
        mViewModel._suggestResult.observe(this, new Observer<List<String>>() {
            // These fragments live in the anonymous observer. Each is created on its first tap and
            // then reused across later emissions and taps, receiving a new Bundle each time.
            private DrugInfoFragment drugInfoFragment;
            private DrugAddFragment drugAddFragment;

            @Override
            public void onChanged(List<String> strings) {
                LogUtils.d("onChanged");
                // A new adapter is built for every emitted list, and its click listener is
                // attached right after.
                SuggestTextAdapter adapter = new SuggestTextAdapter(getContext(),strings);
                mBinding.rcViewSuggest.setAdapter(adapter);
                adapter.setOnItemClickListener(s -> {
                    Bundle bundle=new Bundle();
                    bundle.putString("keyWord",s);
                    bundle.putInt("searchSource",4);
                    bundle.putInt("business",business);
                    // Any exception from the cast or from setKeyWord is only printed. The fragment
                    // swap below still runs.
                    try {
                        ((SearchDrugActivity)getActivity()).setKeyWord(s);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (business==1){
                        if (drugInfoFragment==null)
                            drugInfoFragment=DrugInfoFragment.newInstance();
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,drugInfoFragment).commit();
                        drugInfoFragment.setArguments(bundle);
                    }else {
                        if (drugAddFragment==null)
                            drugAddFragment=DrugAddFragment.newInstance();
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,drugAddFragment).commit();
                        drugAddFragment.setArguments(bundle);
                    }
                });
            }
        });

    }

}
