/*
 * Opens a full-screen image viewer whose content is chosen by the "bus" extra, which holds a
 * `ShowImageEnum` constant name. Bundled example constants map to local resources, `OTHER_IMAGE`
 * reads a Uri extra, and `URL_IMAGE` loads a remote image through Glide. A missing or unrecognised
 * "bus" shows a toast and closes the screen. The companion builders write exactly these extras,
 * and tapping the image closes the viewer.
 */
package com.zenrilix.user

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.entiry.doctor.ShowImageEnum
import com.zenrilix.user.databinding.ActivityShowImgBinding

class ShowImgActivity : BaseActivity<BaseViewModel,ActivityShowImgBinding>() {

    override fun initViews() {
        super.initViews()

        // `bus` is null when the extra is absent, so it matches no branch and ends up in the final
        // else.
        val bus = intent.getStringExtra("bus")
        if (bus == ShowImageEnum.HEAD_EXAMPLE_IMAGE.name){

            mBinding.image.setImageResource(R.mipmap.show_head_cert_example)

        }else if (bus == ShowImageEnum.INFO_EXAMPLE_IMAGE.name){

            mBinding.image.setImageResource(R.mipmap.show_info_cert_example)

        }else if (bus == ShowImageEnum.REG_EXAMPLE_IMAGE.name){

            mBinding.image.setImageResource(R.mipmap.show_reg_cert_example)

        }else if (bus == ShowImageEnum.PHYSICIAN_CERTIFICATE_FIRST_EXAMPLE.name){

            mBinding.image.setImageResource(R.drawable.example_physician_certificate_page_one)

        }else if (bus == ShowImageEnum.PHYSICIAN_CERTIFICATE_SECOND_EXAMPLE.name){

            mBinding.image.setImageResource(R.drawable.example_physician_certificate_page_two)

        }else if (bus == ShowImageEnum.ID_CARD_FRONT_EXAMPLE.name){

            mBinding.image.setImageResource(R.drawable.example_identity_card_portrait)

        }else if (bus == ShowImageEnum.ID_CARD_BACK_EXAMPLE.name){

            mBinding.image.setImageResource(R.drawable.example_identity_card_emblem)

        }else if (bus == ShowImageEnum.WELCOME_EXAMPLE_IMAGE.name){

            mBinding.image.setImageResource(R.drawable.welcome_message_demo)

        }else if (bus == ShowImageEnum.OTHER_IMAGE.name){

            // If the Uri is missing, the viewer stays open with an empty image rather than closing
            // as it does for an unknown `bus`.
            val uri = intent.getParcelableExtra<Uri>("uri")

            if (uri != null) {
                mBinding.image.setImageURI(uri)
            }
        }else if (bus == ShowImageEnum.URL_IMAGE.name){

            val url = intent.getStringExtra("url")
            // Same rule as the Uri case: with no url, nothing loads but the screen stays open.
            if (url != null) {
                // `fitCenter` scales the whole remote image to fit inside the view without
                // cropping it.
                Glide.with(context)
                    .load(url)
                    .fitCenter()
                    .into(mBinding.image)

            }
        }
        else{
            ToastUtils.showShort("未知错误")

            // `finish()` does not stop this method, so the click listener below is still set.
            finish()
        }

       // Tapping the image is the viewer's own way to close it.
       mBinding.image.setOnClickListener { finish() }
    }

    companion object{
        /**
         * Returns the Intent without starting it. Only "bus" is set, which is enough for the
         * bundled example constants.
         */
        fun newInstance(context: Context,imageEnum: ShowImageEnum): Intent {
            val intent = Intent(context, ShowImgActivity::class.java)
            intent.putExtra("bus",imageEnum.name)
            return intent
        }

        /**
         * The Uri is stored as a Parcelable. It is read only when `imageEnum` is `OTHER_IMAGE`;
         * any other constant ignores it.
         */
        fun newInstance(context: Context,imageEnum: ShowImageEnum,uri:Uri): Intent {
            val intent = Intent(context, ShowImgActivity::class.java)
            intent.putExtra("bus",imageEnum.name)
            intent.putExtra("uri",uri)
            return intent
        }

        /**
         * The url is read only when `imageEnum` is `URL_IMAGE`; pairing it with another constant
         * leaves it unused.
         */
        fun newInstance(context: Context,imageEnum: ShowImageEnum,url:String): Intent {
            val intent = Intent(context, ShowImgActivity::class.java)
            intent.putExtra("bus",imageEnum.name)
            intent.putExtra("url",url)
            return intent
        }

        /**
         * Writes the same extras as the url builder but starts the activity at once. A
         * non-Activity context needs `FLAG_ACTIVITY_NEW_TASK` for this to work.
         */
        fun start(context: Context,imageEnum: ShowImageEnum,url:String){
            val intent = Intent(context, ShowImgActivity::class.java)
            intent.putExtra("bus",imageEnum.name)
            intent.putExtra("url",url)
            context.startActivity(intent)
        }
    }
}
