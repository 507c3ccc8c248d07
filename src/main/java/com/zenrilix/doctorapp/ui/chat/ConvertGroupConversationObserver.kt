/*
 * Logs the result of a convertGroupConversation request and tags each entry with the patientId and
 * doctorId given at construction. Both overrides call the base observer first, so its default
 * handling runs before the log line.
 */
package com.zenrilix.doctorapp.ui.chat

import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.entiry.doctor.HomeConversationBean

/**
 * 记录 convertGroupConversation 请求的结果。
 */
class ConvertGroupConversationObserver(
    private val patientId: Long,
    private val doctorId: Long
) : BaseObjectObserver<HomeConversationBean.DataDTO>() {
    override fun onSuccess(data: HomeConversationBean.DataDTO) {
        super.onSuccess(data)
        // Success is logged at debug level with the returned conversation ID. Failure is logged at
        // error level with the code and message.
        LogCUtils.d(
            "ChatNewFragment",
            "convertGroupConversation success, patientId=$patientId, doctorId=$doctorId, conversationId=${data.conversationID}"
        )
    }

    override fun onFail(code: Int, msg: String) {
        super.onFail(code, msg)
        LogCUtils.e(
            "ChatNewFragment",
            "convertGroupConversation fail, patientId=$patientId, doctorId=$doctorId, code=$code, msg=$msg"
        )
    }
}
