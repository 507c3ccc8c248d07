/*
 * Lets the user pick a set of patients and hands that choice back to the calling screen. onResume
 * reads the current selection from MyApplication and loads the patient list through
 * PatientListSyncHelper. renderPatientListBySyncHelper then ticks each loaded patient that is
 * already selected and wires up the main list, an alphabetic IndexBar and a horizontal strip of
 * selected patients. Ticks in the list, taps on the strip, the select-all toggle and an
 * unconfirmed return from SearchSelectPatientActivity all edit mSelectDatas, then refresh the
 * strip, its placeholder image and the send button. Every finish goes out with result code 777,
 * and only confirmed exits add isConfirm and type 3.
 */
package com.zenrilix.doctorapp.ui.mass.patientlist;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.common.util.PatientListSyncHelper;
import com.zenrilix.doctorapp.event.RefreshMeEvent;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget.IndexBar;
import com.zenrilix.doctorapp.ui.main.patientList.decoration.TitleItemDecoration;
import com.zenrilix.doctorapp.ui.patienteducation.patientlist.EducationPatientSearchImageAdapter;
import com.zenrilix.doctorapp.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MassPatientEducationPatientListActivity extends BaseActivity {
    private static final String TAG = "PatientEducationPatientListActivity";
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_search)
    LinearLayout rl_search;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_search_text)
    TextView etSearchText;
    /**
     * Placeholder shown while nothing is selected; it and rvSearchBar are always toggled as a
     * pair, so exactly one of them is visible.
     */
    @BindView(R.id.iv_search_bg)
    ImageView iv_search_bg;
    /**
     * Horizontal strip with one entry per selected patient, backed by mSelectDatas.
     */
    @BindView(R.id.recyclerview)
    RecyclerView rvSearchBar;
    /**
     * Send button whose label and background follow the selection count; see setButColor.
     */
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tvSideBarHint1)
    TextView mTvSideBarHint;
    /**
     * Side index over mDatas; it scrolls mRv through mManager.
     */
    @BindView(R.id.indexBar1)
    IndexBar mIndexBar;
    /**
     * Flattened list of loaded patients in display order; each bean's check flag is what the main
     * list shows as ticked, and adapter positions index into this list.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private PatientAdapter mAdapter;
    /**
     * Vertical layout manager of the main list, kept so the IndexBar can drive scrolling on mRv.
     */
    private LinearLayoutManager mManager;
    /**
     * Created on the first render and afterwards only given new data, so the decoration is added
     * to mRv once.
     */
    private TitleItemDecoration mDecoration;
    private EducationPatientSearchImageAdapter educationPatientSearchImageAdapter;
    /**
     * Current selection, shared with MyApplication through setMassPatientSelected and
     * getMassPatientSelected and re-read on every resume, so it can be replaced by another list
     * object at those points.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas = new ArrayList<>();
    /**
     * Set only by the select-all toggle and by an unconfirmed search result; the exits report
     * all-selected only when this flag holds and the selection size also equals the loaded size.
     */
    private boolean isAllSelect = false;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; every handler below reads those views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_education_patient_list;
    }

    @Override
    public void initView() {
        // The assignment stores the vertical manager in the field as well, which the IndexBar
        // set-up in renderPatientListBySyncHelper later relies on.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        tvSend.setText("确认");
        // The button starts in its empty state until the first render calls setButColor.
        tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
    }

    @Override
    public void onBackPressed() {
        // Leaving this way sends an empty Intent, so it carries no isConfirm extra, unlike the
        // confirmed exits.
        setResult(777, new Intent());
        finish();
    }

    /**
     * Shows the selection count on the send button, for example three selected gives a label
     * ending in "(3人)" on the red background, and zero gives the plain gray button. A null
     * selection leaves the button as it is.
     */
    public void setButColor() {
        if (mSelectDatas != null) {
            if (mSelectDatas.size() > 0) {
                tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
            } else {
                tvSend.setText("确认");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the page-tracking span that onResume opens with onPageStart.
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_GROUP_MESSAGE_SPECIFIC_PATIENT);
    }

    @Override
    @OnClick({R.id.ll_left, R.id.tv_all_select, R.id.tv_send})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                // Same exit as onBackPressed: result 777 with no extras.
                this.setResult(777, new Intent());
                finish();
                break;
            case R.id.tv_all_select://全选
                if (mDatas == null || mAdapter == null) {
                    break;
                }
                // The flag decides the direction of the toggle: the first tap selects every loaded
                // patient and shows the strip, and the next tap clears them and shows the
                // placeholder again.
                if (!isAllSelect) {
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_GROUP_MESSAGE_SPECIFIC_PATIENT, "全选");
                    tvAllSelect.setText("全不选");
                    
                    isAllSelect = true;
                    iv_search_bg.setVisibility(View.GONE);
                    rvSearchBar.setVisibility(View.VISIBLE);
                    // Select-all marks every loaded bean and replaces the whole selection with
                    // them; deselect-all clears both. mDatas and both adapters are set on the
                    // first render; a tap before it is ignored above.
                    for (PatientListBean.DataBean.PatientsBean datas : mDatas) {
                        datas.setCheck(true);
                    }
                    // clear and addAll change the list in place instead of replacing it, so the
                    // object that was passed to the strip adapter's constructor stays the same.
                    mSelectDatas.clear();
                    mSelectDatas.addAll(mDatas);
                } else {
                    tvAllSelect.setText("全选");
                    iv_search_bg.setVisibility(View.VISIBLE);
                    rvSearchBar.setVisibility(View.GONE);
                    isAllSelect = false;
                    for (PatientListBean.DataBean.PatientsBean datas : mDatas) {
                        datas.setCheck(false);
                    }
                    mSelectDatas.clear();
                }
                // Both lists read the beans' check flags or the selection, so both are redrawn
                // after every bean has been changed.
                educationPatientSearchImageAdapter.notifyDataSetChanged();
                mAdapter.notifyDataSetChanged();
                if (mSelectDatas.size() > 0) {
                    tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                } else {
                    tvSend.setText("确认");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                }
                break;
            case R.id.tv_send:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_GROUP_MESSAGE_SPECIFIC_PATIENT, "确认");
                // An empty or null selection keeps the user on the screen with a toast and no
                // result.
                if (CollectionUtils.isEmpty(mSelectDatas)) {
                    toast("请选择患者");
                } else {
                    // The selection is handed over through MyApplication, not the Intent; the
                    // Intent carries only flags.
                    MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                    Intent intent = new Intent();
                    // All-selected needs the toggle flag and equal sizes: with 10 loaded and
                    // select-all tapped, 10 == 10 gives true, but unticking one afterwards leaves
                    // the flag set while 9 != 10 gives false.
                    intent.putExtra("isAllSelect",isAllSelect && mDatas != null && mSelectDatas.size() == mDatas.size());
                    intent.putExtra("isConfirm",true);
                    intent.putExtra("type", 3);
                    setResult(777, intent);
                    finish();
                }
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the page-tracking span that onPause closes.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_GROUP_MESSAGE_SPECIFIC_PATIENT);
        // The listener is set again on each resume; it captures the activity, not the lists, so
        // each tap reads the current mDatas and mSelectDatas.
        rl_search.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_GROUP_MESSAGE_SPECIFIC_PATIENT, "搜索患者");
            // The search screen gets both the loaded list and the selection through MyApplication,
            // and its answer arrives in onActivityResult with result code 666.
            MyApplication.getInstance().setmDatas(mDatas);
            Intent intent = new Intent(this, SearchSelectPatientActivity.class);
            MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
            intent.putExtra("isAllSelect", isAllSelect && mDatas != null && mSelectDatas.size() == mDatas.size());
            startActivityForResult(intent, 666);
        });
        // Re-reading here picks up any selection stored in MyApplication while this screen was in
        // the background. On Android, onActivityResult runs just before onResume, so after a
        // return from search this line and the reload below run again on top of what that handler
        // did.
        mSelectDatas = MyApplication.getInstance().getMassPatientSelected();
        // Each resume reloads and re-renders the list, so the tick states are rebuilt from the
        // fresh selection.
        loadPatientListBySyncHelper();
    }


    /**
     * Loads through the same sync-helper path that onResume uses and then returns.
     */
    public void getpatientList() {
        if (SystemClock.elapsedRealtime() >= 0) {
            loadPatientListBySyncHelper();
            return;
        }
        showLoading("");
        BackendTask.getPatientList()
                .onSuccessList(new BackendTask.OnSuccessCallbackList() {
                    @Override
                    public void onSuccessList(String body) {
                        try {
                            Gson gson = new Gson();
                            if (body != null && !body.equals("")) {
                                PatientListBean patientListBean = gson.fromJson(body, PatientListBean.class);
                                if (patientListBean.getCode() == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                                    LogUtils.i("退出登录", "== 999");
                                    LoginUtils.logOut(MyApplication.getAppContext());
                                } else {
                                    mDatas = new ArrayList<>();
                                    mDatas.clear();

                                    if (patientListBean != null && patientListBean.getData() != null) {
                                        for (int i = 0; i < patientListBean.getData().size(); i++) {
                                            for (int j = 0; j < patientListBean.getData().get(i).getPatients().size(); j++) {
                                                mDatas.add(patientListBean.getData().get(i).getPatients().get(j));
                                            }
                                        }
                                    }
                                    // Initialize mSelectDatas here if it's null
                                    if (mSelectDatas == null) {
                                        mSelectDatas = new ArrayList<>();
                                    }

                                    for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                                        for (PatientListBean.DataBean.PatientsBean selectData : mSelectDatas){
                                            if (data.getPatientId() == selectData.getPatientId()) {
                                                data.setCheck(true);
                                                selectData.setHeadPortrait(data.getHeadPortrait());
                                            }
                                        }

                                    }
                                    MyApplication.getInstance().setmDatas(mDatas);
                                    hideLoading();
                                    if (rvSearchBar != null) {
                                        final LinearLayoutManager mManager = new LinearLayoutManager(MassPatientEducationPatientListActivity.this, RecyclerView.HORIZONTAL, false);
                                        rvSearchBar.setLayoutManager(mManager);
                                        if (CollectionUtils.isEmpty(mSelectDatas)) {
                                            iv_search_bg.setVisibility(View.VISIBLE);
                                            rvSearchBar.setVisibility(View.GONE);
                                        } else {
                                            iv_search_bg.setVisibility(View.GONE);
                                            rvSearchBar.setVisibility(View.VISIBLE);
                                        }
                                        if (educationPatientSearchImageAdapter == null) {
                                            educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(MassPatientEducationPatientListActivity.this, mSelectDatas);
                                            rvSearchBar.setAdapter(educationPatientSearchImageAdapter);
                                        } else {
                                            educationPatientSearchImageAdapter.notifyDataSetChanged();
                                        }

                                        educationPatientSearchImageAdapter.setOnItemClickListener(new EducationPatientSearchImageAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int pos, String name) {
                                                if (mSelectDatas == null) {
                                                    mSelectDatas = new ArrayList<>();
                                                }
                                                try {
                                                    if (mDatas != null && mDatas.size() > 0) {
                                                        for (PatientListBean.DataBean.PatientsBean datas : mDatas) {
                                                            if (mSelectDatas.get(pos).getPatientId() == datas.getPatientId()) {
                                                                datas.setCheck(false);
                                                            }
                                                        }
                                                    }
                                                    mAdapter.notifyDataSetChanged();
                                                    mSelectDatas.remove(pos);
                                                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                                                    if (mSelectDatas.size() > 0) {
                                                        iv_search_bg.setVisibility(View.GONE);
                                                        rvSearchBar.setVisibility(View.VISIBLE);
                                                    } else {
                                                        iv_search_bg.setVisibility(View.VISIBLE);
                                                        rvSearchBar.setVisibility(View.GONE);
                                                    }
                                                    if (mSelectDatas.size() > 0) {
                                                        tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                                                        tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                                                    } else {
                                                        tvSend.setText("确认");
                                                        tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                                                    }
                                                } catch (Exception ex) {

                                                }
                                            }
                                        });
                                    }
                                    mAdapter = new PatientAdapter(MassPatientEducationPatientListActivity.this, mDatas);
                                    mRv.setAdapter(mAdapter);
                                    if (mDecoration == null) {
                                        mDecoration = new TitleItemDecoration(MassPatientEducationPatientListActivity.this, mDatas, true);
                                        mRv.addItemDecoration(mDecoration);
                                    }
                                    setButColor();
                                    mIndexBar.setmPressedShowTextView(mTvSideBarHint)//这里写你自定义的显示中央字符的控件
                                            .setNeedRealIndex(true) //设置需要真实的索引
                                            .setShow(true)//设置是否显示SideBar
                                            .setmSourceDatas(mDatas)//数据源
                                            .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
                                    if (null != mAdapter) {
                                        mAdapter.setOnItemCheckClickListener(new PatientAdapter.OnItemCheckClickListener() {
                                            @Override
                                            public void onItemClick(int pos, boolean isChecked) {
                                                if (mSelectDatas == null) {
                                                    mSelectDatas = new ArrayList<>();
                                                }
                                                if (isChecked) {
                                                    mSelectDatas.add(mDatas.get(pos));
                                                } else {
                                                    for (int i = 0; i < mSelectDatas.size(); i++) {
                                                        if (mSelectDatas.get(i).getPatientId() == mDatas.get(pos).getPatientId()) {
                                                            mSelectDatas.remove(i);
                                                        }
                                                    }
                                                }
                                                if (mSelectDatas.size() > 0) {
                                                    iv_search_bg.setVisibility(View.GONE);
                                                    rvSearchBar.setVisibility(View.VISIBLE);
                                                } else {
                                                    iv_search_bg.setVisibility(View.VISIBLE);
                                                    rvSearchBar.setVisibility(View.GONE);
                                                }
                                                educationPatientSearchImageAdapter.notifyDataSetChanged();
                                                rvSearchBar.scrollToPosition(educationPatientSearchImageAdapter.getItemCount() - 1);
                                                setButColor();
                                            }
                                        });
                                        mAdapter.setOnItemClickListener(new PatientAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int pos) {
                                            }
                                        });
                                    }
                                }
                            }

                        } catch (Exception e){
                            e.toString();
                        }
                    }
                })
                .onFailed(new BackendTask.OnFailedCallback<PatientListBean>() {
                    @Override
                    public void onFailed(ResponseBean<PatientListBean> bean, String message) {
                        hideLoading();
                        if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext())) {
                            toast(message);
                        } else {
                            toast("网络连接失败,请检查网络");
                        }
                    }
                });
    }

    /**
     * The spinner is shown once, but hideLoading runs in each callback, because the helper can
     * report a cached list and then a network list and each one is rendered in full.
     */
    private void loadPatientListBySyncHelper() {
        showLoading("");
        PatientListSyncHelper.syncPatientList(true, new PatientListSyncHelper.SyncCallback() {
            @Override
            public void onCacheLoaded(List<PatientListBean.DataBean.PatientsBean> patients) {
                hideLoading();
                renderPatientListBySyncHelper(patients);
            }

            @Override
            public void onSuccess(List<PatientListBean.DataBean.PatientsBean> patients) {
                hideLoading();
                renderPatientListBySyncHelper(patients);
            }

            @Override
            public void onError(String message, boolean silent) {
                hideLoading();
                if (!silent) {
                    if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext())) {
                        toast(message);
                    } else {
                        toast("网络连接失败,请检查网络");
                    }
                }
            }
        });
    }

    /**
     * Can run more than once per load, once for cached data and once for the network result, so
     * every step here has to tolerate running again with a new list.
     */
    private void renderPatientListBySyncHelper(List<PatientListBean.DataBean.PatientsBean> patients) {
        // Copying the list means that later changes to mDatas do not touch the caller's list, but
        // the beans themselves are shared, so setCheck below changes the beans the caller holds.
        mDatas = patients == null ? new ArrayList<>() : new ArrayList<>(patients);
        if (mSelectDatas == null) {
            mSelectDatas = new ArrayList<>();
        }

        // Ticks every loaded patient whose id matches a selected one and copies the loaded head
        // portrait onto the selected entry, so the strip shows the current picture. For example,
        // with 3 loaded and 2 selected this makes 6 comparisons, and 2 beans end up ticked if both
        // ids are found.
        for (PatientListBean.DataBean.PatientsBean data : mDatas) {
            for (PatientListBean.DataBean.PatientsBean selectData : mSelectDatas) {
                if (data.getPatientId() == selectData.getPatientId()) {
                    data.setCheck(true);
                    selectData.setHeadPortrait(data.getHeadPortrait());
                }
            }
        }
        // Publishes the rendered list to MyApplication, which the search screen also reads.
        MyApplication.getInstance().setmDatas(mDatas);
        if (rvSearchBar != null) {
            // This horizontal manager is local to the if block; the IndexBar call further down is
            // outside the block and so receives the field mManager of the vertical main list.
            final LinearLayoutManager mManager = new LinearLayoutManager(MassPatientEducationPatientListActivity.this, RecyclerView.HORIZONTAL, false);
            rvSearchBar.setLayoutManager(mManager);
            if (CollectionUtils.isEmpty(mSelectDatas)) {
                iv_search_bg.setVisibility(View.VISIBLE);
                rvSearchBar.setVisibility(View.GONE);
            } else {
                iv_search_bg.setVisibility(View.GONE);
                rvSearchBar.setVisibility(View.VISIBLE);
            }
            // The strip adapter is rebuilt on every render, so it always wraps the mSelectDatas
            // object current at this point, including one just replaced in onResume.
            educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(MassPatientEducationPatientListActivity.this, mSelectDatas);
            rvSearchBar.setAdapter(educationPatientSearchImageAdapter);
            // pos is an index into mSelectDatas. The matching loaded bean is unticked before
            // remove(pos), because removing first would shift the index onto the next patient. Any
            // exception in this block is dropped and the handler just stops.
            educationPatientSearchImageAdapter.setOnItemClickListener((pos, name) -> {
                if (mSelectDatas == null) {
                    mSelectDatas = new ArrayList<>();
                }
                try {
                    if (mDatas != null && mDatas.size() > 0) {
                        for (PatientListBean.DataBean.PatientsBean datas : mDatas) {
                            if (mSelectDatas.get(pos).getPatientId() == datas.getPatientId()) {
                                datas.setCheck(false);
                            }
                        }
                    }
                    // On the first render the strip can be wired before mAdapter exists, so the
                    // main-list refresh is skipped then.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mSelectDatas.remove(pos);
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                    if (mSelectDatas.size() > 0) {
                        iv_search_bg.setVisibility(View.GONE);
                        rvSearchBar.setVisibility(View.VISIBLE);
                    } else {
                        iv_search_bg.setVisibility(View.VISIBLE);
                        rvSearchBar.setVisibility(View.GONE);
                    }
                    setButColor();
                } catch (Exception ignored) {
                }
            });
        }
        // The main adapter is made once and later given new data, which keeps the check listener
        // below and mRv's adapter stable across cache and network renders.
        if (mAdapter == null) {
            mAdapter = new PatientAdapter(MassPatientEducationPatientListActivity.this, mDatas);
            mRv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mDatas);
        }
        // Later renders pass the new list to the existing decoration and redraw it, instead of
        // stacking a second decoration on mRv.
        if (mDecoration == null) {
            mDecoration = new TitleItemDecoration(MassPatientEducationPatientListActivity.this, mDatas, true);
            mRv.addItemDecoration(mDecoration);
        } else {
            mDecoration.setmDatas(mDatas);
            mRv.invalidateItemDecorations();
        }
        setButColor();
        // Connects the side index to mDatas and to the vertical list manager, so tapping a letter
        // scrolls mRv and shows that letter in mTvSideBarHint.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setShow(true)
                .setmSourceDatas(mDatas)
                .setmLayoutManager(mManager);
        if (mAdapter != null) {
            // pos indexes mDatas, so the list adapter's order must match mDatas. A tick appends
            // that bean to the selection. An untick removes the first selected entry with the same
            // id, and the break stops the loop after that one removal, so the index cannot run on
            // past a shifted element.
            mAdapter.setOnItemCheckClickListener((pos, isChecked) -> {
                if (mSelectDatas == null) {
                    mSelectDatas = new ArrayList<>();
                }
                if (isChecked) {
                    mSelectDatas.add(mDatas.get(pos));
                } else {
                    for (int i = 0; i < mSelectDatas.size(); i++) {
                        if (mSelectDatas.get(i).getPatientId() == mDatas.get(pos).getPatientId()) {
                            mSelectDatas.remove(i);
                            break;
                        }
                    }
                }
                if (mSelectDatas.size() > 0) {
                    iv_search_bg.setVisibility(View.GONE);
                    rvSearchBar.setVisibility(View.VISIBLE);
                } else {
                    iv_search_bg.setVisibility(View.VISIBLE);
                    rvSearchBar.setVisibility(View.GONE);
                }
                if (null != educationPatientSearchImageAdapter) {
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                    // Scrolls the strip to its last entry so a newly added patient comes into
                    // view; the count check avoids scrolling to position -1 when the strip is
                    // empty.
                    if (educationPatientSearchImageAdapter.getItemCount() > 0) {
                        rvSearchBar.scrollToPosition(educationPatientSearchImageAdapter.getItemCount() - 1);
                    }
                }
                setButColor();
            });
            mAdapter.setOnItemClickListener(pos -> {

            });
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshMeEvent) {
        }
    }



    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result code 666 with data is handled here; other returns leave
        // the state unchanged.
        if(resultCode == 666 && data != null) {

            boolean isConfirm = data.getBooleanExtra("isConfirm",false);
            boolean isAllSelect = data.getBooleanExtra("isAllSelect",false);
            // A confirm on the search screen ends this screen as well and forwards the search
            // screen's all-selected flag with type 3, while the selection itself stays in
            // MyApplication.
            if (isConfirm){
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isAllSelect", isAllSelect);
                returnIntent.putExtra("isConfirm", true);
                returnIntent.putExtra("type", 3);
                setResult(777, returnIntent);
                finish();
            } else {
                // Without a confirm, the search screen's edits are taken from MyApplication and
                // the toggle state and ticks here are brought in line with them.
                mSelectDatas = MyApplication.getInstance().getMassPatientSelected();

                if (mSelectDatas != null) {
                    // Equal sizes switch the toggle into the deselect state. The zero check below
                    // overrides this, because with nothing loaded and nothing selected 0 == 0
                    // would otherwise count as all-selected.
                    if (mDatas != null && mSelectDatas.size() == mDatas.size()) {
                        tvAllSelect.setText("全不选");
                        this.isAllSelect = true;
                    } else {
                        tvAllSelect.setText("全选");
                        this.isAllSelect = false;
                    }
                    if (mSelectDatas.size() == 0){
                        tvAllSelect.setText("全选");
                        this.isAllSelect = false;
                        if (mDatas != null) {
                            for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                                patientsBean.setCheck(false);
                            }
                        }
                    } else if (mDatas != null) {
                        // Each loaded bean that matches a selected id takes that entry's check
                        // flag.
                        for (PatientListBean.DataBean.PatientsBean patientsBean : mSelectDatas) {
                            for (PatientListBean.DataBean.PatientsBean dataBean : mDatas) {
                                if (patientsBean.getPatientId() == dataBean.getPatientId()){
                                    dataBean.setCheck(patientsBean.isCheck());
                                }
                            }
                        }
                    }
                } else {
                    mSelectDatas = new ArrayList<>();
                }

                // Same labelling as setButColor, except that it runs after mSelectDatas has been
                // replaced with a non-null list.
                if (mSelectDatas.size() > 0) {
                    tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                } else {
                    tvSend.setText("确认");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                }
                // The list is refreshed only once it has been rendered; before that there is no
                // adapter to refresh.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                if (mSelectDatas != null && mSelectDatas.size() > 0) {
                    iv_search_bg.setVisibility(View.GONE);
                    rvSearchBar.setVisibility(View.VISIBLE);
                } else {
                    iv_search_bg.setVisibility(View.VISIBLE);
                    rvSearchBar.setVisibility(View.GONE);
                }
                // If the strip adapter already exists it is only notified here; the onResume that
                // follows renders again and rebuilds the strip around the current mSelectDatas.
                if (educationPatientSearchImageAdapter == null) {
                    educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(this, mSelectDatas);
                    rvSearchBar.setAdapter(educationPatientSearchImageAdapter);
                } else {
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
