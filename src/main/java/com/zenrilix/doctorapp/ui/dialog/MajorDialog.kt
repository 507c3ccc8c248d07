/*
 * Shows a notice that this app is being withdrawn and offers one of three ways to move to the
 * package in DOCTOR_PACKAGE_NAME. initData picks the action: launch that package if it is
 * installed, open it in the app market if the market package is present, or else download an APK.
 * The download path runs checkVersion, then onClickUpdate, then startDownApk or installApk. Its
 * state lives in the instance fields plus a "downloadId" value in SPStaticUtils, so a download
 * survives the dialog and app restarts. DownloadCompleteReceiver, registered on mContext, installs
 * the file when the system reports completion.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.Gravity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.patient.CheckAppUpdateBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.util.DownloadUtils
import com.zenrilix.doctorapp.databinding.DialogMajorBinding

import java.io.File

class MajorDialog(context: Context, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogMajorBinding>(context, R.style.BaseDialog, onBasicInterface) {

    /**
     * content and btnText live in the companion, so every instance shares them and each initData
     * call overwrites them. The CLICK_* values select what the confirm button does.
     */
    companion object {
        private const val DOCTOR_PACKAGE_NAME = "com.qlk.ymz"
        private var content = "即日起，【橙果助手APP】将下架，不再使用。检测到您已经安装了【橙果健康医生版】APP，点击此处即可直接跳转至医生版APP，开始您的专业医疗工作。"
        private var btnText = "跳转【橙果健康医生版】APP"
        private const val CLICK_OPEN_DOCTOR_APP = 0
        private const val CLICK_OPEN_HUAWEI_MARKET = 1
        private const val CLICK_DOWNLOAD_APP = 2
    }

    /**
     * Holds the server response once a newer version is known. startDownApk reads drAndroidLink
     * from it, so it must be set before a download starts.
     */
    private var checkAppUpdateBean: CheckAppUpdateBean? = null
    private var apkFile: File? = null
    /**
     * Keeps this default until checkVersion replaces it with the name taken from the download
     * link.
     */
    private var fileName = "chengguojiankang.apk"
    private var downloadCompleteReceiver: DownloadCompleteReceiver? = null
    /**
     * Zero means no download is recorded. The value is mirrored in SPStaticUtils under
     * "downloadId" so it can be resumed or installed later.
     */
    private var mDownloadId: Long = 0

    override fun initData() {
        super.initData()
        val installDoctorApp = AppUtils.isAppInstalled(DOCTOR_PACKAGE_NAME)
        val isInstallHuaweiAppMarket = AppUtils.isAppInstalled("com.huawei.appmarket")
        var clickStatus = CLICK_OPEN_DOCTOR_APP
        // The branches are checked in order, so an installed doctor package wins even when the
        // market package is also present.
        when {
            installDoctorApp -> {
                clickStatus = CLICK_OPEN_DOCTOR_APP
                content =
                    "即日起，【橙果助手APP】将下架，不再使用。检测到您已经安装了【橙果健康医生版】APP，点击此处即可直接跳转至医生版APP，开始您的专业医疗工作。"
                btnText = "跳转【橙果健康医生版】APP"
            }
            isInstallHuaweiAppMarket -> {
                clickStatus = CLICK_OPEN_HUAWEI_MARKET
                content =
                    "即日起，【橙果助手APP】将下架，不再使用。为了给您带来更好的服务体验，我们推荐您使用功能相同的【橙果健康医生版APP】。请点击此处跳转至应用市场下载并安装。"
                btnText = "跳转应用市场"
            }
            else -> {
                clickStatus = CLICK_DOWNLOAD_APP
                content =
                    "即日起，【橙果助手APP】将下架，不再使用。为了给您带来更好的服务体验，我们推荐您使用功能相同的【橙果健康医生版APP】。请点击此处下载【橙果健康医生版APP】安装包。"
                btnText = "下载安装包"
            }
        }
        mBinding.tvContent.text = content
        mBinding.tvConfirm.text = btnText
        // The listener captures clickStatus as it stood when initData finished, so the action
        // matches the text already shown.
        mBinding.tvConfirm.setOnClickListener {
            when (clickStatus) {
                CLICK_OPEN_DOCTOR_APP -> AppUtils.launchApp(DOCTOR_PACKAGE_NAME)
                CLICK_OPEN_HUAWEI_MARKET -> openHuaweiAppMarket(context, DOCTOR_PACKAGE_NAME)
                CLICK_DOWNLOAD_APP -> {
                    // 注册下载完成广播
                    registerReceiver()
                    // 下载应用
                    checkVersion()
                }
            }
        }
    }

    /**
     * setPackage limits the view intent to the market package. If no activity matches, the
     * exception is only printed and the click has no visible effect.
     */
    private fun openHuaweiAppMarket(context: Context, packageName: String) {
        try {
            val uri = Uri.parse("appmarket://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.huawei.appmarket")
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * 检查更新请求
     */
    private fun checkVersion() {
        // A response whose latest equals the running version name stops with a toast, and nothing
        // is stored or downloaded.
        RetrofitManager.getInstance().apiAppManager().checkVersion()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<CheckAppUpdateBean>() {
                override fun onSuccess(data: CheckAppUpdateBean) {
                    super.onSuccess(data)
                    LogUtils.d("data = " + data)
                    val appVersionName: String = AppUtils.getAppVersionName()
                    if (appVersionName == data.latest) {
                        ToastUtils.showShort("当前已是最新版本")
                        return
                    }
                    checkAppUpdateBean = data
                    //获取下载地址
                    val drAndroidLink = data.drAndroidLink
                    //设置文件名称
                    fileName = getFileName(drAndroidLink)
                    //设置文件存储位置
                    apkFile = if (Build.VERSION.SDK_INT >= 29) {
                        //Android 10
                        val externalFilesDir =
                            mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        // On API 29 and up the file goes to the app-specific external Downloads
                        // directory. fileName already starts with "/", so "…/Download" +
                        // "/app.apk" gives "…/Download/app.apk".
                        File(externalFilesDir?.path + fileName)
                    } else {
                        // Below API 29 the path is built under the root of shared external storage
                        // instead.
                        val dir = "/com.zenrilix.doctorapp/app"
                        val downloadDir = Environment.getExternalStorageDirectory().path + dir
                        File(downloadDir + File.separator + fileName)
                    }
                    onClickUpdate()
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogUtils.d("onFail msg= " + msg)
                }
            })

    }

    /**
     * Decides between resuming, waiting and installing, based on the persisted download id.
     */
    fun onClickUpdate() {
        mDownloadId = SPStaticUtils.getLong("downloadId", 0L)
        // With a stored id, the status is compared against DownloadManager constants. Paused or
        // failed downloads start over. Pending or running ones are left alone so a second copy is
        // not queued. A successful one is installed straight away.
        if (mDownloadId != 0L) {
            val status: Int = DownloadUtils.queryDownloadStatus(mContext, mDownloadId)
            when (status) {
                DownloadManager.STATUS_PAUSED,
                DownloadManager.STATUS_FAILED,
                -> {
                    //重新启动下载
                    startDownApk()
                }
                DownloadManager.STATUS_PENDING,
                DownloadManager.STATUS_RUNNING -> {
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    //下载完毕，直接安装
                    installApk()
                }
            }
        } else {
            //删除本地文件
            FileUtils.delete(apkFile)
            // No download is recorded, so any stale local file is removed before a fresh download
            // is queued.
            startDownApk()
        }

    }

    /**
     * Does nothing when the link is null or empty.
     */
    private fun startDownApk() {
        val apkUrl = checkAppUpdateBean?.drAndroidLink
        if (!StringUtils.isEmpty(apkUrl)) {
            try {
                //删除之前下载的文件安装包
                FileUtils.deleteAllInDir(apkFile)
                // The returned id is saved to both the field and preferences. After that the
                // dialog is dismissed, but the receiver stays registered on mContext to catch
                // completion.
                val downloadId = DownloadUtils.downLoadFile(mContext, apkUrl, fileName)
                ToastUtils.showLong("应用正在下载...")
                dismiss()
                mDownloadId = downloadId
                SPStaticUtils.put("downloadId", downloadId)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShort("下载失败")
                // If queuing throws, no completion broadcast will arrive, so the receiver is
                // unregistered here to avoid leaving it attached.
                downloadCompleteReceiver?.run {
                    mContext.unregisterReceiver(this)
                    downloadCompleteReceiver = null
                }
            }
        }
    }

    /**
     * Asks the system DownloadManager for the finished file's Uri using mDownloadId. The id is
     * then reset to 0 in memory and in preferences, so the next tap starts a new download instead
     * of reinstalling.
     */
    private fun installApk() {
        val mDownloadManager =
            mContext.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // 下载成功，安装APK
        val uri: Uri? = mDownloadManager.getUriForDownloadedFile(mDownloadId)
        AppUtils.installApp(uri)
        mDownloadId = 0
        SPStaticUtils.put("downloadId", 0L)

    }

    private fun registerReceiver() {
        // The null check stops a second registration, which would otherwise run installApk twice
        // for one completion.
        if (downloadCompleteReceiver != null) return
        downloadCompleteReceiver = DownloadCompleteReceiver()
        val filter = IntentFilter()
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= 26) {
            mContext.registerReceiver(
                downloadCompleteReceiver, filter,
                Context.RECEIVER_VISIBLE_TO_INSTANT_APPS
            )
        } else {
            mContext.registerReceiver(downloadCompleteReceiver, filter)
        }
    }

    /***
     * 获取文件名称
     * @param url String
     * @return String
     */
    private fun getFileName(url: String): String {
        val beginIndex = url.lastIndexOf("/")
        return url.substring(beginIndex, url.length)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val m = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(m)
        // The dialog is 80% of the screen width. On a 1080 px wide display that is 864 px, and the
        // height stays as the window attributes give it.
        window.setLayout(m.widthPixels * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * An inner class, so it can call installApk and read mDownloadId of the dialog that registered
     * it.
     */
    inner class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // 下载完成后自动安装
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                ToastUtils.showShort("下载完成")
                installApk()
                downloadCompleteReceiver?.run {
                    mContext.unregisterReceiver(this)
                    downloadCompleteReceiver = null
                }
            }
        }
    }
}
