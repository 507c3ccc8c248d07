/*
 * Shows the clinic's cloud pharmacy drug list with search, paging and row actions: change a price,
 * delete, and add to common drugs. It also offers an import of drugs into the list. Every server
 * call goes through post() with a numeric request code, and the reply handler picks up the same
 * code: 1 loads a page, 2 deletes, 3 imports, 4 changes a price and 6 adds to common drugs. Shared
 * state drives loading: currentPage and name build the query, isLoadMore decides whether a page
 * replaces or extends listData, and isSearch chooses which empty-result layout appears. Row
 * actions record the tapped position, take that row as mRecord when sending, and update that row
 * object when the reply succeeds.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.network.bean.resp.BoolanResultData;
import com.zenrilix.doctorapp.network.bean.resp.StringResultData;
import com.zenrilix.doctorapp.ui.main.sl.adapter.CloundPharmacyAdapter;
import com.zenrilix.doctorapp.ui.main.sl.bean.CloundPharmacyData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.DataWareHouse;
import com.zenrilix.doctorapp.util.DialogNewView;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.view.EditTouchHelper;
import com.zenrilix.doctorapp.view.MaxRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloundPharmacyAvtivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_searh)
    EditText etSearh;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_hospital_name)
    LinearLayout llHospitalName;
    @BindView(R.id.iv_clound)
    ImageView ivClound;
    @BindView(R.id.recyclerView)
    MaxRecyclerView recyclerView;
    @BindView(R.id.iv_clound_no_data)
    ImageView ivCloundNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_no_date)
    TextView tv_no_date;
    @BindView(R.id.ll_no_data_info)
    LinearLayout ll_no_data_info;
    @BindView(R.id.scrollView)
    LinearLayout scrollView;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    /**
     * One-based page index sent as pageIndex. It is reset to 1 before each fresh query and raised
     * only by load-more.
     */
    private int currentPage=1;
    private int pageSize=10;
    /**
     * The last parsed page response. Its totalPages decides whether load-more may ask for another
     * page.
     */
    private CloundPharmacyData cloundPharmacyData;
    /**
     * The list shared with the adapter. It is cleared and refilled in place, so the adapter keeps
     * the same list instance.
     */
    private List<CloundPharmacyData.DataBean.RecordsBean> listData=new ArrayList<>();
    private CloundPharmacyAdapter cloundPharmacyAdapter;
    private EditTouchHelper editTouchHelper;
    /**
     * True while pages should be appended. A fresh load sets it false so the next reply replaces
     * listData.
     */
    private boolean isLoadMore=false;

    /**
     * Chooses the layout for an empty reply: true shows the no-results layout, false shows the
     * empty-pharmacy or import layout. Text input sets it true; onResume and every row action set
     * it false.
     */
    private boolean isSearch=false;
    /**
     * The trimmed search text, reused by refresh, load-more and the reload after the picker screen
     * closes.
     */
    private String name="";
    /**
     * The price parsed from the edited value. It is kept until the code 4 reply succeeds and is
     * then written into mRecord.
     */
    private double mclinicPrice;
    /**
     * Adapter position of the last row the user acted on. The adapter listeners set it before each
     * row request.
     */
    private int mposiiton=0;
    /** The row whose delete, price or add request is waiting for the server reply. */
    private CloundPharmacyData.DataBean.RecordsBean mRecord;

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on return, so an empty list shows the import or empty-state layout rather than the
        // no-results text.
        isSearch=false;
    }
    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_clound_yaofang;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Starts the first page load with the current name, then wires the search watcher and the
        // pull-to-refresh layout.
        getListData(name);
        etSearh.addTextChangedListener(this);
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);//加载完成是否滚动到新内容
        mPullToRefreshView.setEnableOverScrollBounce(true);//是否启用越界回弹
        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pull-down restarts from page 1 and empties the list at once; the reply then
                // fills it again.
                currentPage = 1;
                listData.clear();
                isLoadMore=false;
                getListData(name);
                // The refresh animation ends after 10 ms, without waiting for the server reply.
                refreshlayout.finishRefresh(10);
            }
        });
        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // Example: with totalPages 3, pages 1 and 2 each request one more page, and at
                // page 3 the footer shows no more data. If no response has been parsed yet,
                // neither finish call is made.
                if(cloundPharmacyData!=null&&cloundPharmacyData.getData()!=null){
                    if(currentPage<cloundPharmacyData.getData().getTotalPages()){
                        currentPage++;
                        getListData(name);
                        refreshlayout.finishLoadMore(10);
                    }else{
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each text change restarts at page 1 with the trimmed text. isLoadMore false makes the
        // reply replace the list, and isSearch true makes an empty reply show the no-results
        // layout.
        currentPage=1;
        isSearch=true;
        isLoadMore=false;
        name=etSearh.getText().toString().trim();
        getListData(etSearh.getText().toString().trim());
        // The clear and cancel controls are shown only while the trimmed text is not empty.
        if(!etSearh.getText().toString().trim().equals("")){
            llClear.setVisibility(View.VISIBLE);
            tv_cancle.setVisibility(View.VISIBLE);
        }else{
            tv_cancle.setVisibility(View.GONE);
            llClear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends request code 1 for page currentPage, with the given name filter and the clinic id as a
     * string. The reply is handled under code 1 in onSuccess.
     */
    public void getListData(String name){
        Map map=new HashMap<>();
        map.put("name",name);
        map.put("clinicId", MyApplication.getInstance().getZsId()+"");
        map.put("pageIndex",currentPage);
        map.put("pageSize",pageSize);
        post(1, URLConfig.search,map, CloundPharmacyData.class);
    }

    public void deleteData(String cloudClinicPharmacyId){
        // mRecord is fixed here, at send time, from mposiiton, so the reply updates the row that
        // was tapped. listData.get throws if mposiiton is outside the list.
        mRecord=listData.get(mposiiton);
        HashMap map=new HashMap<>();
        // The id travels as a query parameter; the body map is empty.
        post(2, URLConfig.delete+"?cloudClinicPharmacyId="+cloudClinicPharmacyId,map, BoolanResultData.class);
    }

    public void updateData(){
        HashMap<String, Object> map = new HashMap<>();
        // Request code 3 asks the server to import drugs. On success the reply's data string is
        // the count shown in the dialog.
        post(3, URLConfig.importData, map, StringResultData.class);
    }

    /**
     * Request code 4 sends the price as the string the user entered. Its parsed double was already
     * stored in mclinicPrice by the listener.
     */
    public void changePriceData(String cloudClinicPharmacyId,String clinicPrice,String spuCode,String specCode){
        mRecord=listData.get(mposiiton);
        Map<String, Object> map = new HashMap<>();
        map.put("clinicPrice",clinicPrice);
        map.put("cloudClinicPharmacyId",cloudClinicPharmacyId);
        map.put("specCode",specCode);
        map.put("spuCode",spuCode);
        map.put("doctorId", DataWareHouse.getUserId());
        post(4, URLConfig.updatePrice, map, StringResultData.class);
    }

    public void addUsedData(String platformCode,String specCode){
        mRecord=listData.get(mposiiton);
        // The platform and spec codes are nested under productItem in the body of request code 6.
        Map productItem=new HashMap();
        productItem.put("platformCode",platformCode);
        productItem.put("specCode",specCode);
        HashMap<String, Object> map = new HashMap<>();
        map.put("productItem",productItem);

        post(6, URLConfig.adduseddrugs, map, StringResultData.class);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 点击键盘时间后处理
        // Hides the keyboard on every key press, before the default key handling.
        hideSoftKeyboard(this);
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed() {
        // Hides the keyboard and finishes without calling super.onBackPressed().
        hideSoftKeyboard(this);
        finish();
    }
    public void hideSoftKeyboard(Activity activity) {
        // Does nothing when no view in the activity has focus, since the window token comes from
        // the focused view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(),0);
            }
        }
    }
    @OnClick({R.id.ll_left,R.id.ll_right,R.id.iv_clound,R.id.ll_clear,R.id.ll_update,R.id.iv_clound_no_data,R.id.tv_cancle})
    public void onClick(View view) {
        // Runs the base class click handling first, then switches on the view id.
        super.onClick(view);

        switch (view.getId()){
            case R.id.ll_left:
                hideSoftKeyboard(CloundPharmacyAvtivity.this);
                finish();
                break;
            // ll_clear falls through to tv_cancle. Both empty name and the field, and setText
            // fires afterTextChanged, which reloads page 1 without a filter.
            case R.id.ll_clear:

            case R.id.tv_cancle:
                name="";
                etSearh.setText("");
                break;
            case R.id.iv_clound:
            case R.id.iv_clound_no_data:
                InputMethodManager imm1 = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm1!=null){
                    imm1.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
                // Request code 66 is matched in onActivityResult, which reloads the list when the
                // picker screen closes.
                startActivityForResult(new Intent(this,CloundPharmacySlAvtivity.class),66);
                break;
            case R.id.ll_right:
                InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm!=null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
                // Opens the drug list page, built from the app's home URL, in the web view.
                startActivity(WebViewActivity.newIntent(this,MyApplication.homeUrl+"drug/drug_list",""));
                break;

            case R.id.ll_update:
                InputMethodManager imm2 = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm2!=null){
                    imm2.hideSoftInputFromWindow(view.getWindowToken(),0);
                }
               // Sends import request code 3 after hiding the keyboard.
               updateData();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Branches on the request code given to post(). Codes 2, 4 and 6 act on mRecord, the row
     * taken when the request was sent, even if the list has been reloaded since.
     */
    @Override
    public void onSuccess(int what, Result result) throws UnsupportedEncodingException {
        super.onSuccess(what, result);
        // Under code 1, a missing or blank response and a response without data both end in the
        // import layout, in the last two else branches.
        if(what==1){
            Gson gson = new Gson();
            if(result!=null&&!result.getResponseJson().equals("")){
                cloundPharmacyData=gson.fromJson(result.getResponseJson(),CloundPharmacyData.class);
                if(cloundPharmacyData!=null&&cloundPharmacyData.getData()!=null){
                    if(cloundPharmacyData.getData().getRecords()!=null&&cloundPharmacyData.getData().getRecords().size()>0){
                        // Load-more appends the page; otherwise listData is cleared and refilled.
                        // Example: with 10 rows shown, a load-more returning 4 rows gives 14,
                        // while a refresh returning 4 rows leaves 4.
                        if(isLoadMore){
                            for(CloundPharmacyData.DataBean.RecordsBean item:cloundPharmacyData.getData().getRecords()){
                                listData.add(item);
                            }
                        }else{
                            listData.clear();
                            for(CloundPharmacyData.DataBean.RecordsBean item:cloundPharmacyData.getData().getRecords()){
                                listData.add(item);
                            }
                        }
                    }else if(!isLoadMore){
                        listData.clear();
                    }
                    if(listData!=null&&listData.size()>0){
                        scrollView.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        ll_search.setVisibility(View.VISIBLE);
                        ll_info.setVisibility(View.VISIBLE);
                        ll_no_data_info.setVisibility(View.GONE);
                        // A new layout manager is set on every non-empty load.
                        FullyLinearLayoutManager linearLayoutManager=new FullyLinearLayoutManager(CloundPharmacyAvtivity.this);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // The adapter and the touch helper are created only on the first non-empty
                        // load. Later loads just notify the existing adapter.
                        if(cloundPharmacyAdapter==null){
                            editTouchHelper=new EditTouchHelper();
                            editTouchHelper.attach(recyclerView);
                            cloundPharmacyAdapter=new CloundPharmacyAdapter(CloundPharmacyAvtivity.this,listData,CloundPharmacyAvtivity.this);
                            recyclerView.setAdapter(cloundPharmacyAdapter);
                        }else{
                            cloundPharmacyAdapter.notifyDataSetChanged();
                        }
                        // The listeners are set again after every successful non-empty load. Each
                        // one records the row position in mposiiton, from which the request keeps
                        // the row for its response.
                        cloundPharmacyAdapter.setOnAddClickListener(new CloundPharmacyAdapter.OnAddClickListener() {
                            @Override
                            public void onAddClick(String platformCode,String specCode,int position) {
                                mposiiton=position;
                                isSearch=false;
                                addUsedData(platformCode,specCode);
                            }
                        });
                        cloundPharmacyAdapter.setOnChangeClickListener(new CloundPharmacyAdapter.OnChangeClickListener() {
                            @Override
                            public void onChangeClick(String cloudClinicPharmacyId,String clinicPrice,String spuCode,String specCode,int position) {
                                mposiiton=position;
                                isSearch=false;
                                // Double.parseDouble throws NumberFormatException on text that is
                                // not a number, before any request is sent.
                                mclinicPrice=Double.parseDouble(clinicPrice);
                                changePriceData(cloudClinicPharmacyId,clinicPrice,spuCode,specCode);
                            }
                        });
                        cloundPharmacyAdapter.setOnDeleteClickListener(new CloundPharmacyAdapter.OnDeleteClickListener() {
                            @Override
                            public void onDeleteClick(String cloudClinicPharmacyId,int position) {
                                mposiiton=position;
                                isSearch=false;
                                deleteData(cloudClinicPharmacyId);
                            }
                        });
                        cloundPharmacyAdapter.setOnItemsClickListener(new CloundPharmacyAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position,EditText editText) {
                                mposiiton=position;
                                isSearch=false;
                                InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Opens the keyboard for the row's edit field. The position is
                                // kept for a later price request.
                                imm.showSoftInput(editText, 0);
                            }
                        });
                    }else if(!isSearch){
                        if(!MyApplication.getInstance().isOpenImport()){//没开启
                            scrollView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            ll_search.setVisibility(View.VISIBLE);
                            ll_info.setVisibility(View.VISIBLE);
                            llUpdate.setVisibility(View.GONE);
                            ll_no_data_info.setVisibility(View.GONE);
                        }else{
                            ll_no_data_info.setVisibility(View.GONE);
                            ll_search.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            llUpdate.setVisibility(View.VISIBLE);
                            tv_no_date.setVisibility(View.VISIBLE);
                            ll_info.setVisibility(View.GONE);
                        }
                    }else{
                        // Empty search result: the list area is hidden and the no-results info is
                        // shown, while the search bar stays.
                        scrollView.setVisibility(View.GONE);
                        ll_info.setVisibility(View.VISIBLE);
                        ll_search.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        ll_no_data_info.setVisibility(View.VISIBLE);
                    }
                }else{
                    ll_no_data_info.setVisibility(View.GONE);
                    ll_search.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    llUpdate.setVisibility(View.VISIBLE);
                    ll_info.setVisibility(View.GONE);
                    tv_no_date.setVisibility(View.VISIBLE);
                }

            }else{
                ll_no_data_info.setVisibility(View.GONE);
                ll_search.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llUpdate.setVisibility(View.VISIBLE);
                tv_no_date.setVisibility(View.VISIBLE);
                ll_info.setVisibility(View.GONE);
            }
        }else if(what==2){
            Gson gson = new Gson();
            if(result!=null&&!result.getResponseJson().equals("")){
                StringResultData dataObj=gson.fromJson(result.getResponseJson(),StringResultData.class);
                // Success is recognised only when the message equals the literal checked here. Any
                // other message is shown as a toast.
                if (((StringResultData) dataObj).getMessage().equals("成功")) {
                    mRecord.setAddedCloudPharmacy(false);
                    // Removes the row recorded when delete was tapped, at its current index. If the
                    // list emptied, it is re-queried so the empty-state layout gets evaluated.
                    int index=listData.indexOf(mRecord);
                    if(index>=0){
                        listData.remove(index);
                        cloundPharmacyAdapter.notifyItemRemoved(index);
                    }
                    cloundPharmacyAdapter.notifyDataSetChanged();
                    showToast("删除药品成功");
                    if(listData.size()==0){
                        getListData(name);
                    }
                } else {
                    showToast(((StringResultData) dataObj).getMessage());
                }
            }
        }else if(what==3){
            Gson gson = new Gson();
            if(result!=null&&!result.getResponseJson().equals("")){
                StringResultData dataObj=gson.fromJson(result.getResponseJson(),StringResultData.class);
                // On success the data field carries the import count shown in the dialog.
                if (((StringResultData) dataObj).getMessage().equals("成功")) {
                    showPopWindows(((StringResultData) dataObj).getData());
                } else {
                    showToast(((StringResultData) dataObj).getMessage());
                }
            }
        }else if(what==4){
            Gson gson = new Gson();
            if(result!=null&&!result.getResponseJson().equals("")){
                StringResultData dataObj=gson.fromJson(result.getResponseJson(),StringResultData.class);
                if (((StringResultData) dataObj).getMessage().equals("成功")) {
                    // Writes the price parsed at edit time into the row captured at send time,
                    // then redraws.
                    mRecord.setClinicPrice(mclinicPrice);
                    showToast("调整价格成功");
                    cloundPharmacyAdapter.notifyDataSetChanged();
                } else {
                    showToast(((StringResultData) dataObj).getMessage());
                }
            }
        }else if(what==6){
            Gson gson = new Gson();
            if(result!=null&&!result.getResponseJson().equals("")){
                StringResultData dataObj=gson.fromJson(result.getResponseJson(),StringResultData.class);
                if (((StringResultData) dataObj).getMessage().equals("成功")) {
                    // Marks the captured row as a common drug and redraws the list.
                    mRecord.setAddedOftenUseMedicine(true);
                    showToast("加入常用药成功");
                    cloundPharmacyAdapter.notifyDataSetChanged();
                } else {
                    showToast(((StringResultData) dataObj).getMessage());
                }
            }
        }

    }

    @Override
    public void onFail(int what, Result result) {
        super.onFail(what, result);
        // Shows the failure description for every request code; no list state is changed.
        showToast(result.getDesc());
    }

    /**
     * Shows the import result dialog. Both its buttons reload the list with an empty name and then
     * dismiss the dialog.
     */
    private void showPopWindows(String count) {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.clound_pharmacy_update_pop,null);
        final DialogNewView dialog = new DialogNewView(CloundPharmacyAvtivity.this, view, false,false);
        dialog.show();
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        // count is the data string from the import reply.
        tv_content.setText("导入 "+count+" 种完成");
        View view1 = dialog.findViewById(R.id.ll_close);
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListData("");
                //关闭
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        //点击事件
        View view2 = dialog.findViewById(R.id.btn_yes);
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this confirm button resets isSearch, so an empty reload shows the import
                // layout rather than the no-results one.
                isSearch=false;
                getListData("");
                //关闭
                if (dialog != null) {
                    dialog.dismiss();
                }
          }
         });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 66:
                try {
                    // Code 66 reloads from page 1 with the current filter, whatever resultCode the
                    // picker returned.
                    currentPage=1;
                    isLoadMore=false;
                    getListData(name);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
