/*
 * Shows the chat record of one inquiry as a read-only list. startAct puts the inquiry number into
 * the intent extras, and initData reads it back to request that inquiry's chat messages from the
 * doctor API. Each response item is copied into a CustomMessage.Record, and the whole list goes to
 * a new ImChatRecordAdapter attached to the recycler view. A failed request shows the server's
 * reason as a short toast instead.
 */
package com.zenrilix.doctorapp.im.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.ActivityTransferHistoryMsgBinding
import com.zenrilix.doctorapp.im.helper.CustomMessage
import com.zenrilix.doctorapp.im.helper.adapter.ImChatRecordAdapter

class TransferHistoryActivity : BaseActivity<BaseViewModel, ActivityTransferHistoryMsgBinding>() {
    companion object {
        const val TAG = ""

        /**
         * startAct and initData both use this extra key, so they must agree on it or the inquiry
         * number is lost.
         */
        private const val DATA = "DATA"

        fun startAct(context: Context, inquiryNo: String?) {
            val bundle = Bundle()
            bundle.putString(DATA, inquiryNo)
            val intent = Intent(context, TransferHistoryActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    override fun initData() {
        super.initData()
        // If the extra is missing or null, no request is sent and the screen stays empty with no
        // message.
        intent?.extras?.getString(DATA)?.let {
            getGeneralDrCurrentInquiryChat(it)
        }
    }

    //获取当前问诊单聊天记录
    private fun getGeneralDrCurrentInquiryChat(inquiryNo: String) {
        val req: BasicRequest.GeneralDrCurrentInquiryChatReq = BasicRequest.GeneralDrCurrentInquiryChatReq(inquiryNo)
        RetrofitManager.getInstance().apiDoctor().getGeneralDrCurrentInquiryChat(req)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.GeneralDrCurrentInquiryChatRsp>() {
                override fun onSuccess(lis: List<BasicResponse.GeneralDrCurrentInquiryChatRsp>) {
                    super.onSuccess(lis)
                    val adapter = ImChatRecordAdapter(2)
                    val myList: MutableList<CustomMessage.Record> = ArrayList()
                    // Record takes its values by position, so this order must match its
                    // constructor: content, time, type, avatar, name, user id.
                    lis.forEach {
                        myList.add(
                            CustomMessage.Record(
                                it.content,
                                it.msgTime,
                                it.type,
                                it.avatar,
                                it.userName,
                                it.userId
                            )
                        )
                    }
                    adapter.setList(myList)
                    // The adapter is only set here, so an empty response still installs an empty
                    // adapter, while a failure leaves the recycler view with none.
                    mBinding.rvImChatRecord.adapter = adapter
                }

                override fun onFail(code: Int, reason: String) {
                    super.onFail(code, reason)
                    ToastUtils.showShort(reason)
                }
            })
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
    }

}
