/*
 * Shows an app-update prompt with the release notes and version, and drives the APK download
 * through the system DownloadManager until the package is handed to the installer. The download id
 * is kept both in a field and in SPStaticUtils under "downloadId", with 0 meaning no download, so
 * a later dialog can resume or install it. Pressing install checks that stored id's status to
 * wait, install or restart. A completion receiver is registered when the views are set up and
 * again before each download. It is unregistered on "later", after installing, or once the
 * matching download finishes.
 */
package com.zenrilix.doctorapp.ui.dialog;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.dialog.BaseDialog;
import com.zenrilix.common.network.entiry.patient.CheckAppUpdateBean;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.DownloadUtils;
import com.zenrilix.doctorapp.databinding.DialogAppUpdateBinding;

import java.io.File;

public class UpdateAppDialog extends BaseDialog<DialogAppUpdateBinding> {

    /**
     * Preference key for the persisted download id; the broadcast receiver reads it too when the
     * field is still 0.
     */
    private String SP_DOWNLOAD_ID = "downloadId";
    private long mDownloadId;
    private File apkFile;
    private DownloadCompleteReceiver downloadCompleteReceiver;//下载完成的广播
    private CheckAppUpdateBean checkAppUpdateBean;
    private String fileName;

    public UpdateAppDialog(Context context, CheckAppUpdateBean checkAppUpdateBean) {
        super(context, R.style.BaseDialog);
        this.checkAppUpdateBean = checkAppUpdateBean;
    }

    @Override
    public void initViews() {
        super.initViews();
        registerReceiver();
        // The name keeps its leading slash, so it can be appended directly to a directory path.
        fileName = getFileName(checkAppUpdateBean.getDrAndroidLink());
        File sdcard = Environment.getExternalStorageDirectory();//获得根目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q the APK goes to the app-specific external Downloads folder; earlier
            // versions use a fixed folder under the external storage root.
            apkFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + fileName);
        } else {
            apkFile = new File(sdcard.getPath() + "/com.zenrilix.doctorapp/app" + File.separator + fileName);
        }
        // Type 3 hides the "later" button, and back presses are ignored, so the dialog can then
        // only be left by installing.
        if (checkAppUpdateBean.getType() == 3) {
            mBinding.tvLater.setVisibility(View.GONE);
        } else {
            mBinding.tvLater.setVisibility(View.VISIBLE);
        }
        mBinding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBinding.tvContent.setText(checkAppUpdateBean.getTips());
        mBinding.tvVersionCode.setText(checkAppUpdateBean.getLatest());
        mBinding.tvLater.setOnClickListener(view -> {
            releaseReceiver();
            dismiss();
        });
        mBinding.tvInstall.setOnClickListener(view -> {
            try {
                onClickUpdate();
            } catch (Exception e) {
                e.printStackTrace();
                FileUtils.deleteAllInDir(apkFile);//清空目录或文件
                startDownApk();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics outMetrics = new DisplayMetrics();//创建了一张白纸
        WindowManager windowManager = window.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();//获取当前屏幕
        defaultDisplay.getMetrics(outMetrics);//给白纸设置宽高

        // Fixes the width at 900 pixels and keeps the height from the current layout attributes.
        window.setLayout(900, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景色

    }

    @Override
    public void onBackPressed() {
        // Swallowing back presses keeps the dialog from being cancelled without a choice.
        return;
    }

    public void onClickUpdate() {
        // A stored non-zero id lets a reopened dialog pick up a download queued earlier instead of
        // starting over.
        mDownloadId = SPStaticUtils.getLong(SP_DOWNLOAD_ID, 0);
        if (mDownloadId != 0) {
            switch (DownloadUtils.queryDownloadStatus(mContext, mDownloadId)) {
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    // A download already in progress is left alone; the receiver installs it when
                    // it completes.
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //已下载完成，直接安装
                    installApk();
                    break;
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_FAILED:
                    startDownApk();
                    break;
            }
        } else {
            FileUtils.deleteAllInDir(apkFile);//清空目录或文件
            startDownApk();
        }
    }

    //开始下载 apk
    private void startDownApk() {
        String url = checkAppUpdateBean.getDrAndroidLink();
        if (checkAppUpdateBean == null || StringUtils.isEmpty(url))
            return;
        try {
            //开启下载
            FileUtils.deleteAllInDir(apkFile);//清空目录或文件
            registerReceiver();
            // The returned id identifies this request in DownloadManager and is matched against
            // completion broadcasts.
            long id = DownloadUtils.downLoadFile(mContext, url, fileName);
            ToastUtils.showLong("应用正在下载...");
            // For other types the dialog closes once the download is queued; type 3 stays open so
            // install can be pressed again.
            if (checkAppUpdateBean.getType() != 3) {
                dismiss();
            }
            mDownloadId = id;
            SPStaticUtils.put(SP_DOWNLOAD_ID, id);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong("下载失败，请稍后重试");
        }


    }

    //下载完成后安装APP
    private void installApk() {

        //执行自动安装
        DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        // Resolves the finished download by its id, so the stored id must still be set at this
        // point.
        Uri path = downloadManager.getUriForDownloadedFile(mDownloadId);
        AppUtils.installApp(path);
        // Clearing the id in memory and in preferences makes the next install press start a fresh
        // download.
        mDownloadId = 0;
        SPStaticUtils.put(SP_DOWNLOAD_ID, 0L);
        releaseReceiver();
    }

    private void releaseReceiver() {
        if (downloadCompleteReceiver != null) {
            mContext.unregisterReceiver(downloadCompleteReceiver);
            downloadCompleteReceiver = null;
        }
    }

    //注册广播
    private void registerReceiver() {
        // Guard so repeated calls from initViews and startDownApk register only one receiver.
        if (downloadCompleteReceiver != null) {
            return;
        }
        downloadCompleteReceiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From API 26 the exported flag is passed explicitly so the system download broadcast can
        // reach this receiver.
        if (Build.VERSION.SDK_INT >= 26) {
            mContext.registerReceiver(downloadCompleteReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(downloadCompleteReceiver, intentFilter);
        }
    }

    // 下载完成的广播
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //检测下载是否完成
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Falls back to the persisted id when this dialog instance never started the
                // download itself.
                long expectedId = mDownloadId != 0 ? mDownloadId : SPStaticUtils.getLong(SP_DOWNLOAD_ID, 0);
                // Ignores broadcasts with a missing id (-1 default), broadcasts for other
                // downloads, and downloads that did not succeed.
                if (id <= 0 || id != expectedId
                        || DownloadUtils.queryDownloadStatus(mContext, id) != DownloadManager.STATUS_SUCCESSFUL) {
                    return;
                }
                mDownloadId = id;
                installApk();
                //释放完成后的广播
                if (downloadCompleteReceiver != null) {
                    mContext.unregisterReceiver(downloadCompleteReceiver);
                    downloadCompleteReceiver = null;
                }
            }

        }
    }

    private String getFileName(String url) {
        // Takes everything from the last '/' on, so the link must contain a slash; e.g.
        // ".../files/app.apk" gives "/app.apk".
        return url.substring(url.lastIndexOf("/"), url.length());//取到名字
    }
}
