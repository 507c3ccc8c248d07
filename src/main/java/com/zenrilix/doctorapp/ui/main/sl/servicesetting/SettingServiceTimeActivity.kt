/*
 * Loads the doctor's service-time slots from the server, shows the first eighteen in three
 * six-slot grids (morning, afternoon, night) and on save sends the serviceTime of every enabled
 * slot back. getServiceTime runs from initData; its success callback both fills the grids and
 * wires the save button, so saving depends on a completed load. saveServiceTime closes the page
 * once the server accepts the list. Page start and end events are reported in onResume and
 * onPause.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dialog.SaveTipDialog
import com.zenrilix.common.dw.PageEventConstants.PAGE_SERVICE_TIME_SETTINGS
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.common.util.LoginUtils
import com.zenrilix.doctorapp.databinding.ActivitySettingServiceTimeBinding
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.adapter.ServiceTimeAdapter

class SettingServiceTimeActivity :
    BaseActivity<BaseViewModel, ActivitySettingServiceTimeBinding>() {

    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(window, -1)
        // Each section shows its slots in three columns, so the six slots of a section fill two
        // rows.
        mBinding.rvAmTime.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvPmTime.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvNightTime.layoutManager = GridLayoutManager(this, 3)

        // The back arrow asks for confirmation whether or not anything changed; only onClose, the
        // exit choice, finishes the page, and onSuccess leaves the user on the page.
        mBinding.titleBar.leftView.setOnClickListener {
            SaveTipDialog(context, "退出", "继续编辑", "设置未保存，确认退出？",
                object : OnCloseInterface {
                    override fun onClose(any: Any) {
                        finish()
                    }

                    override fun onSuccess(any: Any) {
                    }
                }).show()
        }
    }

    override fun initData() {
        super.initData()
        // The save button's listener is attached only inside this request's success callback.
        getServiceTime()
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PAGE_SERVICE_TIME_SETTINGS)
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PAGE_SERVICE_TIME_SETTINGS)
    }

    /**
     * 获取服务时间
     */
    private fun getServiceTime() {
        RetrofitManager.getInstance().apiDoctor().getServiceTime()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.ServiceTimeList>() {
                override fun onSuccess(data: BasicResponse.ServiceTimeList) {
                    super.onSuccess(data)
                    // The list is cut by position: items 0-5 go to the morning grid, 6-11 to the
                    // afternoon grid and 12-17 to the night grid. Each grid gets its own copy of
                    // its slice, but the copies hold the same item objects as serviceTimeList.
                    val serviceTimeList = data.serviceTimeItemList.toMutableList()
                    // A section is filled only when its full six items exist; with 14 items the
                    // morning and afternoon grids are filled, the night grid gets no adapter, and
                    // items 12-13 are not shown.
                    if (serviceTimeList.size >= 6) {
                        mBinding.rvAmTime.adapter =
                            ServiceTimeAdapter(serviceTimeList.subList(0, 6).toMutableList())
                    }
                    if (serviceTimeList.size >= 12) {
                        mBinding.rvPmTime.adapter =
                            ServiceTimeAdapter(serviceTimeList.subList(6, 12).toMutableList())
                    }
                    if (serviceTimeList.size >= 18) {
                        mBinding.rvNightTime.adapter =
                            ServiceTimeAdapter(serviceTimeList.subList(12, 18).toMutableList())
                    }
                    val serviceTimeStringList = ArrayList<String>()
                    // The list to send is rebuilt on each tap from the whole of serviceTimeList,
                    // not from the grids, so enabled items beyond the eighteenth or in an unfilled
                    // section are still sent; clearing it first keeps repeated taps from appending
                    // duplicates.
                    mBinding.titleBar.rightView.setOnClickListener {
                        PageEventManager.getInstance().onEventMessage(PAGE_SERVICE_TIME_SETTINGS,"保存")
                        serviceTimeStringList.clear()
                        for (item in serviceTimeList) {
                            if (item.enable) {
                                serviceTimeStringList.add(item.serviceTime)
                            }
                        }
                        saveServiceTime(serviceTimeStringList)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // A logged-out-elsewhere code ends the session instead of showing the server
                    // message.
                    if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                        LoginUtils.logOut(this@SettingServiceTimeActivity)
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }
            })
    }

    /**
     * 保存服务时间
     */
    private fun saveServiceTime(serviceTimeList: List<String>) {
        RetrofitManager.getInstance().apiDoctor()
            .saveServiceTime(BasicRequest.ServiceTimeList(serviceTimeList))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<String>() {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    // On success the page closes and a success toast is shown; onFail here does
                    // not finish the page, so the user can tap save again.
                    finish()
                    ToastUtils.showShort("设置成功")
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                        LoginUtils.logOut(this@SettingServiceTimeActivity)
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }
            })
    }
}
