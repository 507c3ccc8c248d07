/*
 * Lets a doctor pick patients, page by page from a searchable server list, into a group being
 * created or updated. initView starts the first page request and wires pull-to-refresh, load-more
 * and search, which all call getPagePatientList; onSuccess parses each page into mDatas and builds
 * the adapters. The selection lives in mSelectDatas. It is shared by the check list, the
 * horizontal chip strip and the send button label, and it is handed on through MyApplication's
 * mass-patient-selected slot. The launch type read in onResume decides whether the slot seeds the
 * selection and where the send button goes.
 */
package com.zenrilix.doctorapp.patient.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.FinishSelectPatientGroupActivityEvent;
import com.zenrilix.doctorapp.patient.adapter.SelectPatientAddAdapter;
import com.zenrilix.doctorapp.patient.data.PagePatientListData;
import com.zenrilix.doctorapp.patient.view.SimpleDividerItemDecoration;
import com.zenrilix.doctorapp.ui.mass.patientlist.PatientAdapter;
import com.zenrilix.doctorapp.view.ClearEditText;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getLayoutRes, and BaseActivity presumably calls initView once the views
 * are bound; request results come back through onSuccess or onFail with the task id given to post.
 */
public class SelectPatientGroupActivity extends BaseActivity {

    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_search_text)
    ClearEditText etSearchText;
    @BindView(R.id.rl_search)
    LinearLayout rl_search;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rv)
    RecyclerView recyclerview_patient_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.iv_search_bg)
    ImageView iv_search_bg;
    @BindView(R.id.ll)
    LinearLayout ll;
    private PatientAdapter mAdapter;
    /**
     * Every patient loaded so far across pages, in server order; the check adapter indexes rows by
     * position in this list.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas = new ArrayList<>();
    /**
     * The current selection. The chip adapter holds this same list, so any change here shows in
     * the strip only after that adapter is notified.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas = new ArrayList<>();
    private List<PatientListBean.DataBean.PatientsBean> selectPatientData;
    private ArrayList<PatientListBean.DataBean.PatientsBean> filteredModelList;
    /**
     * When non-empty, check-list positions index this list instead of mDatas.
     */
    private boolean isLoadMore = false;
    /**
     * True while the search box holds text, so refresh and load-more keep querying with keyWord
     * instead of an empty keyword.
     */
    private boolean isSearchPull = false;

    private SelectPatientAddAdapter educationPatientSearchImageAdapter;
    /**
     * Paging data from the last successful response; load-more reads its total page count and does
     * nothing until the first response has set it.
     */
    private PagePatientListData.PageDataBean pageDataBean;
    private String keyWord;
    private int pageIndex = 1;
    /**
     * True means the next tap on the select-all label selects every loaded patient; false means
     * the next tap clears the selection.
     */
    private boolean isAllSelect = true;
    public static String EXTRA_TYPE_UPDATE_GROUP = "updateGroup";
    public static String EXTRA_TYPE_CREATE = "createGroup";
    /**
     * Intent extra key under which newIntent stores the launch type, read back in onResume.
     */
    private static String EXTRA_TYPE = "EXTRA_TYPE";

    //启动本类
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context.getApplicationContext(), SelectPatientGroupActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        // The intent is built on the application context, which is not an activity, so a new-task
        // flag is added for the start to be allowed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Launch type from the current intent, refreshed on every onResume; the send button branches
     * on it.
     */
    private String stringExtra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_patient_group;
    }

    @Override
    public void initView() {

        // Starts from no filtered list and an empty selection; onResume may refill the selection
        // for an update launch.
        filteredModelList = null;
        mSelectDatas.clear();
        recyclerview_patient_list.setLayoutManager(new LinearLayoutManager(this));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.line_divider);
        recyclerview_patient_list.addItemDecoration(new SimpleDividerItemDecoration(this, drawable, 2));
        // First page with no keyword; pageIndex is still 1 and isLoadMore false, so onSuccess
        // replaces mDatas.
        getPagePatientList("");

        tvSend.setText("确定");
        tvSend.setBackgroundResource(R.drawable.bg_gray_20);

        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(this));
        mPullToRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        mPullToRefreshView.setEnableOverScrollBounce(true);

        mPullToRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1 and clears isLoadMore, so the response
                // replaces the list instead of appending.
                pageIndex = 1;
                isLoadMore = false;
                if (isSearchPull) {
                    getPagePatientList(keyWord);
                } else {
                    getPagePatientList("");
                }

                // The header is closed after 10 ms, without waiting for the request to finish.
                refreshLayout.finishRefresh(10);
            }
        });

        mPullToRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Set before the page check so the next response is appended to mDatas.
                isLoadMore = true;
                if (pageDataBean != null) {
                    // For example, with 3 total pages and pageIndex 2 the index moves to 3 and
                    // page 3 is requested; at 3 the footer shows no more data.
                    if (pageIndex < pageDataBean.getTotalPages()) {
                        pageIndex++;
                        if (isSearchPull) {
                            getPagePatientList(keyWord);
                        } else {
                            getPagePatientList("");
                        }
                        refreshLayout.finishLoadMore(10);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, deletions included, restarts at page 1 with the new keyword; an
                // empty box fetches the unfiltered list.
                isLoadMore = false;
                pageIndex = 1;
                keyWord = s.toString();
                if (keyWord.length() > 0) {
                    isSearchPull = true;
                } else {
                    isSearchPull = false;
                }
                getPagePatientList(keyWord);

            }
        });
        etSearchText.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClearListener() {

                // Clearing the search box stores the current selection globally and sets result
                // 666 with an empty intent, but the screen stays open.
                Intent intent = new Intent(); //存放待回传的数据
                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                setResult(666, intent);

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the onResume that follows reads the launch type of the
        // newest start.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here, not in initView, so a type delivered through onNewIntent takes effect.
        stringExtra = getIntent().getStringExtra(EXTRA_TYPE);
        if (!StringUtils.isEmpty(stringExtra)) {
            selectPatientData = MyApplication.instance.getMassPatientSelected();
            // An update launch seeds the selection from the global slot, replacing whatever was
            // selected locally.
            if (stringExtra.equals(EXTRA_TYPE_UPDATE_GROUP)) {
                mSelectDatas.clear();
                if (selectPatientData != null) {
                    mSelectDatas.addAll(selectPatientData);
                }

            } else if (stringExtra.equals(EXTRA_TYPE_CREATE)) {
                //根据选择的患者更新本地选中情况
                if (mAdapter != null) {
                    // A create launch reapplies check flags from mSelectDatas by patient id. Each
                    // row is reset to unchecked first so patients dropped from the selection lose
                    // their tick; the cost is rows times selected patients.
                    if (mDatas != null) {
                        for (int i = 0; i < mDatas.size(); i++) { //本地数据
                            long id = mDatas.get(i).getPatientId();
                            mDatas.get(i).setCheck(false);
                            for (int j = 0; j < mSelectDatas.size(); j++) {    //已选择的患者
                                if (mSelectDatas.get(j).getPatientId() == id) {
                                    mDatas.get(i).setCheck(true);
                                }
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The count label is only refreshed once the chip adapter exists, which means
                // after at least one successful page load.
                if (educationPatientSearchImageAdapter != null) {
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                    tvSend.setText("确定(" + mSelectDatas.size() + "人)");
                }
            }
        }
    }

    /**
     * 分页获取所有患者
     *
     * @param keyword
     */
    public void getPagePatientList(String keyword) {
        // The dialog flag inherited from BaseActivity is forced off, and the same false value is
        // sent as firstVisitApp.
        isShowDialog = false;
        LogUtils.d("pageIndex = " + pageIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("firstVisitApp", isShowDialog);
        map.put("queryAll", true);
        map.put("keyword", keyword);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        // Task id 1 is the only id that onSuccess and onFail handle; each page asks for 20
        // patients starting from pageIndex.
        post(1, URLConfig.pagePatientList, map, PagePatientListData.class);
    }


    @Override
    @OnClick({R.id.ll_left, R.id.tv_all_select, R.id.tv_send})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_all_select:
                // Clearing unchecks every loaded row and empties the selection, so the label
                // switches back to select all.
                if (!isAllSelect) {
                    tvAllSelect.setText("全选");
                    isAllSelect = true;
                    for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                        patientsBean.setCheck(false);
                    }
                    mSelectDatas.clear();
                } else {
                    tvAllSelect.setText("全不选");
                    isAllSelect = false;
                    iv_search_bg.setVisibility(View.GONE);
                    for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                        patientsBean.setCheck(true);
                    }
                    mSelectDatas.clear();
                    // Select all covers only the pages loaded so far; for example, after two pages
                    // of 20 it selects 40 patients, not every patient on the server.
                    mSelectDatas.addAll(mDatas);
                }
                // mAdapter exists only after the first response has created it.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                // With a selection the button shows the count, for example 确定(3人), on a red
                // background; with none it shows plain 确定 on gray. This rule is repeated after
                // every selection change below.
                if (mSelectDatas.size() > 0) {
                    tvSend.setText("确定(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.shape_red_radius_bg);
                } else {
                    tvSend.setText("确定");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_20);
                }
                break;
            case R.id.tv_send:
                // Sending requires at least one selected patient; the selection is then published
                // globally for the edit screen to read.
                if (mSelectDatas.size() == 0) {
                    toast("请选择患者");
                } else {
                    MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                    // An update launch opens the edit screen and closes this one; a create launch
                    // keeps this screen underneath, so onResume re-syncs its check flags when the
                    // user comes back.
                    if (stringExtra.equals(EXTRA_TYPE_UPDATE_GROUP)) {
                        startActivity(EditPatientGroupActivity.newIntent(this, "updateDataGroup"));
                        finish();
                    } else if (stringExtra.equals(EXTRA_TYPE_CREATE)) {
                        startActivity(EditPatientGroupActivity.newIntent(this, "updateData"));

                    }
                }
                break;

        }
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(); //存放待回传的数据
        // Back also publishes the selection, and returns result 777 with the select-all state.
        MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
        //设置返回状态与数据
        intent.putExtra("isAllSelect", isAllSelect);
        setResult(777, intent);
        finish();
    }

    @Override
    public void onSuccess(int tasksId, Result result) throws UnsupportedEncodingException {
        super.onSuccess(tasksId, result);
        if (tasksId == 1) {
            Gson gson = new Gson();
            if (result.getResponseJson() != null) {
                // The typed page data is read first only for paging, such as the total page count;
                // the patients themselves come from parsePatientRecords, which also accepts
                // records that are groups of patients.
                pageDataBean = gson.fromJson(result.getResponseJson(), PagePatientListData.class).getData();
                if (pageDataBean != null) {
                    List<PatientListBean.DataBean.PatientsBean> pagePatientList = parsePatientRecords(result.getResponseJson(), gson);
                    // Replace on page 1, search and refresh; append on load-more, so for example
                    // pages 1 and 2 give 40 rows in mDatas.
                    if (!isLoadMore) {
                        mDatas.clear();
                    }
                    mDatas.addAll(pagePatientList);
                }
                //如果数据不为空把已经选择的更新选中状态
                if (mSelectDatas != null) {
                    // Newly parsed rows start unchecked, so every row whose patient id is in the
                    // selection is ticked again; this is what keeps ticks across refresh, search
                    // and paging.
                    for (int i = 0; i < mSelectDatas.size(); i++) {
                        long id = mSelectDatas.get(i).getPatientId();
                        for (int j = 0; j < mDatas.size(); j++) {
                            if (id == mDatas.get(j).getPatientId()) {
                                mDatas.get(j).setCheck(true);
                            }
                        }
                    }
                }
                // The check adapter is created once around mDatas and only notified later, since
                // mDatas is changed in place.
                if (mAdapter == null) {
                    mAdapter = new PatientAdapter(this, mDatas);
                    recyclerview_patient_list.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // The check listener is set again on every response.
                mAdapter.setOnItemCheckClickListener(new PatientAdapter.OnItemCheckClickListener() {

                    @Override
                    public void onItemClick(int position, boolean isChecked) {
                        if (isChecked) {
                            // A tick adds the row's patient to the selection; an untick removes
                            // matching entries by patient id, not by object, because rows rebuilt
                            // from a new response are different objects.
                            if (CollectionUtils.isNotEmpty(filteredModelList)) {
                                mSelectDatas.add(filteredModelList.get(position));
                            } else {
                                mSelectDatas.add(mDatas.get(position));
                            }
                        } else {
                            if (CollectionUtils.isNotEmpty(filteredModelList)) {
                                for (int j = 0; j < mSelectDatas.size(); j++) {
                                    if (mSelectDatas.get(j).getPatientId() == filteredModelList.get(position).getPatientId()) {
                                        mSelectDatas.remove(j);
                                    }
                                }
                            } else {
                                for (int i = 0; i < mSelectDatas.size(); i++) {
                                    if (mSelectDatas.get(i).getPatientId() == mDatas.get(position).getPatientId()) {
                                        mSelectDatas.remove(i);
                                    }
                                }
                            }
                        }
                        // The chip strip shows only when something is selected, and it hides the
                        // search background image once shown.
                        if (mSelectDatas.size() > 0) {
                            iv_search_bg.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                        }
                        educationPatientSearchImageAdapter.notifyDataSetChanged();
                        // Scrolls to the last chip, where a newly ticked patient is appended.
                        recyclerview.scrollToPosition(educationPatientSearchImageAdapter.getItemCount() - 1);
                        if (mSelectDatas.size() > 0) {
                            tvSend.setText("确定(" + mSelectDatas.size() + "人)");
                            tvSend.setBackgroundResource(R.drawable.shape_red_radius_bg);
                        } else {
                            tvSend.setText("确定");
                            tvSend.setBackgroundResource(R.drawable.bg_gray_20);
                        }

                    }
                });

                if (recyclerview != null) {
                    // The horizontal layout manager is set again on every response; the strip
                    // stays hidden while the selection is empty.
                    LinearLayoutManager ms = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    recyclerview.setLayoutManager(ms);
                    if (mSelectDatas != null && mSelectDatas.size() > 0) {
                        iv_search_bg.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        recyclerview.setVisibility(View.GONE);
                    }
                    // The chip adapter wraps mSelectDatas itself, so creating it once is enough,
                    // and later changes to the list only need a notify.
                    if (educationPatientSearchImageAdapter == null) {
                        educationPatientSearchImageAdapter = new SelectPatientAddAdapter(SelectPatientGroupActivity.this, mSelectDatas);
                        recyclerview.setAdapter(educationPatientSearchImageAdapter);
                    }else {
                        educationPatientSearchImageAdapter.notifyDataSetChanged();
                    }
                    // Tapping a chip deselects that patient. Rows are unticked first, while
                    // mSelectDatas.get(position) still points at the tapped patient, and only then
                    // is the entry removed; any exception in this handler is discarded.
                    educationPatientSearchImageAdapter.setOnItemClickListener(new SelectPatientAddAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, String data) {
                            try {
                                if (mDatas != null && mDatas.size() > 0) {
                                    for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                                        if (mSelectDatas.get(position).getPatientId() == patientsBean.getPatientId()) {
                                            patientsBean.setCheck(false);
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                // Removed by position, which matches the chip adapter because it
                                // displays mSelectDatas in order.
                                mSelectDatas.remove(position);
                                educationPatientSearchImageAdapter.notifyDataSetChanged();
                                if (mSelectDatas.size() > 0) {
                                    iv_search_bg.setVisibility(View.GONE);
                                    recyclerview.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerview.setVisibility(View.GONE);

                                }
                                if (mSelectDatas.size() > 0) {
                                    tvSend.setText("确定(" + mSelectDatas.size() + "人)");
                                    tvSend.setBackgroundResource(R.drawable.shape_red_radius_bg);
                                } else {
                                    tvSend.setText("确定");
                                    tvSend.setBackgroundResource(R.drawable.bg_gray_20);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }

            }
        }
    }

    @Override
    public void onFail(int taskId, Result result) {
        super.onFail(taskId, result);
        // A failed load-more takes back the page increment made in onLoadMore; for example, a
        // failure on page 3 sets pageIndex to 2, so the next load-more asks for page 3 again.
        if (taskId == 1 && isLoadMore && pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Builds a flat patient list from data.records; a missing or non-object data, or missing
     * records, gives an empty list.
     */
    private List<PatientListBean.DataBean.PatientsBean> parsePatientRecords(String responseJson, Gson gson) {
        List<PatientListBean.DataBean.PatientsBean> patientList = new ArrayList<>();
        try {
            JsonObject rootObject = gson.fromJson(responseJson, JsonObject.class);
            if (rootObject == null || !rootObject.has("data") || !rootObject.get("data").isJsonObject()) {
                return patientList;
            }

            JsonObject dataObject = rootObject.getAsJsonObject("data");
            JsonArray records = dataObject.getAsJsonArray("records");
            if (records == null) {
                return patientList;
            }

            // A record holding a patients array counts as a group and contributes each of its
            // members; a record without one is parsed as a single patient. Non-object records are
            // skipped.
            for (JsonElement recordElement : records) {
                if (!recordElement.isJsonObject()) {
                    continue;
                }
                JsonArray patients = recordElement.getAsJsonObject().getAsJsonArray("patients");
                if (patients != null) {
                    for (JsonElement patientElement : patients) {
                        addPatient(patientList, patientElement, gson);
                    }
                } else {
                    addPatient(patientList, recordElement, gson);
                }
            }
        } catch (Exception e) {
            // Any parse error is logged, and the patients collected before it are still returned.
            LogUtils.e("parse group patient records failed", e);
        }
        return patientList;
    }

    /**
     * Adds one patient, skipping elements that are not JSON objects and patients whose id is zero
     * or negative, since selection matching is done by id.
     */
    private void addPatient(List<PatientListBean.DataBean.PatientsBean> patientList, JsonElement patientElement, Gson gson) {
        if (patientElement == null || !patientElement.isJsonObject()) {
            return;
        }
        PatientListBean.DataBean.PatientsBean patientsBean = gson.fromJson(patientElement, PatientListBean.DataBean.PatientsBean.class);
        if (patientsBean != null && patientsBean.getPatientId() > 0) {
            patientList.add(patientsBean);
        }
    }

    /**
     * Events are delivered on the main thread; only the finish event closes this screen, and all
     * others are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object eventBusBean) {
        if (eventBusBean instanceof FinishSelectPatientGroupActivityEvent) {
            finish();
        }
    }


}
