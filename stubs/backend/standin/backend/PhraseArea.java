// Stand-in for the clinic's backend servers: the doctor's common phrases in the chat (list, add, edit, sort,
// delete) and the server-defined quick replies.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.Comparator;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

final class PhraseArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Ledger l = Ledger.of(s);

        // DoctorService.getPhrase / BackendTask.setListReply -> [PhraseInfo {contentId, content, sort,
        // pictureUrlList}] in sort order
        server.route("POST", "api/applet/often-use/reply/list", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            b.phrases.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject p : b.phrases) out.add(p);
            return Reply.ok(out);
        });

        // BackendTask.setAddReply {content, pictureUrlList} -> the new phrase, placed first
        server.route("POST", "api/applet/often-use/reply/add", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            JsonObject p = new JsonObject();
            p.addProperty("contentId", l.nextId());
            fill(p, c);
            for (JsonObject other : b.phrases) other.addProperty("sort", other.get("sort").getAsInt() + 1);
            p.addProperty("sort", 0);
            b.phrases.add(0, p);
            return Reply.ok(p);
        });

        // URLConfig.modifyReply {contentId, content, pictureUrlList} -> the changed phrase
        server.route("POST", "api/applet/often-use/reply/modify", LEGACY, c -> {
            JsonObject p = phrase(l.book(c.doctor().id()), c.num("contentId", -1));
            fill(p, c);
            return Reply.ok(p);
        });

        // DoctorService.phraseSort / URLConfig.sortModifyReply {replySortList:[{contentId, sort}]} -> Int:
        // how many phrases were moved
        server.route("POST", "api/applet/often-use/reply/modify/sort", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            JsonElement list = c.body.get("replySortList");
            if (list == null || !list.isJsonArray()) throw SessionArea.refused("replySortList 不能为空");
            java.util.Map<JsonObject, Integer> moves = new java.util.LinkedHashMap<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                moves.put(phrase(b, item.get("contentId").getAsLong()), item.get("sort").getAsInt());
            }
            moves.forEach((p, sort) -> p.addProperty("sort", sort));
            int n = moves.size();
            b.phrases.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
            return Reply.ok(n);
        });

        // DoctorService.phraseDelete / URLConfig.deleteReply {contentId} -> the removed phrase
        server.route("POST", "api/applet/often-use/reply/delete", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            JsonObject p = phrase(b, c.num("contentId", -1));
            b.phrases.remove(p);
            return Reply.ok(p);
        });

        // DoctorService.getQuickReplyList -> [QuickReplyRsp {id, quickName, replyContent, effect, sort}]
        server.route("GET", "api/quickReply/list", API, c -> {
            c.doctor();
            l.quickReplies.sort(Comparator.comparingInt(q -> q.get("sort").getAsInt()));
            JsonArray out = new JsonArray();
            for (JsonObject q : l.quickReplies) {
                if (q.get("effect").getAsInt() == 1) out.add(q);
            }
            return Reply.ok(out);
        });

        // DoctorService.reply (api/quickReply/sendAutoReply/{id}) -> Boolean: the reply's text is sent into
        // the doctor's assistant chat (the IM group with the assistant), as the doctor. One route per reply
        // the server defines.
        for (JsonObject q : l.quickReplies) {
            long id = q.get("id").getAsLong();
            server.route("GET", "api/quickReply/sendAutoReply/" + id, API, c -> {
                Store.Doctor d = c.doctor();
                if (q.get("effect").getAsInt() != 1) throw SessionArea.refused("该快捷回复已停用");
                Ledger.Book b = l.book(d.id());
                JsonObject m = new JsonObject();
                m.addProperty("from", d.id());
                m.addProperty("text", q.get("replyContent").getAsString());
                m.addProperty("time", s.format(s.now()));
                b.nurseChat.add(m);
                V2TIMManager.getInstance().serverSendMessage(d.id(), null, ChatArea.serviceGroup(d, b),
                        V2TIMManager.getMessageManager().createTextMessage(q.get("replyContent").getAsString()));
                return Reply.ok(true);
            });
        }
    }

    private static JsonObject phrase(Ledger.Book b, long contentId) {
        for (JsonObject p : b.phrases) {
            if (p.get("contentId").getAsLong() == contentId) return p;
        }
        throw SessionArea.refused("常用语不存在");
    }

    private static void fill(JsonObject p, Call c) {
        String content = c.str("content").trim();
        JsonElement pics = c.body.get("pictureUrlList");
        JsonArray urls = pics != null && pics.isJsonArray() ? pics.getAsJsonArray().deepCopy() : new JsonArray();
        if (content.isEmpty() && urls.size() == 0) throw SessionArea.refused("请填写文字或上传图片");
        p.addProperty("content", content);
        p.add("pictureUrlList", urls);
    }
}
