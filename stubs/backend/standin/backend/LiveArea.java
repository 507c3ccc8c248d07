// Stand-in for the clinic's backend servers: doctors' live talks — scheduled lives (publish, cancel, start),
// lives on air (start, stop, likes, pull address, viewers), replays (delete), the notice and the service
// agreement, and sharing a live with the doctor's patients.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static standin.backend.BackendServer.Style.API;

public final class LiveArea implements BackendServer.Area {

    /** LiveRecord.status as the app reads it. */
    public static final int SCHEDULED = 1;
    public static final int ON_AIR = 2;
    public static final int CANCELED = 3;
    public static final int REPLAY = 4;

    /** One live talk. */
    public static final class Live {
        public String streamName;
        public String doctorId;
        public String title;
        /** 1 camera live, 2 meeting live (courseware). */
        public int liveType;
        public int status;
        public String preTime = "";
        public String startTime = "";
        public String cover = "";
        public String videoUrl;
        public List<String> docUrlList = new ArrayList<>();
        public String anchorName;
        public String groupId;
        public int likes;
        public boolean deleted;
        /** Patients it was shared with. */
        public final Set<Long> sharedWith = new LinkedHashSet<>();
    }

    private static final Map<Store, List<Live>> ALL = new WeakHashMap<>();
    /** Stream names (and the IM rooms named after them) are never reused, also across server restarts. */
    private static final AtomicLong NEXT_STREAM = new AtomicLong(1);

