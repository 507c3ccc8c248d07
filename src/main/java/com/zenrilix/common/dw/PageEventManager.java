/*
 * Records app starts and exits, timed page visits and custom events as stored Event rows through
 * HiDataManager, then uploads them in batches. Every record goes through postMessage, which drops
 * it unless privacy consent and the tracking switch are both on, saves it, bumps the in-memory
 * pending count and arms a seven-second timer. An upload runs when that count reaches a multiple
 * of the batch size or when the timer expires. readEventCache then reads one batch on a single
 * worker thread and posts it, and only after the server accepts it does it delete those rows and
 * continue with the next window. For the same page string, onPageStart must come before onPageEnd.
 */
package com.zenrilix.common.dw;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zenrilix.common.HiDataManager;
import com.zenrilix.common.base.BaseCallback;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.storage.AppConfig;
import com.zenrilix.common.storage.AppConfigManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.SystemUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * desc  页面事件、应用事件、自定义点击事件统一管理
 * <p>
 * 1、页面首次进入要注册 onPageStart
 * 2、退出页面要注销 onPageEnd
 */

public class PageEventManager {
    private static final String TAG = "PageEventManager";
    /**
     * Page名字
     */
    private final Map<String, String> pageMap = new HashMap<>();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PageEventManager mInstance;

    /**
     * Pending-upload count, seeded from stored rows in onAppStart, raised once per saved event and
     * lowered by each accepted batch; it decides when a batch is sent.
     */
    private int eventCount ;

