/*
 * Shows the logged-in doctor's patients in a RecyclerView with an alphabetical index bar and
 * section-title decoration, and offers entry points to search, grouping, the new-patient web page
 * and sharing. On each resume it asks the backend whether there are new patients (request tag 1,
 * which toggles a dot). It also blanks the list if the logged-in doctor has changed, then starts a
 * sync through PatientListSyncHelper; pull-to-refresh and a RefreshChatEvent start the same sync.
 * Every sync is tied to the doctor id it started with, and its callbacks are dropped unless the
 * active, loading and current login ids still all match. The file also holds a paged or
 * incremental fetch against the my-patients endpoint, which caches the flattened list as JSON
 * under a per-doctor key. renderPatientList is where results land: it skips identical lists,
 * publishes the full list to the application and displays only rows not flagged as removed.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilix.common.SearchBusinessEnum;
import com.zenrilix.common.business.BasicBus;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.AppConfig;
import com.zenrilix.common.storage.AppConfigManager;
import com.zenrilix.common.storage.CacheManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.PatientGroupListActivity;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseFragmentMainNew;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.PatientListSyncHelper;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshChatEvent;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.ui.main.MainActivity;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.BaseData;
import com.zenrilix.doctorapp.ui.main.patientList.IndexBar.widget.IndexBar;
import com.zenrilix.doctorapp.ui.main.patientList.decoration.TitleItemDecoration;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import sylavo.http.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：患者列表页面
 */
public class PatientListFragment extends BaseFragmentMainNew {
    private static final String TAG = "PatientList";

    /**
     * Last rendered full list, including rows flagged as removed; it is also handed to
     * MyApplication so the search screen can reuse it.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private LinearLayoutManager mManager;
    private PatientAdapter mAdapter;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    private TitleItemDecoration mDecoration;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mPullToRefreshView;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.fl_patient_list_loading)
    FrameLayout mPatientListLoadingView;
    @BindView(R.id.view_patient_list_shimmer)
    View mPatientListShimmerView;
    /**
     * Held so stopPatientListShimmer can cancel the infinite animation; it is null whenever no
     * shimmer is running.
     */
    private ObjectAnimator mPatientListShimmerAnimator;
    @BindView(R.id.rl_search)
    LinearLayout rl_search;
    @BindView(R.id.tv_patient_group)
    TextView tv_patient_group;

    @BindView(R.id.view_dot_2)
    View view_dot_2;
    @BindView(R.id.view_dot_1)
    View view_dot_1;

