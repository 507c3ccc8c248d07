/*
 * Holds fixed Chinese page titles, plus one tracking label in TRACK, as public static strings that
 * can serve as page keys for event tracking. The string value itself is the identifier, so two
 * screens given the same value could not be told apart in recorded data. Where a field's comment
 * and its value differ in wording, as with the bank-card editing and group-creation entries,
 * callers receive the value, not the comment's text. The fields are not final, so any code holding
 * the class can reassign one at run time, and every later reader then sees the new text.
 */
package com.zenrilix.common.dw;

/**
 * @desc 各个页面路径
 */

public class PageEventConstants {
    //埋点
    public static String TRACK = "埋点追踪";
    //启动页
    public static String PAGE_OPEN = "启动页";
    //服务订单
    public static String PAGE_SERVICE_ORDERS = "服务订单";
    //注册首页
    public static String PAGE_REGISTRATION_HOME = "注册首页";
    //使用教程
    public static String PAGE_TUTORIALS = "使用教程";
    //使用教程标题
    public static String PAGE_TUTORIALS_TITLE = "使用教程标题";
    //提现认证
    public static String PAGE_WITHDRAWAL_HOME = "提现认证";
    //银行卡管理
    public static String PAGE_BANK_CARD_MANAGEMENT = "银行卡管理";
    //提现记录
    public static String PAGE_WITHDRAWAL_RECORDS = "提现记录";
    //单独调价
    public static String PAGE_PRICE_ADJUSTMENT = "单独调价";
    //申请提现
    public static String PAGE_APPLY_WITHDRAWAL = "申请提现";
    //服务时间设置
    public static String PAGE_SERVICE_TIME_SETTINGS = "服务时间设置";
    //问诊设置
    public static String PAGE_INQUIRY_SETTINGS = "问诊设置";
    //编辑银行卡
    public static String PAGE_EDIT_BANK_CARD = "银行卡编辑";
    //选择分组
    public static String PAGE_SELECT_GROUP = "选择分组";
    //选择成员
    public static String PAGE_SELECT_MEMBERS = "选择成员";
    //编辑分组
    public static String PAGE_EDIT_GROUP = "编辑分组";
    //新建分组
    public static String PAGE_CREATE_GROUP = "创建分组";
    //分组管理
    public static String PAGE_GROUP_MANAGEMENT = "分组管理";
    //执业认证
    public static String PAGE_PRACTICE_CERTIFICATION = "执业认证";
    //身份认证
    public static String PAGE_IDENTITY_AUTHENTICATION = "身份认证";
    //实名认证
    public static String PAGE_REAL_NAME = "实名认证";
    //服务设置
    public static String PAGE_SERVICE_SETTINGS = "服务设置";
    //电话问诊设置
    public static String PAGE_TELEPHONE_SERVICE_SETTINGS = "电话问诊设置";
    //视频问诊设置
    public static String PAGE_VIDEO_SERVICE_SETTINGS = "视频问诊设置";
    //问诊说明
    public static String PAGE_INQUIRY_DESCRIPTION = "问诊说明";
    //问诊订单详情
    public static String PAGE_WENZHEN_ORDER_DETAILS = "问诊订单详情";
    //复诊待办
    public static String PAGE_FUZHEN_TODO = "复诊待办";
    //多点执业
    public static String PAGE_MULTI = "多点执业";
    //云诊公告
    public static String PAGE_CLOUD_CLINIC_ANNOUNCEMENT = "云诊公告";
    //高级服务
    public static String PAGE_ADVANCED_SERVICES = "高级服务";
    //检查申请单
    public static String PAGE_INSPECTION_APPLY = "检查申请单";
    //药材明细
    public static String PAGE_HERBS_DETAIL = "药材明细";
    //中药处方
    public static String PAGE_HERBS_PRE = "中药处方编辑";
    /**
     * Herb-item editing screen, distinct from PAGE_HERBS_PRE just above, which names prescription
     * editing; the two values differ only in their middle two characters (药材 versus 处方), so keep
     * them apart when adding similar pages.
     */
    public static String PAGE_HERBS_EDIT = "中药药材编辑";
    //中药处方预览
    public static String PAGE_HERBS_PREVIEW = "中药处方预览";
    //西药处方
    public static String PAGE_WESTERN_MEDICAL_PRESCRIPTION = "西药处方";
    //西药处方预览
    public static String PAGE_WESTERN_MEDICAL_PRESCRIPTION_PREVIEW = "西药处方预览";
    //添加药品
    public static String PAGE_ADD_MEDICATION = "添加药品";
    //检查单详情
    public static String PAGE_CHECKLIST_DETAIL = "检查单详情";
    //添加检查项
    public static String PAGE_ADD_CHECKLIST_DETAIL = "添加检查项";
    //医嘱
    public static String PAGE_HERBS_DOCTOR_ORDER = "医嘱";
    //填写病历
    public static String PAGE_FILL_MEDICAL_RECORD = "填写病历";
    //我的处方库
    public static String PAGE_MY_PRESCRIPTION_LIBRARY = "我的处方库";
    //处方详情
    public static String PAGE_PRESCRIPTION_DETAILS = "处方详情";
    //处方管理
    public static String PAGE_PRESCRIPTION_MANAGEMENT = "处方管理";
    //预处方列表
    public static String PAGE_PRE_LIST = "预处方列表";
    //常用药
    public static String PAGE_COMMON_MEDICATION = "常用药";
    //设置
    public static String PAGE_SETTINGS = "设置";
    //更多设置
    public static String PAGE_MORE_SETTINGS = "更多设置";
    //诊疗详情
    public static String PAGE_MEDICAL_RECORD_DETAILS = "诊疗详情";
    //药品订单
    public static String PAGE_MEDICATION_ORDERS = "药品订单";
    //药品订单详情
    public static String PAGE_MEDICATION_ORDER_DETAILS = "药品订单详情";
    //云诊室
    public static String PAGE_YUN_ROM = "云诊室";
    //我的钱包
    public static String PAGE_MY_WALLET = "我的钱包";
    //积分明细
    public static String PAGE_POINTS_DETAILS = "积分明细";
    //积分管理
    public static String PAGE_POINTS_MANAGEMENT = "积分管理";
    //积分规则
    public static String PAGE_POINTS_RULES = "积分规则";
    //我的
    public static String PAGE_HOME_ME = "我的";
    //消息页
    public static String PAGE_MESSAGE = "消息页";
    //诊室预览
    public static String PAGE_CLINIC_PREVIEW = "诊室预览";
    //聊天记录
    public static String PAGE_CHAT_HISTORY = "聊天记录";
    //聊天窗口
    public static String PAGE_CHAT_WINDOW = "聊天窗";
    //搜索患者
    public static String PAGE_PATIENT_SEARCH = "患者搜索";
    //批量单独调价
    public static String PAGE_BATCH_PRICE_ADJUSTMENT = "批量单独调价";
    //患者列表
    public static String PAGE_PATIENT_LIST = "患者列表";
    //患者详情
    public static String PAGE_PATIENT_DETAILS = "患者详情";
    //预处方修改
    public static String PAGE_PRE_PRESCRIPTION_MODIFY = "预处方修改";
    //预处方详情
    public static String PAGE_PRE_PRESCRIPTION_DETAILS = "预处方详情";
    //药房搜索
    public static String PAGE_PHARMACY_SEARCH = "药房搜索";
    //个人信息
    public static String PAGE_PERSONAL_INFORMATION = "个人信息";
    //问诊待办
    public static String PAGE_WENZHEN_TODO = "问诊待办";
    //修改手机号码
    public static String PAGE_CHANGE_PHONE_NUMBER = "修改手机号码";
    //更新密码
    public static String PAGE_UPDATE_PASSWORD = "更新密码";
    //诊室设置
    public static String PAGE_CLINIC_SETTINGS = "诊室设置";
    //注销账户
    public static String PAGE_ACCOUNT_LOGOUT = "注销账户";
    //注销账户确认
    public static String PAGE_ACCOUNT_LOGOUT_CONFIRMATION = "注销账户确认";
    //患者备注设置
    public static String PAGE_SET_PATIENT_REMARK = "设置患者备注";
    //专属助理
    public static String PAGE_EXCLUSIVE_ASSISTANT = "专属助理";
    //云诊药房
    public static String PAGE_CLOUD_PHARMACY = "云诊药房";
    //新添加患者
    public static String PAGE_NEWLY_ADDED_PATIENT = "新添加患者";
    //群发助手
    public static String PAGE_GROUP_MESSAGE_ASSISTANT = "群发助手";
    //群发选择患者
    public static String PAGE_GROUP_MESSAGE_SELECT_PATIENT = "群发选择患者";
    //群发指定患者
    public static String PAGE_GROUP_MESSAGE_SPECIFIC_PATIENT = "群发指定患者";
    //新建群发
    public static String PAGE_CREATE_GROUP_MESSAGE = "新建群发";
    //移除患者名单
    public static String PAGE_REMOVE_PATIENT_LIST = "移除患者名单";
    //默认问诊调价
    public static String PAGE_DEFAULT_INQUIRY_PRICE_ADJUSTMENT = "默认问诊调价";
    //编辑公告
    public static String PAGE_EDIT_ANNOUNCEMENT = "编辑公告";
    //搜索患教
    public static String PAGE_SEARCH_PATIENT_EDUCATION = "搜索患教";
    //新患者欢迎语
    public static String PAGE_NEW_PATIENT_WELCOME_MESSAGE = "新患者欢迎语";
    //管理常用语
    public static String PAGE_COMMON_PHRASES = "管理常用语";
    //编辑常用语
    public static String PAGE_EDIT_PHRASES = "编辑常用语";
    //添加患者
    public static String PAGE_ADD_PATIENT = "添加患者";
    //退诊原因
    public static String PAGE_TUIZHEN_REASON = "退诊原因";
    //随访详情
    public static String PAGE_FOLLOW_UP_DETAILS = "随访详情";
    //患教管理
    public static String PAGE_PATIENT_EDUCATION_MANAGEMENT = "患教管理";
    //新增患教
    public static String PAGE_ADD_PATIENT_EDUCATION = "新增患教";
    //发送患教指定患者
    public static String PAGE_SEND_PATIENT_EDUCATION_SPECIFIC_PATIENT = "发送患教指定患者";
    //选择患者发送患教
    public static String PAGE_SEND_PATIENT_EDUCATION_SELECT_PATIENT = "发送患教选择患者";
    //选择患者调价
    public static String PAGE_PRICE_ADJUSTMENT_SELECT_PATIENT = "调价选择患者";
    //患教详情
    public static String PAGE_PATIENT_EDUCATION_DETAIL = "患教详情";
    //添加医院
    public static String PAGE_ADD_HOSPITAL = "添加医院";
}
