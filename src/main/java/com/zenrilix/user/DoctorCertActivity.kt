/*
 * Runs the doctor certification form: it loads draft or server copies of the head portrait,
 * physician license pages, title proof, physician certificate and ID card images, lets the user
 * view, pick, replace or delete them, and submits them for review. The init block picks per-user
 * drafts or server data by certificate state, and initData copies them into the request lists and
 * views. A slot click records the target in certImageEnum and opens the picker; the picker result
 * passes through onActivityResult and uploadBus to upload, and the upLoadImageResult observer
 * writes the returned fileId and url into the slot, saves the draft through DoctorDao and calls
 * checkBtn. updateLicense refers to the same mutable lists that the slot handlers edit, so edits
 * reach the request without extra copying. Submission runs commitLicense, then uploadLicense, then
 * an optional ID-card submit, and finally getDoctorInfo, which stores fresh data and restarts the
 * screen.
 */
package com.zenrilix.user

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.guoqi.actionsheet.ActionSheet
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.zenrilix.common.ImageData
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dialog.CommitReviewDialog
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.dialog.SaveTipDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.orZero
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorCertSateEnum
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.doctor.ShowImageEnum
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.ImgUtils
import com.zenrilix.user.databinding.ActivityDoctorCertBinding
import com.zenrilix.user.vm.DoctorViewMode

import java.io.IOException

/**
 * 医生认证
 */
class DoctorCertActivity : BaseActivity<DoctorViewMode, ActivityDoctorCertBinding>() {

    /**
     * Output Uri for a camera capture, set in openFileOrTakePhoto; onActivityResult copies it into
     * uri when the camera returns RESULT_OK.
     */
    private var imageUri: Uri? = null

    /**
     * Filled from the intent in initData. With CERT_NO_PASS it decides whether the user may edit
     * again (see isCertificationEditable) and which button text and views uiStateAdapter shows.
     */
    private var isReCert: Boolean = false

    //要操作的图片的类型
    private lateinit var certImageEnum: CertImageEnum
    /**
     * True on API 29 and above; openFileOrTakePhoto then asks ImgUtils for a Uri directly instead
     * of creating a camera file.
     */
    private val isAndroidQ = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q
    /**
     * Request code for the camera capture started in openFileOrTakePhoto; onActivityResult matches
     * it to read imageUri.
     */
    private val FILE_CAMERA_RESULT_CODE = 10120// 拍照
    /**
     * Request code for the gallery pick; onActivityResult reads the picked Uri from the result
     * intent's data.
     */
    private val CHOOSE_REQUEST_CODE = 10121 // 相册选方法返回值标识
    /**
     * Request code for the head portrait edit screen that uploadBus opens before a portrait is
     * uploaded.
     */
    private val EDIT_CODE = 10122
    /**
     * Empty unless the caller passed a "bus" extra. When it is empty, the back arrow in CERT_INIT
     * or CERT_WAIT goes to the main route instead of finishing, and the multi-site block may show.
     * It is passed on whenever the screen restarts itself.
     */
    private var bus = ""
    /**
     * Uri of the image most recently picked from the gallery or camera; uploadBus and upload read
     * it, so it must be set before either runs.
     */
    private var uri: Uri? = null
    /**
     * Read once when the activity is built. Its draft maps (headPortraitCache,
     * physicianLicenseCache and the others) are changed in place and written back through
     * DoctorDao.saveDoctorDataUpdateCache. The CERT_IN and CERT_PASS branches of btNext read
     * clinicOpenStatus again from DoctorDao instead.
     */
    private val doctorData: DoctorData = DoctorDao.getDoctorData()
    /**
     * Request sent by commitLicense, assembled in init. It holds the same list objects that the
     * slot handlers edit, and onAdditionalDocumentsChanged reassigns those lists to it after each
     * change.
     */
    private var updateLicense: BasicRequest.UpdateLicense

    /**
     * Initial portrait object placed in updateLicense; a portrait upload replaces
     * updateLicense.headPortrait with a new Image, and initData fills this one's fields from the
     * draft.
     */
    private var headPortrait: BasicRequest.Image = BasicRequest.Image()
    //多图数据列表
    private var physLicenseMutableList =
        mutableListOf(BasicRequest.Image(), BasicRequest.Image(), BasicRequest.Image())
    /**
     * Title-proof images. Index 0 is the fixed slot and later indices are extra slots drawn by
     * renderTitleProveImages. removeTitleProveAt and renderTitleProveImages re-add an empty entry
     * whenever the list would be empty.
     */
    private var titleProveMutableList = mutableListOf(BasicRequest.Image())
    /**
     * Physician certificate slots: index 0 is the first page, which commitLicense and checkBtn
     * require, and index 1 is the optional second page.
     */
    private var physicianCertificateMutableList =
        mutableListOf(BasicRequest.Image(), BasicRequest.Image())
    /**
     * ID card slots: index 0 front, index 1 back. commitLicense sends them only when both are
     * valid.
     */
    private var idCardMutableList = mutableListOf(BasicRequest.Image(), BasicRequest.Image())


    // 多图缓存数据
    private var physicianLicenseCache: DoctorData.PhysicianLicense =
        DoctorData.PhysicianLicense(
            mutableListOf(
                DoctorData.Image(),
                DoctorData.Image(),
                DoctorData.Image()
            ), "", ""
        )

    /**
     * Assigned in every branch of the init block's when, so it is set before initData reads it.
     */
    private lateinit var professionalTitleProveCache: DoctorData.ProfessionalTitleProve
    /**
     * Assigned in every branch of the init block; initData restores the portrait from it, and a
     * portrait upload updates its key and url in place.
     */
    private lateinit var headPortraitCache: DoctorData.HeadPortrait
    /**
     * Slot type captured by upload when the request starts. The upload observer routes by this
     * value, so a later change to certImageEnum cannot send the result to another slot.
     */
    private var pendingUploadType: CertImageEnum? = null
    /**
     * Local Uri of the file being uploaded. The observer shows it at once through Glide, with the
     * returned url as fallback, then clears it.
     */
    private var pendingUploadUri: Uri? = null
    /**
     * Target index in physLicenseMutableList for an extra license page, or -1 when none is
     * pending. tvAddLicensePage sets it to the list size so the upload result is appended.
     */
    private var pendingExtraLicenseIndex = -1
    /**
     * Title-proof index chosen by handleTitleProveSlotClick, or -1. The observer uses 0 when it is
     * -1 and resets it after use.
     */
    private var pendingTitleProveIndex = -1
    /**
     * Front and back ID images held between confirming the commit dialog and the
     * updateLicenseResult callback, which submits them with a separate request. It stays null when
     * both sides are not valid.
     */
    private var pendingIdCardSubmitImages: List<BasicRequest.Image>? = null

    /**
     * Physician license request object. physLicenseMutableList holds the three fixed pages at
     * indices 0 to 2 (head, info and registration page) and extra pages from index 3.
     */
    private var physicianLicense: BasicRequest.PhysicianLicense
    private var professionalTitleProve: BasicRequest.ProfessionalTitleProve
    private var physicianCertificate: BasicRequest.PhysicianCertificate

    /**
     * Factory intents. The activity reads the "isReCert" and "bus" extras in initData.
     */
    companion object {
        /**
         * Used when the screen restarts itself. With isReCert true a CERT_NO_PASS doctor gets an
         * editable form again.
         */
        fun newIntent(context: Context, isReCert: Boolean, bus: String): Intent {

            val intent = Intent(context, DoctorCertActivity::class.java)
            intent.putExtra("isReCert", isReCert)
            intent.putExtra("bus", bus)
            return intent
        }

        /**
         * Leaves out "isReCert", so initData falls back to false and a CERT_NO_PASS doctor sees
         * the read-only failure view.
         */
        fun newIntent(context: Context, bus: String): Intent {
            val intent = Intent(context, DoctorCertActivity::class.java)
            intent.putExtra("bus", bus)
            return intent
        }
    }

