/*
 * Shows the default search page before the user types anything. It lists recent searches from the
 * view model in a flow layout and recommended items from recommendSearch in a pull-to-refresh
 * list. Tapping a recent term, or a recommendation whose click effect is 1, sets the host
 * activity's keyword. It then replaces the fl_content container with DrugInfoFragment when
 * business is 1, or with DrugAddFragment otherwise, passing keyWord, searchSource and business in
 * a Bundle. A recommendation whose click effect is 2 opens a web page instead. business is read in
 * initData before initListener runs, so the click handlers see its value.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenrilix.common.base.BaseFragment;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.data.entity.RecentSearches;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.FragmentSearchDefBinding;
import com.zenrilix.doctorapp.ui.dialog.ClearSearchRecordDialog;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.LSSearchFlowLayoutAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.RecommendDrugToSearchAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.SearchDrugViewModel;
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.SearchDrugActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewTitleActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 搜索 输入字符前默认展示
 */
public class SearchDrugDefFragment extends BaseFragment<SearchDrugViewModel, FragmentSearchDefBinding> {

    /**
     * Paging state for the recommendation list. Refresh resets pageIndex to 1, and load-more adds
     * one only while pageIndex is below totalPages. This file assigns totalPages nowhere but here,
     * so with its initial value of 1 the first load-more already reports that there is no more
     * data.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private int totalPages = 1;

    public static SearchDrugDefFragment newInstance() {
        return new SearchDrugDefFragment();
    }
    private LSSearchFlowLayoutAdapter flowLayoutAdapter;
    private RecommendDrugToSearchAdapter recommendDrugToSearchAdapter;

    @Override
    public void initViews() {
        super.initViews();
        RefreshLayout refreshLayout = mBinding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // A pull-down goes back to the first page and asks for recommendations again. The header
        // closes after a 100 ms delay without waiting for the result.
        refreshLayout.setOnRefreshListener(refreshLoader -> {
            pageIndex=1;
            mViewModel.recommendSearch();
            refreshLoader.finishRefresh(100);
        });
        refreshLayout.setOnLoadMoreListener(refreshLoader -> {
            // Checks the page bounds before requesting more, so pageIndex never passes totalPages
            // through this listener.
            if (pageIndex >=totalPages ) {
                refreshLoader.finishLoadMoreWithNoMoreData();
            }else {
                pageIndex+=1;
                mViewModel.recommendSearch();
                refreshLoader.finishLoadMore(100);
            }
        });
    }

    private DrugAddFragment drugAddFragment;
    private DrugInfoFragment drugInfoFragment;
    private int business;
    @Override
    public void initData() {
        super.initData();
        // Requires non-null arguments. A missing "business" reads as 0, and every value other than
        // 1 later routes to DrugAddFragment.
        business=getArguments().getInt("business",0);
        List<RecentSearches> list = mViewModel.getRecentSearchList(business);
        //获取推荐搜索
        mViewModel.recommendSearch();
        // CollectionUtils.isEmpty is true for both null and empty lists, so the recent section is
        // hidden in either case. The adapter is still built from the same list.
        if (CollectionUtils.isEmpty(list)){
            mBinding.clRecentSearch.setVisibility(View.GONE);
        }
        flowLayoutAdapter = new LSSearchFlowLayoutAdapter(list);
        mBinding.flowLayoutRecentSearch.setAdapter(flowLayoutAdapter);
        mBinding.rvRecommendDrug.setLayoutManager(new LinearLayoutManager(mContext));
        recommendDrugToSearchAdapter =new RecommendDrugToSearchAdapter();
        mBinding.rvRecommendDrug.setAdapter(recommendDrugToSearchAdapter);

        initListener();
    }

    @Override
      public void addObserve() {
        super.addObserve();
        // On each emission the section is shown again and hidden only if the list is null or
        // empty. The click listener is set again each time, so it captures the list from the
        // latest emission.
        mViewModel._recommendSearchResult.observe(this,new Observer<List<BasicResponse.RecommendSearchItem>>() {

            @Override
            public void onChanged(List<BasicResponse.RecommendSearchItem> recommendSearchItems) {
                mBinding.clRecommendSearch.setVisibility(View.VISIBLE);
                if (CollectionUtils.isEmpty(recommendSearchItems)){
                    mBinding.clRecommendSearch.setVisibility(View.GONE);
                }
                recommendDrugToSearchAdapter.setList(recommendSearchItems);
                mBinding.rvRecommendDrug.getAdapter().notifyDataSetChanged();
                recommendDrugToSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The position indexes the list captured by this emission, which is the
                        // same list just handed to the adapter.
                        BasicResponse.RecommendSearchItem recommendSearchItem = recommendSearchItems.get(position);
                        if (recommendSearchItem.getClickEffect()==1){
                            // Click effect 1 runs a keyword search tagged with searchSource 2, and
                            // business chooses the detail page (1) or the add page (any other
                            // value).
                            Bundle bundle=new Bundle();
                            bundle.putString("keyWord",recommendSearchItem.getKeyword());
                            bundle.putInt("searchSource",2);
                            bundle.putInt("business",business);
                            ((SearchDrugActivity)getActivity()).setKeyWord(recommendSearchItem.getKeyword());
                            if (business==1){
                                drugInfoFragment = DrugInfoFragment.newInstance();
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,drugInfoFragment).commit();
                                drugInfoFragment.setArguments(bundle);
                            }else {
                                drugAddFragment = DrugAddFragment.newInstance();
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,drugAddFragment).commit();
                                drugAddFragment.setArguments(bundle);
                            }
                        }else if (recommendSearchItem.getClickEffect()==2){
                            // Click effect 2 opens the item's URL only when it is non-empty,
                            // hiding the soft keyboard first. Otherwise it shows a short toast.
                            // Any other click effect does nothing.
                            if (!StringUtils.isEmpty(recommendSearchItem.getUrl())){
                                KeyboardUtils.hideSoftInput(getActivity());
                                getContext().startActivity(WebViewTitleActivity.newIntent(mContext,recommendSearchItem.getUrl(),""));
                            }else {
                                ToastUtils.showShort("url为空");
                            }
                        }
                    }
                });
            }
        });

    }

    public void initListener() {
        // The tapped recent item's toString() becomes the keyword, tagged with searchSource 1, and
        // is routed by business the same way as a recommendation.
        mBinding.flowLayoutRecentSearch.setOnItemClickListener((flowLayout, selectType, selectedList, position) -> {
            String drugName = flowLayoutAdapter.getItem(position).toString();
            Bundle bundle=new Bundle();
            bundle.putString("keyWord",drugName);
            bundle.putInt("searchSource",1);
            bundle.putInt("business",business);
            ((SearchDrugActivity)getActivity()).setKeyWord(drugName);
            if (business==1){
                drugInfoFragment = DrugInfoFragment.newInstance();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,drugInfoFragment).commit();
                drugInfoFragment.setArguments(bundle);
            }else {
                drugAddFragment = DrugAddFragment.newInstance();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,drugAddFragment).commit();
                drugAddFragment.setArguments(bundle);
            }
        });
        // The dialog receives business, and its callback only hides the recent-search section. The
        // flow layout adapter's list is not touched here.
        mBinding.clClear.setOnClickListener(v->{
            ClearSearchRecordDialog clearSearchRecordDialog=new ClearSearchRecordDialog(getContext(),business, () -> {
                mBinding.clRecentSearch.setVisibility(View.GONE);
            });
            clearSearchRecordDialog.show();

        });
    }

}
