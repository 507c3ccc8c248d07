/*
 * Holds the fields of custom chat messages: every subclass gets version and type, and two nested
 * objects carry patient details and consultation-finished notices. Because each is a Kotlin
 * object, only one instance exists, so its fields are shared process-wide.
 */
package com.zenrilix.doctorapp.im.bean

open class BaseCustomMessage {

    var version = 0
    var type = ""

    object CustomNurseMessage : BaseCustomMessage() {
        var patientName: String? = null
        var patientId: String? = null
        var doctorId: String? = null
        var patientArea: String? = null
        var avatar: String? = null
        var patientMobile: String? = null
        var cardType: String? = null
    }

    // 问诊完成通知消息
    object CustomFinishMessage : BaseCustomMessage() {
        var orderNo: String? = null
        var text: String? = null
        var textTitle: String? = null
    }
}
