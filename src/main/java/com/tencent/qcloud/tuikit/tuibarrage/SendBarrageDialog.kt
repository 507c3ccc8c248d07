/*
 * A full-width dialog pinned to the bottom of the screen that lets the user type a barrage message
 * and send it to one group through a presenter. The constructor creates the presenter, keeps the
 * listener and focuses the input. It also watches the soft keyboard so that the dialog closes when
 * the keyboard hides. Pressing send builds a model from the stored doctor profile and passes it to
 * the presenter. The presenter's success or failure result is then forwarded unchanged to the
 * listener.
 */
package com.tencent.qcloud.tuikit.tuibarrage

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.KeyboardUtils
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.storage.DoctorDao
import com.tencent.qcloud.tuikit.tuibarrage.databinding.DialogSendTuibarrageBinding
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageListener
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageSendView

class SendBarrageDialog(
    context: Context,
    activity: Activity,
    mGroupId: String,
    roleName: String,
    mBarrageListener: ITUIBarrageListener
) :BaseDialog<DialogSendTuibarrageBinding>(context, com.zenrilix.common.R.style.Base1Dialog), ITUIBarrageSendView {
    private var mPresenter: TUIBarragePresenter? = null
    private var mBarrageListener: ITUIBarrageListener? = null

    private var roleId  = ""

    private var roleName = ""

    init {
        mPresenter = TUIBarragePresenter(mContext, mGroupId)
        this.mBarrageListener = mBarrageListener
        this.roleName = roleName
        mBinding.etInputMessage.requestFocus()
        // Unregistering first drops any earlier keyboard listener on this window, so only this
        // dialog's callback stays active.
        KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
        KeyboardUtils.registerSoftInputChangedListener(activity) {
            // A reported keyboard height of 0 means the keyboard has hidden, so the dialog closes
            // with it.
            if (it == 0){
                //键盘隐藏
                dismiss()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.btnSend.setOnClickListener {
            var message = mBinding.etInputMessage.text.toString()
            // With empty text nothing is sent and the dialog stays open; only the field is
            // cleared.
            if (message.isNotEmpty()) {
                sendBarrage(createBarrageModel(message))
                KeyboardUtils.hideSoftInput(mBinding.etInputMessage)
                mBinding.etInputMessage.setText("")
                dismiss()
            }
            mBinding.etInputMessage.setText("")
        }
    }

    private fun createBarrageModel(message: String): TUIBarrageModel {
        val model = TUIBarrageModel()
        model.message = message
        // Each sender field is read from the stored doctor data. The avatar stays null when there
        // is no head portrait.
        model.userId = DoctorDao.getDoctorData().userId
        model.userName = DoctorDao.getDoctorData().realName
        model.userAvatar = DoctorDao.getDoctorData().headPortrait?.originalImgUrl
        return model
    }


    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        val winParams = dialogWindow!!.attributes
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        //设置宽度为屏幕宽度
        val d = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(d) // 获取屏幕宽、高用
        // This keeps the full screen width, for example 1080 * 100 / 100 = 1080 pixels.
        winParams.width = d.widthPixels * 100 / 100
        dialogWindow.attributes = winParams
        // A transparent window background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun sendBarrage(model: TUIBarrageModel) {
        mPresenter?.sendBarrage(model, object : TUIBarrageCallBack.BarrageSendCallBack {
            override fun onSuccess(code: Int, msg: String, model: TUIBarrageModel) {
                mBarrageListener?.onSuccess(code, msg, model)
            }

            override fun onFailed(code: Int, msg: String) {
                mBarrageListener?.onFailed(code, msg)
            }
        })
    }


}
