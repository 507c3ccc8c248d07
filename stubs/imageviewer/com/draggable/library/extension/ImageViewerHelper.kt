// Stand-in for the draggable ImageViewerHelper (not served): only the members this app calls.
package com.draggable.library.extension

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageViewerHelper {

    /**
     * Shows the image at [url] full screen; a tap closes it. While it loads, the picture of the
     * tapped [view] (when it is an ImageView) and then [thumbnailUrl] are shown. This viewer has
     * no download button, so [showDownloadButton] changes nothing (every caller passes false).
     */
    fun showSimpleImage(context: Context, url: String?, thumbnailUrl: String?, view: View?, showDownloadButton: Boolean) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val imageView = ImageView(context)
        imageView.setBackgroundColor(Color.BLACK)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setOnClickListener { dialog.dismiss() }
        val shown = (view as? ImageView)?.drawable
        imageView.setImageDrawable(shown)
        dialog.setContentView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        Glide.with(context)
            .load(url)
            .placeholder(shown)
            .thumbnail(Glide.with(context).load(thumbnailUrl))
            .into(imageView)
        dialog.show()
    }
}
