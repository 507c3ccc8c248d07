/*
 * Lets the user upload both sides of an ID card and then submits them for real-name verification.
 * Clicking an empty card slot opens a camera-or-album sheet; clicking a filled slot opens the
 * uploaded image in a viewer instead. A chosen image goes through ImageUtils to the view model's
 * upload, and the observer fills the matching slot in idCardImageData. The withdrawalEnum field
 * ties these steps together: each click sets which side the next result belongs to. Confirm sends
 * both entries, and the verification result either moves to face capture, switches the activity's
 * fragment, or shows a tip dialog.
 */
package com.zenrilix.doctorapp.ui.main.auth

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.guoqi.actionsheet.ActionSheet
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenrilix.common.GlideEngine
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.doctor.ShowImageEnum
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.ImageUtils
import com.zenrilix.doctorapp.databinding.FragmentRealnameAuthBinding
import com.zenrilix.doctorapp.ui.dialog.UploadIdCardTipDialog
import com.zenrilix.doctorapp.ui.login.FaceStartActivity
import com.zenrilix.doctorapp.ui.main.auth.WithdrawalEnum.IMAGE_ID_CARD_FACE
import com.zenrilix.doctorapp.ui.main.auth.WithdrawalEnum.IMAGE_ID_CARD_GH
import com.zenrilix.user.ShowImgActivity

/**
 * Function：实名认证需上传图片资料
 */
