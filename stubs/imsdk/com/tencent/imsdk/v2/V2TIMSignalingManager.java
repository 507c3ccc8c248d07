// Stand-in for the Tencent IM SDK (native, needs the IM server): in-memory, only the members this app calls.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Signaling invitations (used for call setup). An invitation stays pending until every invitee has
 * accepted or rejected it, the inviter cancels it, or its timeout (seconds, 0 = none) passes.
 */
public class V2TIMSignalingManager {
    static final int ERR_INVALID_INVITE_ID = 8010;
    static final int ERR_NO_PERMISSION = 8011;

    private static final class Invitation {
        final String inviter;
        final List<String> waiting = new ArrayList<>();
        final String data;
        final V2TIMOfflinePushInfo offlinePushInfo;
        volatile boolean pending = true;

        Invitation(String inviter, String invitee, String data, V2TIMOfflinePushInfo offlinePushInfo) {
            this.inviter = inviter;
            this.waiting.add(invitee);
            this.data = data;
            this.offlinePushInfo = offlinePushInfo;
        }
    }

    private final Map<String, Invitation> invitations = new ConcurrentHashMap<>();
    private final AtomicLong inviteCounter = new AtomicLong();

    V2TIMSignalingManager() {
    }

    /** Invites one user; returns the invitation ID, or null (with onError) when logged out or invitee is empty. */
    public String invite(String invitee, String data, boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                         int timeout, V2TIMCallback callback) {
        // onlineUserOnly is ignored in this stub, and no invitation reaches the invitee, unlike
        // the Tencent IM SDK, which sends it through the IM server.
        V2TIMManager im = V2TIMManager.getInstance();
        String me = im.getLoginUser();
        if (me == null) {
            im.post(() -> V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return null;
        }
        if (TextUtils.isEmpty(invitee)) {
            im.post(() -> V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invitee is empty"));
            return null;
        }
        String inviteID = "invite-" + inviteCounter.incrementAndGet();
        Invitation invitation = new Invitation(me, invitee, data, offlinePushInfo);
        invitations.put(inviteID, invitation);
        im.log(V2TIMManager.LOG_INFO, "invite " + inviteID + " " + me + " -> " + invitee);
        im.post(() -> V2TIMManager.ok(callback));
        if (timeout > 0) {
            // When the timeout passes, this stub only clears pending and logs, while the Tencent
            // IM SDK also tells signaling listeners through onInvitationTimeout.
            im.postDelayed(() -> {
                if (invitation.pending) {
                    invitation.pending = false;
                    im.log(V2TIMManager.LOG_INFO, "invite " + inviteID + " timed out");
                }
            }, timeout * 1000L);
        }
        return inviteID;
    }

    /** An invitee accepts a pending invitation. */
    public void accept(String inviteID, String data, V2TIMCallback callback) {
        // The data argument is dropped here, in accept, reject and cancel alike, whereas the
        // Tencent IM SDK carries it to the other party with the signal.
        answer(inviteID, "accept", callback);
    }

    /** An invitee rejects a pending invitation. */
    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, "reject", callback);
    }

    /** The inviter withdraws a pending invitation. */
    public void cancel(String inviteID, String data, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            Invitation invitation = pending(inviteID, callback);
            if (invitation == null) {
                return;
            }
            if (!invitation.inviter.equals(im.getLoginUser())) {
                V2TIMManager.fail(callback, ERR_NO_PERMISSION, "only the inviter can cancel " + inviteID);
                return;
            }
            invitation.pending = false;
            im.log(V2TIMManager.LOG_INFO, "cancel " + inviteID);
            V2TIMManager.ok(callback);
        });
    }

    private void answer(String inviteID, String what, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        im.post(() -> {
            Invitation invitation = pending(inviteID, callback);
            if (invitation == null) {
                return;
            }
            if (!invitation.waiting.remove(im.getLoginUser())) {
                V2TIMManager.fail(callback, ERR_NO_PERMISSION, "not an invitee still to answer " + inviteID);
                return;
            }
            invitation.pending = !invitation.waiting.isEmpty();
            im.log(V2TIMManager.LOG_INFO, what + " " + inviteID);
            V2TIMManager.ok(callback);
        });
    }

    /** The data of the invitations to invitee still pending, oldest first. */
    List<String> pendingFor(String invitee) {
        List<String> result = new ArrayList<>();
        for (long i = 1; i <= inviteCounter.get(); i++) {
            Invitation invitation = invitations.get("invite-" + i);
            if (invitation != null && invitation.pending && invitation.waiting.contains(invitee)) {
                result.add(invitation.data);
            }
        }
        return result;
    }

    private Invitation pending(String inviteID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        if (!im.requireLogin(callback)) {
            return null;
        }
        Invitation invitation = inviteID == null ? null : invitations.get(inviteID);
        if (invitation == null || !invitation.pending) {
            V2TIMManager.fail(callback, ERR_INVALID_INVITE_ID, "no pending invitation " + inviteID);
            return null;
        }
        return invitation;
    }
}
