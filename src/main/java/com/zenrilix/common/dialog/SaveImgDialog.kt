/*
 * A bottom sheet that saves an image to the album from one of three sources: a network address
 * loaded through Glide, a local file path, or a Bitmap supplied when no address is given.
 * isLocalPath chooses between the first two, and isNetworkUrl is its exact negation, so for a
 * non-null address exactly one branch runs. Any exception in the save handler is printed and
 * leaves the dialog open.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenrilix.common.R
import com.zenrilix.common.databinding.DialogSaveImgBinding
import com.zenrilix.common.log.LogCUtils

class SaveImgDialog(context: Context, private var imageUrl: String?, private var bitmap: Bitmap?) :BaseDialog<DialogSaveImgBinding>(context,R.style.BaseDialog){
    companion object{
        /**
         * Matches an http, https or ftp scheme followed by a string with no whitespace.
         */
        private const val regexUrl = "^(https?|ftp)://[^\\s/$.?#].\\S*$"
    }
    override fun initData() {
        super.initData()
        mBinding.tvSave.setOnClickListener {
            try {
                if(imageUrl != null){
                    LogCUtils.d("imageUrl:$imageUrl")
                    if(isNetworkUrl(imageUrl)){
                        LogCUtils.d("网络图片")
                        // The download is asynchronous: dismiss below runs straight after it
                        // starts, and the toast appears later. No failure callback is overridden,
                        // so a failed load shows no message.
                        Glide.with(context).asBitmap().load(imageUrl).into(object: CustomTarget<Bitmap>(){
                            override fun onResourceReady(resource: Bitmap,transition: Transition<in Bitmap>?) {
                                ImageUtils.save2Album(resource,Bitmap.CompressFormat.JPEG)
                                ToastUtils.showShort("保存图片成功")
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                        })
                    }
                    if(isLocalPath(imageUrl)) {
                        LogCUtils.d("本地图片")
                        val localBitmap: Bitmap? = ImageUtils.getBitmap(imageUrl)
                        if (localBitmap != null) {
                            ImageUtils.save2Album(localBitmap,Bitmap.CompressFormat.JPEG)
                            ToastUtils.showShort("保存图片成功")
                        } else {
                            ToastUtils.showShort("保存图片失败")
                        }
                    }
                }else{
                    // Used when imageUrl is null; the bitmap from the constructor is saved as is.
                    ImageUtils.save2Album(bitmap,Bitmap.CompressFormat.JPEG)
                    ToastUtils.showShort("保存图片成功")
                }
                // Skipped when an exception is thrown, so the dialog stays up.
                dismiss()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        mBinding.tvCancel.setOnClickListener { dismiss() }
    }

    private fun isLocalPath(path: String?): Boolean{
        return when {
            // A blank path counts as not local, which sends a blank address down the network
            // branch.
            path == null || path.trim { it <= ' ' }.isEmpty() -> return false
            else -> {
                return when {
                    // Checked first so that an http address whose path holds /Pictures/ is not
                    // taken as local.
                    Regex(regexUrl).matches(path) -> false
                    else -> {
                        when {
                            path.startsWith("/") -> return true
                            path.contains("/DCIM/") -> return true
                            path.contains("/Pictures/") -> return true
                            else -> return false
                        }
                    }
                }
            }
        }
    }

    private fun isNetworkUrl(path: String?): Boolean{
        return !isLocalPath(path)
    }


    override fun onStart() {
        super.onStart()
        val window: Window = this.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        window.setLayout((dm.widthPixels), window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
