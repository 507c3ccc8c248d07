/*
 * Turns collaboration group chats into display titles, role decisions, URL parameters and
 * conversation-list preview fields. A group ID of the form "GROUP{patientId}@{specialistDoctorId}"
 * is parsed for patient and specialist IDs. Role checks first look up a per-group flag saying
 * whether the first doctor is a specialist. If there is none, they fall back to the logged-in
 * doctor from DoctorDao and the specialist ID in the group ID. Four static concurrent maps hold
 * per-group values that only fill when callers invoke the cache and mark methods. Titles are built
 * by pulling patient and doctor names out of existing titles and re-formatting them.
 */
package com.zenrilix.doctorapp.ui.collaboration;

import com.tencent.imsdk.v2.V2TIMConversation;
import android.text.TextUtils;

import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.CacheManager;
import com.zenrilix.common.storage.DoctorDao;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 协同会诊 UI 文案与卡片状态的集中映射。 */
public final class CollaborationUiMapper {

    private static final String TAG_COLLABORATION = "协同";
    private static final String TAG_PENDING_PRESCRIPTION = "待开方";
    /**
     * Each group ID is appended to this prefix to form the CacheManager key for that group's
     * joined flag.
     */
    private static final String KEY_SELF_OPERATED_DOCTOR_JOINED_PREFIX =
            "collaboration_self_operated_doctor_joined_";
    private static final String DEFAULT_DOCTOR_NAME = "默认";
    private static final String CONSULTATION_ROOM_SUFFIX = "咨询室";
    private static final String DEFAULT_CONSULTATION_ROOM_TITLE = "会诊" + CONSULTATION_ROOM_SUFFIX;
    private static final String TITLE_NAME_ELLIPSIS = "...";
    /**
     * Names longer than this many chars are cut to this length and followed by the ellipsis, so
     * "Alexa" becomes "Ale...".
     */
    private static final int TITLE_NAME_MAX_LENGTH = 3;

    /**
     * Keyed by group ID. When an entry is present, it decides every role check ahead of the
     * doctor-data fallback. Nothing in this class removes entries, so a later put simply
     * overwrites.
     */
    private static final Map<String, Boolean> FIRST_DOCTOR_SPECIALIST_CACHE =
            new ConcurrentHashMap<>();
    private static final Map<String, String> FIRST_DOCTOR_NAME_CACHE =
            new ConcurrentHashMap<>();
    /**
     * In-memory mirror of the persisted joined flag. Only true values are ever stored here.
     */
    private static final Map<String, Boolean> SELF_OPERATED_DOCTOR_JOINED_CACHE =
            new ConcurrentHashMap<>();
    /**
     * Unlike the first-doctor name cache, lookups here return null when absent.
     */
    private static final Map<String, String> COLLABORATION_PATIENT_NAME_CACHE =
            new ConcurrentHashMap<>();

    private CollaborationUiMapper() {}

    /**
     * 判断聊天信息是否为协同会诊群聊
     *
     * @param chatInfo 聊天信息
     * @return true 表示是协同会诊群聊，false 表示不是
     */
    public static boolean isCollaborationChat(ChatInfo chatInfo) {
        if (chatInfo == null) {
            return false;
        }
        // 2 表示群聊会话
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP
                && (chatInfo.isCollaborationGroup() || isGroupId(chatInfo.getId()));
    }

