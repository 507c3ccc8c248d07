package com.zenrilix.common.storage

import com.zenrilix.common.base.BaseApplication
import com.zenrilix.common.utils.AppUtils

/**
 * 应用配置信息
 */
data class AppConfig @JvmOverloads constructor(
        //平台版本号
        var platformVersionNo: String = AppUtils.getVersionName(BaseApplication.getContext()),
        //是否同意隐私政策
        var isAgreePrivacy: Boolean = false,
        //是否显示版本更新提示标识
        var isShowUpgradeDot: Boolean = false,
        //是否启用埋点
        var enableBuryingPoint: Boolean = false,
        //是否显示新功能提示标识
        var isShowNewFunctionDot: Boolean = true,
        //是否显示服务时间提示弹窗
        var showServiceTimeTip: Boolean = true,
        //是否显示科室有更新提示弹窗
        var showDepartmentUpdateTip: Boolean = true,
        //是否显示处方笺有更新提示弹窗
        var showPaperUpdateTip: Boolean = true,
        //是否显示开通电话问诊提示
        var showOpenPhoneInquiryTip: Boolean = true,
        //是否显示开通视频问诊
        var showOpenVideoInquiry: Boolean = true,
        //是否同意Live隐私政策
        var isLiveAgreePrivacy: Boolean = false,

        //是否显示Live页提示
        var isShowLivePageTip: Boolean = true,

        //是否显示常用药物处置添加到加药单tip
        var isShowUsedDrugAdjustToAddDrugTip: Boolean = true,

        //是否显示常用药物处置tip
        var isShowUsedDrugAdjustTip: Boolean = true,

        //是否显示处方笺模板处置tip
        var isShowPrescriptionTemplateAdjustTip: Boolean = true
)
