/*
 * Opens a full-screen viewer for the tapped certificate image and leaves long presses unhandled.
 */
package com.zenrilix.user

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.doctor.ShowImageEnum
import kotlin.jvm.internal.Ref

/**
 * Reads the list through the Ref at click time, so the position indexes whichever list the wrapper
 * holds at that moment.
 */
class DoctorCertImageClickListener constructor(
    private val mutableList: Ref.ObjectRef<MutableList<DoctorData.Image>>,
    private val activity: DoctorCertActivity
) : MultiItemTypeAdapter.OnItemClickListener {
    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        val imgUrl = mutableList.element[position].originalImgUrl
        activity.startActivity(ShowImgActivity.newInstance(activity.context, ShowImageEnum.URL_IMAGE, imgUrl))
    }
    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
        return false
    }
}