    /**
     * 判断当前登录医生是否以平台医生身份查看该协同会诊。
     *
     * <p>优先使用缓存的首诊医生专科标记。缓存不存在时，仅对自营医生，
     * 依据群组ID中的专科医生ID与当前登录医生ID判断；群组ID中没有专科医生ID时，
     * 使用聊天信息中的平台医生标记。
     *
     * @param chatInfo 聊天信息
     * @return true 表示是平台医生身份，false 表示不是
     */
    public static boolean isPlatformDoctorView(ChatInfo chatInfo) {
        // Non-collaboration chats are never a platform view, and this also returns before any
        // cache lookup for a null chatInfo.
        if (!isCollaborationChat(chatInfo)) {
            return false;
        }
        // A cached first-doctor flag takes priority over both the doctor data and the chat's own
        // platform flag.
        Boolean cachedIsSpecialists = FIRST_DOCTOR_SPECIALIST_CACHE.get(chatInfo.getId());
        if (cachedIsSpecialists != null) {
            return isCurrentDoctorPlatformRoleByFirstDoctor(chatInfo.getId(), cachedIsSpecialists);
        }
        DoctorData doctorData = DoctorDao.getDoctorData();
        // Without a cached flag, only a doctor whose self-employed flag is exactly TRUE can be a
        // platform doctor; a null flag counts as not self-employed.
        if (doctorData == null || !Boolean.TRUE.equals(doctorData.isSelfEmployedDoctor())) {
            return false;
        }
        String specialistDoctorId = parseSpecialistDoctorIdFromGroupId(chatInfo.getId());
        // With a specialist ID in the group ID, the view is a platform view exactly when the user
        // is someone else. For example, with "GROUP1@9", user "7" gives true and user "9" gives
        // false.
        if (!TextUtils.isEmpty(specialistDoctorId)) {
            return !TextUtils.equals(doctorData.getUserId(), specialistDoctorId);
        }
        // 缓存缺失且群组 ID 中没有专科医生 ID 时，使用聊天信息中的平台医生标记
        return chatInfo.isCollaborationPlatformDoctor();
    }

    /**
     * 判断当前登录医生是否为平台医生角色。
     *
     * @param groupId 会话 ID
     * @return true 表示当前医生作为平台医生进入，false 表示作为首诊医生进入。
     */
    public static boolean isCurrentDoctorPlatformRole(String groupId) {
        return isCurrentDoctorPlatformRole(groupId, 0L);
    }

    /**
     * 判断当前登录医生是否为平台医生角色。
     *
     * @param groupId 会话 ID
     * @param doctorId 医生 ID，<= 0 表示未知。
     * @return true 表示当前医生作为平台医生进入，false 表示作为首诊医生进入。
     */
    public static boolean isCurrentDoctorPlatformRole(String groupId, long doctorId) {
        // There is no collaboration check here, and groupId must be non-null because
        // ConcurrentHashMap.get throws NullPointerException on a null key.
        Boolean cachedIsSpecialists = FIRST_DOCTOR_SPECIALIST_CACHE.get(groupId);
        if (cachedIsSpecialists != null) {
            return isCurrentDoctorPlatformRoleByFirstDoctor(groupId, cachedIsSpecialists);
        }
        DoctorData doctorData = DoctorDao.getDoctorData();
        if (doctorData == null || !Boolean.TRUE.equals(doctorData.isSelfEmployedDoctor())) {
            return false;
        }
        String specialistDoctorId = parseSpecialistDoctorIdFromGroupId(groupId);
        // The specialist named in the group ID is always treated as the first doctor here,
        // whatever doctorId says.
        if (!TextUtils.isEmpty(specialistDoctorId)
                && TextUtils.equals(doctorData.getUserId(), specialistDoctorId)) {
            return false;
        }
        // A known doctorId decides the role: the user is a platform doctor unless they are that
        // doctor. With doctorId 5 and user "5", the result is false.
        if (doctorId > 0) {
            return !TextUtils.equals(doctorData.getUserId(), String.valueOf(doctorId));
        }
        // Reaching this line means the user is not the specialist named in the ID, so the
        // expression evaluates to true.
        return TextUtils.isEmpty(specialistDoctorId)
                || !TextUtils.equals(doctorData.getUserId(), specialistDoctorId);
    }

    /**
     * 缓存首诊医生是否为专科医生的标记。
     *
     * @param groupId 会话 ID
     * @param isSpecialists 首诊医生是否为专科医生
     */
    public static void cacheFirstDoctorSpecialistRole(String groupId, boolean isSpecialists) {
        // Only IDs that pass isGroupId are stored, so malformed IDs never reach the map.
        if (!isGroupId(groupId)) {
            return;
        }
        FIRST_DOCTOR_SPECIALIST_CACHE.put(groupId, isSpecialists);
    }

    /**
     * 获取缓存的首诊医生专科标记。
     *
     * @param groupId 会话 ID
     * @return 首诊医生专科标记，不存在时返回 null
     */
    public static Boolean getCachedFirstDoctorSpecialistRole(String groupId) {
        return FIRST_DOCTOR_SPECIALIST_CACHE.get(groupId);
    }

