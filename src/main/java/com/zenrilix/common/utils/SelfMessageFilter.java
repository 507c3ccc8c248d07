/*
 * Decides whether a message JSON string should be hidden from the logged-in doctor, using the id
 * from UserDao.getLoginUserId. The two public entry points share the same deny/allow visibility
 * walk. One stops there; the other goes on to a system-message exemption and then a recursive
 * search of sender-like id fields. The helpers recurse through nested objects and through objects
 * inside arrays. Empty input, a missing login id or a parse failure makes the public methods
 * return false, so the message stays visible. Keys are matched exactly and case-sensitively
 * against the three static name tables.
 */
package com.zenrilix.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.zenrilix.common.storage.UserDao;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 判定某条医生端消息是否应对当前登录医生隐藏。
 *
 * <p>判定顺序：
 * <ol>
 *   <li>隐藏列表字段（如 {@code denyUsers}）里出现当前医生 id，或存在白名单字段（如 {@code allowUsers}）
 *   但当前医生不在其中 → 隐藏；</li>
 *   <li>系统类型 / 系统角色消息 → 显示；</li>
 *   <li>消息中的发送者等 id 字段与当前医生 id 一致 → 隐藏。</li>
 * </ol>
 */
public final class SelfMessageFilter {

    /**
     * Scalar fields compared directly with the login id at every object level; optString turns
     * numbers into text, so {"fromId":123} matches the id "123". The target keys are included, so
     * a message addressed to the current doctor also counts as a match.
     */
    private static final String[] FLAT_ID_KEYS = new String[]{
            "doctorId",
            "doctorID",
            "fromId",
            "fromID",
            "sendId",
            "sendID",
            "senderId",
            "senderID",
            "targetId",
            "targetID"
    };
    /**
     * Keys whose values list users who must not see the message. The value may be a JSON array, an
     * object, JSON text or a delimited string; see containsMatchingUserIdInDenyUsers.
     */
    private static final String[] HIDE_USER_ARRAY_KEYS = new String[]{
            "denyUsers",
            "denyUserIds",
            "hideUsers",
            "hideUserIds",
            "hiddenUsers",
            "hiddenUserIds",
            "shieldUsers",
            "shieldUserIds",
            "ignoreUsers",
            "ignoreUserIds",
            "invisibleUsers",
            "invisibleUserIds"
    };
    /**
     * Whitelist keys: once any of these appears anywhere in the message, the current doctor must
     * be listed under one of them or the message is hidden.
     */
    private static final String[] ALLOW_USER_ARRAY_KEYS = new String[]{
            "allowUsers",
            "allowUserIds",
            "visibleUsers",
            "visibleUserIds",
            "showUsers",
            "showUserIds",
            "targetUsers",
            "targetUserIds"
    };

    /**
     * Static helpers only; never instantiated.
     */
    private SelfMessageFilter() {
    }

