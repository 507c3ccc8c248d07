/*
 * Runs the clinic settings screen where a doctor edits the clinic name, head portrait,
 * introduction, welcome text, consultation fee and a video introduction, then saves or previews
 * it. The view model loads the clinic detail, and its observer fills both the views and the
 * clinicInfo request. After that, the text watcher, the fee value read in onResume and the upload
 * observers keep changing clinicInfo. Picked or captured photos go through EditImageActivity, come
 * back as ImageData.bitmap and are uploaded as the head; a video is uploaded first, then its first
 * frame is uploaded as the cover. certImageEnum tells the shared image-upload observer which
 * fields a response belongs to, and bus tells the save observer whether to route onward or open
 * the web preview.
 */
package com.zenrilix.user

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.guoqi.actionsheet.ActionSheet
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenrilix.common.ImageData
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseApplication
import com.zenrilix.common.dialog.BottomMenuFragment
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.dialog.MenuItem
import com.zenrilix.common.dialog.SaveTipDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.getOrFalse
import com.zenrilix.common.extensions.getOrZero
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.doctor.ShowImageEnum
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.ImgUtils
import com.zenrilix.common.utils.VideoSizeFilter
import com.zenrilix.user.databinding.ActivityInputHospitalInfoBinding
import com.zenrilix.user.vm.DoctorViewMode
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import java.io.IOException
import java.util.ArrayList

