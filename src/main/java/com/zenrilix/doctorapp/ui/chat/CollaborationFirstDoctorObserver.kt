/*
 * Handles the reply to a lookup of a collaboration group's first doctor and passes the role
 * decision to ChatNewFragment. A non-empty userId in the reply that differs from firstDoctorId is
 * logged and dropped, so a reply about another doctor cannot set the role. A failure is only
 * logged.
 */
package com.zenrilix.doctorapp.ui.chat

import android.text.TextUtils
import android.util.Log
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.entiry.doctor.DoctorData

internal class CollaborationFirstDoctorObserver(
    private val firstDoctorId: String,
    private val fragment: ChatNewFragment
) : BaseObjectObserver<DoctorData>() {
    override fun onSuccess(data: DoctorData) {
        // An empty userId does not count as a mismatch, so it falls through and the role is
        // applied.
        if (data.userId.isNotEmpty() && !TextUtils.equals(data.userId, firstDoctorId)) {
            Log.d(
                "CollaborationDoctorRole",
                "groupId=${fragment.mChatInfo.id}, firstDoctorId=$firstDoctorId, responseDoctorId=${data.userId}, ignore role result"
            )
            return
        }
        // The flag is true when the current doctor is the first doctor or isSelfEmployedDoctor is
        // false or null. For example, a null isSelfEmployedDoctor gives true.
        fragment.applyCollaborationFirstDoctorRole(
            firstDoctorId,
            fragment.isCurrentDoctorFirstDoctor(firstDoctorId) || data.isSelfEmployedDoctor != true,
            data.realName
        )
    }

    override fun onFail(code: Int, msg: String) {
        Log.d(
            "CollaborationDoctorRole",
            "groupId=${fragment.mChatInfo.id}, firstDoctorId=$firstDoctorId, failed code=$code, msg=$msg"
        )
    }
}