    /**
     * 缓存首诊医生姓名。
     *
     * @param groupId 会话 ID
     * @param firstDoctorName 首诊医生姓名
     */
    public static void cacheFirstDoctorName(String groupId, String firstDoctorName) {
        // Empty names are ignored, so an earlier non-empty name is never replaced by an empty one.
        if (!isGroupId(groupId) || TextUtils.isEmpty(firstDoctorName)) {
            return;
        }
        FIRST_DOCTOR_NAME_CACHE.put(groupId, firstDoctorName);
    }

    /**
     * 获取缓存的首诊医生姓名。
     *
     * @param groupId 会话 ID
     * @return 首诊医生姓名，没有时返回空字符串
     */
    public static String getCachedFirstDoctorName(String groupId) {
        String firstDoctorName = FIRST_DOCTOR_NAME_CACHE.get(groupId);
        // Absence is mapped to "" so callers can use TextUtils.isEmpty without a null check.
        return firstDoctorName == null ? "" : firstDoctorName;
    }

    /**
     * 缓存协同会诊患者姓名。
     *
     * @param groupId 会话 ID
     * @param patientName 患者姓名
     */
    public static void cacheCollaborationPatientName(String groupId, String patientName) {
        if (!isGroupId(groupId) || TextUtils.isEmpty(patientName)) {
            return;
        }
        COLLABORATION_PATIENT_NAME_CACHE.put(groupId, patientName);
    }

    /**
     * 获取缓存的协同会诊患者姓名。
     *
     * @param groupId 会话 ID
     * @return 患者姓名，没有时返回 null
     */
    public static String getCachedCollaborationPatientName(String groupId) {
        return COLLABORATION_PATIENT_NAME_CACHE.get(groupId);
    }

    /**
     * 标记当前自营医生账号已经加入过该协同群。
     *
     * @param groupId 会话 ID
     */
    public static void markSelfOperatedDoctorEverJoined(String groupId) {
        if (!isGroupId(groupId)) {
            return;
        }
        // The flag is written to both memory and CacheManager, so a fresh in-memory map can still
        // recover it from storage.
        SELF_OPERATED_DOCTOR_JOINED_CACHE.put(groupId, true);
        CacheManager.INSTANCE.saveBoolean(KEY_SELF_OPERATED_DOCTOR_JOINED_PREFIX + groupId, true);
    }

    /**
     * 判断当前自营医生账号是否加入过该协同会话。
     *
     * @param groupId 会话 ID
     * @return true 表示加入过，false 表示从未加入过
     */
    public static boolean hasSelfOperatedDoctorEverJoined(String groupId) {
        if (!isGroupId(groupId)) {
            return false;
        }
        // A false value read from storage is not cached, so every check before marking re-reads
        // CacheManager.
        Boolean cached = SELF_OPERATED_DOCTOR_JOINED_CACHE.get(groupId);
        if (cached != null) {
            return cached;
        }
        boolean joined = CacheManager.INSTANCE
                .getBoolean(KEY_SELF_OPERATED_DOCTOR_JOINED_PREFIX + groupId, false);
        if (joined) {
            SELF_OPERATED_DOCTOR_JOINED_CACHE.put(groupId, true);
        }
        return joined;
    }

    /**
     * 判断医生是否为专科医生：开通个体化医疗的是平台（自营）医生，其余为专科医生。
     */
    public static boolean isSpecialistDoctor(DoctorData doctorData) {
        // A null doctorData is not a specialist. A null self-employed flag counts as a specialist.
        return doctorData != null && !Boolean.TRUE.equals(doctorData.isSelfEmployedDoctor());
    }

    /**
     * 根据首诊医生是否专科医生判断当前登录医生是否为平台医生角色。
     *
     * @param isSpecialists 首诊医生是否为专科医生
     * @return true 表示当前医生作为平台医生进入，false 表示作为首诊医生进入。
     */
    public static boolean isCurrentDoctorPlatformRoleByFirstDoctor(String groupId, boolean isSpecialists) {
        DoctorData doctorData = DoctorDao.getDoctorData();
        if (doctorData == null) {
            return false;
        }
        // If the user is the specialist in the group ID, the first-doctor flag is inverted. For
        // example, "GROUP1@9" with user "9" and isSpecialists true gives false. Any other user
        // gets the flag as is.
        String specialistDoctorId = parseSpecialistDoctorIdFromGroupId(groupId);
        boolean isCurrentSpecialist = !TextUtils.isEmpty(specialistDoctorId)
                && TextUtils.equals(doctorData.getUserId(), specialistDoctorId);
        if (isCurrentSpecialist) {
            return !isSpecialists;
        }
        return isSpecialists;
    }

