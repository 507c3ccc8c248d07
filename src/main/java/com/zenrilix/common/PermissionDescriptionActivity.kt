/*
 * Shows a title and explanation for a runtime permission, then requests that permission and
 * reports back through a static OnBasicInterface. Callers start the screen with newInstance, which
 * stores the listener in the companion and then launches the screen with a bus code. onCreate
 * reads that code in initViews, fills the two text views, and issues one request or two chained
 * PermissionUtils requests. A grant finishes the screen and calls onSuccess; most denials open a
 * PermissionRejectTipDialog, which either closes the screen or sends the user to the app's
 * settings page. The companion's isGranted helpers let callers check permission state without
 * starting the screen.
 */
package com.zenrilix.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.dialog.PermissionRejectTipDialog
import com.zenrilix.common.log.LogCUtils

class PermissionDescriptionActivity : Activity(),
        PermissionUtils.SimpleCallback {
    private var mContext: Context? = null
    /**
     * The getter is renamed on the JVM so this String getter does not clash with
     * Activity.getTitle(), which returns CharSequence; title and content hold the text most
     * recently written to the two views.
     */
    @get:JvmName("getTitle_2")
    var title: String = ""
    var content: String = ""

    companion object {
        /**
         * Held in the companion, so every instance shares one listener and a later newInstance
         * call replaces it; because it is lateinit, reading it before any newInstance call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var onBasicInterface: OnBasicInterface
        private const val TAG = "PermissionDescriptionAc"
        /**
         * Stores the listener before startActivity, so it is already in place when the new
         * screen's permission callbacks fire; bus selects the flow in initViews, for example 5
         * asks for camera and then audio.
         */
        fun newInstance(context: Context, bus: Int, onBasicInterface: OnBasicInterface) {
            this.onBasicInterface = onBasicInterface
            val intent = Intent(context, PermissionDescriptionActivity::class.java)
            intent.putExtra("bus", bus)
            context.startActivity(intent)
        }

        fun cameraIsGranted(): Boolean {
            return PermissionUtils.isGranted(Manifest.permission.CAMERA)
        }

        fun audioIsGranted(): Boolean {
            return PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
        }

        fun phoneIsGranted(): Boolean {
            return PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)
        }

        fun storageIsGranted(): Boolean {
            // API level 33 and above check the two media permissions, and lower levels check the
            // external storage read/write pair; the vararg isGranted is true only when every
            // listed permission is granted.
            return if (Build.VERSION.SDK_INT >= 33) {
                PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        /**
         * True only when both camera and audio are granted, which is the same pair that bus 5
         * requests.
         */
        fun liveIsGranted(): Boolean {
            return cameraIsGranted() && audioIsGranted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews looks up tvTitle and tvContent.
        setContentView(R.layout.activity_permission_description)
        initViews()
        mContext = this
    }

    // bus: 0 camera, 1 storage, 2 audio, 3 phone, 4 storage then camera, 5 camera and audio
    fun initViews() {
        // A missing extra falls back to 0, the camera flow; a code outside 0 to 5 leaves title and
        // content empty and requests nothing, so the screen stays open and no callback is made.
        val intExtra = intent.getIntExtra("bus", 0)
        when (intExtra) {
            0 -> {
                title = "摄像头权限使用说明"
                content = "用于拍照、录制视频、扫一扫及实名认证等场景。"
            }
            1 -> {
                title = "存储权限使用说明"
                content = "用在与添加、制作、上传、发布、下载图片和视频以及实名认证等场景中读取和写入相册和文件内容。"
            }
            2 -> {
                title = "录音权限使用说明"
                content = "为了向您提供语音输入，我们需要您允许示例应用使用录音权限，以便获取语音信息。您可以随时在设备系统设置中管理对示例应用的授权，拒绝或取消授权不会影响您使用其他服务。"
            }
            3 -> {
                title = "电话权限使用说明"
                content = "为了向您提供电话功能，我们需要您授予示例应用电话权限，您可以在设备系统设置中随时管理对示例应用的电话权限，拒绝或取消授权不会影响您使用其他服务。"
            }
            4 -> {
                title = "存储权限使用说明"
                content = "用在与添加、制作、上传、发布、下载图片和视频以及实名认证等场景中读取和写入相册和文件内容。"
            }
            5 -> {
                // Bus 5 starts on this storage text, but each path below either finishes at once
                // or replaces the text through updateUi before it makes a request.
                title = "存储权限使用说明"
                content = "用在与添加、制作、上传、发布、下载图片,视频和直播以及实名认证等场景中读取和写入相册和文件内容。"
            }

        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        // This second pass over the same code issues the request; each result arrives later
        // through its own anonymous callback, after the text above is already on screen.
        when (intExtra) {
            0 -> {
                PermissionUtils.permission(Manifest.permission.CAMERA)
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                // finish() only schedules teardown, so onSuccess still runs within
                                // this callback; every grant branch below uses the same order.
                                finish()
                                onBasicInterface.onSuccess()
                            }

                            override fun onDenied() {
                                showPerRejectDialog()
                            }
                        })
                        .request()
            }
            1 -> {
                // Uses the same API-level split as storageIsGranted, so the request covers exactly
                // the permissions that check later tests.
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionUtils.permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    finish()
                                    onBasicInterface.onSuccess()
                                }

                                override fun onDenied() {
                                    showPerRejectDialog()
                                }
                            })
                            .request()
                } else {
                    PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    finish()
                                    onBasicInterface.onSuccess()
                                }

                                override fun onDenied() {
                                    showPerRejectDialog()
                                }
                            })
                            .request()
                }
            }
            2 -> {
                PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                LogUtils.i("audio record onGranted")
                                finish()
                                onBasicInterface.onSuccess()
                            }

                            override fun onDenied() {
                                LogUtils.e("audio record onDenied")
                                showPerRejectDialog()
                            }
                        })
                        .request()
            }
            3 -> {
                PermissionUtils.permission(Manifest.permission.CALL_PHONE)
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                LogUtils.i("打电话 record onGranted")
                                finish()
                                onBasicInterface.onSuccess()
                            }

                            override fun onDenied() {
                                LogCUtils.d("打电话 record onDenied")
                                showPerRejectDialog()
                            }
                        })
                        .request()
            }
            // Bus 4 chains two requests: storage comes first, and camera is requested only after
            // storage is granted.
            4 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionUtils.permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    // Before the camera request, the screen switches to the same
                                    // title and text that bus 0 shows.
                                    title = "摄像头权限使用说明"
                                    content = "用于拍照、录制视频、扫一扫及实名认证等场景。"
                                    findViewById<TextView>(R.id.tvTitle).text = title
                                    findViewById<TextView>(R.id.tvContent).text = content
                                    PermissionUtils.permission(Manifest.permission.CAMERA)
                                            .callback(object : PermissionUtils.SimpleCallback {
                                                override fun onGranted() {
                                                    finish()
                                                    onBasicInterface.onSuccess()
                                                }

                                                // Unlike the other branches, a camera denial here
                                                // still finishes and calls onSuccess, so the caller
                                                // proceeds once storage alone is granted.
                                                override fun onDenied() {
                                                    finish()
                                                    onBasicInterface.onSuccess()
                                                }
                                            })
                                            .request()
                                }

                                // A storage denial stops the chain here, and the camera is never
                                // requested.
                                override fun onDenied() {
                                    showPerRejectDialog()
                                }
                            })
                            .request()
                } else {
                    PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    title = "摄像头权限使用说明"
                                    content = "用于拍照、录制视频、扫一扫及实名认证等场景。"
                                    findViewById<TextView>(R.id.tvTitle).text = title
                                    findViewById<TextView>(R.id.tvContent).text = content
                                    PermissionUtils.permission(Manifest.permission.CAMERA)
                                            .callback(object : PermissionUtils.SimpleCallback {
                                                override fun onGranted() {
                                                    finish()
                                                    onBasicInterface.onSuccess()
                                                }

                                                override fun onDenied() {
                                                    finish()
                                                    onBasicInterface.onSuccess()
                                                }
                                            })
                                            .request()
                                }

                                override fun onDenied() {
                                    showPerRejectDialog()
                                }
                            })
                            .request()
                }
            }
            5 -> {
                // Worked case: if the camera is already granted and audio is not, the camera
                // request is skipped and the flow goes straight to the audio text and request; if
                // both are granted, the screen finishes without a prompt.
                if (cameraIsGranted()) {
                    if (audioIsGranted()) {
                        finish()
                        onBasicInterface.onSuccess()
                    } else {
                        title = "录音权限使用说明"
                        // The audio title goes with the audio description text here, the same text
                        // that bus 2 shows.
                        content = "为了向您提供语音输入，我们需要您允许示例应用使用录音权限，以便获取语音信息。您可以随时在设备系统设置中管理对示例应用的授权，拒绝或取消授权不会影响您使用其他服务。"
                        // Pushes the new pair to the views before the system prompt appears.
                        updateUi()
                        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                                .callback(object : PermissionUtils.SimpleCallback {
                                    override fun onGranted() {
                                        finish()
                                        onBasicInterface.onSuccess()
                                    }

                                    override fun onDenied() {
                                        showPerRejectDialog()
                                    }
                                })
                                .request()
                    }

                } else {
                    title = "摄像头权限使用说明"
                    content = "用于拍照、录制视频、扫一扫及实名认证等场景。"
                    updateUi()
                    // If the camera is missing, it is requested first; on grant, audio is checked
                    // again instead of being assumed missing, since it may already be granted.
                    PermissionUtils.permission(Manifest.permission.CAMERA)
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    if (audioIsGranted()) {
                                        finish()
                                        onBasicInterface.onSuccess()
                                    } else {
                                        title = "录音权限使用说明"
                                        content = "为了向您提供语音输入，我们需要您允许示例应用使用录音权限，以便获取语音信息。您可以随时在设备系统设置中管理对示例应用的授权，拒绝或取消授权不会影响您使用其他服务。"
                                        updateUi()
                                        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                                                .callback(object : PermissionUtils.SimpleCallback {
                                                    override fun onGranted() {
                                                        finish()
                                                        onBasicInterface.onSuccess()
                                                    }

                                                    override fun onDenied() {
                                                        showPerRejectDialog()
                                                    }
                                                })
                                                .request()
                                    }
                                }

                                override fun onDenied() {
                                    // A camera denial ends the flow here, so audio is not
                                    // requested.
                                    showPerRejectDialog()
                                }
                            })
                            .request()
                }
            }
        }
    }

    /**
     * Looks up both views by id on each call and writes whatever title and content currently hold.
     */
    private fun updateUi() {
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
    }

    /**
     * Empty bodies that satisfy PermissionUtils.SimpleCallback; each request in initViews
     * registers its own callback object instead.
     */
    override fun onGranted() {

    }

    override fun onDenied() {
    }

    /**
     * Kept so that a repeated denial can dismiss the previous dialog and onDestroy can dismiss the
     * last one.
     */
    private var rejectDialog: PermissionRejectTipDialog? = null

    /**
     * Reached on any denial; onSuccess is not called on this path. A caller that passed an
     * OnCloseInterface gets onClose when the reject dialog closes this screen.
     */
    fun showPerRejectDialog() {
        Log.d(TAG, "showPerRejectDialog: ")
        // Dismissing a dialog that is still showing keeps a second one from stacking over it when
        // another denial arrives.
        rejectDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        // Both outcomes of the dialog finish this screen; the onSuccess outcome also opens the
        // app's system settings page through launchAppDetailsSettings, where the user can grant
        // the permission.
        rejectDialog = PermissionRejectTipDialog(this, object : OnCloseInterface {
            override fun onClose(any: Any) {
                finish()
                (onBasicInterface as? OnCloseInterface)?.onClose()
            }

            override fun onSuccess(any: Any) {
                PermissionUtils.launchAppDetailsSettings()
                finish()
                (onBasicInterface as? OnCloseInterface)?.onClose()
            }
        })
        rejectDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
        // Dismissing here keeps the dialog from outliving the activity whose window it is attached
        // to, which Android reports as a leaked window.
        rejectDialog?.apply {
            dismiss()
        }
    }
}
