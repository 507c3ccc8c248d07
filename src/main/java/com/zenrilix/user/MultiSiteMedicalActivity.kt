/*
 * Shows a screen with a title bar and two buttons. The first button logs a page event and asks the
 * doctor API (`callNurse`) for a group. On success it opens the chat route with a prefilled
 * `ChatInfo`; on failure it shows a toast. The title bar's left view, the second button and the
 * system back key all do the same thing: they open the main screen route and finish this activity,
 * so this screen does not stay on the back stack.
 */
package com.zenrilix.user

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.ChatInfo
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.user.databinding.ActivityMultiSiteMedicalBinding

/**
 * Uses the plain `BaseViewModel`, so this screen keeps no state of its own; all its work is done
 * in click handlers set up in `initViews`.
 */
class MultiSiteMedicalActivity : BaseActivity<BaseViewModel,ActivityMultiSiteMedicalBinding>() {
    override fun initData() {
        super.initData()

    }

    override fun initViews() {
        super.initViews()

        // The title bar's left view acts like back: it goes to the main screen rather than
        // returning to whatever launched this one.
        mBinding.titleBar.leftView.setOnClickListener {
            goMainActivity()
            finish()
        }

        mBinding.tvBtn1.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MULTI,"联系助理")
            // Each tap logs the event first and then subscribes to a new request. The chat opens
            // only from `onSuccess`, so a failed call leaves the user on this screen.
            RetrofitManager.getInstance().apiDoctor().callNurse().compose(NetworkScheduler.compose())
                .subscribe(object : BaseObjectObserver<BasicResponse.Group>() {
                    override fun onSuccess(data: BasicResponse.Group) {
                        super.onSuccess(data)

                        val info = ChatInfo()
                        // group conversation
                        info.type = 2
                        // The chat targets whatever group id the server returned, not a fixed one.
                        info.id = data.groupId
                        info.chatName = "我的助理"
                        info.setTextMsg("我要了解多执业机构备案/执业注册。")
                        info.setScene(1)
                        // The `ChatInfo` travels as a Parcelable under the key "chat", so the chat
                        // screen must read that same key.
                        ARouter.getInstance().build("/app/activity/chat")
                            .withParcelable("chat", info)
                            .navigation()
                    }

                    override fun onFail(code: Int, msg: String) {
                        super.onFail(code, msg)
                        // The server's message is shown as it is, with no local wording.
                        ToastUtils.showShort(msg)
                    }
                })
        }

        mBinding.tvBtn2.setOnClickListener {

            goMainActivity()

            finish()
        }
    }

    /**
     * Navigates only by route path; each caller calls `finish()` itself afterwards.
     */
    private fun goMainActivity(){
        ARouter.getInstance()
            .build("/app/activity/ui/main")
            .navigation()
    }

    /**
     * Back does not call super; it launches the main screen and finishes this activity, like the
     * title bar and second button.
     */
    override fun onBackPressed() {
        goMainActivity()
        finish()
    }
}
