// Stand-in for the clinic's backend servers: one answer in the app's wrapper shape
// {code, msg, message, data} (BaseObjectResult/BaseListResult read "msg", the legacy ResponseBean and
// sylavo DefaultDataPacer read "message").
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Reply {
    /** Code the app takes as "session invalid / logged in elsewhere" (BaseObjectObserver, BackendTask). */
    public static final int SESSION_INVALID = 999;
    /** Code for a refused request (wrong input, wrong code/password). */
    public static final int REFUSED = 400;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final boolean ok;
    private final int code;
    private final String msg;
    private final JsonElement data;
    /** A file's bytes and content type, answered as they are (no wrapper); null for a JSON answer. */
    final byte[] file;
    final String fileType;

    private Reply(boolean ok, int code, String msg, JsonElement data) {
        this(ok, code, msg, data, null, null);
    }

    private Reply(boolean ok, int code, String msg, JsonElement data, byte[] file, String fileType) {
        this.ok = ok;
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.file = file;
        this.fileType = fileType;
    }

    /** A file the server hosts (courseware, images a page downloads). */
    public static Reply file(byte[] bytes, String contentType) {
        return new Reply(true, 0, "", JsonNull.INSTANCE, bytes, contentType);
    }

    /** Success; data may be a JsonElement, a String/Number/Boolean, a Map/List, or null. */
    public static Reply ok(Object data) {
        return new Reply(true, 0, "操作成功", toTree(data));
    }

    /** Success with the message the caller reads (the legacy pharmacy pages take only "成功" as success). */
    public static Reply ok(Object data, String msg) {
        return new Reply(true, 0, msg, toTree(data));
    }

    public static Reply fail(int code, String msg) {
        return new Reply(false, code, msg, JsonNull.INSTANCE);
    }

    static JsonElement toTree(Object data) {
        if (data == null) return JsonNull.INSTANCE;
        if (data instanceof JsonElement) return ((JsonElement) data).deepCopy();
        return GSON.toJsonTree(data);
    }

    String toJson(BackendServer.Style style) {
        JsonObject o = new JsonObject();
        o.addProperty("code", ok ? (style == BackendServer.Style.API ? 200 : 0) : code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        o.add("data", data);
        return GSON.toJson(o);
    }
}