    /**
     * Explicit collaboration fields win over names parsed from the chat name. A platform view gets
     * the "patient-doctor 咨询室" form, and any other view gets "patient的咨询".
     */
    public static String getChatTitle(ChatInfo chatInfo) {
        if (chatInfo == null) {
            return "";
        }
        String title = chatInfo.getChatName();
        String patientName = firstNonEmpty(
                chatInfo.getCollaborationPatientName(),
                extractPatientNameFromConsultationTitle(title)
        );
        String specialistDoctorName = firstNonEmpty(
                chatInfo.getCollaborationSpecialistDoctorName(),
                extractSpecialistDoctorNameFromConsultationTitle(title)
        );
        return isPlatformDoctorView(chatInfo)
                ? formatConsultationRoomTitle(patientName, specialistDoctorName)
                : formatSpecialistConsultationTitleByPatient(patientName);
    }

    public static String appendSelfEmployedDoctorParam(String url, ChatInfo chatInfo) {
        if (TextUtils.isEmpty(url) || !isCollaborationChat(chatInfo)) {
            return url;
        }
        boolean platformDoctor = isPlatformDoctorView(chatInfo);
        StringBuilder builder = new StringBuilder(url);
        // The separator depends on whether the URL already has a query. For example, "page?a=1"
        // becomes "page?a=1&isSelfEmployedDoctor=true&groupId=GROUP1@9", with the group ID
        // appended as is.
        builder.append(url.contains("?") ? "&" : "?");
        builder.append("isSelfEmployedDoctor=").append(platformDoctor);
        if (isGroupId(chatInfo.getId())) {
            builder.append("&groupId=").append(chatInfo.getId());
        }
        return builder.toString();
    }

    /**
     * Parses and re-formats a title. For example, "Alexa-Bo(12) 咨询室" gives patient "Alexa" and
     * doctor "Bo", which format to "Ale...-Bo 咨询室".
     */
    public static String formatConsultationRoomTitle(String originalName) {
        String patientName = extractPatientNameFromConsultationTitle(originalName);
        String doctorName = extractSpecialistDoctorNameFromConsultationTitle(originalName);
        return formatConsultationRoomTitle(
                patientName,
                doctorName
        );
    }

    private static String formatConsultationRoomTitle(String patientName, String partnerName) {
        String safePatientName = removeTrailingId(patientName);
        String safePartnerName = removeTrailingId(partnerName);
        // An empty partner name or the "默认" placeholder drops the partner part, so only the
        // patient form is used. With no patient name at all, the default title is returned.
        if (!TextUtils.isEmpty(safePatientName) && !isPlaceholderDoctorName(safePartnerName)) {
            return formatTitleName(safePatientName) + "-" + formatTitleName(safePartnerName) + " " + CONSULTATION_ROOM_SUFFIX;
        }
        if (!TextUtils.isEmpty(safePatientName)) {
            return formatPatientConsultationRoomTitle(safePatientName);
        }
        return DEFAULT_CONSULTATION_ROOM_TITLE;
    }

    public static String formatSpecialistConsultationTitle(String originalName) {
        String patientName = extractPatientNameFromConsultationTitle(originalName);
        return formatSpecialistConsultationTitleByPatient(patientName);
    }

    /**
     * 从会诊相关标题中提取患者名称。
     *
     * @param originalName 原始标题
     * @return 患者名称
     */
    public static String extractPatientNameFromConversationTitle(String originalName) {
        return extractPatientNameFromConsultationTitle(originalName);
    }

    /**
     * 从会诊相关标题中提取另一方医生名称。
     *
     * @param originalName 原始标题
     * @return 医生名称
     */
    public static String extractSpecialistDoctorNameFromConversationTitle(String originalName) {
        return extractSpecialistDoctorNameFromConsultationTitle(originalName);
    }