class RealAuthFragment :
    BaseFragment<RealAuthViewModel, FragmentRealnameAuthBinding>() {

    /**
     * Read from the "busId" argument in initData. A value of 1 sends a successful submission to
     * FaceStartActivity; any other value stays in the real-name flow.
     */
    private var busId = 0
    /**
     * Set to true only after an upload result for this side arrives. It decides whether a click on
     * the slot views the image or picks a new one, and Confirm checks it.
     */
    private var idCardFace = false// 身份证人像面
    private var idCardGh = false// 身份证国徽面
    /**
     * Entry 0 holds the portrait side and entry 1 the emblem side. Both are sent to realNameAuth
     * in this order, so the list must keep exactly two entries.
     */
    private val idCardImageData =
        mutableListOf(BasicRequest.Image(), BasicRequest.Image()) // idCardImageData 0 人像面，1 国徽面
    /**
     * Records which side the most recent pick is for. Both the upload description and the slot
     * that the upload result fills depend on it.
     */
    private var withdrawalEnum = IMAGE_ID_CARD_FACE
    /**
     * Holds the latest non-empty pick. Its first entry is the local preview drawn into the slot
     * once the upload succeeds.
     */
    private val localMedia: MutableList<LocalMedia> = ArrayList()

    companion object {
        // Stores busId in the arguments bundle so that initData can read it back after the
        // fragment is created.
        fun newInstance(busId: Int): RealAuthFragment {
            val args = Bundle()
            args.putInt("busId", busId)
            val fragment = RealAuthFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Besides the base behaviour, shows a blocking dialog with an "uploading" message;
        // dismissLoading closes it.
        LoadingDialog.showLoading(context, "上传中...")
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    override fun initData() {
        super.initData()

        busId = requireArguments().getInt("busId", 0)

        // Masks every character except the last, so "ABC" becomes "**C". An empty name skips the
        // loop and leaves the text with no name in it.
        var realName = DoctorDao.getDoctorData().realName
        if (realName.isNotEmpty()) {
            val builder = StringBuilder()
            for (i in 0 until realName.length - 1) {
                builder.append("*")
            }
            builder.append(realName[realName.length - 1])
            realName = builder.toString()
        }
        mBinding.tvText1.text = "确保证件清晰完整、属于${realName}本人"
    }

    override fun initViews() {
        super.initViews()

        mBinding.ivFaceIDCard.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                if (idCardFace) {
                    startActivity(
                        ShowImgActivity.newInstance(
                            mContext,
                            ShowImageEnum.URL_IMAGE, idCardImageData[0].originalImgUrl
                        )
                    )
                } else {
                    // Logs the click under the real-name page, then opens the camera/album sheet.
                    // The side is set right after, and it is read when the upload result comes
                    // back.
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_REAL_NAME, "点击上传人像面")
                    selectDialog(1)
                    withdrawalEnum = IMAGE_ID_CARD_FACE
                }
            }
        })
        mBinding.tvUpdateFace.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_REAL_NAME, "点击上传人像面-点击修改")
                selectDialog(1)
                withdrawalEnum = IMAGE_ID_CARD_FACE
            }
        })
        mBinding.ivGHIDCard.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                if (idCardGh) {
                    startActivity(
                        ShowImgActivity.newInstance(
                            mContext,
                            ShowImageEnum.URL_IMAGE, idCardImageData[1].originalImgUrl
                        )
                    )
                } else {
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_REAL_NAME, "点击上传国徽面")
                    selectDialog(1)
                    withdrawalEnum = IMAGE_ID_CARD_GH
                }
            }
        })

        mBinding.tvUpdateGh.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_REAL_NAME, "点击上传国徽面-点击修改")
                selectDialog(1)
                withdrawalEnum = IMAGE_ID_CARD_GH
            }
        })

        // Submission needs both sides uploaded. The portrait side is checked first, so only one
        // missing-side message shows at a time.
        mBinding.tvConfirm.setOnClickListener {
            if (!idCardFace) {
                ToastUtils.showShort("请上传身份证人像面照片")
                return@setOnClickListener
            }
            if (!idCardGh) {
                ToastUtils.showShort("请上传身份证国徽面照片")
                return@setOnClickListener
            }
            mViewModel.realNameAuth(idCardImageData)
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.idCardResult.observe(this) {
            // The string "0" means the submission passed. Any other value is passed to
            // UploadIdCardTipDialog as its content, and that dialog's callback does nothing.
            if (it == "0") {
                if (busId == 1) {
                    FaceStartActivity.startAct(mContext, 1)
                } else {//实名认证
                    ToastUtils.showShort("提交成功")
                    (activity as RealNameAuthActivity).switchFragment()
                }
            } else {
                UploadIdCardTipDialog(mContext, it, object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                    }
                }).show()
            }
        }
        // Each upload result goes to whichever side withdrawalEnum names when it arrives. A null
        // result changes nothing.
        mViewModel.upLoadImageResult.observe(this) {
            if (it == null) return@observe
            when (withdrawalEnum) {
                IMAGE_ID_CARD_FACE -> {
                    // Shows the "change" link so the side can be replaced, because clicking the
                    // image now opens the viewer instead.
                    mBinding.tvUpdateFace.isVisible = true
                    localMedia.isNotEmpty().apply {
                        Glide.with(mContext).load(localMedia[0].realPath).into(mBinding.ivFaceIDCard)
                    }
                    idCardFace = true
                    // Stores key "1" for the portrait side (the emblem side uses "2") with the
                    // uploaded URL. The viewer also uses that URL.
                    idCardImageData[0].key = "1"
                    idCardImageData[0].originalImgUrl = it.url
                }
                IMAGE_ID_CARD_GH -> {
                    mBinding.tvUpdateGh.isVisible = true
                    localMedia.isNotEmpty().apply {
                        Glide.with(mContext).load(localMedia[0].realPath).into(mBinding.ivGHIDCard)
                    }
                    idCardGh = true
                    idCardImageData[1].key = "2"
                    idCardImageData[1].originalImgUrl = it.url
                }
                else -> {}
            }
        }
    }

    /**
     * The sheet's option code 100 opens the album and 200 opens the camera. Each first checks its
     * permission; if it is missing, it opens PermissionDescriptionActivity and retries the same
     * action in that callback.
     */
    private fun selectDialog(num: Int = 1) {
        ActionSheet.showSheet(
            context,
            object : ActionSheet.OnActionSheetSelected {
                override fun onClick(which: Int) {
                    when (which) {
                        100 -> {
                            if (PermissionDescriptionActivity.storageIsGranted()) {
                                openPhotoAlbum(num)
                            } else {
                                PermissionDescriptionActivity.newInstance(
                                    mContext,
                                    1,
                                    object : OnBasicInterface {
                                        override fun onSuccess(any: Any) {
                                            openPhotoAlbum(num)
                                        }
                                    })
                            }
                        }
                        200 -> {
                            if (PermissionDescriptionActivity.cameraIsGranted()) {
                                openCamera()
                            } else {
                                PermissionDescriptionActivity.newInstance(
                                    mContext,
                                    0,
                                    object : OnBasicInterface {
                                        override fun onSuccess(any: Any) {
                                            openCamera()
                                        }
                                    })
                            }
                        }
                    }
                }
            }) { }

    }

    // 相机
    private fun openCamera() {
        // Camera capture runs each shot through lubCompressImage before the result callback gets
        // it.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Log.d(TAG, "openCamera: ")
                ImageUtils.lubCompressImage(context, source, call)
            })
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // 结果回调
                    Log.d(TAG, "onResult: ")
                    // Drops null entries and copies the result into a new ArrayList before
                    // uploading. The album path passes its result straight through.
                    uploadImage(ArrayList(result.filterNotNull()))
                }

                override fun onCancel() {

                }
            })

    }

    /**
     * 保存所选图片，并按当前选择的证件面上传第一张图片。
     */
    private fun uploadImage(result: ArrayList<LocalMedia>) {
        // An empty pick returns early, so the previous preview list and slot state stay as they
        // were.
        if (CollectionUtils.isEmpty(result)) return
        localMedia.clear()
        localMedia.addAll(result)
        when (withdrawalEnum) {
            // Only the first picked image is uploaded. The description text tells the server which
            // side it is.
            IMAGE_ID_CARD_FACE -> uploadSingleImage(result.firstOrNull(), "身份证人像面")
            IMAGE_ID_CARD_GH   -> uploadSingleImage(result.firstOrNull(), "身份证国徽面")
            else -> {}
        }
    }

    private fun uploadSingleImage(media: LocalMedia?, desc: String) {
        // If ImageUtils returns no file for the media, a "processing failed, pick again" toast is
        // shown and no upload starts.
        val uploadFile = ImageUtils.resolveMediaUploadFile(mContext, media)
        if (uploadFile == null) {
            ToastUtils.showShort("图片处理失败，请重新选择")
            return
        }
        mViewModel.uploadImage(uploadFile, desc)
    }

    // 相册
    private fun openPhotoAlbum(num: Int = 1) {
        // The album allows up to num images, which is 1 for every call here. It loads thumbnails
        // with Glide and compresses picks like the camera path does.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(num)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Log.d(TAG, "openCamera: ")
                ImageUtils.lubCompressImage(context, source, call)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // 结果回调
                    uploadImage(result)
                }

                override fun onCancel() {

                }
            })
    }

}