    /**
     * One worker thread, so queued batch reads run one at a time in the order they were scheduled.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public static PageEventManager getInstance() {
        if (mInstance == null) {
            synchronized (PageEventManager.class) {
                if (mInstance == null) {
                    mInstance = new PageEventManager();
                }
            }
        }
        return mInstance;
    }


    // 应用启动
    public void onAppStart(boolean isColdStart) {
        // Resynchronises with stored rows, so events left over from earlier sessions count toward
        // the next batch threshold.
        eventCount = HiDataManager.INSTANCE.queryEventDataCount();

        boolean isFirst = false;
        String time = SPStaticUtils.getString("appStartTime", "");

        // The first start on a new calendar day is flagged, and today's time is stored so that
        // later starts the same day are not flagged.
        if (!TimeUtils.isToday(time)) {
            isFirst = true;
            SPStaticUtils.put("appStartTime", TimeUtils.getNowString());
        }
        postMessage(PageEventEnum.APP_START, "", System.currentTimeMillis(), 0, "", isFirst, isColdStart);
    }


    // 应用退出
    public void onAppEnd() {
        postMessage(PageEventEnum.APP_END, "", System.currentTimeMillis(), 0, "", false, false);
    }


    /**
     * 用户访问页面路径
     *
     * @param page 页面路径
     */
    public void onPageStart(String page) {
        // A repeat call for the same page overwrites the earlier start, so only the latest visit
        // is timed.
        pageMap.put(page, String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 用户退出页面路径
     *
     * @param page 页面路径
     */
    public void onPageEnd(String page) {
        // An end with no matching start records nothing.
        if (pageMap.containsKey(page)) {
            String startTime = pageMap.get(page);
            if (startTime != null && !TextUtils.isEmpty(startTime)) {
                try {
                    // Example: start stored as "1000" and ended at 4000 gives a PAGE event with
                    // startTime 1000 and endTime 4000; the page string goes in the desc slot.
                    postMessage(PageEventEnum.PAGE, page, Long.parseLong(startTime), System.currentTimeMillis(), "", false, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The entry is removed even if parsing failed, since the exception is caught
                // above, so a second end without a new start is ignored.
                pageMap.remove(page);
            }
        }
    }


    /**
     * 自定义点击事件
     *
     * @param desc  描述
     */
    public void onEventMessage(String desc, String page, String key) {
        // key travels in postMessage's page slot.
        postMessage(PageEventEnum.EVENT, desc, System.currentTimeMillis(), 0, key, false, false);
    }

    /**
     * 自定义点击事件
     *
     * @param desc 描述
     */
    public void onEventMessage(String desc, String key) {
        postMessage(PageEventEnum.EVENT, desc, System.currentTimeMillis(), 0, key, false, false);
    }


    /**
     * 获取发送埋点数量，未设置时为10
     */
    public int getTrackingNumber() {
        // A stored 0, or no stored value, means the default of 10.
        int num = SPUtils.getInstance().getInt("android_tracking_number", 0);
        if (num == 0) {
            return 10;
        }
        return num;
    }


    /**
     * Without a network nothing is scheduled and the rows stay stored for a later trigger.
     */
    private synchronized void readEventCache(int offset, int count) {
        if(!SystemUtils.hasNetwork()){
            return;
        }
        singleThreadExecutor.execute(() -> {
            int stampSize = count - offset;
            int trackingNumber = getTrackingNumber();
            // Example: offset 0, count 10, batch size 10 gives limit 10; then 0 + 10 is not below
            // 10, so no further window is read and the timer is cancelled.
            final int limit = Math.min(stampSize, trackingNumber);

            HiDataManager.INSTANCE.queryEventData(limit, new BaseCallback<List<Event>>() {
                @Override
                public void callback(int error, List<Event> eventDataList) {
                    // An empty result uploads nothing and schedules no further window.
                    if (eventDataList.size() > 0) {
                        post(eventDataList, new OnPostEventCallback() {
                            @Override
                            public void onPostEventSuccess() {
                                // Rows are deleted only after the server accepts them, so a failed
                                // batch is still stored for the next attempt.
                                HiDataManager.INSTANCE.deleteEventData(eventDataList);
                                // Clamped so the count never goes negative when fewer events were
                                // counted than were uploaded.
                                if(eventCount < limit){
                                    eventCount = 0;
                                }else{
                                    eventCount-=limit;
                                }
                                if (offset + limit < count) {
                                    readEventCache(offset + limit, count);
                                }else{
                                    cancelTime();
                                }
                            }

                            @Override
                            public void onPostEventFail() {

                                // On failure nothing is deleted and eventCount is unchanged, so
                                // the next threshold or timer retries these rows.
                                LogUtils.i("onPostEventFail = ");

                            }
                        });
                    }
                }
            });

        });

    }

    /**
     * Non-null while a delayed flush is pending.
     */
    CountDownTimer countDownTimer = null;

    //7秒没有进行下一步操作
    public void startTime(){
        //计时结束后发送缓存
        if (countDownTimer!=null){
            // An armed timer is not restarted, so the seven seconds run from the first event after
            // the last flush, not from the latest event.
            return;
        }
        countDownTimer = new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //停止并发送
                countDownTimer = null;
                if (eventCount > 0){
                    readEventCache(0, getTrackingNumber());
                }
            }
        }.start();
    }

    public void cancelTime(){
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 记录埋点并缓存，达到发送数量时上传
     *
     * @param event     事件类型
     * @param desc      自定义事件描述
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param page      上一个页面
     */
    private synchronized void postMessage(PageEventEnum event, String desc, long startTime, long endTime, String page, boolean isFirst, boolean isColdBoot) {
        // Any exception is caught, so a tracking failure never reaches the calling screen.
        try {
            AppConfig config = AppConfigManager.getConfig();
            // Without consent or with tracking off the event is discarded, not stored for later.
            if (!config.isAgreePrivacy()) {
                return;
            }
            if (!config.getEnableBuryingPoint()) {
                return;
            }
            // 事件类型：10启动 20退出 30页面 40事件
            int pageType = 0;
            switch (event) {
                case APP_START:
                    pageType = 10;
                    break;
                case APP_END:
                    pageType = 20;
                    break;
                case PAGE:
                    pageType = 30;
                    break;
                case EVENT:
                    pageType = 40;
                    break;
            }
            Event eventData = Event.Companion.createEvent(desc, page, pageType, NetworkUtils.isWifiConnected(), startTime, endTime, isFirst, isColdBoot);

            eventCount++;

            startTime();

            HiDataManager.INSTANCE.saveEventData(eventData);

            // Example: with batch size 10, a count going from 9 to 10 triggers an upload; if the
            // count was seeded at 13, the next upload comes at 20.
            if (eventCount % getTrackingNumber() == 0) {
                readEventCache(0, getTrackingNumber());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传埋点数据
     *
     * @param eventDataList 埋点数据
     */
    private void post(List<Event> eventDataList, OnPostEventCallback callback) {
        long time = System.currentTimeMillis();
        // The platform code is 10 when the running package equals one fixed id and 20 otherwise;
        // the signature is the MD5 hex of a fixed prefix joined with the same millisecond time
        // sent alongside it.
        EventData eventData = EventData.Companion.createEventData(eventDataList,
                ScreenUtils.getScreenWidth() + "",
                ScreenUtils.getScreenHeight() + "", DeviceUtils.getSDKVersionName(),
                AppUtils.getAppPackageName().equals("com.qlk.ymz") ? 10 : 20,
                UserDao.getLoginUserId(), time, EncryptUtils.encryptMD5ToString("YOUR_SIGN_SALT" + time),
                DeviceUtils.getUniqueDeviceId());
        RetrofitManager.INSTANCE.getInstance().apiDw().dwUpload(eventData)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean o) {
                        // The base handling runs before the caller's hook, on both success and
                        // failure.
                        super.onSuccess(o);
                        LogCUtils.d("埋点上传成功");
                        if (callback != null) {
                            callback.onPostEventSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        if (callback != null) {
                            callback.onPostEventFail();
                        }
                    }
                });
    }

    /**
     * Success and failure hooks for one upload; failure carries no detail.
     */
    private interface OnPostEventCallback {

        void onPostEventSuccess();

        void onPostEventFail();
    }
}