class InputHospitalInfoActivity : BaseActivity<DoctorViewMode, ActivityInputHospitalInfoBinding>() {
    companion object {
        const val TAG = ""

        /**
         * Starts this screen with busId as an extra; FLAG_ACTIVITY_NEW_TASK lets a non-activity
         * context start it. With busId 1, an unchanged back press goes through getDoctorInfo, and
         * that routing also checks the face and real-name flags. Any other busId leaves straight
         * to main on an unchanged back press, and after a save it routes by registered state only.
         */
        fun startAct(context: Context, busId: Int) {
            Intent().apply {
                setClass(context, InputHospitalInfoActivity::class.java)
                putExtra("busId", busId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * Entry mode read from the intent in initData; it is 0 when the extra is absent.
     */
    private var busId = 0
    /**
     * Request body that saveClinic validates and sends; it is assigned only in addObserve, so the
     * text watcher and click handlers must not read it before then.
     */
    private lateinit var clinicInfo: BasicRequest.SaveClinic
    private lateinit var headPortrait: BasicRequest.Image
    private lateinit var videoIntro:BasicRequest.VideoIntro
    /**
     * Chosen action for the next save result: 0 routes via getDoctorInfo, 1 opens the H5 preview
     * page. It is set just before each saveClinic call because the save observer reads it only
     * later.
     */
    private var bus = 0
    /**
     * Set when a new head or video upload succeeds; onBack treats either flag as an unsaved edit
     * even when the text fields match the loaded detail.
     */
    private var ivHeadChange=false
    private var ivUploadChange=false
    /**
     * Doctor data read once when the activity is created; initViews and initData use its
     * certificate and open status to pick the close icon and the button label.
     */
    private var doctorData: DoctorData = DoctorDao.getDoctorData()

    /**
     * Last loaded clinic detail, null until the detail observer runs; onBack compares the current
     * texts against it.
     */
    private var clinicDetail: BasicResponse.ClinicDetail? = null

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume so the page's visible time is tracked each time it
        // is shown.
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_CLINIC_SETTINGS)
    }

    override fun initViews() {
        super.initViews()

        BarUtils.setStatusBarColor(window, Color.WHITE)
        // Each label gets a red " *" suffix marking a required field; these three match the fields
        // saveClinic rejects when empty.
        SpanUtils.with(mBinding.tvHosName)
            .append("诊室名称").append(" *").setForegroundColor(Color.RED).create()
        SpanUtils.with(mBinding.tvHeadText1)
            .append("个人头像").append(" *").setForegroundColor(Color.RED).create()
        SpanUtils.with(mBinding.tvText2)
            .append("图文问诊费").append(" *").setForegroundColor(Color.RED).create()
        mBinding.titleBar.setLeftIcon(R.drawable.icon_left_close)
        // The close icon is replaced by a back arrow only when certificateState is 2 and
        // clinicOpenStatus is 1.
        if (doctorData.certificateState==2&&doctorData.clinicOpenStatus==1){
            mBinding.titleBar.setLeftIcon(R.drawable.icon_black_left_arrow)
        }
        // Debounced so repeated taps do not send several saves; bus 0 makes the save result route
        // through getDoctorInfo.
        mBinding.btComplete.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLINIC_SETTINGS,"保存")
                bus = 0
                saveClinic(false)
            }
        })
        mBinding.titleBar.leftView.setOnClickListener { onBack() }
        // Preview saves with preview=true and bus 1, so the save observer opens the H5 clinic view
        // instead of leaving the screen.
        mBinding.titleBar.rightView.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLINIC_SETTINGS,"预览")
                bus = 1
                saveClinic(true)
            }
        })
        mBinding.ivHead.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLINIC_SETTINGS,"上传头像")
            checkPermissions(1)
        }
        // The fee page receives the current fee as a string, so 50 becomes "50" and an unparsable
        // loaded fee is passed as "-1". onResume then reads BaseApplication.registrationFee to
        // apply a new fee.
        mBinding.clFee.setOnClickListener { view ->
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLINIC_SETTINGS,"问诊调价")
            val postcard = ARouter.getInstance().build("/app/activity/setFee")
            postcard.withString("registrationFee", clinicInfo.registrationFee.toString()).navigation()
        }
        mBinding.etFee.setOnClickListener{ view ->
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLINIC_SETTINGS,"问诊调价")
            val postcard = ARouter.getInstance().build("/app/activity/setFee")
            postcard.withString("registrationFee", clinicInfo.registrationFee.toString()).navigation()
        }
        mBinding.tvShow.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLINIC_SETTINGS,"查看示例")
            startActivity(ShowImgActivity.newInstance(context, ShowImageEnum.WELCOME_EXAMPLE_IMAGE))
        }
        mBinding.ivVideo.setOnClickListener {
            // Plays the bundled raw resource examples_video through an android.resource URI built
            // from this package name.
            val videoPath = "android.resource://" + packageName + "/raw/examples_video"
            ARouter.getInstance().build("/tuiK/activity/video")
                .withString("videoUrl", videoPath)
                .navigation()
        }
        // Type 8 opens the video source menu, while a tap on the head uses type 1 for the photo
        // sheet.
        mBinding.ivUpload.setOnClickListener {
            checkPermissions(8)
        }
        mBinding.etHosName.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Updates the counter and mirrors the text into clinicInfo.name on every edit, then
            // refreshes the button colour. For example, 7 characters shows "7/15". This also fires
            // when the detail observer calls setText.
            override fun afterTextChanged(s: Editable) {
                val length = mBinding.etHosName.text.length
                mBinding.tvHosNameLength.text = "$length/15"
                clinicInfo.name=mBinding.etHosName.text.toString()
                checkBtnBg()
            }

        })
    }

    /**
     * Compares the current name, introduction and welcome text with the loaded detail, using an
     * empty string when the detail or a field is null, and also checks both upload flags. With no
     * change it leaves directly. Otherwise the dialog offers saving with bus 0, which leaves
     * through the save result, or discarding, which leaves the same way as the unchanged case.
     */
    private fun onBack() {
        val name = mBinding.etHosName.text.toString()
        val intro = mBinding.leIntroduce.contentText.toString()
        val welcome = mBinding.leWelcome.contentText.toString()
        val nameUnchanged = name == clinicDetail?.name ?: ""
        val introUnchanged = intro == clinicDetail?.textIntro ?: ""
        val welcomeUnchanged = welcome == clinicDetail?.welcomePatient ?: ""
        if (nameUnchanged&&introUnchanged&&welcomeUnchanged&&!ivHeadChange&&!ivUploadChange) {
            if (busId==1){
                getDoctorInfo()
            }else{
                goMainActivity()
            }
        } else {
            SaveTipDialog(context, "不保存", "保存并退出", "是否保存编辑的内容？", object : OnCloseInterface {
                override fun onSuccess(any: Any) {
                    bus = 0
                    saveClinic(false)
                }

                override fun onClose(any: Any) {
                    if (busId==1){
                        getDoctorInfo()
                    }else{
                        goMainActivity()
                    }
                }
            }).show()
        }
    }

    private fun goMainActivity() {
        ARouter.getInstance().build("/app/activity/ui/main").navigation()
    }
    private fun goMultiActivity() {
        startActivity(Intent(this, MultiSiteMedicalActivity::class.java))
    }

    /**
     * Checks, in this order, the name in both the field and clinicInfo, the head's original URL,
     * and then the fee text and a non-negative fee; only the first failing message is shown. A fee
     * of -1 from a failed parse fails here. On success it copies the preview flag and the two long
     * texts into clinicInfo and hands it to the view model; the outcome arrives in
     * saveClinicResult.
     */
    fun saveClinic(preview:Boolean){
        if (TextUtils.isEmpty(mBinding.etHosName.text.toString())||clinicInfo.name.isNullOrEmpty()){
            ToastUtils.showShort("诊室名称不能为空")
        }else if (clinicInfo.headPortrait.originalImgUrl.isNullOrEmpty()){
            ToastUtils.showShort("头像不能为空")
        }else if (TextUtils.isEmpty(mBinding.etFee.text.toString())||clinicInfo.registrationFee<0){
            ToastUtils.showShort("图文问诊费不能为空")
        } else{
            clinicInfo.preview=preview
            clinicInfo.textIntro=mBinding.leIntroduce.contentText
            clinicInfo.welcomePatient=mBinding.leWelcome.contentText
            mViewModel.saveClinic(clinicInfo)

        }
    }
    override fun initData() {
        super.initData()
        busId = intent.getIntExtra("busId",0)
        // Clears the shared fee value that onResume checks, so a value left from an earlier visit
        // is not applied.
        BaseApplication.registrationFee=""
        mBinding.btComplete.setText("完成，开启在线执业")
        // The button text depends on clinicOpenStatus: 1 gives the plain save label, and other
        // values give the label that also starts online practice.
        if (doctorData.clinicOpenStatus==1){
            mBinding.btComplete.setText("保存")
        }

    }

    override fun loadData() {
        super.loadData()
        // The detail arrives in clinicDetailResult, which is observed in addObserve.
        mViewModel.getClinicDetail()
    }

    override fun showLoading() {
        super.showLoading()
        // Shows a loading dialog labelled as uploading, in addition to the base behaviour.
        LoadingDialog.showLoading(context, "上传中")
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * Sends the system back press through the same unsaved-changes check as the title-bar button,
     * without calling super.
     */
    override fun onBackPressed() {
        onBack()
    }

    override fun addObserve() {
        super.addObserve()
        // The request objects are created here, before the observers are registered, so every
        // observer below finds them assigned.
        headPortrait=BasicRequest.Image()
        videoIntro=BasicRequest.VideoIntro()
        clinicInfo=BasicRequest.SaveClinic(headPortrait,videoIntro)
        // Fills the views and clinicInfo from the server detail. A null head portrait is replaced
        // by a default-constructed one, so the code below needs no null checks on it.
        mViewModel.clinicDetailResult.observe(this) { clinicDetail: BasicResponse.ClinicDetail ->
            this@InputHospitalInfoActivity.clinicDetail=clinicDetail
            mBinding.etHosName.setText(clinicDetail.name)
            val headPortraitObj = clinicDetail.headPortrait ?: BasicResponse.HeadPortrait()
            Glide.with(this).load(headPortraitObj.originalImgUrl).into(mBinding.ivHead)
            mBinding.leIntroduce.setContentText(clinicDetail.textIntro)
            mBinding.leWelcome.setContentText(clinicDetail.welcomePatient)

            clinicInfo.doctorId=clinicDetail.doctorId
            clinicInfo.clinicId=clinicDetail.id
            clinicInfo.name=clinicDetail.name.toString()
            clinicInfo.textIntro=clinicDetail.textIntro ?: ""
            clinicInfo.welcomePatient=clinicDetail.welcomePatient ?: ""

            headPortrait.key=headPortraitObj.key
            headPortrait.originalImgUrl=headPortraitObj.originalImgUrl
            headPortrait.thumbnailImgUrl=headPortraitObj.thumbnailImgUrl
            clinicInfo.headPortrait=headPortrait
            // A fee string that toInt cannot parse, such as "12.5", becomes -1, which keeps the
            // button gray and makes saveClinic reject the save until a fee is set. A fee of "50"
            // becomes 50 and shows as "￥50/次".
            try {
                clinicInfo.registrationFee=clinicDetail.registrationFee.toInt()
            }catch (e:Exception){
                clinicInfo.registrationFee=-1
            }
            mBinding.etFee.setText("￥"+clinicInfo.registrationFee+"/次")
            // The video fields are copied one by one from the detail into the request.
            videoIntro.coverImgUrl = clinicDetail.videoIntro.coverImgUrl
            videoIntro.coverKey = clinicDetail.videoIntro.coverKey
            videoIntro.videoKey = clinicDetail.videoIntro.videoKey
            videoIntro.videoUrl = clinicDetail.videoIntro.videoUrl
            clinicInfo.videoIntro=videoIntro
            // Glide loads the video URL as the preview only when one exists.
            if (!StringUtils.isEmpty(clinicDetail.videoIntro.videoUrl)) {
                Glide.with(this).load(clinicDetail.videoIntro.videoUrl).into(mBinding.ivUpload)
            }
            checkBtnBg()
        }
        // Runs after a successful save: bus 0 refreshes the doctor data and routes onward, and bus
        // 1 opens the H5 clinic view page built from the configured H5 base URL.
        mViewModel.saveClinicResult.observe(this) {
            if (bus == 0) {
                getDoctorInfo()
            } else if (bus==1){
                val toWeb = Host.getH5BaseUrl() + "/user/clinicView"
                ARouter.getInstance().build("/app/activity/ui/web")
                    .withString("autWebUrl", toWeb)
                    .navigation()
            }
        }
        // One observer serves both image uploads, and certImageEnum decides whether a response
        // fills the head portrait or the video cover. The head preview is drawn from the local
        // ImageData.bitmap, while the cover preview is drawn from the returned URL.
        mViewModel.upLoadImageResult.observe(this) { file: BasicResponse.UpLoadImage ->
            when (certImageEnum) {
                CertImageEnum.IMAGE_HEAD -> {
                    ivHeadChange=true
                    headPortrait.key = file.fileId
                    headPortrait.originalImgUrl = file.url
                    headPortrait.thumbnailImgUrl = file.storePath
                    Glide.with(this).load(ImageData.bitmap).into(mBinding.ivHead)
                }
                CertImageEnum.IMAGE_VIDEO_COVER -> {
                    clinicInfo.videoIntro.coverKey = file.fileId
                    clinicInfo.videoIntro.coverImgUrl = file.url
                    Glide.with(this).load(file.url).into(mBinding.ivUpload)
                }
                else -> {
                }
            }
        }
        // After the video itself uploads, the first frame of the local file is extracted, saved to
        // the album as a JPEG and uploaded as the cover. The video key and URL are stored only
        // when that save succeeds; otherwise a failure toast is shown. This relies on
        // videoFilePath still holding the file that uploadVideo sent.
        mViewModel.upLoadVideoResult.observe(this) { file: BasicResponse.UpLoadImage ->
            val f = File(videoFilePath!!)
            //创建一个获取视频缩略图的对象
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(f.absolutePath)
            //第一帧
            val frameAtTime = retriever.frameAtTime
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            retriever.release()
            val coverFile = ImageUtils.save2Album(frameAtTime, Bitmap.CompressFormat.JPEG)
            if (coverFile != null) {
                ivUploadChange=true
                clinicInfo.videoIntro.videoKey = file.fileId
                clinicInfo.videoIntro.videoUrl = file.url
                videoPath = file.url
                mViewModel.uploadImage(coverFile, "视频封面")
                certImageEnum = CertImageEnum.IMAGE_VIDEO_COVER
            } else {
                ToastUtils.showShort("上传失败")
            }
            Log.d("ddd","duration=="+duration)
        }
    }

    /**
     * The button is gray by default and turns red only when clinicInfo.name and the name field are
     * both non-empty, the head has an original URL and the fee is at least 0. For example, a fee
     * of -1 keeps it gray even with a name and a head.
     */
    private fun checkBtnBg() {
        mBinding.btComplete.background = ContextCompat.getDrawable(context,
            R.drawable.btn_gray_bg)
        if (!clinicInfo.name.isNullOrEmpty()&&mBinding.etHosName.text.isNotEmpty()&&!clinicInfo.headPortrait.originalImgUrl.isNullOrEmpty()&&clinicInfo.registrationFee>=0){
            mBinding.btComplete.background = ContextCompat.getDrawable(context,
                R.drawable.btn_red_bg)
        }
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_CLINIC_SETTINGS)
        // A non-empty shared fee overrides the loaded one; a value that is not an integer is
        // ignored, which leaves the previous fee and text in place.
        if (!StringUtils.isEmpty(BaseApplication.registrationFee)){
            try {
                clinicInfo.registrationFee=BaseApplication.registrationFee.toInt()
                mBinding.etFee.setText("￥"+clinicInfo.registrationFee+"/次")
            }catch (e:Exception){

            }
        }

    }

    /**
     * Refreshes and stores the doctor data, then picks the next screen. With busId 1 and a true
     * faceFlag, it goes to authentication when authRealName is true and to face authentication
     * otherwise, both with aBusId 1. When faceFlag is not true, or busId is not 1, registeredState
     * 0 or 1 opens MultiSiteMedicalActivity and other values open the main screen. A failure only
     * shows the message and the screen stays open.
     */
    private fun getDoctorInfo() {
        RetrofitManager.getInstance().apiDoctor().getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {

                override fun onSuccess(data: DoctorData) {
                    super.onSuccess(data)
                    DoctorDao.saveDoctorData(data)
                    if (busId==1){
                        if (data.faceFlag.getOrFalse()){
                            if(data.authRealName.getOrFalse()){
                                ARouter.getInstance().build("/app/activity/authentication")
                                    .withInt("aBusId", 1)
                                    .navigation()
                            }else{
                                ARouter.getInstance().build("/app/activity/faceAuthentication")
                                    .withInt("aBusId", 1)
                                    .navigation()
                            }
                        }else{
                            when(data.registeredState.getOrZero()){
                                0,1->{
                                    goMultiActivity()
                                }
                                else->{
                                    goMainActivity()
                                }
                            }
                        }
                    }else{
                        when(data.registeredState.getOrZero()){
                            0,1->{
                                goMultiActivity()
                            }
                            else->{
                                goMainActivity()
                            }
                        }

                    }

                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * Evaluated once at construction; it decides whether the camera output URI comes from
     * ImgUtils.createImageUri or from a file.
     */
    private val isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
    private var imageUri: Uri? = null
    /**
     * Request codes matched in onActivityResult; CHECK_IMAGE_REQUEST is the Matisse video pick and
     * EDIT_CODE is the image editor.
     */
    private val FILE_CAMERA_RESULT_CODE = 10120
    private val CHOOSE_REQUEST_CODE = 10121
    private val EDIT_CODE = 10122
    private val CHECK_IMAGE_REQUEST = 23
    private val CAPTURE_VIDEO_CODE = 66

    /**
     * Type 1 opens the head photo sheet and type 8 opens the video menu; any other type does
     * nothing. In the video menu, position 0 picks from the album after storage access and
     * position 1 records with the camera after camera access. When access is not granted, it asks
     * through PermissionDescriptionActivity first and continues in its success callback.
     */
    private fun checkPermissions(type: Int) {
        when (type) {
            1 -> {
                actionSheet()
            }
            8 -> {
                BottomMenuFragment(this)
                    .addMenuItems(MenuItem("从相册选择"))
                    .addMenuItems(MenuItem("拍摄"))
                    .setOnItemClickListener { view, position ->
                        when (position) {
                            0 -> if (PermissionDescriptionActivity.storageIsGranted()) {
                                pickPhoto()
                            } else {
                                PermissionDescriptionActivity.newInstance(
                                    context,
                                    1,
                                    object : OnBasicInterface {
                                        override fun onSuccess(any: Any) {
                                            pickPhoto()
                                        }
                                    })
                            }
                            1 -> if (PermissionDescriptionActivity.cameraIsGranted()) {
                                shootVideo()
                            } else {
                                PermissionDescriptionActivity.newInstance(
                                    context,
                                    0,
                                    object : OnBasicInterface {
                                        override fun onSuccess(any: Any) {
                                            shootVideo()
                                        }
                                    })
                            }
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Records a video with PictureSelector and uploads the real path of the first result; an empty
     * result or a cancel does nothing.
     */
    internal fun shootVideo() {
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofVideo())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (CollectionUtils.isNotEmpty(result)) {
                        val media = result[0]
                        videoFilePath = media!!.realPath
                        uploadVideo()
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Maps sheet position 100 to picking a photo (type 1, needs storage) and 200 to taking one
     * (type 2, needs camera); other positions and cancel do nothing.
     */
    private fun actionSheet() {
        ActionSheet.showSheet(context,
            object : ActionSheet.Callback {
                override fun clickItem(position: Int) {
                    when (position) {
                        100 -> {
                            val isStorageGranted = PermissionDescriptionActivity.storageIsGranted()

                            if (isStorageGranted) {
                                openFileOrTakePhoto(1)
                            } else {
                                PermissionDescriptionActivity.newInstance(
                                    context,
                                    1,
                                    object : OnBasicInterface {
                                        override fun onSuccess(any: Any) {
                                            openFileOrTakePhoto(1)
                                        }
                                    })
                            }
                        }
                        200 -> {
                            val isCameraGranted = PermissionDescriptionActivity.cameraIsGranted()
                            if (isCameraGranted) {
                                openFileOrTakePhoto(2)
                            } else {
                                PermissionDescriptionActivity.newInstance(
                                    context,
                                    0,
                                    object : OnBasicInterface {
                                        override fun onSuccess(any: Any) {
                                            openFileOrTakePhoto(2)
                                        }
                                    }
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }
            }, object : ActionSheet.CancleCallback {
                override fun clickItem(dialog: DialogInterface?) {}
            })
    }

    /**
     * 选取文件或拍照
     *
     * @param type 1:选取文件 2:拍照
     */
    internal fun openFileOrTakePhoto(type: Int) {
        // Type 1 picks an image from the media store under CHOOSE_REQUEST_CODE; any other type
        // takes a photo.
        if (type == 1) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*")
            startActivityForResult(intent,
                CHOOSE_REQUEST_CODE)
        } else {
            // 去拍照
            val captureIntent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // On Q and above the URI comes from ImgUtils.createImageUri. Below Q it is a file URI
            // wrapped by FileProvider with read permission granted on N and above, or a plain file
            // URI plus a media-scan broadcast on older versions.
            if (isAndroidQ) {
                imageUri = ImgUtils.createImageUri(context)
            } else {
                try {
                    val imageFile = ImgUtils.createImageFile(context)
                    if (imageFile != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //通过FileProvider创建一个content类型的Uri
                            imageUri = FileProvider.getUriForFile(this@InputHospitalInfoActivity,
                                packageName + ".fileprovider",
                                imageFile)
                            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } else {
                            imageUri = Uri.fromFile(imageFile)
                            //扫描图片
                            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                imageUri))
                        }
                    }
                } catch (e: IOException) {
                    // On IOException the stack trace is printed and imageUri keeps whatever value
                    // it already had.
                    e.printStackTrace()
                }
            }
            // When a URI exists, the capture intent that is started writes into a new row inserted
            // into the external images table with empty values. That inserted URI replaces
            // imageUri, which onActivityResult later passes to the editor.
            if (imageUri != null) {
                val intent =
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val values = ContentValues()
                imageUri = this@InputHospitalInfoActivity.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(intent,
                    FILE_CAMERA_RESULT_CODE)
            }
        }
    }

    //*********相册拿视频***************
    fun pickPhoto() {
        // Opens Matisse for a single video only, filtered by VideoSizeFilter, with no capture and
        // no preview; the path comes back under CHECK_IMAGE_REQUEST.
        Matisse.from(this)
            .choose(MimeType.ofVideo(), false)
            .countable(true)
            .capture(false)
            .showSingleMediaType(true)
            .maxSelectable(1)
            .captureStrategy(CaptureStrategy(true,
                application.packageName + ".fileprovider"))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .addFilter(VideoSizeFilter())
            .imageEngine(GlideEngine())
            .showPreview(false)
            .forResult(CHECK_IMAGE_REQUEST)
    }

    private var uri: Uri? = null
    private var videoFilePath: String? = null
    /**
     * Resolves uri to a file path with ImgUtils.getPath and opens EditImageActivity under
     * EDIT_CODE.
     */
    private fun editImage() {
        val realPath = ImgUtils.getPath(context, uri)
        val intent = Intent(this, EditImageActivity::class.java)
        intent.putExtra("imagePath", realPath)
        startActivityForResult(intent, EDIT_CODE)
    }

    /**
     * Set right after an image upload is started and read by the image-upload observer to route
     * the response.
     */
    private lateinit var certImageEnum: CertImageEnum
    private var videoPath = ""
    private var fileName = ""

    /**
     * Requires videoFilePath to be set; the video observer reads the same path again to build the
     * cover.
     */
    private fun uploadVideo() {
        val file = File(videoFilePath!!)
        mViewModel.upLoadVideo(file,"视频简介")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With RESULT_OK, album and camera images go to the editor, and a video pick takes the
        // first Matisse path and uploads it.
        if (RESULT_OK == resultCode) {
            if (requestCode == CHOOSE_REQUEST_CODE) {
                //相册
                if (data != null) {
                    uri = data.data
                    editImage()
                }
            } else if (requestCode == FILE_CAMERA_RESULT_CODE) {
                if (imageUri != null) {
                    uri = imageUri
                    editImage()
                }
            } else if (requestCode == CHECK_IMAGE_REQUEST) {
                //将文件转换成文件路径
                videoFilePath = Matisse.obtainPathResult(data)[0]
                uploadVideo()
            }else if (requestCode == CAPTURE_VIDEO_CODE){
                // Builds the path from the external storage directory and fileName, then uploads
                // it.
                videoFilePath = Environment.getExternalStorageDirectory().toString() + "/iamges/$fileName"
                uploadVideo()

            }
        } else if (resultCode == EDIT_CODE) {
            val file = ImageUtils.save2Album(ImageData.bitmap, Bitmap.CompressFormat.JPEG)
            if (file != null) {
                mViewModel.uploadImage(file, "医生头像")
                certImageEnum = CertImageEnum.IMAGE_HEAD
            } else {
                ToastUtils.showShort("上传失败")
            }
        }
    }
}