    @BindView(R.id.fl_new_patient)
    FrameLayout fl_new_patient;
    @BindView(R.id.fl_add)
    FrameLayout fl_add;
    private boolean isShow = false;
    /**
     * Blocks a second sync for the same doctor while one is in flight. It is cleared by onSuccess
     * and by handlePatientListError, but not by onCacheLoaded.
     */
    private boolean isLoadingPatientList = false;
    /**
     * Doctor id whose list is currently on screen; only preparePatientListForCurrentDoctor changes
     * it.
     */
    private String mActivePatientListDoctorId = "";
    /**
     * Doctor id of the sync in flight; a newer sync for another doctor overwrites it, which makes
     * the older sync's callbacks fail isCurrentPatientListRequest.
     */
    private String mLoadingPatientListDoctorId = "";
    /**
     * Static, so these two survive recreation of the fragment for the life of the process;
     * consumeFirstVisitApp reads and updates them as a pair.
     */
    private static boolean sHasRequestedPatientListSinceLaunch = false;
    private static String sPatientListRequestDoctorId = "";
    /**
     * Page size for the full pull; a page shorter than this ends the paging.
     */
    private static final int FULL_PULL_PAGE_SIZE = 20000;
    /**
     * Both cache keys get the doctor id appended, so each account keeps its own list and its own
     * full-sync flag.
     */
    private static final String CACHE_PATIENT_LIST_PREFIX = "CACHE_PATIENT_LIST_";
    private static final String CACHE_PATIENT_LIST_SYNC_PREFIX = "CACHE_PATIENT_LIST_SYNC_";
    private final Gson gson = new Gson();


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_patient_list;
    }

    @Override
    public void initView() {
        // The same manager is later handed to the index bar so it can scroll the list to a letter.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(getContext()));
        mPullToRefreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullToRefreshView.setEnableScrollContentWhenLoaded(true);
        mPullToRefreshView.setEnableOverScrollBounce(true);  //越界回弹
        // Pull-to-refresh syncs with fromStart false and closes the header after 10 ms without
        // waiting for the network; progress is shown by the loading overlay instead.
        mPullToRefreshView.setOnRefreshListener(refreshlayout -> {
            getPatientList(false);
            refreshlayout.finishRefresh(10);
        });
        //去分享页面
        fl_add.setOnClickListener(v -> {
            // Besides opening the share screen, the click hides the new-function dot and saves the
            // flag, so onResume will not show the dot again.
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_LIST, "添加患者");
            view_dot_1.setVisibility(View.GONE);
            AppConfig config = AppConfigManager.getConfig();
            config.setShowNewFunctionDot(false);
            AppConfigManager.edit(config);
            startActivity(new Intent(getActivity(), ShareActivity.class));
        });
    }

    @Override
    public void initListener() {
        fl_new_patient.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_LIST, "新添加患者");
            // When the host activity's otherFunction() returns true the click does nothing; the
            // same guard is used on every navigation click in this fragment.
            if (((MainActivity) getActivity()).otherFunction())
                return;
            String url = MyApplication.homeUrlNew + "/patient/newList";
            getActivity().startActivity(WebViewActivity.newIntent(getActivity(), url, ""));
        });

        tv_patient_group.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_LIST, "患者分组");

            if (((MainActivity) getActivity()).otherFunction())
                return;
            getActivity().startActivity(new Intent(getActivity(), PatientGroupListActivity.class));
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        // Cancels the infinitely repeating animator while the page is hidden; the next onResume
        // starts it again through getPatientList and showPatientListLoading.
        stopPatientListShimmer();
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PATIENT_LIST);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PATIENT_LIST);
        // Order matters: preparePatientListForCurrentDoctor must update the active doctor id
        // before the sync starts. Otherwise, after an account switch, isCurrentPatientListRequest
        // would still see the old id and drop every callback.
        getDoctorNewPatientList();
        preparePatientListForCurrentDoctor();
        getPatientList(true);
        // The listener is set again on each resume. mDatas is pushed to the application only when
        // it is non-empty, so an empty fetch does not wipe a list the application already holds.
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_LIST, "搜索患者");

                if (((MainActivity) getActivity()).otherFunction())
                    return;
                if (CollectionUtils.isNotEmpty(mDatas)) {
                    MyApplication.getInstance().setmDatas(mDatas);
                }

                BasicBus bus = new BasicBus();
                bus.setBusId(SearchBusinessEnum.SEARCH_PATIENT_HOME.ordinal());

                SearchBasicActivity.newInstance(getActivity(), bus);

            }
        });

        // The dot is first hidden and then shown only when the stored flag is still set, so its
        // state always follows the saved config.
        AppConfig config = AppConfigManager.getConfig();
        view_dot_1.setVisibility(View.GONE);
        if (config.isShowNewFunctionDot()) {
            view_dot_1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because it touches views. Taking Object means every posted event
     * arrives here, but only RefreshChatEvent acts; it goes through the public overload, so
     * fromStart is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshChatEvent) {
            preparePatientListForCurrentDoctor();
            getPatientList();
        }
    }

    private void getDoctorNewPatientList() {
        // Clears the inherited isShowDialog flag, then issues GET tag 1 with no parameters; the
        // reply is read in onSuccess case 1.
        isShowDialog = false;
        HashMap<String, Object> map = new HashMap<>();
        get(1, URLConfig.getDoctorNewPatientList, map, BaseData.class);
    }


    @Override
    public void onSuccess(int tag, Result res) {
        super.onSuccess(tag, res);
        switch (tag) {
            case 1: {
                // The reply wraps a BaseData whose inner value is read as a Boolean; a null counts
                // as false. Dot 2 is hidden first, so a false reply clears a dot shown by an
                // earlier reply.
                if (res != null && res.getData() != null) {
                    BaseData data = (BaseData) res.getData();
                    Boolean flag = (Boolean) data.getData();
                    isShow = flag != null && flag;
                    view_dot_2.setVisibility(View.GONE);
                    if (isShow) {
                        view_dot_2.setVisibility(View.VISIBLE);
                    }
                }

                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onFail(int tag, Result res) {
        super.onFail(tag, res);

    }

    /**
     * Public entry point for outside callers; it always syncs with fromStart true.
     */
    public void getPatientList() {
        getPatientList(true);
    }

    /**
     * Example: a sync for doctor A is in flight. Another call for A returns at once, while a call
     * for B proceeds, sets the loading id to B and so orphans A's callbacks. The loading overlay
     * is shown on every call that gets past the guard.
     */
    private void getPatientList(boolean fromStart) {
        String requestDoctorId = getPatientListCacheDoctorId();
        if (isLoadingPatientList
                && TextUtils.equals(mLoadingPatientListDoctorId, requestDoctorId)) {
            return;
        }
        isLoadingPatientList = true;
        mLoadingPatientListDoctorId = requestDoctorId;
        showPatientListLoading();

        // The helper may report cached rows first and then either a success or an error. The id
        // captured here is checked again in each callback.
        PatientListSyncHelper.syncPatientList(fromStart, new PatientListSyncHelper.SyncCallback() {
            @Override
            public void onCacheLoaded(List<PatientListBean.DataBean.PatientsBean> patients) {
                if (!isCurrentPatientListRequest(requestDoctorId)) {
                    return;
                }
                // Cached rows are drawn right away, but the overlay and the loading flag stay on
                // until the network result arrives.
                renderPatientList(patients);
            }

            @Override
            public void onSuccess(List<PatientListBean.DataBean.PatientsBean> patients) {
                if (!isCurrentPatientListRequest(requestDoctorId)) {
                    return;
                }
                isLoadingPatientList = false;
                hidePatientListLoading();
                renderPatientList(patients);
            }

            @Override
            public void onError(String msg, boolean hasCache) {
                if (!isCurrentPatientListRequest(requestDoctorId)) {
                    return;
                }
                // An error hides the overlay but does not re-render, so whatever list is on
                // screen, cached or older, stays in place.
                hidePatientListLoading();
                handlePatientListError(msg, hasCache);
            }
        });
    }

    /**
     * Example: the screen shows doctor A and the login is now B. The active id becomes B and an
     * empty list is rendered, so A's rows vanish before B's sync reports. When the ids already
     * match, nothing is touched.
     */
    private void preparePatientListForCurrentDoctor() {
        String doctorId = getPatientListCacheDoctorId();
        if (TextUtils.equals(mActivePatientListDoctorId, doctorId)) {
            return;
        }
        mActivePatientListDoctorId = doctorId;
        renderPatientList(new ArrayList<>());
    }

    /**
     * A callback counts only when the doctor it was issued for is still the one shown, the one
     * being loaded and the one logged in.
     */
    private boolean isCurrentPatientListRequest(String requestDoctorId) {
        return TextUtils.equals(requestDoctorId, mActivePatientListDoctorId)
                && TextUtils.equals(requestDoctorId, mLoadingPatientListDoctorId)
                && TextUtils.equals(requestDoctorId, getPatientListCacheDoctorId());
    }

    /**
     * Fetches the whole list page by page, recursing with the same accumulator; firstVisitApp is
     * sent only with the first page. Example with totalCount 45000: pages 0 and 1 return 20000
     * each and continue, then page 2 returns 5000 and stops. The list is then cached, marked fully
     * synced and rendered.
     */
    private void requestFullPatientList(String doctorId,
                                        boolean firstVisitApp,
                                        int pageIndex,
                                        List<PatientListBean.DataBean.PatientsBean> allPatients) {
        requestPatientList(new PageMyPatientsReq(firstVisitApp, true, "", pageIndex, FULL_PULL_PAGE_SIZE))
                .onSuccessList(responseBody -> {
                    PageMyPatientsResp response = parsePatientListResponse(responseBody);
                    if (response == null) {
                        handlePatientListError("患者列表数据解析失败", false);
                        return;
                    }
                    // Both 0 and 200 are accepted as success codes; anything else shows the server
                    // message.
                    if (response.code != 0 && response.code != 200) {
                        handlePatientListError(response.message, false);
                        return;
                    }

                    List<PatientListBean.DataBean.PatientsBean> current = flattenPatients(response);
                    allPatients.addAll(current);

                    // A missing or non-positive total means unknown, so paging then stops only on
                    // a short or empty page.
                    int totalCount = response.data == null ? 0 : response.data.totalCount;
                    boolean hasNext = !current.isEmpty()
                            && current.size() >= FULL_PULL_PAGE_SIZE
                            && (totalCount <= 0 || allPatients.size() < totalCount);
                    if (hasNext) {
                        requestFullPatientList(doctorId, false, pageIndex + 1, allPatients);
                        return;
                    }

                    savePatientListToCache(doctorId, allPatients);
                    markPatientListFullSynced(doctorId, true);
                    renderPatientList(allPatients);
                    isLoadingPatientList = false;
                }).onFailed((failureTime, message) -> handlePatientListError(message, false));
    }

    /**
     * Incremental fetch: queryAll is false and page and size are zero, and the reply is merged
     * over the cached list before it is saved. Errors pass hasCache as "cache not empty", so the
     * toast is suppressed when cached rows exist.
     */
    private void requestIncrementalPatientList(String doctorId,
                                               boolean firstVisitApp,
                                               List<PatientListBean.DataBean.PatientsBean> cachedPatients) {
        requestPatientList(new PageMyPatientsReq(firstVisitApp, false, "", 0, 0))
                .onSuccessList(responseBody -> {
                    PageMyPatientsResp response = parsePatientListResponse(responseBody);
                    if (response == null) {
                        handlePatientListError("患者列表数据解析失败",
                                CollectionUtils.isNotEmpty(cachedPatients));
                        return;
                    }
                    if (response.code != 0 && response.code != 200) {
                        handlePatientListError(response.message,
                                CollectionUtils.isNotEmpty(cachedPatients));
                        return;
                    }

                    List<PatientListBean.DataBean.PatientsBean> merged = mergePatientList(
                            cachedPatients,
                            flattenPatients(response)
                    );
                    savePatientListToCache(doctorId, merged);
                    renderPatientList(merged);
                    isLoadingPatientList = false;
                }).onFailed((failureTime, message) ->
                        handlePatientListError(message, CollectionUtils.isNotEmpty(cachedPatients)));
    }

    /**
     * The request is built for the my-patients path and started with run(), which returns the task
     * so callers can chain onSuccessList and onFailed.
     */
    private BackendTask<PageMyPatientsReq, PatientListBean> requestPatientList(PageMyPatientsReq request) {
        return new BackendTask<PageMyPatientsReq, PatientListBean>(
                "api/applet/doctor/page/my-patients",
                request,
                "",
                true,
                true
        ) {
        }.run();
    }

    /**
     * An empty body or a Gson failure gives null, which both callers report as a parse error.
     */
    private PageMyPatientsResp parsePatientListResponse(String responseBody) {
        if (TextUtils.isEmpty(responseBody)) {
            return null;
        }
        try {
            return gson.fromJson(responseBody, PageMyPatientsResp.class);
        } catch (Exception e) {
            Log.e(TAG, "parsePatientListResponse failed", e);
            return null;
        }
    }

    /**
     * Drops the server's per-letter grouping and keeps group-then-item order. The two
     * authentication flags are ORed, nulls are skipped, and letter and bindingTime are not copied.
     */
    private List<PatientListBean.DataBean.PatientsBean> flattenPatients(PageMyPatientsResp response) {
        List<PatientListBean.DataBean.PatientsBean> patients = new ArrayList<>();
        if (response == null || response.data == null || response.data.records == null) {
            return patients;
        }

        for (PageMyPatientsGroup group : response.data.records) {
            if (group == null || group.patients == null) {
                continue;
            }
            for (PageMyPatientsItem item : group.patients) {
                if (item == null) {
                    continue;
                }
                PatientListBean.DataBean.PatientsBean bean = new PatientListBean.DataBean.PatientsBean();
                bean.setPatientId(item.patientId);
                bean.setPatientName(item.patientName);
                bean.setHeadPortrait(item.headPortrait);
                bean.setPatientNote(item.patientNote);
                bean.setAuthentication(item.authentication || item.authenticatedFlag);
                bean.setPatientMobile(item.patientMobile);
                bean.setRegistrationFee(item.registrationFee);
                bean.setChronicDiseasesFlag(item.chronicDiseasesFlag);
                bean.setInsuranceFixPointFlag(item.insuranceFixPointFlag);
                bean.setInsuranceFlag(item.insuranceFlag);
                bean.setCouponAutoSendEnabled(item.couponAutoSendEnabled);
                bean.setRemovedFlag(item.removedFlag);
                patients.add(bean);
            }
        }
        return patients;
    }

    /**
     * Keyed by patient id in a LinkedHashMap, so putting an existing id replaces the value but
     * keeps its first position. Example: cache [1,2,3] plus increment [2',4] gives [1,2',3,4].
     * Rows flagged as removed stay in the list and are filtered only at render time.
     */
    private List<PatientListBean.DataBean.PatientsBean> mergePatientList(
            List<PatientListBean.DataBean.PatientsBean> cachedPatients,
            List<PatientListBean.DataBean.PatientsBean> incrementalPatients) {
        Map<Long, PatientListBean.DataBean.PatientsBean> patientMap = new LinkedHashMap<>();
        if (cachedPatients != null) {
            for (PatientListBean.DataBean.PatientsBean patient : cachedPatients) {
                if (patient == null) {
                    continue;
                }
                patientMap.put(patient.getPatientId(), patient);
            }
        }
        if (incrementalPatients != null) {
            for (PatientListBean.DataBean.PatientsBean patient : incrementalPatients) {
                if (patient == null) {
                    continue;
                }
                patientMap.put(patient.getPatientId(), patient);
            }
        }
        return new ArrayList<>(patientMap.values());
    }

    private void renderPatientList(List<PatientListBean.DataBean.PatientsBean> patients) {
        // Copies the input so later changes to the caller's list, such as the paging accumulator,
        // cannot reach mDatas or the adapter.
        List<PatientListBean.DataBean.PatientsBean> normalizedPatients =
                patients == null ? new ArrayList<>() : new ArrayList<>(patients);
        // Skips the work only once an adapter exists; the first render always proceeds, even for
        // an empty list.
        if (mAdapter != null && isSamePatientList(mDatas, normalizedPatients)) {
            return;
        }
        // mDatas and the application copy are updated before the isAdded check, so they hold the
        // newest data even when the views are not updated.
        mDatas = new ArrayList<>(normalizedPatients);
        MyApplication.getInstance().setmDatas(mDatas);
        // Rows flagged as removed are kept in mDatas but never shown, indexed or clickable.
        List<PatientListBean.DataBean.PatientsBean> visiblePatients = new ArrayList<>();
        for (PatientListBean.DataBean.PatientsBean patient : normalizedPatients) {
            if (patient != null && !patient.isRemovedFlag()) {
                visiblePatients.add(patient);
            }
        }
        final List<PatientListBean.DataBean.PatientsBean> finalPatients =
                new ArrayList<>(visiblePatients);

        // The views are touched only while the fragment is attached to a MainActivity.
        if (!isAdded()) {
            return;
        }
        Context context = requireContext();
        MainActivity activity = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
        if (activity == null) {
            return;
        }

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setShow(true)//设置是否显示索引
                .setmSourceDatas(finalPatients)//设置原始数据
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        if (mAdapter == null) {
            mAdapter = new PatientAdapter(context, finalPatients);
            mRv.setAdapter(mAdapter);
        } else {
            mAdapter.setData(finalPatients);
        }

        // The listener is replaced on each render so it captures the current finalPatients; the
        // bounds check guards positions from an older data set.
        mAdapter.setOnItemClickListener(position -> {
            if (activity.otherFunction())
                return;
            if (position < 0 || position >= finalPatients.size()) {
                return;
            }
            startActivity(WebViewActivity.newIntent(context, MyApplication.homeUrlNew + "/patient/detail?patientId=" + finalPatients.get(position).getPatientId(), ""));
        });

        // The decoration is added once; later renders swap its data and invalidate it so section
        // headers follow the new rows.
        if (mDecoration == null) {
            mDecoration = new TitleItemDecoration(context, finalPatients, true);
            mRv.addItemDecoration(mDecoration);
        } else {
            mDecoration.setmDatas(finalPatients);
            mRv.invalidateItemDecorations();
        }
    }

    /**
     * True only for a fromStart sync when nothing has been displayed yet.
     */
    private boolean shouldShowPatientListLoading(boolean fromStart) {
        return fromStart && !hasDisplayedPatientList();
    }

    private boolean hasDisplayedPatientList() {
        // Checks both mDatas and the adapter count, so either a stored list or visible rows count
        // as displayed.
        return CollectionUtils.isNotEmpty(mDatas)
                || (mAdapter != null && mAdapter.getItemCount() > 0);
    }

    private void showPatientListLoading() {
        if (mPatientListLoadingView != null) {
            mPatientListLoadingView.setVisibility(View.VISIBLE);
        }
        startPatientListShimmer();
    }

    private void hidePatientListLoading() {
        stopPatientListShimmer();
        if (mPatientListLoadingView != null) {
            mPatientListLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The animation is posted so it runs after layout, when widths are known. If either width is
     * still 0, no animator starts, but the shimmer view is left visible and still.
     */
    private void startPatientListShimmer() {
        if (mPatientListLoadingView == null || mPatientListShimmerView == null) {
            return;
        }
        mPatientListShimmerView.setVisibility(View.VISIBLE);
        mPatientListLoadingView.post(() -> {
            if (mPatientListLoadingView == null
                    || mPatientListShimmerView == null
                    || mPatientListLoadingView.getVisibility() != View.VISIBLE) {
                return;
            }
            int loadingWidth = mPatientListLoadingView.getWidth();
            int shimmerWidth = mPatientListShimmerView.getWidth();
            if (loadingWidth <= 0 || shimmerWidth <= 0) {
                return;
            }

            // Cancels any earlier animator first so two never run at once; stop also hides the
            // view, hence the next line shows it again.
            stopPatientListShimmer();
            mPatientListShimmerView.setVisibility(View.VISIBLE);
            // Example: a 1080 px container and a 200 px shimmer slide from -200 to 1280 linearly,
            // repeating every 1.4 s.
            float startX = -shimmerWidth;
            float endX = loadingWidth + shimmerWidth;
            mPatientListShimmerView.setTranslationX(startX);
            mPatientListShimmerAnimator = ObjectAnimator.ofFloat(
                    mPatientListShimmerView,
                    View.TRANSLATION_X,
                    startX,
                    endX
            );
            mPatientListShimmerAnimator.setDuration(1400L);
            mPatientListShimmerAnimator.setInterpolator(new LinearInterpolator());
            mPatientListShimmerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            mPatientListShimmerAnimator.start();
        });
    }

    /**
     * Resets the translation as well as hiding the view, so the next start begins from a known
     * position.
     */
    private void stopPatientListShimmer() {
        if (mPatientListShimmerAnimator != null) {
            mPatientListShimmerAnimator.cancel();
            mPatientListShimmerAnimator = null;
        }
        if (mPatientListShimmerView != null) {
            mPatientListShimmerView.setTranslationX(0f);
            mPatientListShimmerView.setVisibility(View.GONE);
        }
    }

    /**
     * Compares position by position, so the same patients in another order count as different. A
     * change in a field not listed here does not trigger a re-render.
     */
    private boolean isSamePatientList(
            List<PatientListBean.DataBean.PatientsBean> oldPatients,
            List<PatientListBean.DataBean.PatientsBean> newPatients) {
        if (oldPatients == newPatients) {
            return true;
        }
        if (oldPatients == null || newPatients == null || oldPatients.size() != newPatients.size()) {
            return false;
        }
        for (int i = 0; i < oldPatients.size(); i++) {
            PatientListBean.DataBean.PatientsBean oldItem = oldPatients.get(i);
            PatientListBean.DataBean.PatientsBean newItem = newPatients.get(i);
            if (oldItem == newItem) {
                continue;
            }
            if (oldItem == null || newItem == null) {
                return false;
            }
            if (oldItem.getPatientId() != newItem.getPatientId()
                    || oldItem.isAuthentication() != newItem.isAuthentication()
                    || oldItem.getRegistrationFee() != newItem.getRegistrationFee()
                    || oldItem.isChronicDiseasesFlag() != newItem.isChronicDiseasesFlag()
                    || oldItem.isInsuranceFixPointFlag() != newItem.isInsuranceFixPointFlag()
                    || oldItem.isInsuranceFlag() != newItem.isInsuranceFlag()
                    || oldItem.isCouponAutoSendEnabled() != newItem.isCouponAutoSendEnabled()
                    || oldItem.isRemovedFlag() != newItem.isRemovedFlag()
                    || !TextUtils.equals(oldItem.getPatientName(), newItem.getPatientName())
                    || !TextUtils.equals(oldItem.getHeadPortrait(), newItem.getHeadPortrait())
                    || !TextUtils.equals(oldItem.getPatientNote(), newItem.getPatientNote())
                    || !TextUtils.equals(oldItem.getPatientMobile(), newItem.getPatientMobile())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always clears the loading flag. With cached rows the error is silent; otherwise it shows the
     * server message (or a default) when online, or a network warning when offline.
     */
    private void handlePatientListError(String message, boolean hasCache) {
        isLoadingPatientList = false;
        if (hasCache) {
            return;
        }
        if (NetworkUtils.isNetWorkAvailable(MyApplication.getAppContext())) {
            toast(TextUtils.isEmpty(message) ? "患者列表加载失败" : message);
        } else {
            toast("网络连接失败,请检查网络");
        }
    }

    /**
     * Uses the login id, then the user id, then "default", so every session without either id
     * shares one cache key.
     */
    private String getPatientListCacheDoctorId() {
        String userId = UserDao.getLoginUserId();
        if (TextUtils.isEmpty(userId)) {
            userId = UserDao.getUserId();
        }
        return TextUtils.isEmpty(userId) ? "default" : userId;
    }

    /**
     * Returns true on the first call for a doctor since launch or since the last doctor switch.
     * Example: A gives true, A again gives false, B gives true, and A gives true again.
     */
    private boolean consumeFirstVisitApp(String currentDoctorId) {
        if (!TextUtils.equals(sPatientListRequestDoctorId, currentDoctorId)) {
            sPatientListRequestDoctorId = currentDoctorId;
            sHasRequestedPatientListSinceLaunch = false;
        }
        boolean firstVisitApp = !sHasRequestedPatientListSinceLaunch;
        sHasRequestedPatientListSinceLaunch = true;
        return firstVisitApp;
    }

    private boolean hasPatientListFullSynced(String doctorId) {
        // Defaults to false, so a doctor with no stored flag counts as never fully synced.
        return CacheManager.INSTANCE.getBoolean(CACHE_PATIENT_LIST_SYNC_PREFIX + doctorId, false);
    }

    private void markPatientListFullSynced(String doctorId, boolean synced) {
        CacheManager.INSTANCE.saveBoolean(CACHE_PATIENT_LIST_SYNC_PREFIX + doctorId, synced);
    }

    private void savePatientListToCache(String doctorId, List<PatientListBean.DataBean.PatientsBean> patients) {
        CacheManager.INSTANCE.saveString(
                CACHE_PATIENT_LIST_PREFIX + doctorId,
                gson.toJson(patients)
        );
    }

    /**
     * A missing, empty or unreadable cache entry gives an empty mutable list rather than null or
     * an exception.
     */
    private List<PatientListBean.DataBean.PatientsBean> getCachedPatientList(String doctorId) {
        String json = CacheManager.INSTANCE.getString(CACHE_PATIENT_LIST_PREFIX + doctorId);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            Type listType = new TypeToken<List<PatientListBean.DataBean.PatientsBean>>() {
            }.getType();
            List<PatientListBean.DataBean.PatientsBean> patients = gson.fromJson(json, listType);
            return patients == null ? new ArrayList<>() : new ArrayList<>(patients);
        } catch (Exception e) {
            Log.e(TAG, "getCachedPatientList failed", e);
            return new ArrayList<>();
        }
    }

    /**
     * Request body. The full pull sets queryAll with a real page index and size, and the
     * incremental pull sends false with zeros; keyword is always empty here.
     */
    private static class PageMyPatientsReq {
        private final boolean firstVisitApp;
        private final boolean queryAll;
        private final String keyword;
        private final int pageIndex;
        private final int pageSize;

        PageMyPatientsReq(boolean firstVisitApp, boolean queryAll, String keyword, int pageIndex, int pageSize) {
            this.firstVisitApp = firstVisitApp;
            this.queryAll = queryAll;
            this.keyword = keyword;
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }
    }

    /**
     * Response shape read by Gson; code 0 and 200 are both treated as success.
     */
    private static class PageMyPatientsResp {
        private int code;
        private String message;
        private PageMyPatientsData data;
    }

    /**
     * Only records and totalCount are read here; totalCount bounds the full-pull paging.
     */
    private static class PageMyPatientsData {
        private List<PageMyPatientsGroup> records;
        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int totalPages;
    }

    /**
     * One server group of patients; flattenPatients ignores letter.
     */
    private static class PageMyPatientsGroup {
        private String letter;
        private List<PageMyPatientsItem> patients;
    }

    /**
     * One patient row. authentication and authenticatedFlag are merged into one flag, and
     * bindingTime is not carried into the bean.
     */
    private static class PageMyPatientsItem {
        private long patientId;
        private String patientName;
        private String headPortrait;
        private String patientNote;
        private boolean authentication;
        private boolean authenticatedFlag;
        private String patientMobile;
        private long registrationFee;
        private boolean chronicDiseasesFlag;
        private boolean insuranceFixPointFlag;
        private boolean insuranceFlag;
        private boolean couponAutoSendEnabled;
        private boolean removedFlag;
        private String bindingTime;
    }

}
