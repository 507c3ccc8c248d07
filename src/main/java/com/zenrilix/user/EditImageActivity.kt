/*
 * Loads the image whose path arrives in the "imagePath" extra into likeView for clipping. Save
 * stores likeView's clipped bitmap in the shared ImageData.bitmap and finishes with result code
 * 10122, so the caller reads the image from ImageData and not from an intent. If loading throws,
 * the save button is hidden and only back and cancel remain.
 */
package com.zenrilix.user

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.zenrilix.common.ImageData
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.user.databinding.ActivityCjImageBinding
import java.io.IOException

/**
 * 图片编辑
 */
class EditImageActivity : BaseActivity<BaseViewModel, ActivityCjImageBinding>() {
    override fun initViews() {
        super.initViews()
        try {
            val imagePath = intent.getStringExtra("imagePath")
            var originalBitmap = ImageUtils.getBitmap(imagePath)
            // The angle comes from the file's EXIF orientation tag and is 0, 90, 180 or 270.
            val degree = readPictureDegree(imagePath.toString()) // 旋转角度：90 180 270 0
            originalBitmap = rotateBitmap(originalBitmap, degree)
            var widthPixels = 1080
            // likeView decodes the image itself from the path, fitted to a width of 1080 pixels.
            mBinding.likeView.setBitmapForWidth(imagePath, widthPixels)
        }catch (e:Exception){
            mBinding.llSave.setVisibility(View.GONE)
        }

        mBinding.likeView.setRadius(0f)
        mBinding.navLeftText.setOnClickListener {
            finish()
        }

        mBinding.llCancle.setOnClickListener {
            finish()
        }

        mBinding.llSave.setOnClickListener {
            ImageData.bitmap = mBinding.likeView.clip()
            setResult(10122)
            finish()
        }
    }

    /**
     * 自动旋转照片成正的
     * @param bmp 竖向拍照的bitmap
     * @param orientationDegree 旋转的角度
     */
    private fun rotateBitmap(bmp: Bitmap?, orientationDegree: Int): Bitmap? {
        // A zero angle or a null bitmap returns the input unchanged, so no copy is made.
        if (orientationDegree == 0 || null == bmp) {
            return bmp
        }
        val matrix = Matrix()
        // Rotating about the centre while createBitmap uses the full source rectangle gives a
        // bitmap with width and height swapped for 90 and 270.
        matrix.setRotate(orientationDegree.toFloat(), (bmp.width / 2).toFloat(), (bmp.height / 2).toFloat())
        val rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        // The source is recycled after the copy, so callers must use only the returned bitmap.
        bmp.recycle()
        return rotatedBitmap
    }

    /**
     * 读取图片属性：旋转的角度
     *
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    private fun readPictureDegree(path: String): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path)
            // A file without the tag reads as ORIENTATION_NORMAL and gives 0. Mirrored
            // orientations also fall to the else branch and give 0.
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            orientation.also {
                when (it) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                    else -> {}
                }
            }
        } catch (e: IOException) {
            // If the file cannot be read, the stack trace is printed and 0 is returned, so no
            // rotation is applied.
            e.printStackTrace()
        }
        return degree
    }
}
