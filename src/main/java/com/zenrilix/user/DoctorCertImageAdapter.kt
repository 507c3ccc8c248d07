package com.zenrilix.user

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.zenrilix.common.network.entiry.doctor.DoctorData
import kotlin.jvm.internal.Ref

/**
 * The adapter keeps the list that mutableList.element points to at construction time. Assigning a
 * new list to the holder later is not seen here, but the click listener does see it.
 */
class DoctorCertImageAdapter(
    mutableList: Ref.ObjectRef<MutableList<DoctorData.Image>>,
    private val activity: DoctorCertActivity,
    res: Int
) : EasyAdapter<DoctorData.Image>(mutableList.element, res) {
    override fun bind(holder: ViewHolder, item: DoctorData.Image, position: Int) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        // A CustomTarget is not tied to the ImageView, so Glide does not cancel an older load when
        // a holder is recycled. The previous target is kept in the view tag and cleared here.
        (imageView.tag as? CustomTarget<*>)?.let { Glide.with(activity).clear(it) }
        imageView.tag = Glide.with(activity).load(item.originalImgUrl).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                imageView.setImageDrawable(resource)
            }

            // Left empty, so a cleared request does not blank the ImageView.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
