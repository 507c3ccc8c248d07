// Stand-in for the clinic's backend servers: patient education (the articles by category, a doctor's own
// articles, the doctor's collection and its labels).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

public final class EducationArea implements BackendServer.Area {

    /** The education state of one server; all access under the Store's monitor. */
    public static final class Library {
        /** Categories: categoryId -> categoryName. */
        public final Map<Long, String> categories = new LinkedHashMap<>();
        /** Articles (PropagandaRecord names) plus categoryId and authorId (the doctor who wrote it, or absent). */
        public final List<JsonObject> articles = new ArrayList<>();
        /** doctorId -> the patientEduIds collected. */
        public final Map<String, Set<Long>> collected = new HashMap<>();
        /** doctorId -> labels {labelId, labelName, patientEduIds:[...]}. */
        public final Map<String, List<JsonObject>> labels = new HashMap<>();
        /** doctorId -> articles sent {patientEduIds:[...], patientIds:[...]}, oldest first. */
        public final Map<String, List<JsonObject>> sent = new HashMap<>();
        /** doctorId -> the patientEduIds pinned to the top of the doctor's lists, the latest first. */
        public final Map<String, List<Long>> pinned = new HashMap<>();
        private long nextId = 1;

        public JsonObject article(long categoryId, String title, String publisher, String hospital, String authorId) {
            JsonObject a = new JsonObject();
            a.addProperty("patientEduId", nextId++);
            a.addProperty("title", title);
            a.addProperty("publisher", publisher);
            a.addProperty("hospital", hospital);
            a.addProperty("eduType", 1);
            a.addProperty("readCnt", 0);
            a.addProperty("likeCnt", 0);
            a.addProperty("praiseCnt", 0);
            a.addProperty("categoryId", categoryId);
            if (authorId != null) a.addProperty("authorId", authorId);
            articles.add(a);
            return a;
        }

        public Set<Long> collectedBy(String doctorId) {
            return collected.computeIfAbsent(doctorId, k -> new LinkedHashSet<>());
        }

        public List<JsonObject> labelsOf(String doctorId) {
            return labels.computeIfAbsent(doctorId, k -> new ArrayList<>());
        }

        public List<JsonObject> sentBy(String doctorId) {
            return sent.computeIfAbsent(doctorId, k -> new ArrayList<>());
        }

        public List<Long> pinnedBy(String doctorId) {
            return pinned.computeIfAbsent(doctorId, k -> new ArrayList<>());
        }

        long nextId() {
            return nextId++;
        }
    }

    private static final Map<Store, Library> ALL = new WeakHashMap<>();