    /**
     * An empty patient name falls back to "会诊咨询室" rather than producing "的咨询" with no name.
     */
    private static String formatSpecialistConsultationTitleByPatient(String patientName) {
        if (TextUtils.isEmpty(patientName)) {
            return DEFAULT_CONSULTATION_ROOM_TITLE;
        }
        return formatTitleName(patientName) + "的咨询";
    }

    private static String formatPatientConsultationRoomTitle(String patientName) {
        if (TextUtils.isEmpty(patientName)) {
            return DEFAULT_CONSULTATION_ROOM_TITLE;
        }
        return formatTitleName(patientName) + "的" + CONSULTATION_ROOM_SUFFIX;
    }

    private static String formatTitleName(String name) {
        // Trailing bracketed IDs are stripped before measuring length, and length counts UTF-16
        // chars.
        String safeName = removeTrailingId(name);
        if (TextUtils.isEmpty(safeName)) {
            return "";
        }
        if (safeName.length() <= TITLE_NAME_MAX_LENGTH) {
            return safeName;
        }
        return safeName.substring(0, TITLE_NAME_MAX_LENGTH) + TITLE_NAME_ELLIPSIS;
    }

    public static String getPrescriptionBannerText(ChatInfo chatInfo, int prescriptionCount) {
        boolean platformDoctor = isPlatformDoctorView(chatInfo);
        // The banner appears only in a platform view with a positive count. A null chatInfo fails
        // the platform check first, so the later null guard never changes the result.
        if (!platformDoctor || prescriptionCount <= 0) {
            return "";
        }
        String name = chatInfo == null ? "" : chatInfo.getCollaborationSpecialistDoctorName();
        if (TextUtils.isEmpty(name)) {
            name = "医生";
        } else {
            name = appendDoctorSuffix(name);
        }
        // For example, name "X" with count 2 produces "X医生已提交用药建议，请开方。（2）".
        return name + "已提交用药建议，请开方。（" + prescriptionCount + "）";
    }

    /**
     * 获取患者 ID
     * 
     * @param chatInfo 聊天信息
     * @return 患者 ID，如果无法获取则返回空字符串
     */
    public static String getPatientId(ChatInfo chatInfo) {
        if (chatInfo == null) {
            return "";
        }
        // An explicit patient ID on the chat wins, and parsing the group ID is only the fallback.
        if (!TextUtils.isEmpty(chatInfo.getCollaborationPatientId())) {
            return chatInfo.getCollaborationPatientId();
        }
        return parsePatientIdFromGroupId(chatInfo.getId());
    }

    /**
     * 从群组 ID 解析患者 ID
     * 
     * @param groupId 群组 ID，格式为 "GROUP{patientId}@{specialistDoctorId}"
     * @return 患者 ID，如果无法解析则返回空字符串
     */
    public static String parsePatientIdFromGroupId(String groupId) {
        if (!isGroupId(groupId)) {
            return "";
        }
        int groupIndex = groupId.indexOf("GROUP");
        int atIndex = groupId.indexOf("@");
        // The number 5 is the length of "GROUP". "GROUP123@456" yields "123", while "GROUP@456"
        // fails the check because groupIndex+5 equals atIndex, and returns "".
        if (groupIndex == -1 || atIndex == -1 || groupIndex + 5 >= atIndex) {
            return "";
        }
        return groupId.substring(groupIndex + 5, atIndex);
    }

    /**
     * 从群组 ID 解析专科医生 ID
     * 
     * @param groupId 群组 ID，格式为 "GROUP{patientId}@{specialistDoctorId}"
     * @return 专科医生 ID，如果无法解析则返回空字符串
     */
    public static String parseSpecialistDoctorIdFromGroupId(String groupId) {
        if (!isGroupId(groupId)) {
            return "";
        }
        // The first "@" splits the ID, so any later "@" stays inside the returned doctor ID.
        // "GROUP1@" yields "".
        int atIndex = groupId.indexOf("@");
        if (atIndex == -1 || atIndex + 1 >= groupId.length()) {
            return "";
        }
        return groupId.substring(atIndex + 1);
    }

