/*
 * Supplies pages that each show one image. The string at a position is handed to GlideEngine and
 * loaded into that page's ImageView, and the page count equals the size of the list given at
 * construction. Every bind logs the string under the onBindViewHolder tag.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zenrilix.common.GlideEngine
import com.zenrilix.doctorapp.R

class ViewPagerAgreementAdapter(
    private val items: List<String>,
    private val context: Context
) : RecyclerView.Adapter<ViewPagerAgreementAdapter.ViewHolder>() {

    companion object {
        const val TAG = "ViewPagerAgreementAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_agreement_rx_main_img, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        Log.d("onBindViewHolder", "onBindViewHolder: $item")

        GlideEngine.createGlideEngine().loadImage(holder.ivMainImg.context,item,holder.ivMainImg)

    }

    /**
     * The image view is looked up once when the holder is created and reused on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMainImg: ImageView = itemView.findViewById(R.id.ivMainImg)

    }
}