    public static Library of(Store store) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(store, k -> new Library());
        }
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Library lib = of(s);

        // URLConfig.categoryPatientEducationList -> [CategoryData {categoryId, categoryName}]
        server.route("POST", "api/applet/patient-edu-category/find/all", LEGACY, c -> {
            c.doctor();
            JsonArray out = new JsonArray();
            synchronized (s) {
                lib.categories.forEach((id, name) -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("categoryId", id);
                    o.addProperty("categoryName", name);
                    out.add(o);
                });
            }
            return Reply.ok(out);
        });

        // DoctorService.getPaperList {categoryId, eduType, title, publisher, publisherHospitalName, pageIndex,
        // pageSize} -> PropagandaRsn {records, totalPages, totalCount}: every article; categoryId 0 is the app's
        // "no category chosen" (全部分类)
        server.route("POST", "api/applet/patient-edu/page", API, c -> page(s, lib, c, 0));
        // DoctorService.getCommonPaperList {selfCategoryId, title}: the doctor's collection, by label
        server.route("POST", "api/applet/patient-edu/page/collection", API, c -> page(s, lib, c, 1));
        // DoctorService.getMyPaperList {title}: the articles the doctor wrote
        server.route("POST", "api/applet/patient-edu/page/self", API, c -> page(s, lib, c, 2));

        // DoctorService.setTop {id}: the article pinned to the top of the doctor's lists, or unpinned when it
        // was (the app sends the same call for both) -> true
        server.route("POST", "api/applet/patient-edu/pinToTop", API, c -> {
            Store.Doctor d = c.doctor();
            synchronized (s) {
                Long id = article(lib, c.num("id", -1)).get("patientEduId").getAsLong();
                List<Long> pins = lib.pinnedBy(d.id());
                if (!pins.remove(id)) pins.add(0, id);
            }
            return Reply.ok(true);
        });

        // DoctorService.getPaperSelfGroup -> [PapersSelfRes {labelId, labelName, cnt}], led by the whole
        // collection (no labelId), which the screens take as "all" and leave out of the label lists
        server.route("GET", "api/applet/patient-edu/label-cnt", API, c -> {
            Store.Doctor d = c.doctor();
            JsonArray out = new JsonArray();
            synchronized (s) {
                JsonObject all = new JsonObject();
                all.addProperty("labelName", "全部");
                all.addProperty("cnt", lib.collectedBy(d.id()).size());
                out.add(all);
                for (JsonObject l : lib.labelsOf(d.id())) {
                    JsonObject o = new JsonObject();
                    o.add("labelId", l.get("labelId"));
                    o.add("labelName", l.get("labelName"));
                    o.addProperty("cnt", l.getAsJsonArray("patientEduIds").size());
                    out.add(o);
                }
            }
            return Reply.ok(out);
        });

        // DoctorService.savePaperToUsed / URLConfig.addCollection {patientEduId}: collected
        BackendServer.Handler save = c -> {
            Store.Doctor d = c.doctor();
            synchronized (s) {
                lib.collectedBy(d.id()).add(article(lib, c.num("patientEduId", -1)).get("patientEduId").getAsLong());
            }
            return Reply.ok(true);
        };
        server.route(GroupArea.LEGACY_HOST, "POST", "api/applet/patient-edu-collection/collection/save", LEGACY, save);
        server.route("POST", "api/applet/patient-edu-collection/collection/save", API, save);

        // DoctorService.cancelPaperUsed / URLConfig.cancelCollection {patientEduId}: no longer collected,
        // nor under any label -> how many were removed
        BackendServer.Handler cancel = c -> {
            Store.Doctor d = c.doctor();
            long id = c.num("patientEduId", -1);
            boolean removed;
            synchronized (s) {
                removed = lib.collectedBy(d.id()).remove(id);
                for (JsonObject l : lib.labelsOf(d.id())) {
                    l.getAsJsonArray("patientEduIds").remove(new com.google.gson.JsonPrimitive(id));
                }
            }
            return Reply.ok(removed ? 1 : 0);
        };
        server.route(GroupArea.LEGACY_HOST, "POST", "api/applet/patient-edu-collection/collection/cancel", LEGACY, cancel);
        server.route("POST", "api/applet/patient-edu-collection/collection/cancel", API, cancel);

        // DoctorService.addUsedPaperLabel / addPaperToLabel {patientEduId?, labelName}: the label (made when
        // new) with the article under it -> {id, labelName}
        server.route("POST", "api/applet/patient-edu-collection/collection/add/label", API, c -> {
            Store.Doctor d = c.doctor();
            String name = c.str("labelName").trim();
            if (name.isEmpty()) throw SessionArea.refused("分类名称不能为空");
            JsonObject label = null;
            synchronized (s) {
                for (JsonObject l : lib.labelsOf(d.id())) {
                    if (l.get("labelName").getAsString().equals(name)) label = l;
                }
                if (label == null) {
                    label = new JsonObject();
                    label.addProperty("labelId", lib.nextId());
                    label.addProperty("labelName", name);
                    label.add("patientEduIds", new JsonArray());
                    lib.labelsOf(d.id()).add(label);
                }
                if (!c.str("patientEduId").isEmpty()) {
                    long id = article(lib, c.num("patientEduId", -1)).get("patientEduId").getAsLong();
                    lib.collectedBy(d.id()).add(id);
                    for (JsonObject l : lib.labelsOf(d.id())) {
                        l.getAsJsonArray("patientEduIds").remove(new com.google.gson.JsonPrimitive(id));
                    }
                    label.getAsJsonArray("patientEduIds").add(id);
                }
            }
            JsonObject out = new JsonObject();
            out.add("id", label.get("labelId"));
            out.add("labelName", label.get("labelName"));
            return Reply.ok(out);
        });

        // DoctorService.updatePaperLabel {items:[{labelId, labelName}]}: the labels renamed
        server.route("POST", "api/applet/patient-edu-collection/collection/update/label", API, c -> {
            Store.Doctor d = c.doctor();
            synchronized (s) {
                for (com.google.gson.JsonElement e : c.body.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    String name = item.get("labelName").getAsString().trim();
                    if (name.isEmpty()) throw SessionArea.refused("分类名称不能为空");
                    label(lib, d, item.get("labelId").getAsString()).addProperty("labelName", name);
                }
            }
            return Reply.ok(true);
        });

        // DoctorService.deletePaperLabel {id}: the label gone; its articles stay collected
        server.route("POST", "api/applet/patient-edu-collection/collection/delete/label", API, c -> {
            Store.Doctor d = c.doctor();
            synchronized (s) {
                lib.labelsOf(d.id()).remove(label(lib, d, c.str("id")));
            }
            return Reply.ok(true);
        });

        // URLConfig.isFavorite {patientEduId} -> CollectionData {patientEduId, title, description, thumbnail, isFavorite}
        server.route("POST", "api/applet/patient-edu-collection/collection/isFavorite", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            JsonObject out = new JsonObject();
            synchronized (s) {
                JsonObject a = article(lib, c.num("patientEduId", -1));
                out.addProperty("patientEduId", a.get("patientEduId").getAsString());
                out.add("title", a.get("title"));
                out.addProperty("description", "");
                out.addProperty("thumbnail", "");
                out.addProperty("isFavorite", lib.collectedBy(d.id()).contains(a.get("patientEduId").getAsLong()));
            }
            return Reply.ok(out);
        });

        // URLConfig.patientCount -> {patientCount}: the doctor's patients
        server.route("POST", "api/applet/patient-edu/patient-count", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            JsonObject out = new JsonObject();
            synchronized (s) {
                out.addProperty("patientCount", s.patientsOf(d.id(), false).size());
            }
            return Reply.ok(out);
        });

        // URLConfig.sendEdu / DoctorService.sendPropaganda {allPatient, patientIds?, doctorGroupIds?,
        // patientEduId? | patientEduIdList?}: the articles sent to the patients named, each as its card into each
        // patient's chat -> true
        BackendServer.Handler send = c -> {
            Store.Doctor d = c.doctor();
            Ledger l = Ledger.of(s);
            JsonArray eduIds = new JsonArray();
            java.util.Set<Long> patients = new LinkedHashSet<>();
            synchronized (s) {
                if (c.body.has("patientEduIdList") && c.body.get("patientEduIdList").isJsonArray()) {
                    for (com.google.gson.JsonElement e : c.body.getAsJsonArray("patientEduIdList")) {
                        eduIds.add(article(lib, e.getAsLong()).get("patientEduId"));
                    }
                } else {
                    eduIds.add(article(lib, c.num("patientEduId", -1)).get("patientEduId"));
                }
                if (c.bool("allPatient", false)) {
                    for (Store.Patient p : s.patientsOf(d.id(), false)) patients.add(p.id());
                }
                for (com.google.gson.JsonElement g : ids(c.body.get("doctorGroupIds"))) {
                    for (Store.Patient p : GroupArea.members(s, d, GroupArea.group(l, d, g.getAsString()))) patients.add(p.id());
                }
                for (com.google.gson.JsonElement e : ids(c.body.get("patientIds"))) {
                    Store.Patient p = s.patient(e.getAsLong());
                    if (p == null || !p.doctorId.equals(d.id())) throw SessionArea.refused("患者不存在");
                    patients.add(p.id());
                }
                if (patients.isEmpty()) throw SessionArea.refused("请选择患者");
                JsonObject record = new JsonObject();
                record.add("patientEduIds", eduIds);
                JsonArray to = new JsonArray();
                patients.forEach(to::add);
                record.add("patientIds", to);
                lib.sentBy(d.id()).add(record);
                for (long id : patients) {
                    for (com.google.gson.JsonElement e : eduIds) {
                        PrescriptionArea.sendToPatient(s, d, s.patient(id), card(s, article(lib, e.getAsLong())));
                    }
                }
            }
            return Reply.ok(true);
        };
        server.route(GroupArea.LEGACY_HOST, "POST", "api/applet/patient-edu/send", LEGACY, send);
        server.route("POST", "api/applet/patient-edu/send", API, send);
    }

    /** A list value or a single one (the clients send group ids either way). */
    private static JsonArray ids(com.google.gson.JsonElement e) {
        JsonArray out = new JsonArray();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) return e.getAsJsonArray();
        out.add(e);
        return out;
    }

    private static JsonObject label(Library lib, Store.Doctor d, String id) {
        for (JsonObject l : lib.labelsOf(d.id())) {
            if (l.get("labelId").getAsString().equals(id)) return l;
        }
        throw SessionArea.refused("分类不存在");
    }

    /** The chat's card of article [a] (custom message 2203, read as CustomEduMessage): its id and title, sent now. */
    private static JsonObject card(Store s, JsonObject a) {
        JsonObject data = new JsonObject();
        data.add("patientEduId", a.get("patientEduId"));
        data.add("title", a.get("title"));
        data.addProperty("time", s.now());
        JsonObject card = new JsonObject();
        card.addProperty("type", "2203");
        card.add("data", data);
        return card;
    }

    private static JsonObject article(Library lib, long id) {
        for (JsonObject a : lib.articles) {
            if (a.get("patientEduId").getAsLong() == id) return a;
        }
        throw SessionArea.refused("文章不存在");
    }

    /** which: 0 all, 1 the doctor's collection, 2 the doctor's own (these two with the doctor's pinned first). */
    private static Reply page(Store s, Library lib, Call c, int which) {
        Store.Doctor d = c.doctor();
        String title = c.str("title").trim();
        List<JsonObject> list = new ArrayList<>();
        synchronized (s) {
            Set<Long> mine = lib.collectedBy(d.id());
            List<Long> pins = lib.pinnedBy(d.id());
            Set<Long> inLabel = null;
            if (which == 1 && !c.str("selfCategoryId").isEmpty()) {
                inLabel = new LinkedHashSet<>();
                for (JsonObject l : lib.labelsOf(d.id())) {
                    if (l.get("labelId").getAsString().equals(c.str("selfCategoryId"))) {
                        for (com.google.gson.JsonElement e : l.getAsJsonArray("patientEduIds")) inLabel.add(e.getAsLong());
                    }
                }
            }
            for (JsonObject a : lib.articles) {
                long id = a.get("patientEduId").getAsLong();
                if (which == 0 && !c.str("categoryId").isEmpty() && !c.str("categoryId").equals("0")
                        && !a.get("categoryId").getAsString().equals(c.str("categoryId"))) continue;
                if (which == 1 && (!mine.contains(id) || inLabel != null && !inLabel.contains(id))) continue;
                if (which == 2 && !(a.has("authorId") && a.get("authorId").getAsString().equals(d.id()))) continue;
                if (!title.isEmpty() && !a.get("title").getAsString().contains(title)) continue;
                if (!a.get("publisher").getAsString().contains(c.str("publisher").trim())) continue;
                if (!a.get("hospital").getAsString().contains(c.str("publisherHospitalName").trim())) continue;
                if (!c.str("eduType").isEmpty() && !a.get("eduType").getAsString().equals(c.str("eduType"))) continue;
                JsonObject o = a.deepCopy();
                o.addProperty("isCollocation", mine.contains(id));
                o.addProperty("isTop", pins.contains(id));
                list.add(o);
            }
            if (which > 0) list.sort(java.util.Comparator.comparingInt(o ->
                    o.get("isTop").getAsBoolean() ? pins.indexOf(o.get("patientEduId").getAsLong()) : pins.size()));
        }
        int size = (int) Math.max(1, c.num("pageSize", 10));
        int page = (int) Math.max(1, c.num("pageIndex", 1));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) records.add(list.get(i));
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("totalCount", list.size());
        out.addProperty("totalPages", (list.size() + size - 1) / size);
        return Reply.ok(out);
    }
}
