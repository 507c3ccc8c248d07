/*
 * Keeps each doctor's patient list in a CacheManager string, next to a separate full-sync flag,
 * and refreshes it from the my-patients endpoint. syncPatientList reads both on the single-thread
 * CACHE_EXECUTOR. Then, on the main thread, it chooses a paged full pull (first call for this
 * doctor since launch, or no completed full pull yet) or one incremental request merged onto the
 * cache. Response JSON is parsed, flattened from letter groups into PatientsBean items, merged by
 * patient id and saved on the executor, and results mostly reach SyncCallback through postToMain.
 * The full-sync flag is set only after the last page of a full pull has been saved.
 */
package com.zenrilix.doctorapp.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilix.common.storage.CacheManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.network.BackendTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PatientListSyncHelper {

    private static final String TAG = "PatientListSyncHelper";
    /**
     * Part of both key prefixes, so changing it points every read at new keys: old lists and sync
     * flags are ignored, and the next sync does a full pull.
     */
    private static final String CACHE_VERSION = "V2";
    /**
     * The cache key is this prefix plus the doctor id, e.g. CACHE_PATIENT_LIST_V2_default when no
     * user id is stored.
     */
    private static final String CACHE_PATIENT_LIST_PREFIX = "CACHE_PATIENT_LIST_" + CACHE_VERSION + "_";
    private static final String CACHE_PATIENT_LIST_SYNC_PREFIX = "CACHE_PATIENT_LIST_SYNC_" + CACHE_VERSION + "_";
    /**
     * Sent as the page size by both request kinds; shouldLoadNextFullPage also uses it as the
     * fallback test for whether another page may follow.
     */
    private static final int FULL_PULL_PAGE_SIZE = 20000;
    private static final Gson GSON = new Gson();
    /**
     * One worker thread, so the parsing, cache reads and cache writes queued by the sync paths run
     * one at a time, in submission order.
     */
    private static final ExecutorService CACHE_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Process-wide state, read and written only inside the synchronized consumeFirstVisitApp; it
     * starts over on every process start.
     */
    private static boolean sHasRequestedPatientListSinceLaunch = false;
    private static String sPatientListRequestDoctorId = "";

    private PatientListSyncHelper() {
    }

    /**
     * Most calls arrive through postToMain, but the incremental request's onFailed calls onError
     * directly, on whatever thread BackendTask reports failure on.
     */
    public interface SyncCallback {
        default void onCacheLoaded(List<PatientListBean.DataBean.PatientsBean> patients) {
        }

        void onSuccess(List<PatientListBean.DataBean.PatientsBean> patients);

        /**
         * hasCache is true when the full-sync flag is set or a non-empty cached list exists; the
         * full pull's parse and status errors always pass false.
         */
        void onError(String message, boolean hasCache);
    }

    /**
     * consumeFirstVisitApp runs on the calling thread before anything is queued, so a second call
     * made right after the first already sees false; notifyCache matters only on the incremental
     * path.
     */
    public static void syncPatientList(boolean notifyCache, SyncCallback callback) {
        final String doctorId = getPatientListCacheDoctorId();
        final boolean firstVisitApp = consumeFirstVisitApp(doctorId);

        // The flag and the cached list are read together on the executor, which keeps storage
        // access and JSON parsing off the caller's thread.
        CACHE_EXECUTOR.execute(() -> {
            final boolean synced = hasPatientListFullSynced(doctorId);
            final List<PatientListBean.DataBean.PatientsBean> cachedPatients = getCachedPatientList(doctorId);
            postToMain(() -> {
                // A full pull calls onCacheLoaded only when its request fails and a cache exists,
                // so otherwise the caller sees nothing until onSuccess or onError.
                if (firstVisitApp || !synced) {
                    // Page 0 is clamped to 1 in requestFullPatientList, and this fresh list
                    // accumulates pages across its recursive calls.
                    requestFullPatientList(doctorId, firstVisitApp, 0, new ArrayList<>(), callback);
                    return;
                }

                if (notifyCache) {
                    callback.onCacheLoaded(copyPatients(cachedPatients));
                }
                // The list read above is the merge base and is not re-read after onCacheLoaded, so
                // the callback's copy and the base match.
                requestIncrementalPatientList(doctorId, firstVisitApp, cachedPatients, callback);
            });
        });
    }

    /**
     * Runs synchronously on the caller's thread, reading and parsing the cache there; returns a
     * deduplicated list, empty when nothing is stored or the JSON is unreadable.
     */
    public static List<PatientListBean.DataBean.PatientsBean> getCachedPatientList() {
        return getCachedPatientList(getPatientListCacheDoctorId());
    }

    /**
     * Fetches one page and recurses for the next; accumulatedPatients is the same list object for
     * every page and is changed only inside executor tasks.
     */
    private static void requestFullPatientList(String doctorId, boolean firstVisitApp, int pageIndex,
                                               List<PatientListBean.DataBean.PatientsBean> accumulatedPatients,
                                               SyncCallback callback) {
        int requestPageIndex = Math.max(1, pageIndex);
        requestPatientList(new PageMyPatientsReq(firstVisitApp, true, "", requestPageIndex, FULL_PULL_PAGE_SIZE))
                .onSuccessList(responseJson -> CACHE_EXECUTOR.execute(() -> {
                    PageMyPatientsResp respData = parsePatientListResponse(responseJson);
                    // A parse failure reports hasCache as false and leaves both the stored list
                    // and the sync flag untouched, dropping any pages already accumulated.
                    if (respData == null) {
                        postToMain(() -> callback.onError("患者列表数据解析失败", false));
                        return;
                    }
                    // Both 0 and 200 count as success; a response with no code field also parses
                    // as 0 and passes.
                    if (respData.code != 0 && respData.code != 200) {
                        postToMain(() -> callback.onError(respData.message, false));
                        return;
                    }

                    List<PatientListBean.DataBean.PatientsBean> pageData = flattenPatients(respData);
                    List<PatientListBean.DataBean.PatientsBean> mergedPatients =
                            mergePatientList(accumulatedPatients, pageData);
                    // Contents are replaced in place rather than by assigning a new list, because
                    // this same reference is handed to the next page's call.
                    accumulatedPatients.clear();
                    accumulatedPatients.addAll(mergedPatients);

                    // The next page is requested from the main thread, with firstVisitApp forced
                    // to false so only the first page carries it.
                    if (shouldLoadNextFullPage(respData, pageData)) {
                        postToMain(() -> requestFullPatientList(doctorId, false,
                                requestPageIndex + 1, accumulatedPatients, callback));
                        return;
                    }

                    // The cache is written only once the last page arrives, so a failure on a
                    // later page keeps the previous cache; the flag is set after the save.
                    savePatientListToCache(doctorId, accumulatedPatients);
                    markPatientListFullSynced(doctorId, true);
                    // Copied so the list the caller receives is independent of the accumulator.
                    List<PatientListBean.DataBean.PatientsBean> finalDataSource =
                            copyPatients(accumulatedPatients);
                    postToMain(() -> callback.onSuccess(finalDataSource));
                }))
                .onFailed((bean, message) -> CACHE_EXECUTOR.execute(() -> {
                    List<PatientListBean.DataBean.PatientsBean> cachedPatients = getCachedPatientList(doctorId);
                    boolean hasCache = hasPatientListCache(cachedPatients, doctorId);
                    postToMain(() -> {
                        if (hasCache) {
                            callback.onCacheLoaded(copyPatients(cachedPatients));
                        }
                        callback.onError(message, hasCache);
                    });
                }));
    }

    /**
     * One request with queryAll false on page 1; no further pages are requested, whatever
     * totalPages says.
     */
    private static void requestIncrementalPatientList(String doctorId, boolean firstVisitApp,
                                                      List<PatientListBean.DataBean.PatientsBean> cachedPatients,
                                                      SyncCallback callback) {
        requestPatientList(new PageMyPatientsReq(firstVisitApp, false, "", 1, FULL_PULL_PAGE_SIZE))
                .onSuccessList(responseJson -> CACHE_EXECUTOR.execute(() -> {
                    // Computed on the executor before parsing, so every error below reports
                    // whether older data remains.
                    boolean hasCache = hasPatientListCache(cachedPatients, doctorId);
                    PageMyPatientsResp respData = parsePatientListResponse(responseJson);
                    if (respData == null) {
                        postToMain(() -> callback.onError("患者列表数据解析失败", hasCache));
                        return;
                    }
                    if (respData.code != 0 && respData.code != 200) {
                        postToMain(() -> callback.onError(respData.message, hasCache));
                        return;
                    }
                    List<PatientListBean.DataBean.PatientsBean> pageData = flattenPatients(respData);
                    // Server entries replace cached ones with the same patient id and new ids go
                    // to the end; cached patients missing from the response are kept.
                    List<PatientListBean.DataBean.PatientsBean> mergedData =
                            mergePatientList(cachedPatients, pageData);
                    savePatientListToCache(doctorId, mergedData);
                    List<PatientListBean.DataBean.PatientsBean> finalDataSource =
                            copyPatients(mergedData);
                    postToMain(() -> callback.onSuccess(finalDataSource));
                }))
                .onFailed((bean, message) -> callback.onError(message,
                        hasPatientListCache(cachedPatients, doctorId)));
    }

    /**
     * The flag alone is enough, so a completed full pull that returned zero patients still counts
     * as having a cache.
     */
    private static boolean hasPatientListCache(List<PatientListBean.DataBean.PatientsBean> cachedPatients,
                                               String doctorId) {
        return hasPatientListFullSynced(doctorId)
                || (cachedPatients != null && !cachedPatients.isEmpty());
    }

    /**
     * Builds the my-patients task from the request object and starts it with run(); callers chain
     * onSuccessList and onFailed on the returned task.
     */
    private static BackendTask<PageMyPatientsReq, PatientListBean> requestPatientList(PageMyPatientsReq req) {
        return new BackendTask<PageMyPatientsReq, PatientListBean>(
                "api/applet/doctor/page/my-patients",
                req,
                "",
                true,
                true
        ) {
        }.run();
    }

    /**
     * Null or empty text and any Gson exception both give null, which callers treat as a parse
     * failure.
     */
    private static PageMyPatientsResp parsePatientListResponse(String responseJson) {
        if (TextUtils.isEmpty(responseJson)) {
            return null;
        }
        try {
            return GSON.fromJson(responseJson, PageMyPatientsResp.class);
        } catch (Exception e) {
            Log.e(TAG, "parsePatientListResponse failed", e);
            return null;
        }
    }

    /**
     * The response groups patients into records; this walks them in order into one flat list,
     * skipping null groups, null patient lists and null items, and copies neither letter nor
     * bindingTime.
     */
    private static List<PatientListBean.DataBean.PatientsBean> flattenPatients(PageMyPatientsResp respData) {
        List<PatientListBean.DataBean.PatientsBean> result = new ArrayList<>();
        if (respData == null || respData.data == null || respData.data.records == null) {
            return result;
        }
        for (PageMyPatientsGroup record : respData.data.records) {
            if (record == null || record.patients == null) {
                continue;
            }
            for (PageMyPatientsItem item : record.patients) {
                if (item == null) {
                    continue;
                }
                PatientListBean.DataBean.PatientsBean patient = new PatientListBean.DataBean.PatientsBean();
                patient.setPatientId(item.patientId);
                patient.setPatientName(item.patientName);
                patient.setHeadPortrait(item.headPortrait);
                patient.setPatientNote(item.patientNote);
                // Authenticated if either of the two response flags is true.
                patient.setAuthentication(item.authentication || item.authenticatedFlag);
                patient.setPatientMobile(item.patientMobile);
                patient.setRegistrationFee(item.registrationFee);
                patient.setChronicDiseasesFlag(item.chronicDiseasesFlag);
                patient.setInsuranceFixPointFlag(item.insuranceFixPointFlag);
                patient.setInsuranceFlag(item.insuranceFlag);
                patient.setCouponAutoSendEnabled(item.couponAutoSendEnabled);
                patient.setRemovedFlag(item.removedFlag);
                result.add(patient);
            }
        }
        return result;
    }

    /**
     * Stops on an empty page. With totalPages above 0, the server's currentPage decides: page 1 of
     * 3 continues, 3 of 3 stops. Otherwise a page holding at least 20000 patients is taken as
     * possibly not the last.
     */
    private static boolean shouldLoadNextFullPage(PageMyPatientsResp respData,
                                                  List<PatientListBean.DataBean.PatientsBean> pageData) {
        if (pageData == null || pageData.isEmpty()) {
            return false;
        }
        if (respData != null && respData.data != null && respData.data.totalPages > 0) {
            return respData.data.currentPage < respData.data.totalPages;
        }
        return pageData.size() >= FULL_PULL_PAGE_SIZE;
    }

    /**
     * Keyed by patient id in a LinkedHashMap, where a later put replaces the value but keeps the
     * key's first position. Base [A(1), B(2)] with increment [B'(2), C(3)] gives [A, B', C];
     * within one list the last duplicate wins, and nulls are skipped.
     */
    private static List<PatientListBean.DataBean.PatientsBean> mergePatientList(
            List<PatientListBean.DataBean.PatientsBean> baseData,
            List<PatientListBean.DataBean.PatientsBean> incrementData) {
        LinkedHashMap<Long, PatientListBean.DataBean.PatientsBean> mergedMap = new LinkedHashMap<>();
        if (baseData != null) {
            for (PatientListBean.DataBean.PatientsBean item : baseData) {
                if (item == null) {
                    continue;
                }
                mergedMap.put(item.getPatientId(), item);
            }
        }
        if (incrementData != null) {
            for (PatientListBean.DataBean.PatientsBean item : incrementData) {
                if (item == null) {
                    continue;
                }
                mergedMap.put(item.getPatientId(), item);
            }
        }
        return new ArrayList<>(mergedMap.values());
    }

    /**
     * Shallow copy: a new list holding the same bean objects; null gives an empty list.
     */
    private static List<PatientListBean.DataBean.PatientsBean> copyPatients(
            List<PatientListBean.DataBean.PatientsBean> patients) {
        return patients == null ? new ArrayList<>() : new ArrayList<>(patients);
    }

    /**
     * On the main thread the task runs at once, so callbacks can fire before the calling method
     * returns; on other threads it is queued on the main looper.
     */
    private static void postToMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        MAIN_HANDLER.post(runnable);
    }

    /**
     * Falls back from the login user id to the user id, then to "default", so every session with
     * neither id shares one cache key.
     */
    private static String getPatientListCacheDoctorId() {
        String doctorId = UserDao.getLoginUserId();
        if (TextUtils.isEmpty(doctorId)) {
            doctorId = UserDao.getUserId();
        }
        return TextUtils.isEmpty(doctorId) ? "default" : doctorId;
    }

    /**
     * Returns true for the first call since launch and whenever the doctor id differs from the
     * previous call: ids A, A, B, A give true, false, true, true.
     */
    private static synchronized boolean consumeFirstVisitApp(String doctorId) {
        if (!TextUtils.equals(sPatientListRequestDoctorId, doctorId)) {
            sPatientListRequestDoctorId = doctorId;
            sHasRequestedPatientListSinceLaunch = false;
        }

        boolean firstVisitApp = !sHasRequestedPatientListSinceLaunch;
        sHasRequestedPatientListSinceLaunch = true;
        return firstVisitApp;
    }

    /**
     * Defaults to false, so a doctor with no stored flag gets a full pull.
     */
    private static boolean hasPatientListFullSynced(String doctorId) {
        return CacheManager.INSTANCE.getBoolean(
                CACHE_PATIENT_LIST_SYNC_PREFIX + doctorId,
                false
        );
    }

    /**
     * Only ever called with true in this class; nothing here clears the flag.
     */
    private static void markPatientListFullSynced(String doctorId, boolean synced) {
        CacheManager.INSTANCE.saveBoolean(
                CACHE_PATIENT_LIST_SYNC_PREFIX + doctorId,
                synced
        );
    }

    /**
     * Passed through mergePatientList first, so the stored JSON holds each patient id once.
     */
    private static void savePatientListToCache(String doctorId,
                                               List<PatientListBean.DataBean.PatientsBean> patients) {
        List<PatientListBean.DataBean.PatientsBean> cacheDataSource =
                mergePatientList(null, patients);
        CacheManager.INSTANCE.saveString(
                CACHE_PATIENT_LIST_PREFIX + doctorId,
                GSON.toJson(cacheDataSource)
        );
    }

    /**
     * Deduplicated after parsing too; missing or malformed data returns an empty list rather than
     * null.
     */
    private static List<PatientListBean.DataBean.PatientsBean> getCachedPatientList(String doctorId) {
        String cacheData = CacheManager.INSTANCE.getString(
                CACHE_PATIENT_LIST_PREFIX + doctorId
        );
        if (TextUtils.isEmpty(cacheData)) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<List<PatientListBean.DataBean.PatientsBean>>() {
            }.getType();
            List<PatientListBean.DataBean.PatientsBean> patients = GSON.fromJson(cacheData, type);
            return patients == null ? new ArrayList<>() : mergePatientList(null, patients);
        } catch (Exception e) {
            Log.e(TAG, "getCachedPatientList failed", e);
            return new ArrayList<>();
        }
    }

    /**
     * Request parameters; keyword is always empty in this class, and queryAll separates a full
     * pull from an incremental one.
     */
    private static class PageMyPatientsReq {
        private final boolean firstVisitApp;
        private final boolean queryAll;
        private final String keyword;
        private final int pageIndex;
        private final int pageSize;

        PageMyPatientsReq(boolean firstVisitApp, boolean queryAll, String keyword,
                          int pageIndex, int pageSize) {
            this.firstVisitApp = firstVisitApp;
            this.queryAll = queryAll;
            this.keyword = keyword;
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }
    }

    /**
     * Response shapes filled by Gson from field names; absent fields keep Java defaults (0, false,
     * null).
     */
    private static class PageMyPatientsResp {
        private int code;
        private String message;
        private PageMyPatientsData data;
    }

    /**
     * A totalPages of 0, including when the field is absent, sends shouldLoadNextFullPage to its
     * page-size fallback.
     */
    private static class PageMyPatientsData {
        private int currentPage;
        private int totalPages;
        private int pageSize;
        private int totalCount;
        private List<PageMyPatientsGroup> records;
    }

    private static class PageMyPatientsGroup {
        private String letter;
        private List<PageMyPatientsItem> patients;
    }

    private static class PageMyPatientsItem {
        private long patientId;
        private String patientName;
        private String headPortrait;
        private boolean authentication;
        private boolean authenticatedFlag;
        private String patientMobile;
        private long registrationFee;
        private boolean chronicDiseasesFlag;
        private boolean insuranceFixPointFlag;
        private boolean insuranceFlag;
        private boolean couponAutoSendEnabled;
        private String bindingTime;
        private boolean removedFlag;
        private String patientNote;
    }
}
