/*
 * Shows the doctor profile stored in DoctorDao, lets the user pick a new admin office from a list
 * fetched by loadData, and shows two two-column grids of license and title-proof images. initViews
 * copies the stored fields into updateDoctorInfo, so each pick sends the whole request with only
 * the office changed. A successful update refetches the profile and saves it back to DoctorDao.
 * The picker opens only after loadData has filled mKSData, and tapping any image opens
 * ShowImgActivity with that image's original URL.
 */
package com.zenrilix.user

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.doctor.ShowImageEnum
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.user.databinding.ActivityDoctorInfoBinding

class DoctorInfoActivity : BaseActivity<BaseViewModel, ActivityDoctorInfoBinding>() {
    var ksId: Long = 0
    var mKSData: List<BasicResponse.KSInfo>? = null
    /**
     * Read once when the activity is created; getDoctorInfo later saves fresh data to DoctorDao
     * but does not reassign this field, so the screen keeps the values it started with.
     */
    private var doctorData: DoctorData = DoctorDao.getDoctorData()
    /**
     * One request object is filled from doctorData in initViews and then changed in place by every
     * picker selection, so the fields a pick does not touch keep their stored values.
     */
    var updateDoctorInfo = BasicRequest.UpdateDoctorInfo()

    override fun initViews() {
        super.initViews()
        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        BarUtils.setStatusBarColor(window, -0x1)
        mBinding.etDoctorName.setText(doctorData.realName)
        mBinding.etHospital.setText(doctorData.licensedHospital)
        mBinding.etKs.setText(doctorData.adminOffice)
        mBinding.etZc.setText(doctorData.professionalTitle)

        updateDoctorInfo.name = doctorData.realName
        updateDoctorInfo.licensedHospital = doctorData.licensedHospital
        // An id of 0 counts as unset, so the request's licenseHospitalId keeps its default rather
        // than becoming the string "0".
        if (doctorData.licensedHospitalId!= 0){
            updateDoctorInfo.licenseHospitalId = doctorData.licensedHospitalId.toString()
        }
        updateDoctorInfo.adminOffice = doctorData.adminOffice
        updateDoctorInfo.adminOfficeId = doctorData.adminOfficeId
        updateDoctorInfo.professionalTitle = doctorData.professionalTitle
        updateDoctorInfo.jobTitleId = doctorData.jobTitleId

        mBinding.rvListPhysician.setLayoutManager(GridLayoutManager(context, 2))
        mBinding.etKs.setOnClickListener { v ->
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_PERSONAL_INFORMATION, "科室"
                )
            // mKSData stays null until the office list request succeeds, so a tap before then, or
            // after that request fails, does nothing.
            if (mKSData != null) {
                val ksDatas: MutableList<String> = ArrayList()
                for (ksInfo in mKSData!!) {
                    ksDatas.add(ksInfo.name)
                }
                // Preselects the entry whose name matches the current text. If no name matches,
                // index 0 is used; if names repeat, the last match wins, so with [A, B, A] and
                // text A the picker opens at 2.
                var currentIndex = 0
                for (i in ksDatas.indices) {
                    if (ksDatas[i] == mBinding.etKs.getText().toString()) {
                        currentIndex = i
                    }
                }
                val pvOptions =
                    OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                        override fun onOptionsSelect(
                            options1: Int,
                            options2: Int,
                            options3: Int,
                            v: View
                        ) {
                            // options1 indexes ksDatas, which was built in mKSData order, so the
                            // same index selects the matching office record.
                            mBinding.etKs.setText(mKSData!![options1].name)
                            ksId = mKSData!![options1].id
                            updateDoctorInfo.adminOffice = mKSData!![options1].name
                            updateDoctorInfo.adminOfficeId = ksId
                            // There is no separate save step; every selection is sent to the
                            // server at once.
                            updateDoctorInfo(updateDoctorInfo)
                        }
                    }).setSelectOptions(currentIndex).build<String>()
                pvOptions.setPicker(ksDatas)
                pvOptions.show()
            }
        }
        mBinding.title.leftView.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause so the analytics page span covers the time the screen
        // is in front.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PERSONAL_INFORMATION)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PERSONAL_INFORMATION)
    }

    override fun initData() {
        super.initData()
        // The license grid is only set up when there is at least one license image; otherwise
        // rvListPhysician gets no adapter.
        if (doctorData.physicianLicense != null
            && CollectionUtils.isNotEmpty((doctorData.physicianLicense)!!.images)
        ) {
            val images = doctorData.physicianLicense!!
                .images

            // Filtering works on a copy so the list held by doctorData is not changed. The loop
            // reads the unmodified images list by index while it removes entries from the copy, so
            // indices stay valid.
            val keyedImages: MutableList<DoctorData.Image> = ArrayList()
            keyedImages.addAll(images)
            try {
                val size = keyedImages.size
                for (i in 0 until size) {
                    if (TextUtils.isEmpty(images[i].key)) {
                        // remove drops the first equal element. With images [a, "", b], keyedImages
                        // becomes [a, b].
                        keyedImages.remove(images[i])
                    }
                }
            } catch (e: Exception) {
            }

            val easyAdapter: EasyAdapter<DoctorData.Image> =
                object : EasyAdapter<DoctorData.Image>(keyedImages, R.layout.item_basic_image) {
                    override fun bind(
                        holder: ViewHolder,
                        t: DoctorData.Image,
                        position: Int
                    ) {
                        val imageView: ImageView = holder.getView(R.id.iv_image)
                        (imageView.tag as? CustomTarget<*>)?.let { Glide.with(this@DoctorInfoActivity).clear(it) }
                        // into returns the target, and it is kept in the tag so the next bind of
                        // this view can clear it.
                        imageView.tag = Glide.with(this@DoctorInfoActivity)
                            .load(t.originalImgUrl)
                            .into(object : CustomTarget<Drawable?>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    //加载完成
                                    imageView.setImageDrawable(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }
            // The adapter and the click handler both use keyedImages, so a click position maps to the
            // filtered list, not the original.
            mBinding.rvListPhysician.setAdapter(easyAdapter)
            easyAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                    val image = keyedImages[position]
                    startActivity(
                        ShowImgActivity.newInstance(
                            context,
                            ShowImageEnum.URL_IMAGE,
                            image.originalImgUrl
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
        // The llPhysicianLicense container starts hidden and is made visible only when the
        // title-proof block below runs. That block tests only the first image's key; the rest of
        // the list is shown without filtering.
        mBinding.llPhysicianLicense.setVisibility(View.GONE)
        if (doctorData.professionalTitleProve != null
            && CollectionUtils.isNotEmpty((doctorData.professionalTitleProve)!!.images)
            && !StringUtils.isEmpty((doctorData.professionalTitleProve)!!.images[0].key)
        ) {
            mBinding.rvListZc.setLayoutManager(androidx.recyclerview.widget.GridLayoutManager(context, 2))
            mBinding.llPhysicianLicense.setVisibility(View.VISIBLE)
            val titleProveImages = doctorData.professionalTitleProve!!
                .images

            val easyAdapter: EasyAdapter<DoctorData.Image> =
                object : EasyAdapter<DoctorData.Image>(titleProveImages, R.layout.item_basic_image) {
                    override fun bind(
                        holder: ViewHolder,
                        t: DoctorData.Image,
                        position: Int
                    ) {
                        val imageView: ImageView = holder.getView(R.id.iv_image)
                        (imageView.tag as? CustomTarget<*>)?.let { Glide.with(this@DoctorInfoActivity).clear(it) }
                        imageView.tag = Glide.with(this@DoctorInfoActivity)
                            .load(t.originalImgUrl)
                            .into(object : CustomTarget<Drawable?>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable?>?
                                ) {
                                    //加载完成
                                    imageView.setImageDrawable(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    }
                }
            mBinding.rvListZc.setAdapter(easyAdapter)
            easyAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
                override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                    // The adapter was given this same unfiltered list, so position maps straight
                    // to the tapped image.
                    val image = doctorData.professionalTitleProve!!
                        .images[position]
                    startActivity(
                        ShowImgActivity.newInstance(
                            this@DoctorInfoActivity.context,
                            ShowImageEnum.URL_IMAGE,
                            image.originalImgUrl
                        )
                    )
                }

                override fun onItemLongClick(
                    view: View,
                    holder: RecyclerView.ViewHolder,
                    position: Int
                ): Boolean {
                    // Returning true consumes the long press. The license grid returns false
                    // instead.
                    return true
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()
        RetrofitManager.getInstance().apiDoctor()
            .getKSList()
            .compose(NetworkScheduler.compose())
            .subscribe(object :
                BaseListObserver<BasicResponse.KSInfo>() {
                override fun onSuccess(data: List<BasicResponse.KSInfo>) {
                    super.onSuccess(data)
                    // On failure mKSData stays null, and the office picker remains inert for the
                    // life of the screen.
                    mKSData = data
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    fun updateDoctorInfo(updateDoctorInfo: BasicRequest.UpdateDoctorInfo) {
        RetrofitManager.getInstance().apiDoctor()
            .updateDoctor(updateDoctorInfo)
            .compose(NetworkScheduler.compose())
            .subscribe(object :
                BaseObjectObserver<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    super.onSuccess(data)
                    // After the server accepts the change, the full profile is fetched again so
                    // DoctorDao holds the server's copy.
                    getDoctorInfo()
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(msg)
                }
            })
    }

    private fun getDoctorInfo() {
        RetrofitManager.getInstance().apiDoctor()
            .getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>(){
                override fun onSuccess(data: DoctorData) {
                    super.onSuccess(data)
                    // Only the stored copy is updated; this activity's doctorData and its fields
                    // are not refreshed.
                    DoctorDao.saveDoctorData(data)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }
}