    public static boolean shouldHideForCurrentDoctor(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        String loginUserId = UserDao.getLoginUserId();
        if (TextUtils.isEmpty(loginUserId)) {
            return false;
        }

        try {
            JSONObject root = new JSONObject(json);
            // The visibility rules run before the system exemption, so a deny or allow list hides
            // even system messages.
            if (shouldHideByVisibilityRules(root, loginUserId)) {
                return true;
            }
            // System-type messages that passed the visibility rules are always shown.
            if (isSystemTypeOrRoleMessage(json)) {
                return false;
            }
            // Hide messages whose id fields refer to the current user
            boolean matched = containsMatchingUserId(root, loginUserId);
            // Debug: log what was checked when filtering
            if (matched) {
                // Only the first 200 characters of the raw JSON are logged, which keeps long
                // payloads short in logcat.
                android.util.Log.i("SelfMessageFilter", "FILTERED: currentUserId=" + loginUserId + ", json keys=" + root.names() + ", json=" + (json.length() > 200 ? json.substring(0, 200) : json));
            }
            return matched;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Returns true when the raw JSON represents a system-generated message,
     * i.e. it has a system message type or a role containing "system" / “系统”.
     */
    private static boolean isSystemTypeOrRoleMessage(String json) {
        // A role or type marker on the root or inside its "data" field wins; otherwise only the
        // root's "type" is checked again.
        if (isSystemRoleMessage(json)) {
            return true;
        }
        try {
            org.json.JSONObject root = new org.json.JSONObject(json);
            return isSystemMessageType(root.optString("type"));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Applies only the deny and allow list rules, without the system exemption or the sender id
     * search, so a doctor's own message stays visible here unless a list excludes them.
     */
    public static boolean shouldHideForCurrentDoctorByDenyUsers(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        String loginUserId = UserDao.getLoginUserId();
        if (TextUtils.isEmpty(loginUserId)) {
            return false;
        }

        try {
            JSONObject root = new JSONObject(json);
            return shouldHideByVisibilityRules(root, loginUserId);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * 可见性判定（按优先级）：
     * <ol>
     *   <li>{@code denyUsers}（及别名）含当前医生 id → 隐藏；</li>
     *   <li>未命中黑名单但存在 {@code allowUsers}（及别名）且当前医生不在其中 → 隐藏；</li>
     *   <li>其它情况 → 显示。</li>
     * </ol>
     */
    private static boolean shouldHideByVisibilityRules(JSONObject root, String loginUserId) {
        if (root == null || TextUtils.isEmpty(loginUserId)) {
            return false;
        }
        // Deny lists are checked first, so a doctor listed under both a deny key and an allow key
        // is hidden.
        if (containsMatchingUserIdInDenyUsers(root, loginUserId)) {
            return true;
        }
        return shouldHideByAllowUsers(root, loginUserId);
    }

    private static boolean shouldHideByAllowUsers(JSONObject root, String loginUserId) {
        if (root == null || TextUtils.isEmpty(loginUserId)) {
            return false;
        }
        AllowUsersMatchState allowUsersMatchState = new AllowUsersMatchState();
        collectAllowUsersMatchState(root, loginUserId, allowUsersMatchState);
        // Example: {"allowUsers":["7","9"]} hides for login "8" (found, not matched) and shows for
        // "9". With no whitelist key anywhere, found stays false and the message is shown. An
        // empty whitelist array hides the message for everyone.
        return allowUsersMatchState.found && !allowUsersMatchState.matched;
    }

    /**
     * Depth-first walk that fills the shared state. A whitelist value is matched through
     * containsMatchingUserId(Object), so arrays, objects and delimited strings all work. The walk
     * also descends into the whitelist value itself.
     */
    private static void collectAllowUsersMatchState(JSONObject object, String loginUserId, AllowUsersMatchState state) {
        // Returning at once when matched is already set stops sibling branches from being scanned
        // after the answer is known.
        if (object == null || TextUtils.isEmpty(loginUserId) || state == null || state.matched) {
            return;
        }
        java.util.Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            if (isAllowUserArrayKey(key)) {
                state.found = true;
                if (containsMatchingUserId(value, loginUserId)) {
                    state.matched = true;
                    return;
                }
            }
            if (value instanceof JSONObject) {
                collectAllowUsersMatchState((JSONObject) value, loginUserId, state);
                if (state.matched) {
                    return;
                }
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    Object item = array.opt(i);
                    if (item instanceof JSONObject) {
                        collectAllowUsersMatchState((JSONObject) item, loginUserId, state);
                        if (state.matched) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * found records that some whitelist key exists anywhere in the message; matched records that
     * the login id appeared under one. A single instance is shared by the whole recursion.
     */
    private static final class AllowUsersMatchState {
        private boolean found;
        private boolean matched;
    }

    /**
     * Looks for a system marker on the root, then on "data", which may be a nested object or a
     * string holding JSON; malformed data counts as not system.
     */
    private static boolean isSystemRoleMessage(String json) {
        try {
            JSONObject root = new JSONObject(json);
            if (containsSystemRole(root)) {
                return true;
            }
            Object data = root.opt("data");
            if (data instanceof JSONObject) {
                return containsSystemRole((JSONObject) data);
            }
            if (data instanceof String) {
                return containsSystemRole(parseJsonObject((String) data));
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private static boolean containsSystemRole(JSONObject object) {
        if (object == null) {
            return false;
        }
        // A system marker is a role, fromRole or fromTag text mentioning "system" or 系统, or a type
        // code accepted by isSystemMessageType.
        return isSystemRoleText(object.optString("role"))
                || isSystemRoleText(object.optString("fromRole"))
                || isSystemRoleText(object.optString("fromTag"))
                || isSystemMessageType(object.optString("type"));
    }

    /**
     * Returns true for the system-generated message types.
     */
    private static boolean isSystemMessageType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // The type is compared as text, so "type":201 and "type":"201" both match through their
        // optString form.
        switch (type) {
            case "0x11312":
            case "100":
            case "101":
            case "201":
            case "202":
            case "203":
            case "204":
            case "205":
            case "206":
            case "207":
            case "208":
            case "209":
            case "210":
            case "211":
            case "212":
            case "216":
            case "501":
            case "700":
            case "5004":
                return true;
            default:
                return false;
        }
    }

    private static boolean isSystemRoleText(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Matching is by substring after lower-casing, so "System", "SYSTEM_BOT" and "系统通知" all
        // count; the Chinese check uses the untrimmed value.
        String normalized = value.trim().toLowerCase();
        return "system".equals(normalized) || normalized.contains("system") || value.contains("系统");
    }

    /**
     * Returns null instead of throwing for empty or malformed text; containsSystemRole treats null
     * as no marker.
     */
    private static JSONObject parseJsonObject(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return new JSONObject(jsonString);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Searches the whole tree for the login id. At each level it checks the flat id keys, then
     * each child object's "id", then deny-keyed arrays, then recurses into every nested object and
     * every object inside an array. For example, {"patient":{"id":"5"}} matches login "5".
     */
    private static boolean containsMatchingUserId(JSONObject object, String loginUserId) {
        if (object == null || TextUtils.isEmpty(loginUserId)) {
            return false;
        }

        for (String key : FLAT_ID_KEYS) {
            // The null fallback keeps absent keys out of the comparison.
            String value = object.optString(key, null);
            if (value != null && TextUtils.equals(value, loginUserId)) {
                return true;
            }
        }

        java.util.Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = object.opt(key);
            if (value instanceof JSONObject) {
                JSONObject child = (JSONObject) value;
                // "userId" is read only as the fallback when the child has no "id" value.
                String childValue = child.optString("id", child.optString("userId", null));
                if (childValue != null && TextUtils.equals(childValue, loginUserId)) {
                    return true;
                }
                if (containsMatchingUserId(child, loginUserId)) {
                    return true;
                }
            } else if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                // Only deny-keyed arrays have their plain scalar entries compared; other arrays
                // are searched only through their object items.
                if (isHideUserArrayKey(key) && containsMatchingUserId(array, loginUserId)) {
                    return true;
                }
                for (int i = 0; i < array.length(); i++) {
                    Object item = array.opt(i);
                    if (item instanceof JSONObject && containsMatchingUserId((JSONObject) item, loginUserId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Null items are skipped and object entries go through the object matcher. Other entries are
     * compared via String.valueOf without trimming, so for [101,"102"] both "101" and "102" match.
     */
    private static boolean containsMatchingUserId(JSONArray array, String loginUserId) {
        if (array == null || TextUtils.isEmpty(loginUserId)) {
            return false;
        }
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item == null) {
                continue;
            }
            if (item instanceof JSONObject) {
                if (containsMatchingUserId((JSONObject) item, loginUserId)) {
                    return true;
                }
            } else if (TextUtils.equals(String.valueOf(item), loginUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the whole tree and compares values only under deny keys; such a value may be an array,
     * an object or a scalar. Example: {"ext":{"denyUsers":"12,34"}} with login "34" recurses into
     * "ext", splits "12,34" and hides the message.
     */
    private static boolean containsMatchingUserIdInDenyUsers(JSONObject object, String loginUserId) {
        if (object == null || TextUtils.isEmpty(loginUserId)) {
            return false;
        }
        java.util.Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = object.opt(key);
            if (value instanceof JSONArray) {
                if (isHideUserArrayKey(key) && containsMatchingUserId((JSONArray) value, loginUserId)) {
                    return true;
                }
                // Arrays under any key are still searched for nested objects that may carry their
                // own deny keys.
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    Object item = array.opt(i);
                    if (item instanceof JSONObject && containsMatchingUserIdInDenyUsers((JSONObject) item, loginUserId)) {
                        return true;
                    }
                }
            } else if (value instanceof JSONObject) {
                // A deny-keyed object is matched with the general object matcher, so any id field
                // inside it counts.
                if (isHideUserArrayKey(key) && containsMatchingUserId((JSONObject) value, loginUserId)) {
                    return true;
                }
                if (containsMatchingUserIdInDenyUsers((JSONObject) value, loginUserId)) {
                    return true;
                }
            } else if (isHideUserArrayKey(key) && containsMatchingUserId(String.valueOf(value), loginUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the runtime type; anything that is neither an array nor an object is compared
     * through its string form.
     */
    private static boolean containsMatchingUserId(Object value, String loginUserId) {
        if (value == null || TextUtils.isEmpty(loginUserId)) {
            return false;
        }
        if (value instanceof JSONArray) {
            return containsMatchingUserId((JSONArray) value, loginUserId);
        }
        if (value instanceof JSONObject) {
            return containsMatchingUserId((JSONObject) value, loginUserId);
        }
        return containsMatchingUserId(String.valueOf(value), loginUserId);
    }

    /**
     * Tries, in order: an exact match of the trimmed value, parsing it as a JSON array or object
     * when bracketed, and finally splitting it into a list.
     */
    private static boolean containsMatchingUserId(String value, String loginUserId) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(loginUserId)) {
            return false;
        }
        String trimmed = value.trim();
        if (TextUtils.equals(trimmed, loginUserId)) {
            return true;
        }
        // 如果值是JSON数组格式，解析后检查
        if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
            // A bracketed value that parses returns its result directly; only a parse failure
            // falls through to the later checks.
            try {
                JSONArray array = new JSONArray(trimmed);
                return containsMatchingUserId(array, loginUserId);
            } catch (Exception ignored) {
            }
        }
        // 如果值是JSON对象格式，解析后检查
        if (trimmed.startsWith("{") && trimmed.endsWith("}")) {
            try {
                JSONObject object = new JSONObject(trimmed);
                return containsMatchingUserId(object, loginUserId);
            } catch (Exception ignored) {
            }
        }
        // 检查逗号、分号或空白分隔的列表
        String[] parts = trimmed.split("[,;，；\\s]+");
        // The split accepts ASCII and fullwidth commas and semicolons plus whitespace, so "12，
        // 34；56" yields 12, 34 and 56, each compared exactly.
        for (String part : parts) {
            if (TextUtils.equals(part, loginUserId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact, case-sensitive lookup in HIDE_USER_ARRAY_KEYS, so "DenyUsers" does not match.
     */
    private static boolean isHideUserArrayKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        for (String candidate : HIDE_USER_ARRAY_KEYS) {
            if (TextUtils.equals(candidate, key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same exact lookup against ALLOW_USER_ARRAY_KEYS, used only by
     * collectAllowUsersMatchState.
     */
    private static boolean isAllowUserArrayKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        for (String candidate : ALLOW_USER_ARRAY_KEYS) {
            if (TextUtils.equals(candidate, key)) {
                return true;
            }
        }
        return false;
    }
}
