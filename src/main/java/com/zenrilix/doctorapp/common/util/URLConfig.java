/*
 * Holds backend endpoint addresses, each built by appending a relative path to MainUrl from
 * BuildEnvironment, plus one fixed H5 page address. Every field is static, so all the strings are
 * set once, when the class is first initialized. Some paths begin with a slash and some do not,
 * and each is kept exactly as written.
 */
package com.zenrilix.doctorapp.common.util;

import com.zenrilix.doctorapp.constant.BuildEnvironment;

/**
 * MainUrl is public and not final, but the constants are static final values computed from it
 * during class initialization. Assigning MainUrl afterwards therefore leaves every constant below
 * unchanged, and code that must follow a new base has to concatenate at call time. Paths are
 * joined by plain string concatenation, with nothing inserted or removed between base and path.
 */
public class URLConfig {


    /**
     * 接口主Url
     */
    public static String MainUrl = BuildEnvironment.getBaseUrl();


    /**
     * H5专病域名( activity为专病类型：shiliu365 - 失六365，）
     */
    public static final String H5_URL = "https://h5.example/doctorh5/#/activity/shiliu365";
    /**
     * 上传多张图片CASE聊天
     */
    public static final String uploaddoctorMoreImage = MainUrl + "api/upload/doctorMoreImage";
    /**
     * 上传单张图片CASE聊天
     */
    public static final String uploaddoctorImage = MainUrl + "api/upload/doctorImage";
    /**
     * 获取人脸认证id
     */
    public static final String getFaceId = MainUrl + "api/applet/doctor/getFaceId";
    /**
     * 获取待处理的case数量
     */
    public static final String treatmentCnt = MainUrl + "api/doctor/treatment/cnt";
    /**
     * 获取当前护士预约时间
     */
    public static final String doctorCurrentNurse = MainUrl + "api/nurse/doctor-current-nurse/info";
    /**
     * 聊天记录
     *
     */
    public static final String historyRecord = MainUrl + "/api/message/list/history/message";

    /**
     * 开方接口
     */
    public static final String application = MainUrl + "api/applet/doctor/application";

    /**
     * 诊所详情
     */
    public static final String clinicDetail = MainUrl + "api/applet/doctor/clinic/detail";

    /**
     * 获取自己的信息
     */
    public static final String doctorDetail = MainUrl + "api/applet/doctor/detail";


    /**
     * 获取人脸认证通过结果
     */
    public static final String judgeFaceResult = MainUrl + "api/applet/doctor/judgeFaceResult";

    /**
     * 提交自己的信息
     */
    public static final String getAuth = MainUrl + "api/applet/doctor/submit/auth";
    /**
     * 云诊所图文提问
     */
    public static final String drugsNotification = MainUrl + "api/app-doctor/cloud-clinic/notification";
    /**
     * 开方-历史开方
     */
    public static final String drugsMedical = MainUrl + "api/applet/doctor/history/medical";
    /**
     * 删除常用方
     */
    public static final String usedDrugsDelete = MainUrl + "api/applet/prescription/often-used-drugs/delete";
    /**
     * 云诊所图文提问-删除
     */
    public static final String delete = MainUrl + "api/app-doctor/cloud-clinic/delete";
    /**
     * 云诊所图文提问-更改金额
     */
    public static final String updatePrice = MainUrl + "api/app-doctor/cloud-clinic/update-price";
    /**
     * 常用处方
     */
    public static final String usedList = MainUrl + "api/applet/prescription/order/common/list";
    /**
     * 历史处方
     */
    public static final String historyDrugsList = MainUrl + "api/applet/prescription/order/history/list/new";
    /**
     * 服务包
     */
    public static final String servicePageList = MainUrl + "api/applet/doctor/service-pack";
    /**
     * 服务包推荐
     */
    public static final String sendRecommend = MainUrl + "api/applet/doctor/service-pack/recommend";
    /**
     * 服务包分组列表
     */
    public static final String groupList = MainUrl + "api/applet/doctor/group/list";
    /**
     * 分组列表
     */
    public static final String groupListForService = MainUrl + "api/applet/doctor/get/group-list";

    /**
     * 配置诊费(填写配置诊费)
     */
    public static final String specificInquiryFeeAdjust = MainUrl + "api/applet/doctor/specificInquiryFee/adjust";
    /**
     * 修改专病收费
     */
    public static final String modifyServiceDefaultFee = MainUrl + "api/applet/enquiry/order/inquiry/price/modify";
    /**
     * 获取对应的专病诊金金额范围
     */
    public static final String inquiryFeeRange = MainUrl + "api/applet/enquiry/order/get/inquiry-fee-range";

    /**
     * 教育模块
     */

    /**
     * 发送教育内容
     */
    public static final String sendEdu = MainUrl + "api/applet/patient-edu/send";

