/*
 * Keeps the conversation list shown by a ConversationListAdapter, drops nulls and duplicates
 * before the adapter sees it, and copies inquiry status from a backend response onto entries.
 * Lists come in through setDataSource or setData and pass through sanitizeConversationList. They
 * reach the adapter through refreshWithDiff, which hands over a copied list via updateData, or
 * refreshWithoutDiff. Conversation ids are normalized by stripping a group_ or c2c_ prefix. A
 * numeric id is read as a patient id, and an id shaped GROUP<patientId>@<doctorId> yields both
 * ids. That parsing both builds request items for status queries and matches the returned statuses
 * back onto the loaded entries.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.utils.SystemUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationProvider implements IConversationProvider{
    
    private static final String TAG = "IM_LIST_DEBUG";
    /**
     * Labels that applyCollaborationStatus writes into ConversationInfo as tag and pending texts.
     */
    private static final String COLLABORATION_TAG_TEXT = "协同";
    private static final String COLLABORATION_WAITING_TEXT = "待接诊(协)";
    private static final String COLLABORATION_PENDING_TEXT = "待开方";
    
    private ConversationListAdapter mAdapter;
    /**
     * The one list the provider owns. getDataSource returns this object itself and attachAdapter
     * passes it to setDataProvider, so anyone mutating the returned list changes the provider's
     * state.
     */
    private final ArrayList<ConversationInfo> mDataSource = new ArrayList<>();

    @Override
    public List<ConversationInfo> getDataSource() {
        return mDataSource;
    }

    /**
     * Replaces the contents with the sanitized list, then refreshes. With no adapter attached,
     * only the replacement happens.
     */
    public void setDataSource(List<ConversationInfo> list) {
        replaceDataSource(list);
        refreshWithDiff();
    }

    /**
     * Same replacement but the adapter is not told; a later refresh call is needed before the list
     * shows it.
     */
    public void setData(List<ConversationInfo> list) {
        replaceDataSource(list);
    }

    public void onlySetDataSource(List<ConversationInfo> list) {
        setDataSource(list);
    }

    /**
     * Empties the list without notifying the adapter.
     */
    public void clearData() {
        mDataSource.clear();
    }

    public void deleteConversation(String conversationID) {
        if (conversationID == null) {
            return;
        }
        boolean deleted = false;
        // After a removal the index steps back, so the item that shifts into the removed slot is
        // also checked. Every entry with the same id is removed.
        for (int i = 0; i < mDataSource.size(); i++) {
            ConversationInfo itemBean = mDataSource.get(i);
            if (itemBean == null) {
                continue;
            }
            if (conversationID.equals(itemBean.getConversationId())) {
                mDataSource.remove(i);
                i--;
                deleted = true;
            }
        }
        // The adapter is refreshed only when at least one entry matched, so an unknown id causes
        // no redraw.
        if (deleted) {
            refreshWithDiff();
        }
    }

    public void removeItem(int position) {
        // Out-of-range positions are logged and ignored, and no refresh is done.
        if (position < 0 || position >= mDataSource.size()) {
            Log.e(TAG, "removeItem: invalid position = " + position);
            return;
        }
        mDataSource.remove(position);
        refreshWithDiff();
    }

    /**
     * Sanitizes first, then hands over a new ArrayList, so later edits to mDataSource do not
     * change the list the adapter received. With no adapter nothing happens, not even sanitizing.
     */
    public void refreshWithDiff() {
        if (mAdapter != null) {
            sanitizeSelfDataSource();
            mAdapter.updateData(new ArrayList<>(mDataSource));
        }
    }

    /**
     * When sanitizing dropped entries the cleaned list is handed over as in refreshWithDiff;
     * otherwise the adapter is only told its data changed, relying on it holding mDataSource since
     * attachAdapter.
     */
    public void refreshWithoutDiff() {
        if (mAdapter != null) {
            boolean changed = sanitizeSelfDataSource();
            Log.d(TAG, "refreshWithoutDiff");
            if (changed) {
                mAdapter.updateData(new ArrayList<>(mDataSource));
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void updateItemAdapter() {
        refreshWithDiff();
    }

    public void updateAdapter() {
        refreshWithoutDiff();
    }

    public ConversationListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A null argument detaches the adapter. An adapter of another type is only logged, and any
     * previously attached adapter stays. On attach, the list is sanitized before setDataProvider,
     * so the adapter never starts with duplicates.
     */
    @Override
    public void attachAdapter(IConversationAdapter adapter) {
        if (adapter == null) {
            mAdapter = null;
            return;
        }
        if (adapter instanceof ConversationListAdapter) {
            this.mAdapter = (ConversationListAdapter) adapter;
            sanitizeSelfDataSource();
            mAdapter.setDataProvider(mDataSource);
            mAdapter.notifyDataSetChanged();
            return;
        }
        Log.e(TAG, "attachAdapter: adapter is not ConversationListAdapter");
    }

    /**
     * Returns patient id strings for entries from start to the end, skipping nulls and entries
     * whose id gives no patient id; start must not be negative. Example: ids "10086" and
     * "GROUP123@45" give ["10086", "123"]. Values shorter than five characters are still added and
     * are only logged.
     */
    public List<String> collectNumericPatientIdsFrom(int start) {
        List<String> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(mDataSource) || start >= mDataSource.size()) {
            return list;
        }
        for (int i = start; i < mDataSource.size(); i++) {
            ConversationInfo info = mDataSource.get(i);
            if (info == null) continue;
            String conversationId = resolveRawConversationIdentity(info);
            String title = info.getTitle();
            String patientIdText = resolvePatientIdText(info);
            if (!TextUtils.isEmpty(patientIdText)) {
                if (patientIdText.length() < 5) {
                    Log.w(TAG, "collectNumericPatientIds: SUSPICIOUS short patientId=" + patientIdText
                            + ", rawId=" + conversationId + ", title=" + title);
                }
                list.add(patientIdText);
            }
        }
        return list;
    }

    /**
     * Builds doctor and patient pairs from start onward, skipping entries whose patient id is
     * missing, unparseable or not positive. A plain numeric id pairs the patient with the
     * logged-in doctor. A collaboration id uses resolveConversationDoctorId, which can be 0.
     * Example: "GROUP123@45" with no stored doctor id gives (45, 123).
     */
    public List<BasicRequest.DrPtItem> collectDrPtItemsFrom(int start) {
        List<BasicRequest.DrPtItem> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(mDataSource) || start >= mDataSource.size()) {
            return list;
        }
        // Read once per call; it is 0 when no usable doctor id is stored.
        long selfDoctorId = getCurrentDoctorId();
        for (int i = start; i < mDataSource.size(); i++) {
            ConversationInfo info = mDataSource.get(i);
            if (info == null) {
                continue;
            }
            String rawId = resolveRawConversationIdentity(info);
            long conversationDoctorId = 0;
            String patientIdText = resolvePatientIdText(info);
            if (TextUtils.isEmpty(patientIdText)) {
                continue;
            }
            long patientId = 0;
            try {
                patientId = Long.parseLong(patientIdText);
            } catch (NumberFormatException e) {
            }
            // A parse failure leaves patientId at 0, so such entries are skipped here as well.
            if (patientId <= 0) {
                continue;
            }
            // A plain numeric id is paired with the logged-in doctor and never reaches the doctor
            // lookup below.
            if (SystemUtils.isNumeric(rawId)) {
                list.add(new BasicRequest.DrPtItem(selfDoctorId, patientId));
                continue;
            }
            conversationDoctorId = resolveConversationDoctorId(info);
            if (patientId > 0 && patientId < 100000) {
                Log.w(TAG, "collectDrPtItems: SUSPICIOUS short patientId=" + patientId
                        + ", rawId=" + rawId + ", title=" + info.getTitle()
                        + ", parsedDoctorId=" + conversationDoctorId);
            }
            list.add(new BasicRequest.DrPtItem(conversationDoctorId, patientId));
        }
        return list;
    }

    /**
     * Returns 0 when no doctor is stored, or when its user id is empty or does not parse as a
     * long.
     */
    private long getCurrentDoctorId() {
        DoctorData doctorData = DoctorDao.getDoctorData();
        if (doctorData == null || TextUtils.isEmpty(doctorData.getUserId())) {
            return 0;
        }
        try {
            return Long.parseLong(doctorData.getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Copies backend status onto matching entries of mDataSource in place. It does not refresh the
     * adapter, so a refresh call must follow for the change to show.
     */
    public void applyInquiryStatus(List<BasicResponse.PatientInquiryStatusX> statusList) {
        Log.d(TAG, "applyInquiryStatus: statusList size=" + (statusList != null ? statusList.size() : 0) 
                + ", dataSource size=" + (mDataSource != null ? mDataSource.size() : 0));
        if (CollectionUtils.isEmpty(statusList) || CollectionUtils.isEmpty(mDataSource)) {
            Log.w(TAG, "applyInquiryStatus: early return - statusList or dataSource is empty");
            return;
        }
        // patientStatusMap keeps every status per patient in input order. doctorPatientStatusMap,
        // keyed "doctorId_patientId", gets a status only when both ids are positive, and a later
        // status with the same key overwrites an earlier one.
        Map<Long, List<BasicResponse.PatientInquiryStatusX>> patientStatusMap =
                new HashMap<>(statusList.size() * 2);
        Map<String, BasicResponse.PatientInquiryStatusX> doctorPatientStatusMap =
                new HashMap<>(statusList.size() * 2);
        for (BasicResponse.PatientInquiryStatusX status : statusList) {
            if (status == null) continue;
            List<BasicResponse.PatientInquiryStatusX> list = patientStatusMap.get(status.getPatientId());
            if (list == null) {
                list = new ArrayList<>();
                patientStatusMap.put(status.getPatientId(), list);
            }
            list.add(status);
            if (status.getDoctorId() > 0 && status.getPatientId() > 0) {
                doctorPatientStatusMap.put(status.getDoctorId() + "_" + status.getPatientId(), status);
            }
            Log.d(TAG, "applyInquiryStatus: backend status - patientId=" + status.getPatientId()
                    + ", doctorId=" + status.getDoctorId()
                    + ", inquiryStatus=" + status.getInquiryStatus()
                    + ", inquiryType=" + status.getInquiryType()
                    + ", isCooperation=" + status.isCooperation()
                    + ", specialistDoctorTag=" + status.getSpecialistDoctorTag()
                    + ", hasDevelopingDrugSuggestion=" + status.getHasDevelopingDrugSuggestion());
        }
        // This can only be empty here if every status in the list was null.
        if (patientStatusMap.isEmpty()) {
            Log.w(TAG, "applyInquiryStatus: patientStatusMap is empty after processing");
            return;
        }
        for (ConversationInfo info : mDataSource) {
            if (info == null) continue;
            String rawId = resolveRawConversationIdentity(info);
            long patientId = 0;
            String patientIdText = resolvePatientIdText(info);
            if (TextUtils.isEmpty(patientIdText)) {
                Log.d(TAG, "applyInquiryStatus: skip conversation id=" + rawId + " - cannot extract patientId");
                continue;
            }
            // Entries whose patient id text does not fit a long are logged and left unchanged.
            try {
                patientId = Long.parseLong(patientIdText);
            } catch (NumberFormatException e) {
                Log.w(TAG, "applyInquiryStatus: skip conversation id=" + rawId
                        + " - patientIdText=" + patientIdText + " is not numeric");
                continue;
            }
            long conversationDoctorId = resolveConversationDoctorId(info);
            boolean isCollaborationConversation = isCollaborationGroup(rawId);
            // Matching tries the exact doctor and patient key first. Example: "GROUP123@45" with
            // no stored doctor id builds "45_123". A numeric id with no stored doctor id gets an
            // empty key and goes straight to the fallback.
            String patientStatusKey = conversationDoctorId > 0 ? conversationDoctorId + "_" + patientId : "";
            BasicResponse.PatientInquiryStatusX matchedStatus =
                    TextUtils.isEmpty(patientStatusKey) ? null : doctorPatientStatusMap.get(patientStatusKey);
            // The fallback by patient alone takes the first status listed for that patient. It is
            // not used for collaboration groups, so a group matches only a status carrying its own
            // doctor.
            if (matchedStatus == null && !isCollaborationConversation) {
                List<BasicResponse.PatientInquiryStatusX> statusesForPatient = patientStatusMap.get(patientId);
                if (!CollectionUtils.isEmpty(statusesForPatient)) {
                    matchedStatus = statusesForPatient.get(0);
                }
            }
            if (matchedStatus != null) {
                Log.d(TAG, "applyInquiryStatus: MATCH conversation id=" + rawId
                        + " -> patientId=" + patientId
                        + ", conversationDoctorId=" + conversationDoctorId
                        + ", statusDoctorId=" + matchedStatus.getDoctorId()
                        + ", set inquiryStatus=" + matchedStatus.getInquiryStatus()
                        + ", isCooperation=" + matchedStatus.isCooperation()
                        + ", isCollaborativeWaiting=" + matchedStatus.isCollaborativeWaiting()
                        + ", hasDevelopingDrugSuggestion=" + matchedStatus.getHasDevelopingDrugSuggestion());
                info.setInquiryStatus(matchedStatus.getInquiryStatus());
                info.setInquiryType(matchedStatus.getInquiryType());
                info.setPhoneSituation(matchedStatus.getPhoneSituation());
                info.setVideoSituation(matchedStatus.getVideoSituation());
                info.setSpecialistDoctorTag(matchedStatus.getSpecialistDoctorTag());
                info.setPreInquiryStatus(matchedStatus.getPreInquiryStatus());
                // Once stored, this doctor id is what resolveConversationDoctorId returns on later
                // calls, instead of parsing the id.
                info.setDoctorId(matchedStatus.getDoctorId());
                info.setDevelopingDrugSuggestion(matchedStatus.getHasDevelopingDrugSuggestion());
                String backendTitle = matchedStatus.getInquiryConversationName();
                // An empty backend name leaves the current title in place.
                if (!TextUtils.isEmpty(backendTitle)) {
                    info.setTitle(backendTitle);
                    if (isCollaborationConversation) {
                        info.setCollaborationTitle(backendTitle);
                    }
                }
                applyCollaborationStatus(info, matchedStatus);
            } else {
                Log.d(TAG, "applyInquiryStatus: NO MATCH conversation id=" + rawId
                        + " -> patientId=" + patientId + " not found in patientStatusMap keys: "
                        + patientStatusMap.keySet());
            }
        }
    }

    /**
     * Derives collaboration flags from one status. Waiting needs inquiry status 1 plus the waiting
     * flag. Cooperation is the cooperation flag or waiting. Pending prescription is any non-empty
     * drug suggestion text. Example: status 1, waiting true, empty suggestion gives waiting and
     * cooperation both true, tag 协同 and pending text 待接诊(协).
     */
    private void applyCollaborationStatus(ConversationInfo info, BasicResponse.PatientInquiryStatusX status) {
        if (info == null || status == null) {
            return;
        }
        boolean collaborativeWaiting = status.getInquiryStatus() == 1 && status.isCollaborativeWaiting();
        boolean cooperation = status.isCooperation() || collaborativeWaiting;
        boolean collaborationPendingPrescription = !TextUtils.isEmpty(status.getHasDevelopingDrugSuggestion());
        // An entry also counts as a group when its unnormalized id has the GROUP...@ shape, even
        // if every status flag is false.
        boolean collaborationGroup = cooperation || collaborativeWaiting
                || collaborationPendingPrescription || isCollaborationGroup(info.getId());
        info.setCollaborationGroup(collaborationGroup);
        info.setCollaborationDotOnly(info.isCollaborationGroup());
        info.setCooperation(cooperation);
        info.setCollaborativeWaiting(collaborativeWaiting);
        info.setCollaborationTagText(cooperation ? COLLABORATION_TAG_TEXT : "");
        info.setCollaborationPendingPrescription(collaborationPendingPrescription);
        // When both waiting and pending prescription are true, the waiting text wins.
        if (collaborativeWaiting) {
            info.setCollaborationPendingText(COLLABORATION_WAITING_TEXT);
        } else if (collaborationPendingPrescription) {
            info.setCollaborationPendingText(COLLABORATION_PENDING_TEXT);
        } else {
            info.setCollaborationPendingText("");
        }
    }

    private String firstNonEmpty(String first, String second) {
        return TextUtils.isEmpty(first) ? (second == null ? "" : second) : first;
    }

    /**
     * True for ids that start with "GROUP" in that exact case and contain "@".
     */
    private boolean isCollaborationGroup(String conversationId) {
        return !TextUtils.isEmpty(conversationId)
                && conversationId.startsWith("GROUP") && conversationId.contains("@");
    }

    /**
     * getId is preferred over getConversationId, and either one goes through
     * normalizeConversationIdentity. A null info gives "".
     */
    private String resolveRawConversationIdentity(ConversationInfo info) {
        if (info == null) {
            return "";
        }
        if (!TextUtils.isEmpty(info.getId())) {
            return normalizeConversationIdentity(info.getId());
        }
        return normalizeConversationIdentity(info.getConversationId());
    }

    /**
     * Strips a leading group_, c2c_ or c2c: in any letter case. Example: "c2c_10086" becomes
     * "10086" and "group_GROUP1@2" becomes "GROUP1@2". Both c2c forms are four characters long, so
     * one substring length serves both.
     */
    private String normalizeConversationIdentity(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return "";
        }
        if (conversationId.regionMatches(true, 0, "group_", 0, "group_".length())) {
            return conversationId.substring("group_".length());
        }
        if (conversationId.regionMatches(true, 0, "c2c_", 0, "c2c_".length())
                || conversationId.regionMatches(true, 0, "c2c:", 0, "c2c:".length())) {
            return conversationId.substring("c2c_".length());
        }
        return conversationId;
    }

    /**
     * A numeric id is returned as is. Otherwise the text between "GROUP" and the first "@" is
     * returned if numeric, else "".
     */
    private String resolvePatientIdText(ConversationInfo info) {
        String rawId = resolveRawConversationIdentity(info);
        if (SystemUtils.isNumeric(rawId)) {
            return rawId;
        }
        return parseCollaborationPatientId(rawId);
    }

    /**
     * A positive stored doctor id wins. Otherwise the digits after "@" in a collaboration id are
     * parsed. Anything else, including a value too large for a long, gives 0.
     */
    private long resolveConversationDoctorId(ConversationInfo info) {
        if (info == null) {
            return 0;
        }
        if (info.getDoctorId() > 0) {
            return info.getDoctorId();
        }
        String doctorIdText = parseSpecialistDoctorId(resolveRawConversationIdentity(info));
        if (TextUtils.isEmpty(doctorIdText)) {
            return 0;
        }
        try {
            return Long.parseLong(doctorIdText);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private boolean isSelfOperatedDoctorView(String rawId, long conversationDoctorId) {
        DoctorData doctorData = DoctorDao.getDoctorData();
        if (doctorData == null) {
            return false;
        }
        String selfDoctorId = doctorData.getUserId();
        if (TextUtils.isEmpty(selfDoctorId)) {
            return false;
        }
        if (conversationDoctorId > 0) {
            return !TextUtils.equals(selfDoctorId, String.valueOf(conversationDoctorId));
        }
        String specialistDoctorId = parseSpecialistDoctorId(rawId);
        if (!TextUtils.isEmpty(specialistDoctorId) && TextUtils.equals(selfDoctorId, specialistDoctorId)) {
            return false;
        }
        return TextUtils.isEmpty(specialistDoctorId) || !TextUtils.equals(selfDoctorId, specialistDoctorId);
    }

    // Collaboration group IDs have the form GROUP<patientId>@<doctorId>.
    private String parseCollaborationPatientId(String conversationId) {
        if (TextUtils.isEmpty(conversationId) || !conversationId.startsWith("GROUP") || !conversationId.contains("@")) {
            return "";
        }
        int start = 5;  // "GROUP".length()
        int end = conversationId.indexOf("@", start);
        // An id such as "GROUP@7" puts "@" at index 5, which would give an empty patient id, so it
        // is rejected here.
        if (end <= start) {
            return "";
        }
        String patientId = conversationId.substring(start, end);
        return SystemUtils.isNumeric(patientId) ? patientId : "";
    }

    /**
     * Takes everything after the first "@". It returns "" when nothing follows the "@" or when the
     * remainder fails SystemUtils.isNumeric.
     */
    private String parseSpecialistDoctorId(String conversationId) {
        if (TextUtils.isEmpty(conversationId) || !conversationId.startsWith("GROUP") || !conversationId.contains("@")) {
            return "";
        }
        int start = conversationId.indexOf("@") + 1;
        if (start <= 0 || start >= conversationId.length()) {
            return "";
        }
        String doctorId = conversationId.substring(start);
        return SystemUtils.isNumeric(doctorId) ? doctorId : "";
    }

    /**
     * Clears and then copies the sanitized result, so the caller's list object is never kept.
     */
    private void replaceDataSource(List<ConversationInfo> list) {
        mDataSource.clear();
        mDataSource.addAll(sanitizeConversationList(list));
    }

    /**
     * Returns whether any entry was dropped. When the size is unchanged, the list is left exactly
     * as it was.
     */
    private boolean sanitizeSelfDataSource() {
        List<ConversationInfo> sanitized = sanitizeConversationList(mDataSource);
        if (sanitized.size() == mDataSource.size()) {
            return false;
        }
        Log.w(TAG, "sanitizeSelfDataSource: removed duplicate conversations, before = "
                + mDataSource.size() + ", after = " + sanitized.size());
        mDataSource.clear();
        mDataSource.addAll(sanitized);
        return true;
    }

    /**
     * Drops nulls and merges entries that share a key, keeping the one choosePreferredConversation
     * picks. Keyed entries keep the position of their first occurrence, and all keyless entries
     * are appended after them. Example: [A(k1), B(no key), C(k1, newer)] gives [C, B].
     */
    private List<ConversationInfo> sanitizeConversationList(List<ConversationInfo> source) {
        if (CollectionUtils.isEmpty(source)) {
            return new ArrayList<>();
        }
        LinkedHashMap<String, ConversationInfo> bestMap = new LinkedHashMap<>();
        List<ConversationInfo> withoutKey = new ArrayList<>();
        for (ConversationInfo info : source) {
            if (info == null) {
                continue;
            }
            String key = buildConversationKey(info);
            if (TextUtils.isEmpty(key)) {
                withoutKey.add(info);
                continue;
            }
            ConversationInfo existing = bestMap.get(key);
            if (existing == null) {
                bestMap.put(key, info);
            } else {
                ConversationInfo best = choosePreferredConversation(existing, info);
                if (best != existing) {
                    bestMap.put(key, best);
                }
                Log.w(TAG, "sanitizeConversationList: duplicate conversation found, key = " + key);
            }
        }
        List<ConversationInfo> result = new ArrayList<>(bestMap.values());
        result.addAll(withoutKey);
        return result;
    }

    /**
     * A conversationId is used trimmed. Otherwise the id gets a "group:" or "c2c:" prefix, so a
     * group and a one-to-one chat with the same id get different keys.
     */
    private String buildConversationKey(ConversationInfo info) {
        if (info == null) {
            return "";
        }
        if (!TextUtils.isEmpty(info.getConversationId())) {
            return info.getConversationId().trim();
        }
        if (!TextUtils.isEmpty(info.getId())) {
            return (info.isGroup() ? "group:" : "c2c:") + info.getId().trim();
        }
        return "";
    }

    /**
     * Tests in order: an entry whose last message is hidden for the current doctor loses to one
     * whose message is not hidden. Then the later last message time wins, then the higher unread
     * count, then having a last message at all. A full tie keeps existing, so the first entry seen
     * survives.
     */
    private ConversationInfo choosePreferredConversation(ConversationInfo existing, ConversationInfo candidate) {
        if (candidate == null) {
            return existing;
        }
        if (existing == null) {
            return candidate;
        }
        boolean existingHidden = shouldHideLastMessageForCurrentDoctor(existing);
        boolean candidateHidden = shouldHideLastMessageForCurrentDoctor(candidate);
        if (existingHidden != candidateHidden) {
            return existingHidden ? candidate : existing;
        }
        if (candidate.getLastMessageTime() > existing.getLastMessageTime()) {
            return candidate;
        }
        if (candidate.getLastMessageTime() < existing.getLastMessageTime()) {
            return existing;
        }
        if (candidate.getUnRead() > existing.getUnRead()) {
            return candidate;
        }
        if (candidate.getUnRead() < existing.getUnRead()) {
            return existing;
        }
        if (candidate.getLastMessage() != null && existing.getLastMessage() == null) {
            return candidate;
        }
        return existing;
    }

    /**
     * An entry with no last message or no underlying message counts as not hidden.
     */
    private boolean shouldHideLastMessageForCurrentDoctor(ConversationInfo info) {
        if (info == null) {
            return false;
        }
        MessageInfo lastMessage = info.getLastMessage();
        if (lastMessage == null || lastMessage.getTimMessage() == null) {
            return false;
        }
        try {
            return MessageInfoUtil.shouldHideForCurrentDoctor(lastMessage.getTimMessage());
        } catch (Exception e) {
            Log.w(TAG, "shouldHideLastMessageForCurrentDoctor failed", e);
            return false;
        }
    }
}