    public static void applyConversationPreview(ConversationInfo info) {
        if (!isCollaborationConversation(info)) {
            return;
        }
        // The info object is changed in place. Flags are set first, then role, tags, title,
        // preview text and icon.
        info.setCollaborationGroup(true);
        info.setCollaborationDotOnly(true);
        Boolean cachedIsSpecialists = FIRST_DOCTOR_SPECIALIST_CACHE.get(info.getId());

        // A true cooperation flag from the conversation is kept as is; the role is only computed
        // when that flag is false.
        boolean isCooperation = info.isCooperation();
        if (!isCooperation) {
            if (cachedIsSpecialists != null) {
                isCooperation = isCurrentDoctorPlatformRoleByFirstDoctor(info.getId(), cachedIsSpecialists);
            } else {
                // 缓存缺失时根据当前登录医生身份判断
                isCooperation = isCurrentDoctorPlatformRole(info.getId(), info.getDoctorId());
            }
        }

        // 如果是合作会诊且标签为空，设置默认标签
        if (isCooperation && TextUtils.isEmpty(info.getCollaborationTagText())) {
            info.setCollaborationTagText(TAG_COLLABORATION);
        }
        if (TextUtils.isEmpty(info.getCollaborationPendingText())) {
            info.setCollaborationPendingText(TAG_PENDING_PRESCRIPTION);
        }
        // Names come from the collaboration title if present, otherwise the plain title. The
        // patient-name cache sits between the explicit field and parsing.
        String originalTitle = firstNonEmpty(info.getCollaborationTitle(), info.getTitle());
        String patientName = firstNonEmpty(
                info.getCollaborationPatientName(),
                getCachedCollaborationPatientName(info.getId()),
                extractPatientNameFromConsultationTitle(originalTitle)
        );
        String specialistDoctorName = extractSpecialistDoctorNameFromConsultationTitle(originalTitle);
        // The cached first-doctor name is used as the partner only when the cached flag is exactly
        // TRUE; a missing flag leaves the name empty.
        if (TextUtils.isEmpty(specialistDoctorName) && Boolean.TRUE.equals(cachedIsSpecialists)) {
            specialistDoctorName = getCachedFirstDoctorName(info.getId());
        }
        info.setCollaborationTitle(isCooperation
                ? formatConsultationRoomTitle(patientName, specialistDoctorName)
                : formatSpecialistConsultationTitleByPatient(patientName));
        if (info.getLastMessage() != null && info.getLastMessage().getExtra() != null) {
            // The last message's extra object is shown through String.valueOf, so any non-null
            // extra is turned into its string form.
            info.setCollaborationPreviewText(String.valueOf(info.getLastMessage().getExtra()));
        }
        info.setGroup(true);
        // A single empty entry keeps the icon list non-empty for group rendering.
        if (info.getIconUrlList() == null || info.getIconUrlList().isEmpty()) {
            List<Object> iconList = new ArrayList<>();
            iconList.add("");
            info.setIconUrlList(iconList);
        }
    }

    public static void ensurePreviewConversation(List<ConversationInfo> conversations) {
        if (conversations == null) {
            return;
        }
        for (ConversationInfo conversation : conversations) {
            if (isCollaborationConversation(conversation)) {
                applyConversationPreview(conversation);
            }
        }
    }

    /**
     * An explicit collaboration flag is enough. Otherwise the conversation must be a group and
     * have a GROUP-style ID.
     */
    private static boolean isCollaborationConversation(ConversationInfo info) {
        if (info == null) {
            return false;
        }
        if (info.isCollaborationGroup()) {
            return true;
        }
        return info.isGroup() && isGroupId(info.getId());
    }

    private static boolean isPendingPrescriptionPreview(String previewText) {
        if (TextUtils.isEmpty(previewText)) {
            return false;
        }
        // Finished or unassigned phrases are checked first, so they override any pending phrase in
        // the same text.
        if (previewText.contains("已开处方") || previewText.contains("拒绝开方")
                || previewText.contains("待分配")) {
            return false;
        }
        return previewText.contains(TAG_PENDING_PRESCRIPTION)
                || previewText.contains("待开处方")
                || previewText.contains("用药建议");
    }

    private static String appendDoctorSuffix(String name) {
        // This prevents a doubled suffix: "X医生" stays as is and "X" becomes "X医生".
        if (TextUtils.isEmpty(name) || name.endsWith("医生")) {
            return name;
        }
        return name + "医生";
    }

