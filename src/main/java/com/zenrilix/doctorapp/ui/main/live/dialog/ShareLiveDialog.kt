package com.zenrilix.doctorapp.ui.main.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogLiveShareBinding
import com.zenrilix.doctorapp.ui.main.live.adapter.PatientGroupAdapter
import com.zenrilix.doctorapp.ui.main.live.adapter.PatientRecentAdapter

/**
 * 分享直播: sends the live streamName to the doctor's patients — all of them, one patient group, or
 * one recently contacted patient (a tap sends at once). onSuccess runs once the backend has taken
 * the share, then the dialog closes; a failure shows the backend's message and keeps it open.
 */
class ShareLiveDialog(
    context: Context,
    private val streamName: String,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogLiveShareBinding>(context, R.style.BaseDialog, onBasicInterface) {

    private val groupAdapter = PatientGroupAdapter()
    private val recentAdapter = PatientRecentAdapter()

    override fun initViews() {
        super.initViews()
        mBinding.rvGroup.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvGroup.adapter = groupAdapter
        mBinding.rvRecent.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvRecent.adapter = recentAdapter

        mBinding.tvAllPatient.setOnClickListener {
            share(BasicRequest.ShareLiveReq(true, streamName))
        }
        groupAdapter.setOnItemClickListener { _, _, position ->
            val group = groupAdapter.data[position]
            share(BasicRequest.ShareLiveReq(false, streamName, doctorGroupIdList = mutableListOf(group.id)))
        }
        recentAdapter.setOnItemClickListener { _, _, position ->
            val patient = recentAdapter.data[position]
            share(BasicRequest.ShareLiveReq(false, streamName, patientIdList = mutableListOf(patient.userProfile.userID)))
        }
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        RetrofitManager.getInstance().apiDoctor().getPatientGroup()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.PatientGroupRs>() {
                override fun onSuccess(data: List<BasicResponse.PatientGroupRs>) {
                    groupAdapter.setList(data)
                }
            })
        RetrofitManager.getInstance().apiDoctor().getConversationList()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.ChatListRs>() {
                override fun onSuccess(data: List<BasicResponse.ChatListRs>) {
                    recentAdapter.setList(data)
                }
            })
    }

    private fun share(req: BasicRequest.ShareLiveReq) {
        RetrofitManager.getInstance().apiDoctor().sendLive(req)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    ToastUtils.showShort("分享成功")
                    onBasicInterface.onSuccess()
                    dismiss()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showShort(msg)
                }
            })
    }

    override fun onStart() {
        super.onStart()
        val window = this.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        window.setLayout(dm.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