    /** Every live the server holds, oldest first. */
    public static List<Live> lives(Store store) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(store, k -> new ArrayList<>());
        }
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        List<Live> lives = lives(s);

        // DoctorService.getNotice ?isAnchor -> the notice shown in the live room
        server.route("GET", "api/live/getNoticeMessage", API, c -> {
            c.doctor();
            return Reply.ok(c.bool("isAnchor", false)
                    ? "直播中请遵守平台规范，不得发布违规内容。"
                    : "欢迎来到直播间，请文明发言。");
        });

        // DoctorService.getLiveServiceAgreement -> the agreement text
        server.route("POST", "api/live/getLiveServiceAgreement", API, c -> {
            c.doctor();
            return Reply.ok("直播服务协议：主讲人须保证直播内容真实、合法，不得推销药品。");
        });

        // DoctorService.getPreLiveList {pageIndex, pageSize} -> LiveListRsp: the doctor's scheduled lives
        server.route("POST", "api/live/preLiveList", API, c -> {
            Store.Doctor d = c.doctor();
            List<Live> mine = new ArrayList<>();
            for (Live l : lives) {
                if (l.doctorId.equals(d.id()) && l.status == SCHEDULED) mine.add(l);
            }
            return page(c, mine);
        });

        // DoctorService.getLiveAllList {pageIndex, pageSize} -> LiveListRsp: lives on air and replays, newest first
        server.route("POST", "api/live/liveList", API, c -> {
            c.doctor();
            List<Live> shown = new ArrayList<>();
            for (Live l : lives) {
                if (!l.deleted && (l.status == ON_AIR || l.status == REPLAY)) shown.add(0, l);
            }
            return page(c, shown);
        });

        // DoctorService.publishPreLive SavePreLiveReq -> the new live's streamName
        server.route("POST", "api/live/savePreLive", API, c -> {
            Store.Doctor d = c.doctor();
            if (c.str("liveTitle").trim().isEmpty()) throw SessionArea.refused("请输入直播标题");
            if (c.str("preTime").trim().isEmpty()) throw SessionArea.refused("请选择直播时间");
            Live l = newLive(s, lives, d, c.str("liveTitle").trim(), (int) c.num("type", 1));
            l.status = SCHEDULED;
            l.preTime = c.str("preTime");
            l.anchorName = c.str("anchorName").isEmpty() ? ChatArea.name(d) : c.str("anchorName");
            l.cover = c.str("preLivePicture");
            for (String url : ChatArea.ids(c, "docUrlList")) l.docUrlList.add(url);
            return Reply.ok(l.streamName);
        });

        // DoctorService.cancelPreLive ?streamName -> true: the scheduled live is called off
        server.route("GET", "api/live/cancelPreLive", API, c -> {
            Live l = own(lives, c);
            if (l.status != SCHEDULED) throw SessionArea.refused("该直播不是预告状态");
            l.status = CANCELED;
            return Reply.ok(true);
        });

        // DoctorService.startPreLive {streamName} -> StartLiveRsp: a scheduled live goes on air
        server.route("POST", "api/live/startPre", API, c -> {
            Live l = own(lives, c);
            if (l.status != SCHEDULED) throw SessionArea.refused("该直播不是预告状态");
            return Reply.ok(onAir(s, l));
        });

        // DoctorService.startLive {liveTitle} -> StartLiveRsp: a live goes on air at once
        server.route("POST", "api/live/start", API, c -> {
            Store.Doctor d = c.doctor();
            if (c.str("liveTitle").trim().isEmpty()) throw SessionArea.refused("请输入直播标题");
            Live l = newLive(s, lives, d, c.str("liveTitle").trim(), 1);
            l.anchorName = ChatArea.name(d);
            return Reply.ok(onAir(s, l));
        });

        // DoctorService.stopLive ?streamName -> true: the live ends and becomes a replay
        server.route("GET", "api/live/stop", API, c -> {
            Live l = own(lives, c);
            if (l.status != ON_AIR) throw SessionArea.refused("直播未开始");
            l.status = REPLAY;
            l.videoUrl = "https://vod.example/live/" + l.streamName + ".mp4";
            return Reply.ok(true);
        });

        // DoctorService.deleteLive ?streamName -> true: the doctor's replay is removed
        server.route("GET", "api/live/delete", API, c -> {
            Live l = own(lives, c);
            if (l.status != REPLAY) throw SessionArea.refused("直播中不能删除");
            l.deleted = true;
            return Reply.ok(true);
        });

        // DoctorService.like ?streamName&cnt -> the live's likes so far
        server.route("GET", "api/live/like", API, c -> {
            c.doctor();
            Live l = find(lives, c.str("streamName"));
            l.likes += (int) Math.max(0, c.num("cnt", 1));
            return Reply.ok(l.likes);
        });

        // DoctorService.getFlvUrl / getRtmpUrl / getWebrtcUrl ?streamName -> where to play the live on air
        server.route("GET", "api/live/getPullFlvUrl", API, c -> {
            c.doctor();
            Live l = playable(lives, c);
            JsonObject data = new JsonObject();
            data.addProperty("pullUrl", "http://play.example/live/" + l.streamName + ".flv");
            data.addProperty("groupId", l.groupId);
            return Reply.ok(data);
        });
        server.route("GET", "api/live/getPullRtmpUrl", API, c -> {
            c.doctor();
            return Reply.ok("rtmp://play.example/live/" + playable(lives, c).streamName);
        });
        server.route("GET", "api/live/getPullWebrtcUrl", API, c -> {
            c.doctor();
            return Reply.ok("webrtc://play.example/live/" + playable(lives, c).streamName);
        });

        // DoctorService.getOnlineCount ?groupId -> people in the room (the anchor counts once on air)
        server.route("GET", "api/live/getOnlineMemberNum", API, c -> {
            c.doctor();
            for (Live l : lives) {
                if (c.str("groupId").equals(l.groupId)) return Reply.ok(l.status == ON_AIR ? 1 : 0);
            }
            return Reply.ok(0);
        });

        // DoctorService.uploadTime CalcUserViewLiveReq -> seconds watched
        server.route("POST", "api/live/calcUserViewLiveData", API, c -> {
            c.doctor();
            find(lives, c.str("streamName"));
            return Reply.ok(0);
        });

        // DoctorService.sendLive ShareLiveReq {allPatient, streamName, doctorGroupIdList, patientIdList}
        // -> true: the live is sent to all the doctor's patients, or to the listed ones and groups
        server.route("POST", "api/live/sendLive", API, c -> {
            Store.Doctor d = c.doctor();
            Live l = find(lives, c.str("streamName"));
            Set<Long> to = new LinkedHashSet<>();
            if (c.bool("allPatient", false)) {
                for (Store.Patient p : s.patientsOf(d.id(), false)) to.add(p.id());
            } else {
                for (String id : ChatArea.ids(c, "patientIdList")) to.add(ChatArea.ownPatient(s, d, id).id());
                List<String> groups = ChatArea.ids(c, "doctorGroupIdList");
                for (JsonObject g : Ledger.of(s).book(d.id()).groups) {
                    if (!groups.contains(g.get("id").getAsString())) continue;
                    for (com.google.gson.JsonElement id : g.getAsJsonArray("patientIds")) to.add(id.getAsLong());
                }
            }
            if (to.isEmpty()) throw SessionArea.refused("请选择患者");
            l.sharedWith.addAll(to);
            return Reply.ok(true);
        });
    }

    private static Live newLive(Store s, List<Live> lives, Store.Doctor d, String title, int type) {
        Live l = new Live();
        l.streamName = "LV" + d.id() + "_" + NEXT_STREAM.getAndIncrement();
        l.doctorId = d.id();
        l.title = title;
        l.liveType = type == 2 ? 2 : 1;
        lives.add(l);
        return l;
    }

    private static JsonObject onAir(Store s, Live l) {
        l.status = ON_AIR;
        l.startTime = s.format(s.now());
        l.groupId = "LIVE_" + l.streamName;
        JsonObject data = new JsonObject();
        data.addProperty("groupId", l.groupId);
        data.addProperty("streamName", l.streamName);
        data.addProperty("pushRtmpUrl", "rtmp://push.example/live/" + l.streamName);
        // the pushes a live takes: the camera (type 1) and, for a meeting, the courseware (type 7)
        JsonArray pushes = new JsonArray();
        for (int type : l.liveType == 2 ? new int[] {1, 7} : new int[] {1}) {
            JsonObject push = new JsonObject();
            push.addProperty("type", type);
            push.addProperty("pushUrl", "rtmp://push.example/live/" + l.streamName + (type == 7 ? "_doc" : ""));
            pushes.add(push);
        }
        data.add("pushRtmpUrlList", pushes);
        return data;
    }

    private static Live find(List<Live> lives, String streamName) {
        for (Live l : lives) {
            if (l.streamName.equals(streamName) && !l.deleted) return l;
        }
        throw SessionArea.refused("直播不存在");
    }

    /** The caller's own live named by ?streamName / {streamName}. */
    private static Live own(List<Live> lives, Call c) {
        Store.Doctor d = c.doctor();
        Live l = find(lives, c.str("streamName"));
        if (!l.doctorId.equals(d.id())) throw SessionArea.refused("直播不存在");
        return l;
    }

    private static Live playable(List<Live> lives, Call c) {
        Live l = find(lives, c.str("streamName"));
        if (l.status != ON_AIR) throw SessionArea.refused("直播已结束");
        return l;
    }

    private static Reply page(Call c, List<Live> list) {
        int size = (int) Math.max(1, c.num("pageSize", 10));
        int index = (int) Math.max(1, c.num("pageIndex", 1));
        int from = Math.min(list.size(), (index - 1) * size);
        JsonArray records = new JsonArray();
        for (Live l : list.subList(from, Math.min(list.size(), from + size))) {
            JsonObject o = new JsonObject();
            o.addProperty("streamName", l.streamName);
            o.addProperty("liveTitle", l.title);
            o.addProperty("liveType", l.liveType);
            o.addProperty("status", l.status);
            o.addProperty("startTime", l.startTime);
            o.addProperty("preTime", l.preTime);
            o.addProperty("preLivePicture", l.cover);
            if (l.videoUrl != null) o.addProperty("videoUrl", l.videoUrl);
            JsonArray docs = new JsonArray();
            for (String u : l.docUrlList) docs.add(u);
            o.add("docUrlList", docs);
            JsonObject anchor = new JsonObject();
            anchor.addProperty("anchorId", l.doctorId);
            anchor.addProperty("anchorName", l.anchorName);
            anchor.addProperty("anchorAvatar", "");
            o.add("liveAnchorInfo", anchor);
            records.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("totalPages", (list.size() + size - 1) / size);
        return Reply.ok(data);
    }
}
