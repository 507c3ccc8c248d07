package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room maps each field to a column of the "event" table under its own name. Every field has a
 * default, so the no-argument constructor works. The id is a plain primary key, not autoGenerate,
 * so inserting two rows with the same id (for example the default 0) collides.
 */
@Entity(tableName = "event")
data class EventEntity(
    @PrimaryKey
    var id: Long = 0L,// 主键 id
    val e_carrier: String = "", //运营商(中国移动/中国联通)
    val e_ele_name: String = "",//元素名称
    val e_first_start: Boolean = false, //APP的初次启动区分值
    val e_local_time_end: Long = 0L,//结束时间
    val e_local_time_start: Long = 0L,//开始时间
    val e_net_type: String = "",//网络连接状态(Wi-Fi / 4G)
    val e_page_name: String = "", //发生事件的页面名称
    val e_page_title: String = "",//发生事件的页面标题
    val e_page_url: String = "", //发生事件的页面 链接
    val e_reason: String = "",//原因 background
    val e_ref_title: String = "",//发生事件时上一页面的标题
    val e_resume: Boolean = false, //APP的 resume 区分值
    val e_scene: String = "", //页面场景
    val e_type: Int = 0, //动作类型
    val e_v_num: Int = 0, // 电量伏
    val e_v_per: Int = 0, // 电池电量
    val e_wifi: Boolean = false,//当前wifi是否可用
)
