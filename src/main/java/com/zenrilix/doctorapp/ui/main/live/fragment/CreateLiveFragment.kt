/*
 * Edits a live-broadcast setup form covering start time, title, anchor, courseware file and cover
 * image. The caller hands in StringBuilders that the fragment changes in place, so the caller
 * reads the latest values without any callback. Text values come from dialogs and the time picker.
 * Courseware and cover files are uploaded through the view model, and the resulting URLs arrive
 * through LiveData observed in addObserve. The time picker is built in initData, and the time
 * row's click handler shows it, so initData must have run before that row is tapped.
 */
package com.zenrilix.doctorapp.ui.main.live.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.guoqi.actionsheet.ActionSheet
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenrilix.common.GlideEngine
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.enum_.UploadEnum
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentCreateLiveBinding
import com.zenrilix.doctorapp.ui.dialog.LiveInputTitleDialog
import com.zenrilix.doctorapp.ui.main.live.vm.CreateLiveViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CreateLiveFragment : BaseFragment<CreateLiveViewModel, FragmentCreateLiveBinding> {
    /**
     * When this is 1, initData hides the courseware and cover rows and their dividers. Any other
     * value keeps them visible.
     */
    private var mBusId: Int = 0
    /**
     * Only the six-argument constructor assigns these builders. They are shared with the caller
     * and always updated by clear followed by append, so the caller's references keep pointing at
     * the current values.
     */
    private lateinit var mTime: StringBuilder
    internal lateinit var mTitle: StringBuilder
    internal lateinit var mAnchor: StringBuilder
    private lateinit var coursewareUrl: StringBuilder
    private lateinit var coverUrl: StringBuilder
    /**
     * Built by initCsTimeSelect. Its own finish and cancel buttons call back into this same
     * instance.
     */
    private lateinit var pvTime: TimePickerView
    /**
     * Tells the upload observer how to treat an image result. Only IMAGE_LIVE_COVER has any
     * handling, so other values make the result do nothing.
     */
    private var uploadEnum: UploadEnum = UploadEnum.IMAGE_LIVE_COVER
    /**
     * Registered as a field initializer, so registration happens before the fragment starts. Only
     * RESULT_OK with a non-null Uri triggers an upload, and that single Uri is wrapped in a
     * one-element list. A cancelled pick or missing data changes nothing.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                val fileUri = result.data?.data
                fileUri?.let { uri ->
                   val uris = mutableListOf(uri)
                    mViewModel.upLoadCourseware(uris,mContext)
                }
            }
        }

    /**
     * Replaced with each non-empty pick in uploadImage.
     */
    private val localMedia: MutableList<LocalMedia> = mutableListOf()

    /** For the fragment manager's restore: the dialog that holds this page closes when restored. */
    constructor() : super()

    constructor(busId: Int, time: StringBuilder, title: StringBuilder, anchor: StringBuilder, coursewareUrl: StringBuilder, coverUrl: StringBuilder) : super() {
        mBusId = busId
        mTime = time
        this.mTitle = title
        this.mAnchor = anchor
        this.coursewareUrl = coursewareUrl
        this.coverUrl = coverUrl
    }

    /**
     * Builds the picker first, then shows the anchor and time already held by the shared builders.
     * The title text view is not pre-filled here.
     */
    override fun initData() {
        super.initData()
        LogCUtils.d(TAG, "initData mBusId = $mBusId")
        initCsTimeSelect(requireContext());
        mBinding.tvAnchor.text = mAnchor.toString()
        mBinding.tvTime.text = mTime.toString()
        if (mBusId == 1) {
            mBinding.line3.visibility = View.GONE
            mBinding.line4.visibility = View.GONE

            mBinding.clCourseware.visibility = View.GONE
            mBinding.clCover.visibility = View.GONE
        }
    }

    /**
     * The title dialog receives 0 and the anchor dialog receives 1. On success each writes the
     * text into both its view and its shared builder.
     */
    override fun initViews() {
        super.initViews()
        LogCUtils.d(TAG, "initViews")
        mBinding.clTime.setOnClickListener {
            pvTime.show();
        }
       mBinding.clTitle.setOnClickListener {
           LiveInputTitleDialog(requireContext(),0,object: OnBasicInterface{
               override fun onSuccess(any: Any) {
                   mBinding.tvTitle.text = any.toString()
                   mTitle.clear()
                   mTitle.append(any.toString())
               }

           }).show()
       }
       mBinding.clAnchor.setOnClickListener {
           LiveInputTitleDialog(requireContext(),1, object :OnBasicInterface{
               override fun onSuccess(any: Any) {
                   mBinding.tvAnchor.text = any.toString()
                   mAnchor.clear()
                   mAnchor.append(any.toString())
               }

           }).show()
       }
        mBinding.clCourseware.setOnClickListener {
            openPdfPicker()
        }
        // The mode is set before the sheet opens so that the later upload result is routed to the
        // cover branch.
        mBinding.clCover.setOnClickListener {
            uploadEnum = UploadEnum.IMAGE_LIVE_COVER
            selectDialog()
        }
    }

    private fun openPdfPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*" // MIME type for all files
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
            "application/vnd.ms-powerpoint",                // .ppt (PowerPoint 97-2003)
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .pptx (PowerPoint 2007 and later)
            "application/pdf"                               // .pdf
        ))
        filePickerLauncher.launch(intent)
    }

    /**
     * The action sheet reports 100 for the album and 200 for the camera, and other values are
     * ignored. If the permission is already granted the picker opens at once. Otherwise the
     * permission screen is shown, with 1 on the album path and 0 on the camera path, and its
     * success callback opens the picker. num is forwarded as the album's maximum selection.
     */
    private fun selectDialog(num: Int = 1) {
        ActionSheet.showSheet(context, {
            when (it) {
                100 -> {//相册
                    if (PermissionDescriptionActivity.storageIsGranted()) {
                        openPhotoAlbum(num)
                    } else {
                        PermissionDescriptionActivity.newInstance(mContext, 1,object :
                            OnBasicInterface{
                            override fun onSuccess(any: Any) {
                                openPhotoAlbum(num)
                            }

                        })
                    }
                }
                200 -> {//拍照储存权限
                    if (PermissionDescriptionActivity.cameraIsGranted()) {
                        openCamera()
                    } else {
                        PermissionDescriptionActivity.newInstance(mContext, 0,object :
                            OnBasicInterface{
                            override fun onSuccess(any: Any) {
                                openCamera()
                            }

                        })
                    }
                }
            }
        }) {

        }
    }

     /**
      * Captured photos go straight to uploadImage. Cancelling leaves all state unchanged.
      */
     fun openCamera() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    uploadImage(result)
                }

                override fun onCancel() {
                }

            });
    }

     /**
      * Lets the user pick up to num images, with thumbnails loaded through the Glide engine.
      * Results go to uploadImage.
      */
     fun openPhotoAlbum(num: Int = 1) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(num)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    uploadImage(result)

                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Kept from the pick so the upload observer can show the file name once the upload finishes.
     */
    private var imageFileName: String? = ""
    /**
     * A null or empty result returns early, leaving localMedia and imageFileName as they were. In
     * cover mode only the first item is uploaded. For example, a two-image album pick uploads
     * result[0] and ignores the second.
     */
    private fun uploadImage(result: MutableList<LocalMedia>) {
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        localMedia.clear()
        localMedia.addAll(result)
        when (uploadEnum) {
            UploadEnum.IMAGE_LIVE_COVER -> {
              // Built from realPath, the file's path on the device, and sent as a File.
              val file =  File(result[0].realPath)
                imageFileName = result[0].fileName
                LogCUtils.d(TAG, "fileName = $imageFileName")
                mViewModel.uploadImage(file, "直播预告封面", mContext)
            }

            else -> {}
        }
    }

    /**
     * Both observers are tied to this fragment's lifecycle. Each one replaces the matching shared
     * URL builder's contents when an upload result arrives.
     */
    override fun addObserve() {
        super.addObserve()
        mViewModel.upLoadImageResult.observe(this)
        {
            when (uploadEnum) {
                UploadEnum.IMAGE_LIVE_COVER -> {
                    // Clearing first means a re-upload replaces the old cover URL instead of
                    // appending to it.
                    coverUrl.clear()
                    coverUrl.append(it.url)
                    imageFileName?.let {
                        // Names longer than 8 characters are shortened to the first 4 characters
                        // plus the extension, e.g. "photo_2024.jpg" shows as "phot....jpg". A name
                        // with no "." shows as the first 4 characters followed by "...".
                        if (it.length <= 8) {
                            mBinding.tvCoverName.text = imageFileName;
                        } else {
                            //name长度大于8
                            val start = it.substring(0, 4);
                            val end = if (it.contains(".")) it.substring(it.lastIndexOf(".")) else "";
                            mBinding.tvCoverName.text = "$start...$end";
                        }
                    }

                    // Switches the upload button label to the re-upload wording after any
                    // successful cover result.
                    mBinding.tvCoverUpload.text ="重新上传"
                }
                else -> {}
            }
        }
        mViewModel.upLoadCoursewareResult.observe(this)
        {
            // Takes the first returned file's fullPath. A null list, an empty list or a null path
            // all become an empty string.
            val urlPath = it.fileRespList?.firstOrNull()?.fullPath?:""

            // An empty path leaves the previous courseware URL and its label untouched.
            if(urlPath.isEmpty()){
                return@observe
            }
            coursewareUrl.clear()
            coursewareUrl.append(urlPath)
            LogCUtils.d(TAG, "1111 result.fullPath = $urlPath")
            mBinding.tvCoursewareName.text ="1234.pdf"
        }
    }

    /**
     * The selectable range runs from now to 7 days ahead, and the wheel starts at now. For
     * example, opening it at 10:00 allows times up to 10:00 on the same weekday next week. The
     * type array shows year, month, day, hour and minute and hides seconds.
     */
    private fun initCsTimeSelect(context: Context) {
        val startDate = Calendar.getInstance()
        val selectDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        selectDate.time = Date()
        endDate.time = Date()
        endDate.add(Calendar.DAY_OF_MONTH, 7);
        pvTime = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {//选中事件回调
                // This check runs at confirm time because the range starts when the picker was
                // built. A time that has since passed is rejected with a toast, and the picker
                // stays open.
                if (date.time < System.currentTimeMillis()) {
                    //当前时间之前
                    ToastUtils.showShort("请选择大于当前时间")
                    return
                }
                // Dismissing only after validation keeps the picker open for another try when the
                // time is rejected.
                pvTime.dismiss()
                mTime.clear()
                mTime.append(getTime(date))
                mBinding.tvTime.text = getTime(date)
            }
        }).setDate(selectDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time) { v ->
                val tvFinish: TextView = v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel: TextView = v.findViewById<TextView>(R.id.tvCancel)
                // returnData passes the wheel's current date to onTimeSelect, which validates it
                // and stores it. Cancel dismisses the picker without touching mTime.
                tvFinish.setOnClickListener(View.OnClickListener { pvTime.returnData() })
                tvCancel.setOnClickListener(View.OnClickListener { pvTime.dismiss() })
            }
            .setOutSideCancelable(false)//false不可取消
            .isCyclic(false)//是否循环滚动
            .setContentTextSize(18)//设置每行字体大小
            .setItemVisibleCount(5)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLabel("", "月", "日", "", "", "")
            .setLineSpacingMultiplier(2.2f)
            .setTextXOffset(0, 0, 0, 10, 0, -10)
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#E4E5E6"))
            .setBgColor(Color.parseColor("#FFFFFF"))
            .isDialog(true)
            .build()
    }

    /**
     * The same pattern feeds both mTime and the time label, so the two always match. "a" inserts
     * the locale's AM/PM marker next to the 24-hour HH. For example, 14:05 is written as the date
     * followed by "PM 14:05" in an English locale.
     */
    private fun getTime(date: Date): String { //可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.time)
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyy-MM-dd a HH:mm")
        return format.format(date)
    }

}