    /**
     * 发起直播
     */
    public static final String sendLiveMessage = MainUrl + "api/live/sendLive";
    /**
     * 判断教育是否被收藏
     */
    public static final String isFavorite = MainUrl + "api/applet/patient-edu-collection/collection/isFavorite";
    /**
     * 取消对教育文章的收藏
     */
    public static final String cancelCollection = MainUrl + "api/applet/patient-edu-collection/collection/cancel";
    /**
     * 对教育文章进行收藏
     */
    public static final String addCollection = MainUrl + "api/applet/patient-edu-collection/collection/save";
    /**
     * 获取月度推送次数和总次数
     */
    public static final String patientCount = MainUrl + "api/applet/patient-edu/patient-count";
    /**
     * 获取全部教育数据
     */
    public static final String categoryPatientEducationList = MainUrl + "api/applet/patient-edu-category/find/all";
    /**
     * 我的患者教育列表（分页）
     */
    public static final String mySelfPatientEducationList = MainUrl + "api/applet/patient-edu/page/self";
    /**
     * 平台专业患者教育列表（分页）
     */
    public static final String slPatientEducationList = MainUrl + "api/applet/patient-edu/page";
    /**
     * 批量群发病历教育接口
     */
    public static final String bulkMassSend = MainUrl + "api/doctor-bulk/send";
    /**
     * 删除一条病例教育
     */
    public static final String deleteEdu = MainUrl + "api/applet/patient-edu/delete";
    /**
     * 开西药处方
     */
    public static final String addWesternRx = MainUrl + "api/applet/prescription/addWesternRx";
    /**
     * 处方详情
     */
    public static final String prescriptionDetail = MainUrl + "api/applet/prescription/detail";
    /**
     * 新增常用处方
     */
    public static final String prescriptionInsert = MainUrl + "api/applet/prescription/order/common/insert/";
    /**
     * 查询是否存在开过相同无效的处方
     */
    public static final String queryPrescription = MainUrl + "/api/applet/prescription/order/invalid"; //查询是否存在开过相同无效的处方
    /**
     * 删除常用方
     */
    public static final String deleteUsd = MainUrl + "/api/applet/prescription/delete/common/use"; //删除常用方
    /**
     * 添加常用方
     */
    public static final String adduseddrugs = MainUrl + "/api/applet/prescription/often-used-drugs/add"; //常用处方添加
    /**
     * 快捷回复
     */
    public static final String deleteReply = MainUrl + "/api/applet/often-use/reply/delete";//删除快捷回复接口
    /**
     * Edits one quick reply's content; reordering uses the separate sortModifyReply path below,
     * and deletion uses deleteReply above, all under the same often-use reply prefix.
     */
    public static final String modifyReply = MainUrl + "/api/applet/often-use/reply/modify";//修改快捷回复接口
    /**
     * Takes the new order after a drag; keep it separate from modifyReply, since the two paths
     * differ only by the trailing sort segment.
     */
    public static final String sortModifyReply = MainUrl + "/api/applet/often-use/reply/modify/sort";//拖动快捷回复 修改快捷回复排序接口
    /**
     * 欢迎语
     */
    public static final String getWelcomeMessage = MainUrl + "/api/applet/doctor/get/welcome-patient";//获取欢迎语
    /**
     * Paired with getWelcomeMessage: that one reads the greeting and this one submits the edited
     * text, the paths differing only in a get versus update segment.
     */
    public static final String saveWelcomeMessage = MainUrl + "/api/applet/doctor/update/welcome-patient";//编辑欢迎语提交

    /**
     * 患者分组
     */
    public static final String patientGroupList = MainUrl + "/api/applet/doctor/group/list";//分组列表
    /**
     * Adds and edits both go to this one path, so no separate create address is defined here.
     */
    public static final String updateGroupList = MainUrl + "/api/applet/doctor/update/group/info";//分组管理-添加/编辑
    /**
     * As its path reads, moving patients out and deleting the group are sent as one request.
     */
    public static final String deletePatientGroup = MainUrl + "/api/applet/doctor/move-patient/and/delete-group";//移除分组
    /**
     * Members of a single group, as opposed to pagePatientList below, which pages through all of
     * the doctor's patients.
     */
    public static final String patientListForGroup = MainUrl + "api/applet/doctor/group/my-patients";//分组中的成员列表
    /**
     * Same my-patients path text that PatientListSyncHelper passes to BackendTask as its own
     * literal, apart from the leading slash; changing this constant does not move that helper's
     * requests.
     */
    public static final String pagePatientList = MainUrl + "/api/applet/doctor/page/my-patients";//分页获取成员列表

    /**
     * 批量通知
     */
    public static final String getHistoryMassMessage = MainUrl + "api/doctor-bulk/history/page";// 分页查询历史发送记录
    /**
     * Holds the same path text as bulkMassSend in the education section, so both names resolve to
     * one address.
     */
    public static final String sendMassMessage = MainUrl + "api/doctor-bulk/send"; //批量群发医生图文消息
    /**
     * The path ends in list/all, unlike the paged history query two lines above.
     */
    public static final String getPathologyAllList = MainUrl + "/api/pathology-category/list/all"; //全量查询病理分类

    /**
     * 上报手机设备信息
     */
    public static final String deviceStartup = MainUrl + "api/applet/doctor/device-info";
    /**
     * Unread new patients for the doctor; the segment new_patient uses an underscore where other
     * paths use hyphens, so copy it exactly.
     */
    public static final String getDoctorNewPatientList = MainUrl + "api/applet/doctor/get/new_patient/unread";

}
