/*
 * Holds one tracked event as an immutable record. The companion factory fills only the fields a
 * caller supplies and sets every other field to an empty string, zero, or id 0.
 */
package com.zenrilix.common.dw

data class Event @JvmOverloads constructor(
    val id: Long,
    val e_carrier: String = "", // 运营商名称
    val e_ele_name: String = "", // 事件ID，元素名称。
    val e_first_start: Boolean, // 是否首次启动
    val e_local_time_end: Long, // 结束时间
    val e_local_time_start: Long, //  开始时间
    val e_net_type: String = "", // 网络状况
    val e_page_name: String = "", // 页面名称
    val e_page_title: String = "", // 页面标题
    val e_page_url: String = "", // 页面url
    val e_reason: String = "", // api请求错误的异常信息
    val e_ref_title: String = "", // 引用标题
    val e_resume: Boolean, // 是否恢复
    val e_scene: String = "", // 场景，事件描述
    val e_type: Int, // 事件类型
    val e_v_num: Int = 0, // 埋点累计值
    val e_v_per: Int = 0, // 埋点数值变化
    val e_wifi: Boolean, // 是否wifi
) {
    companion object {
        fun createEvent(
            e_page_name: String,
            e_ele_name: String,
            e_type: Int,
            e_wifi: Boolean,
            e_local_time_start: Long,
            e_local_time_end: Long,
            e_first_start: Boolean,
            e_resume: Boolean,
        ): Event {
            // Arguments after the named id and e_carrier are positional, so their order must match
            // the constructor exactly: the lone "" after e_local_time_start fills e_net_type, and
            // the 0, 0 before e_wifi fill e_v_num and e_v_per.
            return Event(
                id = 0,
                e_carrier = "",
                e_ele_name, e_first_start,
                e_local_time_end,
                e_local_time_start, "",
                e_page_name, "",
                "", "",
                "", e_resume, "",
                e_type, 0, 0, e_wifi
            )
        }
    }
}