    private static String extractPatientNameFromConsultationTitle(String originalName) {
        if (TextUtils.isEmpty(originalName)) {
            return "";
        }
        // The steps run in order: strip the room suffix, cut at the first dash, strip "的咨询" and a
        // trailing "的", then remove bracketed IDs. "Alexa的咨询室" and "Alexa的咨询" both yield "Alexa".
        String trimmed = originalName.trim();
        if (trimmed.equals(DEFAULT_CONSULTATION_ROOM_TITLE)) {
            return "";
        }
        String patientPrefix = trimmed;
        if (patientPrefix.endsWith("的" + CONSULTATION_ROOM_SUFFIX)) {
            patientPrefix = patientPrefix.substring(0, patientPrefix.length() - (1 + CONSULTATION_ROOM_SUFFIX.length())).trim();
        } else if (patientPrefix.endsWith(CONSULTATION_ROOM_SUFFIX)) {
            patientPrefix = patientPrefix.substring(0, patientPrefix.length() - CONSULTATION_ROOM_SUFFIX.length()).trim();
        }
        int dashIndex = patientPrefix.indexOf("-");
        // A dash at index 0 is not treated as a separator, so "-Bo" stays whole as the patient
        // part.
        if (dashIndex > 0) {
            patientPrefix = patientPrefix.substring(0, dashIndex).trim();
        }
        if (patientPrefix.endsWith("的咨询")) {
            patientPrefix = patientPrefix.substring(0, patientPrefix.length() - "的咨询".length()).trim();
        }
        if (patientPrefix.endsWith("的")) {
            patientPrefix = patientPrefix.substring(0, patientPrefix.length() - 1).trim();
        }
        return removeTrailingId(patientPrefix);
    }

    private static String extractSpecialistDoctorNameFromConsultationTitle(String originalName) {
        if (TextUtils.isEmpty(originalName)) {
            return "";
        }
        String trimmed = originalName.trim();
        if (trimmed.equals(DEFAULT_CONSULTATION_ROOM_TITLE)) {
            return "";
        }
        String patientPrefix = trimmed;
        if (patientPrefix.endsWith("的" + CONSULTATION_ROOM_SUFFIX)) {
            patientPrefix = patientPrefix.substring(0, patientPrefix.length() - (1 + CONSULTATION_ROOM_SUFFIX.length())).trim();
        } else if (patientPrefix.endsWith(CONSULTATION_ROOM_SUFFIX)) {
            patientPrefix = patientPrefix.substring(0, patientPrefix.length() - CONSULTATION_ROOM_SUFFIX.length()).trim();
        }
        // Titles ending in "的咨询" are patient-only, so they carry no doctor name.
        if (patientPrefix.endsWith("的咨询")) {
            return "";
        }
        int dashIndex = patientPrefix.indexOf("-");
        // Unlike the patient parser, a dash at index 0 counts here, so "-Bo 咨询室" yields doctor
        // "Bo". A trailing dash yields "".
        if (dashIndex >= 0 && dashIndex < patientPrefix.length() - 1) {
            return removeTrailingId(patientPrefix.substring(dashIndex + 1).trim());
        }
        return "";
    }

    private static String removeTrailingId(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String trimmed = name.trim();
        // Only one trailing group is removed per bracket style, ASCII first and then full-width.
        // "Bo（34）(12)" becomes "Bo", but "Bo(12)（34）" becomes "Bo(12)".
        String cleaned = trimmed.replaceFirst("\\([^)]*\\)$", "").trim();
        return cleaned.replaceFirst("（[^）]*）$", "").trim();
    }

    private static boolean isPlaceholderDoctorName(String name) {
        return TextUtils.isEmpty(name) || TextUtils.equals(DEFAULT_DOCTOR_NAME, name.trim());
    }

    /**
     * Returns the first value that is neither null nor empty, or "" when there is none. A null
     * array also yields "".
     */
    private static String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public static boolean isGroupId(String id) {
        // This only checks the "GROUP" prefix and that an "@" appears somewhere. The parsers apply
        // their own position checks.
        return !TextUtils.isEmpty(id) && id.startsWith("GROUP") && id.contains("@");
    }
}