    /**
     * Starts the page-time event for this screen; onPause ends it, so each visible period is
     * reported as one start/end pair.
     */
    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PRACTICE_CERTIFICATION)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PRACTICE_CERTIFICATION)
    }

    /**
     * Runs during construction, before any lifecycle callback. It first wires the request objects
     * to the shared lists, then picks the cached portrait, license and title proof by certificate
     * state.
     */
    init {
        physicianLicense = BasicRequest.PhysicianLicense(physLicenseMutableList)
        professionalTitleProve = BasicRequest.ProfessionalTitleProve(titleProveMutableList)
        physicianCertificate = BasicRequest.PhysicianCertificate(physicianCertificateMutableList)
        updateLicense =
            BasicRequest.UpdateLicense(
                headPortrait,
                physicianLicense,
                professionalTitleProve,
                physicianCertificate
            )

        // certificateState is used as an ordinal into DoctorCertSateEnum.values(), so it must lie
        // between 0 and the enum count minus one or the lookup throws.
        val dcse = DoctorCertSateEnum.values()[doctorData.certificateState]

        // CERT_INIT and CERT_WAIT prefer the per-user draft maps, then the server fields, then
        // empty defaults. All other states use only the server fields, so a local draft is not
        // shown once the doctor has submitted.
        when (dcse) {
            DoctorCertSateEnum.CERT_INIT -> {
                //直接取doctorLocalInfo的信息
                headPortraitCache = if (null != doctorData.headPortraitCache) {
                    // When a draft map exists but has no entry for this userId, an empty portrait
                    // is used; doctorData.headPortrait is consulted only when the whole draft
                    // object is null.
                    doctorData.headPortraitCache!!.headPortraitMap[doctorData.userId]
                        ?: DoctorData.HeadPortrait("", "", "")
                } else {
                    doctorData.headPortrait ?: DoctorData.HeadPortrait("", "", "")
                }

                // The draft map entry wins. A map without this user's entry gives three empty
                // pages, so the later index writes to 0, 1 and 2 on the cache stay in range.
                physicianLicenseCache = if (null != doctorData.physicianLicenseCache) {
                    doctorData.physicianLicenseCache!!.physicianLicenseMap[doctorData.userId]
                        ?: DoctorData.PhysicianLicense(
                            mutableListOf(
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                } else {

                    val physicianLicense = doctorData.physicianLicense

                    if (physicianLicense != null) {
                        // A server license with an empty image list is replaced by three empty
                        // images for the same reason: the slot handlers address indices 0 to 2
                        // directly.
                        if (physicianLicense.images.isEmpty()) {
                            DoctorData.PhysicianLicense(
                                mutableListOf(
                                    DoctorData.Image("", "", ""),
                                    DoctorData.Image("", "", ""),
                                    DoctorData.Image("", "", "")
                                ), "", ""
                            )
                        } else {
                            physicianLicense
                        }
                    } else {
                        DoctorData.PhysicianLicense(
                            mutableListOf(
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                    }
                }

                // The title-proof default has one empty image so that index 0 exists for initData
                // and the delete handler.
                professionalTitleProveCache = if (null != doctorData.professionalTitleProveCache) {
                    doctorData.professionalTitleProveCache!!.professionalTitleProveMap[doctorData.userId]
                        ?: DoctorData.ProfessionalTitleProve(
                            mutableListOf(
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                } else {

                    val professionalTitleProve = doctorData.professionalTitleProve

                    if (professionalTitleProve != null) {
                        if (professionalTitleProve.images.isEmpty()) {
                            DoctorData.ProfessionalTitleProve(
                                mutableListOf(
                                    DoctorData.Image("", "", "")
                                ), "", ""
                            )
                        } else {
                            professionalTitleProve
                        }
                    } else {
                        DoctorData.ProfessionalTitleProve(
                            mutableListOf(
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                    }
                }
            }
            // Same selection as CERT_INIT: draft map first, then server data, then empty defaults.
            DoctorCertSateEnum.CERT_WAIT -> {
                //直接取doctorLocalInfo的信息
                headPortraitCache = if (null != doctorData.headPortraitCache) {
                    doctorData.headPortraitCache!!.headPortraitMap[doctorData.userId]
                        ?: DoctorData.HeadPortrait("", "", "")
                } else {
                    doctorData.headPortrait ?: DoctorData.HeadPortrait("", "", "")
                }

                physicianLicenseCache = if (null != doctorData.physicianLicenseCache) {
                    doctorData.physicianLicenseCache!!.physicianLicenseMap[doctorData.userId]
                        ?: DoctorData.PhysicianLicense(
                            mutableListOf(
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                } else {

                    val physicianLicense = doctorData.physicianLicense

                    if (physicianLicense != null) {
                        if (physicianLicense.images.isEmpty()) {
                            DoctorData.PhysicianLicense(
                                mutableListOf(
                                    DoctorData.Image("", "", ""),
                                    DoctorData.Image("", "", ""),
                                    DoctorData.Image("", "", "")
                                ), "", ""
                            )
                        } else {
                            physicianLicense
                        }
                    } else {
                        DoctorData.PhysicianLicense(
                            mutableListOf(
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                    }
                }

                professionalTitleProveCache = if (null != doctorData.professionalTitleProveCache) {
                    doctorData.professionalTitleProveCache!!.professionalTitleProveMap[doctorData.userId]
                        ?: DoctorData.ProfessionalTitleProve(
                            mutableListOf(
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                } else {

                    val professionalTitleProve = doctorData.professionalTitleProve

                    if (professionalTitleProve != null) {
                        if (professionalTitleProve.images.isEmpty()) {
                            DoctorData.ProfessionalTitleProve(
                                mutableListOf(
                                    DoctorData.Image("", "", "")
                                ), "", ""
                            )
                        } else {
                            professionalTitleProve
                        }
                    } else {
                        DoctorData.ProfessionalTitleProve(
                            mutableListOf(
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                    }
                }
            }
            else -> {
                //直接取doctorLocalInfo的信息
                headPortraitCache =
                    doctorData.headPortrait ?: DoctorData.HeadPortrait("", "", "")

                // From here on only server data is used; a null or empty license becomes three
                // empty pages, as in the draft branches.
                physicianLicenseCache = doctorData.physicianLicense?.let {

                    if (it.images.isEmpty()) {
                        DoctorData.PhysicianLicense(
                            mutableListOf(
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", ""),
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                    } else {
                        it
                    }
                } ?: DoctorData.PhysicianLicense(
                    mutableListOf(
                        DoctorData.Image("", "", ""),
                        DoctorData.Image("", "", ""),
                        DoctorData.Image("", "", "")
                    ), "", ""
                )


                // A null or empty server title proof becomes a single empty image, keeping index 0
                // addressable.
                professionalTitleProveCache = doctorData.professionalTitleProve?.let {

                    if (it.images.isEmpty()) {
                        DoctorData.ProfessionalTitleProve(
                            mutableListOf(
                                DoctorData.Image("", "", "")
                            ), "", ""
                        )
                    } else {

                        it
                    }

                } ?: DoctorData.ProfessionalTitleProve(
                    mutableListOf(
                        DoctorData.Image("", "", "")
                    ), "", ""
                )

            }
        }
    }

    /**
     * uiStateAdapter sets texts and visibility by state before any listener is attached;
     * bindAdditionalDocumentViews runs last and attaches the slot listeners for the list-based
     * sections.
     */
    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(window, Color.WHITE)
        uiStateAdapter()
        mBinding.tvContactAssistant.setOnClickListener {
            // Fire-and-forget request; the response is handled only by the base observer.
            RetrofitManager.getInstance().apiDoctor().callNurse()
                .compose(NetworkScheduler.compose())
                .subscribe(object : BaseObjectObserver<BasicResponse.Group>() {})
        }
        // In CERT_INIT or CERT_WAIT, an empty bus opens the main route and a non-empty bus simply
        // finishes. CERT_IN, CERT_PASS and CERT_NO_PASS always open the main route.
        mBinding.title.getLeftView().setOnClickListener {

            val type = DoctorCertSateEnum.values()[doctorData.certificateState]
            if (type == DoctorCertSateEnum.CERT_INIT || type == DoctorCertSateEnum.CERT_WAIT) {
                if (TextUtils.isEmpty(bus)) {
                    ARouter.getInstance()
                        .build("/app/activity/ui/main")
                        .navigation()
                } else {
                    finish()
                }
            } else if (type == DoctorCertSateEnum.CERT_IN || type == DoctorCertSateEnum.CERT_PASS || type == DoctorCertSateEnum.CERT_NO_PASS) {
                ARouter.getInstance()
                    .build("/app/activity/ui/main")
                    .navigation()
            }
        }
        // Debounced so that a quick double tap opens the consultation route once.
        mBinding.title.getRightView().setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {

            override fun onDebouncingClick(v: View?) {
                ARouter.getInstance()
                    .build(RouteConst.ROUTERMYCONSULTATIONACTIVITY)
                    .navigation()
            }

        })
        mBinding.btNext.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                PageEventManager.getInstance().onEventMessage(
                    PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                    "提交资料"
                )
                // The action follows the certificate state at tap time: editable states submit,
                // reviewed states move on, and a failed state either restarts for re-certification
                // or submits.
                val dcse = DoctorCertSateEnum.values()[doctorData.certificateState]
                when (dcse) {
                    DoctorCertSateEnum.CERT_WAIT -> {
                        commitLicense()
                    }
                    DoctorCertSateEnum.CERT_INIT -> {
                        commitLicense()
                    }
                    // clinicOpenStatus is read from DoctorDao at tap time instead of the
                    // doctorData captured at construction. A value of 1 goes to the main route;
                    // otherwise the hospital info screen opens next.
                    DoctorCertSateEnum.CERT_IN -> {
                        if (DoctorDao.getDoctorData().clinicOpenStatus==1) {
                            ARouter.getInstance()
                                .build("/app/activity/ui/main")
                                .navigation()
                        } else {
                            startActivity(Intent(context, InputHospitalInfoActivity::class.java))
                        }


                    }
                    DoctorCertSateEnum.CERT_PASS -> {
                        if (DoctorDao.getDoctorData().clinicOpenStatus==1) {
                            ARouter.getInstance()
                                .build("/app/activity/ui/main")
                                .navigation()
                        } else {
                            startActivity(Intent(context, InputHospitalInfoActivity::class.java))
                        }


                    }
                    // This depends on the text set by uiStateAdapter: "重新认证" appears only when
                    // isReCert is false, and tapping it restarts this screen with isReCert true.
                    // After that restart the text is "提交资料" and the tap submits.
                    DoctorCertSateEnum.CERT_NO_PASS -> {
                        if ("重新认证" == mBinding.btNext.text.toString()) {
                            finish()
                            startActivity(newIntent(context, true, bus))
                        } else
                            commitLicense()
                    }
                    else -> {}
                }
            }
        })
        // The "not now" button leaves without a prompt only when nothing has been entered;
        // otherwise it asks for confirmation first.
        mBinding.btNotCert.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {

                // "Nothing entered" means that every fixed image view has no drawable and no extra
                // license page (index 3 or later) has a url. A filled view makes the exit dialog
                // appear.
                if (null == mBinding.ivHead.drawable && null == mBinding.ivHeadPage.drawable && null == mBinding.ivInfoPage.drawable && null == mBinding.ivRegPage.drawable && null == mBinding.ivTitleProve.drawable && null == mBinding.ivPhysicianCertificateFirst.drawable && null == mBinding.ivPhysicianCertificateSecond.drawable && null == mBinding.ivIdCardFront.drawable && null == mBinding.ivIdCardBack.drawable && !physLicenseMutableList.drop(3)
                        .any { it.originalImgUrl.isNotEmpty() }
                ) {
                    PageEventManager.getInstance().onEventMessage(
                        PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                        "暂不认证"
                    )
                    startActivity(Intent(context, InputHospitalInfoActivity::class.java))
                } else {
                    SaveTipDialog(context,
                        "取消",
                        "退出",
                        "内容未保存，确认退出认证？",
                        object : OnCloseInterface {
                            // Cancel does nothing, so the user stays on the form with the draft
                            // unchanged.
                            override fun onClose(any: Any) {

                            }

                            // Confirming logs the same event as the direct path and opens the
                            // hospital info screen; this screen is not finished.
                            override fun onSuccess(any: Any) {
                                PageEventManager.getInstance().onEventMessage(
                                    PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                                    "暂不认证"
                                )
                                startActivity(
                                    Intent(
                                        context,
                                        InputHospitalInfoActivity::class.java
                                    )
                                )
                            }
                        }).show()
                }

            }
        })

        // In CERT_NO_PASS without re-certification, CERT_IN and CERT_PASS the portrait can only be
        // viewed. Otherwise a visible tvClickUpdate marks an existing portrait to preview, and its
        // absence starts a pick.
        mBinding.ivHead.setOnClickListener {

            val dcse = DoctorCertSateEnum.values()[doctorData.certificateState]
            when (dcse) {
                DoctorCertSateEnum.CERT_NO_PASS -> {

                    if (!isReCert) {
                        startActivity(
                            ShowImgActivity.newInstance(
                                context,
                                ShowImageEnum.URL_IMAGE,
                                updateLicense.headPortrait.originalImgUrl
                            )
                        );
                        return@setOnClickListener
                    }
                }
                DoctorCertSateEnum.CERT_IN -> {
                    LogCUtils.d("headPortraitUrl:${updateLicense.headPortrait.originalImgUrl}")
                    startActivity(
                        ShowImgActivity.newInstance(
                            context,
                            ShowImageEnum.URL_IMAGE,
                            updateLicense.headPortrait.originalImgUrl
                        )
                    );
                    return@setOnClickListener
                }
                DoctorCertSateEnum.CERT_PASS -> {
                    LogCUtils.d("headPortraitUrl:${updateLicense.headPortrait.originalImgUrl}")
                    startActivity(
                        ShowImgActivity.newInstance(
                            context,
                            ShowImageEnum.URL_IMAGE,
                            updateLicense.headPortrait.originalImgUrl
                        )
                    );
                    return@setOnClickListener
                }
                else -> {}
            }
            if (mBinding.tvClickUpdate.visibility == View.VISIBLE) {
                startActivity(
                    ShowImgActivity.newInstance(
                        context,
                        ShowImageEnum.URL_IMAGE,
                        updateLicense.headPortrait.originalImgUrl
                    )
                );
            } else {
                PageEventManager.getInstance().onEventMessage(
                    PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                    "头像上传"
                )
                // The target type only needs to be set before the picker result reaches uploadBus,
                // which is why it can follow the call that opens the sheet.
                checkPermissions()
                certImageEnum = CertImageEnum.IMAGE_HEAD

            }

        }

        // Replaces the portrait even when one exists, which the ivHead tap would only preview.
        mBinding.tvClickUpdate.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                PageEventManager.getInstance().onEventMessage(
                    PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                    "头像上传"
                )
                checkPermissions()
                certImageEnum = CertImageEnum.IMAGE_HEAD
            }
        })
        // Opening the head page is blocked in CERT_IN and CERT_PASS and allowed in CERT_NO_PASS
        // only with isReCert; every other state may view or pick.
        mBinding.flHeadPage.setOnClickListener {
            val dcse = DoctorCertSateEnum.values()[doctorData.certificateState]
            when (dcse) {
                DoctorCertSateEnum.CERT_WAIT -> {
                    showHeadPageClick();
                }
                DoctorCertSateEnum.CERT_IN -> {

                }
                DoctorCertSateEnum.CERT_PASS -> {

                }

                DoctorCertSateEnum.CERT_NO_PASS -> {

                    if (isReCert)
                        showHeadPageClick();
                }

                else -> {
                    showHeadPageClick();
                }
            }
        }

        // Replace action for the license head page; sets the head-page target the same way as a
        // first pick.
        mBinding.tvHeadClickUpdate.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                PageEventManager.getInstance().onEventMessage(
                    PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                    "证件上传"
                )
                checkPermissions()
                certImageEnum = CertImageEnum.IMAGE_HEAD_PAGE
            }
        })


        // Same state gating as the head page, for license index 1.
        mBinding.flInfoPage.setOnClickListener {

            val dcse = DoctorCertSateEnum.values()[doctorData.certificateState]
            when (dcse) {

                DoctorCertSateEnum.CERT_WAIT -> {
                    showInfoPageClick();
                }
                DoctorCertSateEnum.CERT_IN -> {

                }
                DoctorCertSateEnum.CERT_PASS -> {

                }

                DoctorCertSateEnum.CERT_NO_PASS -> {

                    if (isReCert)
                        showInfoPageClick();
                }
                else -> {
                    showInfoPageClick();
                }
            }

        }

        // Same state gating, for license index 2.
        mBinding.flRegPage.setOnClickListener {

            val dcse = DoctorCertSateEnum.values()[doctorData.certificateState]
            when (dcse) {

                DoctorCertSateEnum.CERT_WAIT -> {
                    showRegPageClick();
                }
                DoctorCertSateEnum.CERT_IN -> {

                }
                DoctorCertSateEnum.CERT_PASS -> {

                }

                DoctorCertSateEnum.CERT_NO_PASS -> {

                    if (isReCert)
                        showRegPageClick();
                }

                else -> {
                    showRegPageClick();
                }
            }
        }

        mBinding.flTitleProve.setOnClickListener {
            val dcse = DoctorCertSateEnum.values()[doctorData.certificateState]
            when (dcse) {
                DoctorCertSateEnum.CERT_WAIT -> {
                    if (mBinding.ivTitleProve.drawable != null) {
                        startActivity(
                            ShowImgActivity.newInstance(
                                context,
                                ShowImageEnum.URL_IMAGE,
                                professionalTitleProve.images[0].originalImgUrl
                            )
                        );
                    } else {
                        PageEventManager.getInstance().onEventMessage(
                            PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                            "职称上传"
                        )
                        checkPermissions()
                        certImageEnum = CertImageEnum.IMAGE_TITLE_PROVE
                    }
                }
                DoctorCertSateEnum.CERT_IN -> {

                    startActivity(
                        ShowImgActivity.newInstance(
                            context,
                            ShowImageEnum.URL_IMAGE,
                            professionalTitleProve.images[0].originalImgUrl
                        )
                    );
                }
                DoctorCertSateEnum.CERT_PASS -> {

                    startActivity(
                        ShowImgActivity.newInstance(
                            context,
                            ShowImageEnum.URL_IMAGE,
                            professionalTitleProve.images[0].originalImgUrl
                        )
                    );
                }

                DoctorCertSateEnum.CERT_NO_PASS -> {

                    if (isReCert) {

                        if (mBinding.ivTitleProve.drawable != null) {
                            startActivity(
                                ShowImgActivity.newInstance(
                                    context,
                                    ShowImageEnum.URL_IMAGE,
                                    professionalTitleProve.images[0].originalImgUrl
                                )
                            );
                        } else {
                            PageEventManager.getInstance().onEventMessage(
                                PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                                "职称上传"
                            )
                            checkPermissions()
                            certImageEnum = CertImageEnum.IMAGE_TITLE_PROVE
                        }
                    }
                    else
                        startActivity(
                            ShowImgActivity.newInstance(
                                context,
                                ShowImageEnum.URL_IMAGE,
                                professionalTitleProve.images[0].originalImgUrl
                            )
                        );
                }

                else -> {
                    if (mBinding.ivTitleProve.drawable != null) {
                        startActivity(
                            ShowImgActivity.newInstance(
                                context,
                                ShowImageEnum.URL_IMAGE,
                                professionalTitleProve.images[0].originalImgUrl
                            )
                        );
                    } else {
                        PageEventManager.getInstance().onEventMessage(
                            PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                            "职称上传"
                        )
                        checkPermissions()
                        certImageEnum = CertImageEnum.IMAGE_TITLE_PROVE
                    }
                }
            }
        }

        // Opens a bundled sample image, so these taps work in every state.
        mBinding.flHeadPageShow.setOnClickListener {
            startActivity(ShowImgActivity.newInstance(context, ShowImageEnum.HEAD_EXAMPLE_IMAGE));

        }
        mBinding.flInfoPageShow.setOnClickListener {
            startActivity(ShowImgActivity.newInstance(context, ShowImageEnum.INFO_EXAMPLE_IMAGE));

        }
        mBinding.flRegPageShow.setOnClickListener {
            startActivity(ShowImgActivity.newInstance(context, ShowImageEnum.REG_EXAMPLE_IMAGE));
        }

        // Clears license page 1 in both the request list and the draft cache; only the cache also
        // clears the thumbnail url. The draft map is updated only if it already exists, and
        // checkBtn then re-evaluates the submit button.
        mBinding.ivInfoPageDelete.setOnClickListener {
            mBinding.ivInfoPage.background = getDrawable(R.drawable.image_info_page)
            mBinding.ivInfoPage.setImageDrawable(null);
            mBinding.ivInfoPageDelete.visibility = View.GONE
            updateLicense.physicianLicense.images[1].key = ""
            updateLicense.physicianLicense.images[1].originalImgUrl = ""
            physicianLicenseCache.images[1].key = ""
            physicianLicenseCache.images[1].originalImgUrl = ""
            physicianLicenseCache.images[1].thumbnailImgUrl = ""
            doctorData.physicianLicenseCache?.physicianLicenseMap?.put(
                doctorData.userId,
                physicianLicenseCache
            )
            DoctorDao.saveDoctorDataUpdateCache(doctorData)
            checkBtn()
        }

        // Same clearing for license page 2, the registration page.
        mBinding.ivRegPageDelete.setOnClickListener {

            mBinding.ivRegPage.background = getDrawable(R.drawable.image_reg_page)
            mBinding.ivRegPage.setImageDrawable(null);
            mBinding.ivRegPageDelete.visibility = View.GONE
            updateLicense.physicianLicense.images[2].key = ""
            updateLicense.physicianLicense.images[2].originalImgUrl = ""
            physicianLicenseCache.images[2].key = ""
            physicianLicenseCache.images[2].originalImgUrl = ""
            physicianLicenseCache.images[2].thumbnailImgUrl = ""
            doctorData.physicianLicenseCache?.physicianLicenseMap?.put(
                doctorData.userId,
                physicianLicenseCache
            )
            DoctorDao.saveDoctorDataUpdateCache(doctorData)
            checkBtn()
        }

        mBinding.ivTitleProveDelete.setOnClickListener {
            mBinding.ivTitleProve.background = getDrawable(R.drawable.image_title_prove)
            mBinding.ivTitleProve.setImageDrawable(null);
            mBinding.ivTitleProveDelete.visibility = View.GONE
            professionalTitleProve.images[0].key = ""
            professionalTitleProve.images[0].originalImgUrl = ""
            if (professionalTitleProveCache.images.isEmpty()) {
                professionalTitleProveCache.images.add(
                    DoctorData.Image(
                        "", "", ""
                    )
                )
            } else {
                professionalTitleProveCache.images[0].key = ""
                professionalTitleProveCache.images[0].originalImgUrl = ""
            }
            doctorData.professionalTitleProveCache?.professionalTitleProveMap?.put(
                doctorData.userId,
                professionalTitleProveCache
            )
            DoctorDao.saveDoctorDataUpdateCache(doctorData)
            checkBtn()
        }

        // Must run after the listeners above because it sets new handlers on flTitleProve and
        // ivTitleProveDelete.
        bindAdditionalDocumentViews()

    }

    /**
     * tvHeadClickUpdate doubles as the "head page present" flag: initData and the upload observer
     * make it visible once index 0 holds an image.
     */
    private fun showHeadPageClick() {

        val images = updateLicense.physicianLicense.images

        if (mBinding.tvHeadClickUpdate.visibility == View.VISIBLE) {

            startActivity(
                ShowImgActivity.newInstance(
                    context,
                    ShowImageEnum.URL_IMAGE,
                    images[0].originalImgUrl
                )
            );
        } else {

            PageEventManager.getInstance().onEventMessage(
                PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                "证件上传"
            )
            checkPermissions()
            certImageEnum = CertImageEnum.IMAGE_HEAD_PAGE
        }
    }

    /**
     * Uses the view's drawable as the "filled" flag; the delete handler sets it back to null.
     */
    private fun showInfoPageClick() {

        if (mBinding.ivInfoPage.drawable != null) {

            startActivity(
                ShowImgActivity.newInstance(
                    context,
                    ShowImageEnum.URL_IMAGE,
                    updateLicense.physicianLicense.images[1].originalImgUrl
                )
            );
        } else {

            PageEventManager.getInstance().onEventMessage(
                PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                "证件上传"
            )
            checkPermissions()
            certImageEnum = CertImageEnum.IMAGE_INFO_PAGE
        }
    }

    /**
     * Same drawable-based check for the registration page at index 2.
     */
    private fun showRegPageClick() {

        if (mBinding.ivRegPage.drawable != null) {

            startActivity(
                ShowImgActivity.newInstance(
                    context,
                    ShowImageEnum.URL_IMAGE,
                    updateLicense.physicianLicense.images[2].originalImgUrl
                )
            );

        } else {

            PageEventManager.getInstance().onEventMessage(
                PageEventConstants.PAGE_PRACTICE_CERTIFICATION,
                "证件上传"
            )
            checkPermissions()
            certImageEnum = CertImageEnum.IMAGE_REGISTRATION_PAGE
        }
    }

    /**
     * Editable means CERT_WAIT, CERT_INIT, or CERT_NO_PASS with isReCert; CERT_IN and CERT_PASS
     * are always read-only. Every add, pick and delete path in the list-based sections checks this
     * first.
     */
    private fun isCertificationEditable(): Boolean {
        return when (DoctorCertSateEnum.values()[doctorData.certificateState]) {
            DoctorCertSateEnum.CERT_WAIT, DoctorCertSateEnum.CERT_INIT -> true
            DoctorCertSateEnum.CERT_NO_PASS -> isReCert
            else -> false
        }
    }

    /**
     * Binds four fixed slots to list positions: certificate first and second to
     * physicianCertificateMutableList 0 and 1, and ID front and back to idCardMutableList 0 and 1.
     * It also wires the add-license, title-proof and sample-image actions.
     */
    private fun bindAdditionalDocumentViews() {
        bindDocumentSlot(
            container = mBinding.flPhysicianCertificateFirst,
            imageView = mBinding.ivPhysicianCertificateFirst,
            deleteView = mBinding.ivPhysicianCertificateFirstDelete,
            images = physicianCertificateMutableList,
            index = 0,
            type = CertImageEnum.IMAGE_PHYSICIAN_CERTIFICATE_FIRST,
            placeholderRes = R.drawable.image_head_page
        )
        bindDocumentSlot(
            container = mBinding.flPhysicianCertificateSecond,
            imageView = mBinding.ivPhysicianCertificateSecond,
            deleteView = mBinding.ivPhysicianCertificateSecondDelete,
            images = physicianCertificateMutableList,
            index = 1,
            type = CertImageEnum.IMAGE_PHYSICIAN_CERTIFICATE_SECOND,
            placeholderRes = R.drawable.bg_certificate_upload,
            hintViews = listOf(mBinding.llPhysicianCertificateSecondHint)
        )
        bindDocumentSlot(
            container = mBinding.flIdCardFront,
            imageView = mBinding.ivIdCardFront,
            deleteView = mBinding.ivIdCardFrontDelete,
            images = idCardMutableList,
            index = 0,
            type = CertImageEnum.IMAGE_ID_CARD_FRONT,
            placeholderRes = R.drawable.bg_id_card_upload,
            hintViews = listOf(mBinding.ivIdCardFrontAdd, mBinding.tvIdCardFrontHint)
        )
        bindDocumentSlot(
            container = mBinding.flIdCardBack,
            imageView = mBinding.ivIdCardBack,
            deleteView = mBinding.ivIdCardBackDelete,
            images = idCardMutableList,
            index = 1,
            type = CertImageEnum.IMAGE_ID_CARD_BACK,
            placeholderRes = R.drawable.bg_id_card_upload,
            hintViews = listOf(mBinding.ivIdCardBackAdd, mBinding.tvIdCardBackHint)
        )

        // Setting the pending index to the current size makes the observer append. With the three
        // fixed pages plus one extra (size 4), the new page lands at index 4.
        mBinding.tvAddLicensePage.setOnClickListener {
            if (!isCertificationEditable()) return@setOnClickListener
            pendingExtraLicenseIndex = physLicenseMutableList.size
            certImageEnum = CertImageEnum.IMAGE_EXTRA_LICENSE
            checkPermissions()
        }

        // Title-proof slot 0 uses the same view-or-pick logic as the extra title slots.
        mBinding.flTitleProve.setOnClickListener {
            handleTitleProveSlotClick(0)
        }
        // Removing slot 0 shifts the next title proof into the main slot; see removeTitleProveAt.
        mBinding.ivTitleProveDelete.setOnClickListener {
            removeTitleProveAt(0)
        }

        // Sample images for the added sections; they do not depend on the certification state.
        mBinding.flPhysicianCertificateFirstExample.setOnClickListener {
            startActivity(ShowImgActivity.newInstance(context, ShowImageEnum.PHYSICIAN_CERTIFICATE_FIRST_EXAMPLE))
        }
        mBinding.flPhysicianCertificateSecondExample.setOnClickListener {
            startActivity(ShowImgActivity.newInstance(context, ShowImageEnum.PHYSICIAN_CERTIFICATE_SECOND_EXAMPLE))
        }
        mBinding.flIdCardFrontExample.setOnClickListener {
            startActivity(ShowImgActivity.newInstance(context, ShowImageEnum.ID_CARD_FRONT_EXAMPLE))
        }
        mBinding.flIdCardBackExample.setOnClickListener {
            startActivity(ShowImgActivity.newInstance(context, ShowImageEnum.ID_CARD_BACK_EXAMPLE))
        }
    }

    /**
     * The click reads images[index] at tap time, so uploads or deletes that replace the entry
     * later are seen. A filled slot always opens the preview, even when read-only; an empty one
     * starts a pick only if the form is editable.
     */
    private fun bindDocumentSlot(
        container: View,
        imageView: ImageView,
        deleteView: ImageView,
        images: MutableList<BasicRequest.Image>,
        index: Int,
        type: CertImageEnum,
        placeholderRes: Int,
        hintViews: List<View> = emptyList()
    ) {
        container.setOnClickListener {
            val image = images[index]
            if (image.originalImgUrl.isNotEmpty()) {
                startActivity(
                    ShowImgActivity.newInstance(
                        context,
                        ShowImageEnum.URL_IMAGE,
                        image.originalImgUrl
                    )
                )
            } else if (isCertificationEditable()) {
                certImageEnum = type
                checkPermissions()
            }
        }
        deleteView.setOnClickListener {
            if (!isCertificationEditable()) return@setOnClickListener
            // Puts a fresh empty Image at the index rather than clearing fields, so no other
            // holder of the old object is changed. onAdditionalDocumentsChanged then saves the
            // draft and refreshes the button.
            images[index] = BasicRequest.Image()
            imageView.setImageDrawable(null)
            imageView.setBackgroundResource(placeholderRes)
            deleteView.visibility = View.GONE
            hintViews.forEach { it.visibility = View.VISIBLE }
            onAdditionalDocumentsChanged()
        }
    }

    /**
     * An empty originalImgUrl shows the placeholder and hint views and hides delete. Otherwise it
     * loads the image, hides the hints and shows delete only when editable.
     */
    private fun renderDocumentSlot(
        imageView: ImageView,
        deleteView: ImageView,
        image: BasicRequest.Image,
        placeholderRes: Int = R.drawable.image_title_prove,
        hintViews: List<View> = emptyList(),
        localImageUri: Uri? = null
    ) {
        if (image.originalImgUrl.isEmpty()) {
            imageView.setImageDrawable(null)
            imageView.setBackgroundResource(placeholderRes)
            deleteView.visibility = View.GONE
            hintViews.forEach { it.visibility = View.VISIBLE }
        } else {
            // The thumbnail is preferred when it is not blank; otherwise the original url is used.
            val imageUrl = image.thumbnailImgUrl.takeIf { it.isNotBlank() }
                ?: image.originalImgUrl
            Glide.with(this)
                .load(localImageUri ?: imageUrl)
                .apply {
                    // A freshly picked local Uri is shown first; if Glide cannot load it, the
                    // error request loads the remote url instead.
                    if (localImageUri != null && imageUrl.isNotBlank()) {
                        error(Glide.with(this@DoctorCertActivity).load(imageUrl))
                    }
                }
                .into(imageView)
            deleteView.visibility = if (isCertificationEditable()) View.VISIBLE else View.GONE
            hintViews.forEach { it.visibility = View.GONE }
        }
    }

    /**
     * Rebuilds the whole extra-license row on each call. The drop(3) index counts entries with an
     * empty url too, so realIndex always matches the list. For a list of five whose entry 3 is
     * empty, only index 4 is drawn, with realIndex 4.
     */
    private fun renderExtraLicenseImages() {
        mBinding.llExtraLicense.removeAllViews()
        physLicenseMutableList.drop(3).forEachIndexed { index, image ->
            if (image.originalImgUrl.isEmpty()) return@forEachIndexed
            val realIndex = index + 3
            val frameLayout = FrameLayout(this).apply {
                // Each extra page tile is 143 by 101 dp with a 10 dp gap above.
                layoutParams = LinearLayout.LayoutParams(ConvertUtils.dp2px(143f), ConvertUtils.dp2px(101f)).apply {
                    topMargin = ConvertUtils.dp2px(10f)
                }
            }
            val imageView = ImageView(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundResource(R.drawable.image_title_prove)
                // Reads the list at tap time through realIndex; because every delete triggers a
                // full rebuild, the index matches the current list.
                setOnClickListener {
                    startActivity(
                        ShowImgActivity.newInstance(
                            it.context,
                            ShowImageEnum.URL_IMAGE,
                            physLicenseMutableList[realIndex].originalImgUrl
                        )
                    )
                }
            }
            Glide.with(this).load(image.originalImgUrl).into(imageView)
            frameLayout.addView(imageView)
            if (isCertificationEditable()) {
                val deleteView = ImageView(this).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP or Gravity.END
                    )
                    setImageResource(R.drawable.icon_close_bg_grey)
                    // removeAt shifts later pages down by one, so the row is rebuilt right after
                    // saving to give each tile its new index.
                    setOnClickListener {
                        physLicenseMutableList.removeAt(realIndex)
                        onAdditionalDocumentsChanged()
                        renderExtraLicenseImages()
                    }
                }
                frameLayout.addView(deleteView)
            }
            mBinding.llExtraLicense.addView(frameLayout)
        }
        // The add button hides when read-only, which together with the guard in its listener
        // blocks new pages.
        mBinding.tvAddLicensePage.visibility = if (isCertificationEditable()) View.VISIBLE else View.GONE
    }

    /**
     * getOrNull lets the trailing empty slot, whose index equals the list size, fall through to
     * picking. A valid image opens its preview in any state.
     */
    private fun handleTitleProveSlotClick(index: Int) {
        val image = titleProveMutableList.getOrNull(index)
        if (image != null && image.isValidImage()) {
            startActivity(
                ShowImgActivity.newInstance(
                    context,
                    ShowImageEnum.URL_IMAGE,
                    image.originalImgUrl
                )
            )
            return
        }
        if (!isCertificationEditable()) return
        // The upload observer reads this index; it may equal the list size, in which case the list
        // grows by one.
        pendingTitleProveIndex = index
        certImageEnum = CertImageEnum.IMAGE_TITLE_PROVE
        checkPermissions()
    }

    /**
     * Out-of-range indices are ignored. The list never ends empty: for [a, b] removing 0 leaves
     * [b], which then shows in the main slot; removing the only entry leaves one empty Image.
     */
    private fun removeTitleProveAt(index: Int) {
        if (!isCertificationEditable() || index !in titleProveMutableList.indices) return
        titleProveMutableList.removeAt(index)
        if (titleProveMutableList.isEmpty()) {
            titleProveMutableList.add(BasicRequest.Image())
        }
        onAdditionalDocumentsChanged()
        renderTitleProveImages()
    }

    /**
     * Slot 0 is drawn in the fixed view. Valid entries from index 1 get their own tiles, and when
     * editable and at least one image is valid an empty trailing tile is added for the next proof.
     */
    private fun renderTitleProveImages() {
        if (titleProveMutableList.isEmpty()) {
            titleProveMutableList.add(BasicRequest.Image())
        }
        renderDocumentSlot(
            mBinding.ivTitleProve,
            mBinding.ivTitleProveDelete,
            titleProveMutableList[0]
        )
        mBinding.llExtraTitleProve.removeAllViews()
        titleProveMutableList.drop(1).forEachIndexed { index, image ->
            if (image.isValidImage()) {
                // The tile keeps its real list index; invalid entries in the middle get no tile
                // but still count, so later tiles keep their real positions.
                addTitleProveSlot(index + 1, image)
            }
        }
        val hasImage = titleProveMutableList.any { it.isValidImage() }
        if (isCertificationEditable() && hasImage) {
            // An empty slot lets the user add another title proof.
            addTitleProveSlot(titleProveMutableList.size, null)
        }
    }

    /**
     * The index is captured by the click and delete lambdas, which is why every title change
     * re-renders the row instead of patching tiles.
     */
    private fun addTitleProveSlot(index: Int, image: BasicRequest.Image?) {
        val slotLayout = FrameLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ConvertUtils.dp2px(154f),
                ConvertUtils.dp2px(112f)
            ).apply {
                topMargin = ConvertUtils.dp2px(10f)
                bottomMargin = ConvertUtils.dp2px(5f)
            }
            setOnClickListener {
                handleTitleProveSlotClick(index)
            }
        }
        val imageView = ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                ConvertUtils.dp2px(143f),
                ConvertUtils.dp2px(101f),
                Gravity.BOTTOM or Gravity.START
            )
            setBackgroundResource(R.drawable.image_title_prove)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        slotLayout.addView(imageView)
        if (image != null && image.isValidImage()) {
            // Prefer the thumbnail in the list; the full URL still opens from handleTitleProveSlotClick.
            val imageUrl = image.thumbnailImgUrl.takeIf { it.isNotBlank() }
                ?: image.originalImgUrl
            Glide.with(this).load(imageUrl).into(imageView)
            if (isCertificationEditable()) {
                val deleteView = ImageView(this).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP or Gravity.END
                    )
                    setImageResource(R.drawable.icon_close_bg_grey)
                    setOnClickListener {
                        removeTitleProveAt(index)
                    }
                }
                slotLayout.addView(deleteView)
            }
        }
        mBinding.llExtraTitleProve.addView(slotLayout)
    }

    /**
     * Clears target, converts each source image, then pads with empty Images. A null source with
     * minimumSize 2 gives two empty slots; a longer source is kept whole.
     */
    private fun copyDoctorImages(
        source: List<DoctorData.Image>?,
        target: MutableList<BasicRequest.Image>,
        minimumSize: Int
    ) {
        target.clear()
        source?.forEach {
            target.add(BasicRequest.Image(it.key, it.originalImgUrl, it.thumbnailImgUrl))
        }
        while (target.size < minimumSize) {
            target.add(BasicRequest.Image())
        }
    }

    /**
     * Same clear-and-pad as copyDoctorImages for images already of request type, adding it.copy()
     * of each entry.
     */
    private fun copyRequestImages(
        source: List<BasicRequest.Image>?,
        target: MutableList<BasicRequest.Image>,
        minimumSize: Int
    ) {
        target.clear()
        source?.forEach { target.add(it.copy()) }
        while (target.size < minimumSize) {
            target.add(BasicRequest.Image())
        }
    }

    /**
     * Rebuilds the list-based sections from the per-user draft, falling back to the server fields.
     * The ID card has no draft map and comes only from doctorData.idCard, which
     * onAdditionalDocumentsChanged also writes.
     */
    private fun restoreAdditionalDocumentData() {
        val professionalTitleProve = doctorData.professionalTitleProveCache?.professionalTitleProveMap
            ?.get(doctorData.userId)
            ?: doctorData.professionalTitleProve
        copyDoctorImages(professionalTitleProve?.images, titleProveMutableList, 1)

        val physicianCertificate = doctorData.physicianCertificateCache?.physicianCertificateMap
            ?.get(doctorData.userId)
            ?: doctorData.physicianCertificate
        copyDoctorImages(physicianCertificate?.images, physicianCertificateMutableList, 2)

        val idCard = doctorData.idCard
        copyRequestImages(idCard?.images, idCardMutableList, 2)

        // Extra license pages (index 3 and up) are appended after the three fixed pages that
        // initData has already filled.
        if (physicianLicenseCache.images.size > 3) {
            physicianLicenseCache.images.drop(3).forEach {
                physLicenseMutableList.add(BasicRequest.Image(it.key, it.originalImgUrl, it.thumbnailImgUrl))
            }
        }

        // saveDraft false rewires the lists into updateLicense and refreshes the button without
        // writing storage.
        onAdditionalDocumentsChanged(saveDraft = false)

        renderDocumentSlot(
            mBinding.ivPhysicianCertificateFirst,
            mBinding.ivPhysicianCertificateFirstDelete,
            physicianCertificateMutableList[0],
            R.drawable.image_head_page
        )
        renderDocumentSlot(
            mBinding.ivPhysicianCertificateSecond,
            mBinding.ivPhysicianCertificateSecondDelete,
            physicianCertificateMutableList[1],
            R.drawable.bg_certificate_upload,
            listOf(mBinding.llPhysicianCertificateSecondHint)
        )
        renderDocumentSlot(
            mBinding.ivIdCardFront,
            mBinding.ivIdCardFrontDelete,
            idCardMutableList[0],
            R.drawable.bg_id_card_upload,
            listOf(mBinding.ivIdCardFrontAdd, mBinding.tvIdCardFrontHint)
        )
        renderDocumentSlot(
            mBinding.ivIdCardBack,
            mBinding.ivIdCardBackDelete,
            idCardMutableList[1],
            R.drawable.bg_id_card_upload,
            listOf(mBinding.ivIdCardBackAdd, mBinding.tvIdCardBackHint)
        )
        renderExtraLicenseImages()
        renderTitleProveImages()
    }

    /**
     * Points updateLicense at the current lists, then, unless saveDraft is false, converts each
     * list to DoctorData form and stores it under userId in its draft map, creating the map when
     * absent.
     */
    private fun onAdditionalDocumentsChanged(saveDraft: Boolean = true) {
        updateLicense.physicianCertificate.images = physicianCertificateMutableList
        professionalTitleProve.images = titleProveMutableList
        updateLicense.professionalTitleProve = professionalTitleProve
        updateLicense.physicianLicense.images = physLicenseMutableList
        if (!saveDraft) {
            checkBtn()
            return
        }

        // Blank number and validity date are stored with the images; only the images are kept by
        // this screen.
        doctorData.physicianCertificate = DoctorData.PhysicianCertificate(
            physicianCertificateMutableList.map {
                DoctorData.Image(it.key, it.originalImgUrl, it.thumbnailImgUrl)
            },
            "",
            ""
        )
        (doctorData.physicianCertificateCache ?: DoctorData.PhysicianCertificateData()).also {
            it.physicianCertificateMap[doctorData.userId] = doctorData.physicianCertificate!!
            doctorData.physicianCertificateCache = it
        }

        // The ID card is stored on doctorData directly as request images, with no per-user map.
        doctorData.idCard = BasicRequest.IdCardImage(idCardMutableList.map { it.copy() }.toMutableList())

        doctorData.professionalTitleProve = DoctorData.ProfessionalTitleProve(
            titleProveMutableList.map {
                DoctorData.Image(it.key, it.originalImgUrl, it.thumbnailImgUrl)
            }.toMutableList(),
            "",
            ""
        )
        (doctorData.professionalTitleProveCache ?: DoctorData.ProfessionalTitleProveData()).also {
            it.professionalTitleProveMap[doctorData.userId] = doctorData.professionalTitleProve!!
            doctorData.professionalTitleProveCache = it
        }

        // physicianLicenseCache becomes a new object holding every page, fixed and extra; the
        // fixed-page handlers later edit this new object.
        physicianLicenseCache = DoctorData.PhysicianLicense(
            physLicenseMutableList.map {
                DoctorData.Image(it.key, it.originalImgUrl, it.thumbnailImgUrl)
            },
            "",
            ""
        )
        (doctorData.physicianLicenseCache ?: DoctorData.PhysicianLicenseData()).also {
            it.physicianLicenseMap[doctorData.userId] = physicianLicenseCache
            doctorData.physicianLicenseCache = it
        }

        DoctorDao.saveDoctorDataUpdateCache(doctorData)
        checkBtn()
    }

    /**
     * Checks every rule before returning so that all missing markers show together. The head
     * portrait, at least one valid license page (any index) and a valid first certificate page are
     * required; the title proof and ID card are optional. With no portrait and no license pages,
     * tvNotNull and tvHeadNotNull both show and the toast is raised.
     */
    private fun commitLicense() {
        var hasError = false
        if (!updateLicense.headPortrait.isValidImage()) {
            mBinding.tvNotNull.visibility = View.VISIBLE
            hasError = true
        }

        // validImages drops the empty fixed pages. [valid, empty, valid, extra valid] gives three
        // images in their original order.
        val physicianLicenseImages = updateLicense.physicianLicense.images.validImages()
        if (physicianLicenseImages.isEmpty()) {
            mBinding.tvHeadNotNull.visibility = View.VISIBLE
            ToastUtils.showShort("请上传完整的医师执业证")
            hasError = true
        }

        val physicianCertificateImages = updateLicense.physicianCertificate.images.validImages()
        val imageFirst = updateLicense.physicianCertificate.images.firstOrNull()
        if (!(imageFirst ?: BasicRequest.Image()).isValidImage()) {
            ToastUtils.showShort("请上传医师资格证照片页")
            hasError = true
        }

        // Both sides must be valid for either to be sent; the copies carry key "1" and "2" in
        // place of the uploaded file ids.
        val idCardImages = if (
            idCardMutableList.size >= 2 &&
            idCardMutableList[0].isValidImage() &&
            idCardMutableList[1].isValidImage()
        ) {
            // Send this only when both front and back are available.
            mutableListOf(
                idCardMutableList[0].copy(key = "1"),
                idCardMutableList[1].copy(key = "2")
            )
        } else {
            mutableListOf()
        }

        if (hasError) return

        // Nothing is sent until the user confirms in the dialog.
        CommitReviewDialog(context, object : OnBasicInterface {

            override fun onSuccess(any: Any) {

                // Recorded just before uploadLicense, because the updateLicenseResult observer
                // decides from it whether to send the ID card next.
                pendingIdCardSubmitImages = if (idCardImages.size == 2) idCardImages else null
                mViewModel.uploadLicense(
                    buildUpdateLicenseRequest(physicianLicenseImages, physicianCertificateImages)
                )
            }
        }).show();
    }

    /**
     * Valid needs both a non-blank key and a non-blank url; the thumbnail is not checked.
     */
    private fun BasicRequest.Image.isValidImage(): Boolean {
        return key.isNotBlank() && originalImgUrl.isNotBlank()
    }

    /**
     * Keeps order and returns copies, so the request does not share objects with the editable slot
     * lists.
     */
    private fun List<BasicRequest.Image>.validImages(): MutableList<BasicRequest.Image> {
        return filter { it.isValidImage() }.map { it.copy() }.toMutableList()
    }

    /**
     * The number and validDate of the license and certificate come from the objects inside
     * updateLicense; this screen changes only their images.
     */
    private fun buildUpdateLicenseRequest(
        physicianLicenseImages: MutableList<BasicRequest.Image>,
        physicianCertificateImages: MutableList<BasicRequest.Image>
    ): BasicRequest.UpdateLicense {
        // The title proof is left out when it has no valid image.
        val validTitleProveImages = titleProveMutableList.validImages().takeIf { it.isNotEmpty() }
        // The whole title proof becomes null when no image is valid, taking number and validDate
        // from professionalTitleProve only when present.
        val professionalTitleProveRequest = validTitleProveImages?.let {
            BasicRequest.ProfessionalTitleProve(
                it,
                professionalTitleProve.number,
                professionalTitleProve.validDate
            )
        }

        return BasicRequest.UpdateLicense(
            headPortrait = updateLicense.headPortrait.copy(),
            physicianLicense = BasicRequest.PhysicianLicense(
                physicianLicenseImages,
                updateLicense.physicianLicense.number,
                updateLicense.physicianLicense.validDate
            ),
            professionalTitleProve = professionalTitleProveRequest,
            physicianCertificate = BasicRequest.PhysicianCertificate(
                physicianCertificateImages,
                updateLicense.physicianCertificate.number,
                updateLicense.physicianCertificate.validDate
            )
        )
    }

    /**
     * Reads the extras first, because the view filling below depends on isReCert and bus.
     */
    override fun initData() {
        super.initData()
        // A failure reading the extra is treated as a normal certification.
        isReCert = try {
            intent.getBooleanExtra("isReCert", false)
        } catch (e: Exception) {
            false
        }
        if (intent.getStringExtra("bus") != null) bus = intent.getStringExtra("bus").toString()


        // The multi-site block shows only for registeredState 0 or 1 when no bus was given.
        var registered = DoctorDao.getDoctorData().registeredState.orZero

        mBinding.llMultiSite.visibility = View.GONE;

        if ((registered == 0 || registered == 1) && TextUtils.isEmpty(bus)) {
            mBinding.llMultiSite.visibility = View.VISIBLE;
        }
        // Reset to the hidden or default state; the sections below show only the parts that have
        // data.
        mBinding.tvClickUpdate.visibility = View.GONE
        mBinding.tvHeadClickUpdate.visibility = View.GONE
        mBinding.ivInfoPageDelete.visibility = View.GONE
        mBinding.ivRegPageDelete.visibility = View.GONE
        mBinding.ivTitleProveDelete.visibility = View.GONE
        mBinding.rvListPhysician.visibility = View.GONE
        mBinding.llCertPage.visibility = View.VISIBLE
        LogCUtils.d("headPortraitCache:$headPortraitCache")

        // The portrait is restored only when both key and url are present. The replace action
        // shows only in CERT_WAIT or re-certification, not in CERT_INIT.
        if (!StringUtils.isEmpty(headPortraitCache.key)) {
            if (!StringUtils.isEmpty(headPortraitCache.originalImgUrl)) {
                updateLicense.headPortrait.key = headPortraitCache.key
                updateLicense.headPortrait.originalImgUrl = headPortraitCache.originalImgUrl
                Glide.with(this).load(updateLicense.headPortrait.originalImgUrl)
                    .into(mBinding.ivHead)

                if (DoctorCertSateEnum.values()[doctorData.certificateState] == DoctorCertSateEnum.CERT_WAIT || isReCert) {
                    mBinding.tvClickUpdate.visibility = View.VISIBLE
                }
            }
        }


        // When editable, the three fixed license views are filled from the cache; index 2 needs a
        // key as well as a url. When read-only, the pages are shown in a two-column grid.
        if (!CollectionUtils.isEmpty(physicianLicenseCache.images)) {

            val images = physicianLicenseCache.images
            if (DoctorCertSateEnum.values()[doctorData.certificateState] == DoctorCertSateEnum.CERT_WAIT || isReCert) {

                if (images.isNotEmpty() && !StringUtils.isEmpty(images[0].originalImgUrl)) {
                    mBinding.tvHeadClickUpdate.visibility = View.VISIBLE
                    mBinding.ivHeadPageAdd.visibility = View.GONE
                    // Copies fields into the existing list objects rather than replacing them, so
                    // updateLicense, which shares the list, sees the values.
                    physLicenseMutableList[0].key = images[0].key
                    physLicenseMutableList[0].originalImgUrl = images[0].originalImgUrl
                    physLicenseMutableList[0].thumbnailImgUrl = images[0].thumbnailImgUrl
                    // The drawable set here is what showHeadPageClick's siblings and the btNotCert
                    // check treat as "filled".
                    Glide.with(this).load(images[0].originalImgUrl)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                mBinding.ivHeadPage.setImageDrawable(resource);
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        });
                }

                if (images.size > 1 && !StringUtils.isEmpty(images[1].originalImgUrl)) {
                    mBinding.ivInfoPageAdd.visibility = View.GONE
                    mBinding.ivInfoPageDelete.visibility = View.VISIBLE
                    physLicenseMutableList[1].key = images[1].key
                    physLicenseMutableList[1].originalImgUrl = images[1].originalImgUrl
                    physLicenseMutableList[1].thumbnailImgUrl = images[1].thumbnailImgUrl
                    Glide.with(this).load(images[1].originalImgUrl)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                mBinding.ivInfoPage.setImageDrawable(resource);
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        });
                }

                if (images.size > 2 && !StringUtils.isEmpty(images[2].key) && !StringUtils.isEmpty(
                        images[2].originalImgUrl
                    )
                ) {
                    mBinding.ivRegPageAdd.visibility = View.GONE
                    mBinding.ivRegPageDelete.visibility = View.VISIBLE
                    physLicenseMutableList[2].key = images[2].key
                    physLicenseMutableList[2].originalImgUrl = images[2].originalImgUrl
                    physLicenseMutableList[2].thumbnailImgUrl = images[2].thumbnailImgUrl
                    Glide.with(this).load(images[2].originalImgUrl)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                mBinding.ivRegPage.setImageDrawable(resource);
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        });
                }
            } else {
                // 不可编辑时以列表展示已上传的执业证书
                mBinding.llCertPage.visibility = View.GONE
                mBinding.rvListPhysician.visibility = View.VISIBLE
                mBinding.rvListPhysician.layoutManager = GridLayoutManager(context, 2)
                val physicianImages = mutableListOf<DoctorData.Image>()
                physicianImages.addAll(images)
                for (i in 0 until images.size) {
                    if (TextUtils.isEmpty(images[i].key)) {
                        physicianImages.remove(images[i])
                    } else if (i < 3) {
                        physLicenseMutableList[i].key = images[i].key
                        physLicenseMutableList[i].originalImgUrl = images[i].originalImgUrl
                        physLicenseMutableList[i].thumbnailImgUrl = images[i].thumbnailImgUrl
                    }
                }
                // Binds each image's original url to the item layout through Glide.
                val easyAdapter = object : EasyAdapter<DoctorData.Image>(physicianImages, R.layout.item_basic_image) {
                    override fun bind(holder: ViewHolder, t: DoctorData.Image, position: Int) {
                        Glide.with(this@DoctorCertActivity).load(t.originalImgUrl)
                            .into(holder.getView<ImageView>(R.id.iv_image))
                    }
                }
                mBinding.rvListPhysician.adapter = easyAdapter
                easyAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                    // position indexes the filtered physicianImages list, the same list the
                    // adapter shows.
                    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                        startActivity(
                            ShowImgActivity.newInstance(
                                context,
                                ShowImageEnum.URL_IMAGE,
                                physicianImages[position].originalImgUrl
                            )
                        )
                    }

                    override fun onItemLongClick(
                        view: View,
                        holder: RecyclerView.ViewHolder,
                        position: Int
                    ): Boolean {
                        return false
                    }
                })
            }
        }
        // Reattaches the list after the copies above, so the request sees every fixed page that
        // was filled.
        updateLicense.physicianLicense.images = physLicenseMutableList

        // When the first title proof has a url, slot 0 is filled and the method ends early after
        // restoreAdditionalDocumentData, so the visibility block for clPositionalTitles below is
        // skipped.
        if (!CollectionUtils.isEmpty(professionalTitleProveCache.images)) {

            if (!StringUtils.isEmpty(professionalTitleProveCache.images[0].originalImgUrl)) {

                val images = professionalTitleProveCache.images

                if (DoctorCertSateEnum.values()[doctorData.certificateState] == DoctorCertSateEnum.CERT_WAIT || isReCert) {

                    mBinding.ivTitleProveDelete.visibility = View.VISIBLE
                }
                mBinding.ivTitleProveAdd.visibility = View.GONE
                titleProveMutableList[0].key = images[0].key
                titleProveMutableList[0].originalImgUrl = images[0].originalImgUrl
                titleProveMutableList[0].thumbnailImgUrl = images[0].thumbnailImgUrl
                Glide.with(this).load(images[0].originalImgUrl)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            mBinding.ivTitleProve.setImageDrawable(resource);
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    });

                // restoreAdditionalDocumentData then rebuilds titleProveMutableList from the draft
                // or server copy, replacing what was just set.
                professionalTitleProve.images = titleProveMutableList
                updateLicense.professionalTitleProve = professionalTitleProve

                restoreAdditionalDocumentData()
                return
            }
        }

        // With no stored title proof the section shows, except in CERT_IN, CERT_PASS and
        // CERT_NO_PASS without re-certification, where there is nothing to view or add.
        mBinding.clPositionalTitles.visibility = View.VISIBLE

        mBinding.line2.visibility = View.VISIBLE
        when (DoctorCertSateEnum.values()[doctorData.certificateState]) {

            DoctorCertSateEnum.CERT_PASS -> {
                mBinding.clPositionalTitles.visibility = View.GONE

                mBinding.line2.visibility = View.GONE
            }
            DoctorCertSateEnum.CERT_IN -> {

                mBinding.clPositionalTitles.visibility = View.GONE

                mBinding.line2.visibility = View.GONE
            }

            DoctorCertSateEnum.CERT_NO_PASS -> {
                if (!isReCert) {
                    mBinding.clPositionalTitles.visibility = View.GONE

                    mBinding.line2.visibility = View.GONE
                }
            }


            else -> {

            }
        }
        professionalTitleProve.images = titleProveMutableList
        updateLicense.professionalTitleProve = professionalTitleProve
        restoreAdditionalDocumentData()
    }

    /**
     * Left empty and without super, so the system back key does nothing; leaving goes through the
     * title arrow or the bottom buttons.
     */
    override fun onBackPressed() {

    }

    /**
     * Sets the labels and default visibility first, then changes them for the current state and
     * finally colours the button through checkBtn.
     */
    private fun uiStateAdapter() {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        SpanUtils.with(mBinding.tvHeadText)
            .append("您的个人头像")
            .setBold()
            .append("(必填)").setForegroundColor(Color.RED)
            .create()

        SpanUtils.with(mBinding.tvTitlesText)
            .append("职称证明")
            .setBold()
            .append("(选填)").setForegroundColor(resources.getColor(R.color.color_BFC0C2))
            .create()

        mBinding.clCertState.visibility = View.VISIBLE
        mBinding.tvCertIllustrate.visibility = View.VISIBLE
        mBinding.btNotCert.visibility = View.VISIBLE
        mBinding.btNext.visibility = View.VISIBLE
        mBinding.llBottom.visibility = View.VISIBLE
        // CERT_IN and CERT_PASS keep this default text; their btNext branch moves on instead of
        // submitting.
        mBinding.btNext.text = "下一步"
        mBinding.title.setLeftIcon(R.drawable.icon_black_left_arrow)

        when (DoctorCertSateEnum.values()[doctorData.certificateState]) {
            // Editable states hide the status banner and move clDoctorInfo up with 5/10/5/5 pt
            // margins.
            DoctorCertSateEnum.CERT_INIT -> { // 初始，不展示状态
                mBinding.clCertState.visibility = View.GONE
                layoutParams.setMargins(
                    AdaptScreenUtils.pt2Px(5f),
                    AdaptScreenUtils.pt2Px(10f),
                    AdaptScreenUtils.pt2Px(5f),
                    AdaptScreenUtils.pt2Px(5f)
                )
                mBinding.clDoctorInfo.layoutParams = layoutParams
                mBinding.btNext.text = "提交资料"
                if (doctorData.clinicOpenStatus == 1) mBinding.btNotCert.visibility = View.GONE
            }

            DoctorCertSateEnum.CERT_WAIT -> { // 待认证，不展示状态
                mBinding.clCertState.visibility = View.GONE
                layoutParams.setMargins(
                    AdaptScreenUtils.pt2Px(5f),
                    AdaptScreenUtils.pt2Px(10f),
                    AdaptScreenUtils.pt2Px(5f),
                    AdaptScreenUtils.pt2Px(5f)
                )
                mBinding.clDoctorInfo.layoutParams = layoutParams
                mBinding.btNext.text = "提交资料"
                if (doctorData.clinicOpenStatus == 1) mBinding.btNotCert.visibility = View.GONE

            }

            DoctorCertSateEnum.CERT_NO_PASS -> { // 认证失败，展示失败原因
                mBinding.clCertState.setBackgroundResource(R.drawable.bg_gradient_cert_no_pass)
                mBinding.title.setLeftIcon(R.drawable.icon_left_close)
                mBinding.tvCertState.text = "认证失败"
                mBinding.tvCertIllustrate.text = "原因：${doctorData.certificateDesc}"
                // btNext's handler compares against this exact text to decide between restart and
                // submit, so both places must change together.
                mBinding.btNext.text = "重新认证"
                // Re-certification hides the failure banner and "not now", showing the same layout
                // as CERT_INIT.
                if (isReCert) {
                    mBinding.btNext.text = "提交资料"
                    mBinding.btNotCert.visibility = View.GONE
                    mBinding.clCertState.visibility = View.GONE
                    layoutParams.setMargins(
                        AdaptScreenUtils.pt2Px(5f),
                        AdaptScreenUtils.pt2Px(10f),
                        AdaptScreenUtils.pt2Px(5f),
                        AdaptScreenUtils.pt2Px(5f)
                    )
                    mBinding.clDoctorInfo.layoutParams = layoutParams

                }
                if (doctorData.clinicOpenStatus == 1) mBinding.btNotCert.visibility = View.GONE

            }
            DoctorCertSateEnum.CERT_IN -> {
                mBinding.btNotCert.visibility = View.GONE
                mBinding.tvCertState.text = "平台审核中"
                mBinding.tvCertIllustrate.text = "预计需要1个工作日"
                // With clinicOpenStatus 1 the bottom bar hides completely, as there is no next
                // step from here.
                if (doctorData.clinicOpenStatus == 1) mBinding.llBottom.visibility = View.GONE
                mBinding.title.setLeftIcon(R.drawable.icon_left_close)

            }
            DoctorCertSateEnum.CERT_PASS -> { // 认证通过，改为蓝色，无认证描述
                mBinding.btNotCert.visibility = View.GONE
                mBinding.title.setLeftIcon(R.drawable.icon_left_close)
                mBinding.clCertState.setBackgroundResource(R.drawable.bg_gradient_cert_pass)
                mBinding.tvCertState.text = "认证完成"
                mBinding.tvCertIllustrate.visibility = View.GONE
                if (doctorData.clinicOpenStatus == 1) mBinding.llBottom.visibility = View.GONE

            }
            else -> {}

        }
        checkBtn()
    }

    /**
     * Registers the image-upload, license-submit and ID-card-submit result handlers; the last two
     * chain into getDoctorInfo.
     */
    override fun addObserve() {
        super.addObserve()

        val options = RequestOptions().transform(
            RoundedCorners(
                ConvertUtils.px2dp(10f)
            )
        )

        // The pending type and Uri are cleared before routing, so a second result without a new
        // upload falls back to certImageEnum.
        mViewModel.upLoadImageResult.observe(this) {
            val currentCertImageType = pendingUploadType ?: certImageEnum
            val currentImageUri = pendingUploadUri
            pendingUploadType = null
            pendingUploadUri = null

            // Falls back to the current selection when no upload type was recorded.
            val image = BasicRequest.Image(it.fileId, it.url)
            when (currentCertImageType) {
                CertImageEnum.IMAGE_HEAD_PAGE -> {
                    // The fixed license slots replace the list entry with the new Image but update
                    // the cache entry's key and url in place, leaving its thumbnail unchanged. The
                    // draft is saved only if the map already exists.
                    physLicenseMutableList[0] = image
                    physicianLicense.images = physLicenseMutableList
                    updateLicense.physicianLicense = physicianLicense

                    physicianLicenseCache.images[0].key = it.fileId
                    physicianLicenseCache.images[0].originalImgUrl = it.url
                    doctorData.physicianLicenseCache?.physicianLicenseMap?.put(
                        doctorData.userId,
                        physicianLicenseCache
                    )

                    DoctorDao.saveDoctorDataUpdateCache(doctorData)
                    loadImage(mBinding.ivHeadPage, currentImageUri, image.originalImgUrl)
                    mBinding.ivHeadPageAdd.visibility = View.GONE
                    mBinding.tvHeadNotNull.visibility = View.GONE
                    mBinding.tvHeadClickUpdate.visibility = View.VISIBLE
                    checkBtn()

                }
                CertImageEnum.IMAGE_INFO_PAGE -> {
                    physLicenseMutableList[1] = image
                    physicianLicense.images = physLicenseMutableList
                    updateLicense.physicianLicense = physicianLicense

                    // The size check guards caches built from server data that may hold fewer than
                    // three pages.
                    if (CollectionUtils.isNotEmpty(physicianLicenseCache.images) && 1 < physicianLicenseCache.images.size) {
                        physicianLicenseCache.images[1].key = it.fileId
                        physicianLicenseCache.images[1].originalImgUrl = it.url
                    }
                    doctorData.physicianLicenseCache?.physicianLicenseMap?.put(
                        doctorData.userId,
                        physicianLicenseCache
                    )

                    DoctorDao.saveDoctorDataUpdateCache(doctorData)

                    loadImage(mBinding.ivInfoPage, currentImageUri, image.originalImgUrl)

                    mBinding.ivInfoPageAdd.visibility = View.GONE
                    mBinding.ivInfoPageDelete.visibility = View.VISIBLE

                    checkBtn()
                }
                CertImageEnum.IMAGE_REGISTRATION_PAGE -> {

                    physLicenseMutableList[2] = image
                    physicianLicense.images = physLicenseMutableList
                    updateLicense.physicianLicense = physicianLicense

                    if (CollectionUtils.isNotEmpty(physicianLicenseCache.images) && 2 < physicianLicenseCache.images.size) {
                        physicianLicenseCache.images[2].key = it.fileId
                        physicianLicenseCache.images[2].originalImgUrl = it.url
                    }
                    doctorData.physicianLicenseCache?.physicianLicenseMap?.put(
                        doctorData.userId,
                        physicianLicenseCache
                    )

                    DoctorDao.saveDoctorDataUpdateCache(doctorData)

                    loadImage(mBinding.ivRegPage, currentImageUri, image.originalImgUrl)

                    mBinding.ivRegPageAdd.visibility = View.GONE
                    mBinding.ivRegPageDelete.visibility = View.VISIBLE

                    checkBtn()
                }
                CertImageEnum.IMAGE_TITLE_PROVE -> {
                    // Pads the list so that the index may equal its size. With size 2 and pending
                    // index 2, one empty entry is added and then replaced by the upload.
                    val targetIndex = pendingTitleProveIndex.takeIf { index -> index >= 0 } ?: 0

                    while (targetIndex >= titleProveMutableList.size) {
                        titleProveMutableList.add(BasicRequest.Image())
                    }
                    titleProveMutableList[targetIndex] = image
                    pendingTitleProveIndex = -1
                    onAdditionalDocumentsChanged()
                    renderTitleProveImages()
                }
                CertImageEnum.IMAGE_PHYSICIAN_CERTIFICATE_FIRST -> {
                    physicianCertificateMutableList[0] = image
                    renderDocumentSlot(
                        mBinding.ivPhysicianCertificateFirst,
                        mBinding.ivPhysicianCertificateFirstDelete,
                        image,
                        R.drawable.image_title_prove,
                        localImageUri = currentImageUri
                    )
                    onAdditionalDocumentsChanged()
                }
                CertImageEnum.IMAGE_PHYSICIAN_CERTIFICATE_SECOND -> {
                    physicianCertificateMutableList[1] = image
                    renderDocumentSlot(
                        mBinding.ivPhysicianCertificateSecond,
                        mBinding.ivPhysicianCertificateSecondDelete,
                        image,
                        R.drawable.bg_certificate_upload,
                        listOf(mBinding.llPhysicianCertificateSecondHint),
                        localImageUri = currentImageUri
                    )
                    onAdditionalDocumentsChanged()
                }
                CertImageEnum.IMAGE_ID_CARD_FRONT -> {
                    idCardMutableList[0] = image
                    renderDocumentSlot(
                        mBinding.ivIdCardFront,
                        mBinding.ivIdCardFrontDelete,
                        image,
                        R.drawable.bg_id_card_upload,
                        listOf(mBinding.ivIdCardFrontAdd, mBinding.tvIdCardFrontHint),
                        localImageUri = currentImageUri
                    )
                    onAdditionalDocumentsChanged()
                }
                CertImageEnum.IMAGE_ID_CARD_BACK -> {
                    idCardMutableList[1] = image
                    renderDocumentSlot(
                        mBinding.ivIdCardBack,
                        mBinding.ivIdCardBackDelete,
                        image,
                        R.drawable.bg_id_card_upload,
                        listOf(mBinding.ivIdCardBackAdd, mBinding.tvIdCardBackHint),
                        localImageUri = currentImageUri
                    )
                    onAdditionalDocumentsChanged()
                }
                CertImageEnum.IMAGE_EXTRA_LICENSE -> {
                    // An index equal to the size appends, and an index inside the list replaces;
                    // any other value drops the result, as when no add was pending.
                    if (pendingExtraLicenseIndex == physLicenseMutableList.size) {
                        physLicenseMutableList.add(image)
                    } else if (pendingExtraLicenseIndex in physLicenseMutableList.indices) {
                        physLicenseMutableList[pendingExtraLicenseIndex] = image
                    }
                    pendingExtraLicenseIndex = -1
                    onAdditionalDocumentsChanged()
                    renderExtraLicenseImages()
                }
                // Shows the edited bitmap kept in ImageData rather than reloading from the
                // returned url.
                CertImageEnum.IMAGE_HEAD -> {
                    //头像
                    Glide.with(this).load(ImageData.bitmap).into(mBinding.ivHead)

                    headPortraitCache.key = it.fileId
                    headPortraitCache.originalImgUrl = it.url

                    doctorData.headPortraitCache?.headPortraitMap
                        ?.put(doctorData.userId, headPortraitCache)
                    DoctorDao.saveDoctorDataUpdateCache(doctorData)

                    updateLicense.headPortrait = image

                    mBinding.tvNotNull.visibility = View.GONE
                    // The replace action reappears only in CERT_WAIT.
                    if (DoctorCertSateEnum.values()[doctorData.certificateState] == DoctorCertSateEnum.CERT_WAIT) {
                        mBinding.tvClickUpdate.visibility = View.VISIBLE
                    }
                    checkBtn()
                }
                else -> {}
            }

        }

        // When ID images were queued, they are submitted first and the refresh waits for
        // submitIdCardInfoResult; otherwise the refresh starts at once. Either way getDoctorInfo
        // runs once.
        mViewModel.updateLicenseResult.observe(this) {
            pendingIdCardSubmitImages?.let { images ->
                // ID-card images go through a separate submit request.
                pendingIdCardSubmitImages = null
                mViewModel.submitIdCardInfo(images.toMutableList())
                return@observe
            }
            getDoctorInfo()
        }
        mViewModel.submitIdCardInfoResult.observe(this) {
            getDoctorInfo()
        }
    }

    /**
     * Changes only the button background. Red means portrait, at least one license page and the
     * first certificate page are valid. CERT_NO_PASS without re-certification is always red
     * because the button then restarts the form instead of submitting.
     */
    private fun checkBtn() {
        mBinding.btNext.background = ContextCompat.getDrawable(context, R.drawable.btn_gray_bg)
        var hasPhysicianLicense = updateLicense.physicianLicense.images.validImages().isNotEmpty()
        val imageFirst = updateLicense.physicianCertificate.images.firstOrNull()
        var hasPhysicianCertificate = (imageFirst ?: BasicRequest.Image()).isValidImage()
        if (updateLicense.headPortrait.isValidImage() && hasPhysicianLicense && hasPhysicianCertificate) {
            mBinding.btNext.background = ContextCompat.getDrawable(context, R.drawable.btn_red_bg)
        }
        when (DoctorCertSateEnum.values()[doctorData.certificateState]) {
            DoctorCertSateEnum.CERT_WAIT -> {

            }
            DoctorCertSateEnum.CERT_NO_PASS -> {
                if (!isReCert) {
                    mBinding.btNext.background =
                        ContextCompat.getDrawable(context, R.drawable.btn_red_bg)
                }
            }
            else -> {}
        }
    }

    /**
     * On success the new data is saved and the screen restarts with isReCert false, so the new
     * certificate state drives the layout. A failure leaves the screen as it is.
     */
    private fun getDoctorInfo() {
        RetrofitManager.getInstance()
            .apiDoctor()
            .getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(data: DoctorData) {
                    super.onSuccess(data)
                    DoctorDao.saveDoctorData(data)
                    finish()
                    startActivity(newIntent(context, false, bus))
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    /**
     * Shows the local file at once and falls back to the remote url only when a local Uri was
     * given and the url is not blank.
     */
    private fun loadImage(imageView: ImageView, localImageUri: Uri?, remoteImageUrl: String) {
        Glide.with(this)
            .load(localImageUri ?: remoteImageUrl)
            .apply {
                if (localImageUri != null) {
                    if (remoteImageUrl.isNotBlank()) {
                        error(Glide.with(this@DoctorCertActivity).load(remoteImageUrl))
                    }
                }
            }
            .into(imageView)
    }

    /**
     * Sheet index 200 opens the camera and 100 opens the gallery. Each path checks its own
     * permission and, when it is missing, asks through PermissionDescriptionActivity before
     * opening.
     */
    fun showSelectDialog() {
        ActionSheet.showSheet(context, { index: Int ->
            when (index) {
                200 -> {
                    if (PermissionDescriptionActivity.cameraIsGranted()) { //检查权限
                        openFileOrTakePhoto(2) //打开相机
                    } else {
                        //申请权限的弹框
                        PermissionDescriptionActivity.newInstance(
                            context,
                            0,
                            object : OnBasicInterface {
                                override fun onSuccess(any: Any) {
                                    openFileOrTakePhoto(2)
                                }
                            })
                    }
                }

                100 -> {
                    if (PermissionDescriptionActivity.storageIsGranted()) { //检查权限
                        openFileOrTakePhoto(1) //打开相册
                    } else {
                        //申请权限的弹框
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
            }
        }, { })
    }

    /**
     * 检查用户权限
     */
    fun checkPermissions() {
        // Only opens the action sheet; the permission check for the chosen source happens in
        // showSelectDialog.
        showSelectDialog()
    }
    ///////////////////////////////////////////////////////////////////////////
    // 图片相关  检查权限通过，区分-从相册选  /  从相机拍摄
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 打开相册还是相机
     *
     * @param type
     */
    fun openFileOrTakePhoto(type: Int) {
        // Type 1 opens the gallery picker for images; any other type starts a camera capture.
        if (type == 1) { //从相册选
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, CHOOSE_REQUEST_CODE)
        } else { //拍摄
            // Builds a candidate Uri: ImgUtils on API 29 and above, otherwise a new file exposed
            // through FileProvider on API 24 and above or as a file Uri below that. A failure
            // creating the file leaves imageUri as it was.
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (isAndroidQ) {
                // 适配android 10
                imageUri = ImgUtils.createImageUri(context)
            } else {
                try {
                    val cameraFile = ImgUtils.createImageFile(context)
                    if (cameraFile != null) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(
                                this,
                                this.packageName + ".fileprovider",
                                cameraFile
                            )
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } else {
                            imageUri = Uri.fromFile(cameraFile)
                            this.sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    imageUri
                                )
                            )
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // When a candidate exists, a MediaStore entry is inserted and its Uri becomes
            // imageUri, the output location handed to the camera.
            if (imageUri != null) {
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val values = ContentValues()
                imageUri = this.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                startActivityForResult(captureIntent, FILE_CAMERA_RESULT_CODE)
            }
        }
    }

    /**
     * 显示弹框
     */
    override fun showLoading() {
        // Shows the "上传中" loading dialog on top of the base class behaviour.
        super.showLoading()
        LoadingDialog.showLoading(context, "上传中")
    }

    /**
     * 隐藏弹框
     */
    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * 调用上传接口
     *
     * @param desc 上传图片的描述
     */
    private fun upload(desc: String) {
        // Takes a snapshot of uri and records type and Uri in the pending fields right before the
        // request, so the observer routes the result to the slot that was picked. A Uri that does
        // not resolve to a file shows a toast and nothing is sent.
        val selectedImageUri = uri
        val imageFile = UriUtils.uri2File(selectedImageUri)
        if (imageFile != null) {
            pendingUploadType = certImageEnum
            pendingUploadUri = selectedImageUri
            mViewModel.uploadImage(imageFile, desc)
        } else {
            ToastUtils.showShort("上传失败")
        }
    }

    /**
     * 按图片类型处理选中的图片
     */
    private fun uploadBus() {
        // The portrait goes to EditImageActivity first and is uploaded after editing; every other
        // type is uploaded at once with its own description.
        when (certImageEnum) {
            CertImageEnum.IMAGE_HEAD -> // 头像
            {
                // The edit screen receives a file path resolved from the picked Uri, not the Uri
                // itself.
                val path = ImgUtils.getPath(context, uri)
                val intent = Intent(this, EditImageActivity::class.java)
                intent.putExtra("imagePath", path)
                startActivityForResult(intent, EDIT_CODE)
            }
            CertImageEnum.IMAGE_HEAD_PAGE -> upload("医生职业证书头像页")
            CertImageEnum.IMAGE_INFO_PAGE -> upload("医生职业证书信息页")
            CertImageEnum.IMAGE_REGISTRATION_PAGE -> upload("医生职业证书注册页")
            CertImageEnum.IMAGE_TITLE_PROVE -> upload("医生职称证明")
            CertImageEnum.IMAGE_PHYSICIAN_CERTIFICATE_FIRST,
            CertImageEnum.IMAGE_PHYSICIAN_CERTIFICATE_SECOND -> upload("医师资格证")
            CertImageEnum.IMAGE_ID_CARD_FRONT,
            CertImageEnum.IMAGE_ID_CARD_BACK -> upload("身份证")
            CertImageEnum.IMAGE_EXTRA_LICENSE -> upload("医师执业证书")
            else -> {}
        }
    }

    /**
     * On RESULT_OK, a gallery result takes the Uri from data and a camera result takes imageUri,
     * then uploadBus routes by certImageEnum.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any exception while handling the result is printed and dropped, so the screen stays
        // unchanged.
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == CHOOSE_REQUEST_CODE) { //打开相册
                    if (data != null) {
                        uri = data.data
                        uploadBus()
                    }
                } else if (requestCode == FILE_CAMERA_RESULT_CODE) { //打开相机
                    if (imageUri != null) {
                        uri = imageUri
                        uploadBus()
                    }
                }
            } else if (resultCode == EDIT_CODE) {
                // This branch saves the bitmap held in ImageData as a JPEG and uploads that path.
                // pendingUploadType is not set on this path, so the observer falls back to
                // certImageEnum, which is IMAGE_HEAD when uploadBus started the edit.
                val imagePath = ImageUtils.save2Album(
                    ImageData.bitmap,
                    Bitmap.CompressFormat.JPEG
                )
                if (imagePath != null) {
                    mViewModel.uploadImage(imagePath, "用户头像")
                } else {
                    ToastUtils.showShort("上传失败")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
