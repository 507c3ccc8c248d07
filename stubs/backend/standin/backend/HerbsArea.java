// Stand-in for the clinic's backend servers: writing a Chinese-herb prescription — the decoction options,
// suppliers and dosage forms, the stock check, the patient's last herb prescription, and issuing it (shown
// afterwards by the shared detail in PrescriptionArea). The herbs are catalogue drugs of drugType 2, each a supplier's
// (the pharmacy's search answers the herb search).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.backend.BackendServer.Style.API;

final class HerbsArea implements BackendServer.Area {

    /** The classic formulas: prescriptionName, classicPresType, clinicalDiagnosis and herbs [{specCode, amount}]. */
    static final class Classics {
        private static final Map<Store, Classics> ALL = new WeakHashMap<>();

        static Classics of(Store s) {
            synchronized (ALL) {
                return ALL.computeIfAbsent(s, k -> new Classics());
            }
        }

        final List<JsonObject> formulas = new ArrayList<>();
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Ledger l = Ledger.of(s);
        PrescriptionArea.Rx rx = PrescriptionArea.Rx.of(s);
        // the herbs each supplier of a switch answer leaves the prescription holding (their codes) -> those it lacks
        Map<Set<String>, Set<String>> lackingAt = new HashMap<>();

        // DoctorService.getChineseMedicineInfo -> {medicationTimeList, forbiddenList, decoctionTypeList:[{code, name}]}
        server.route("POST", "api/applet/prescription/getChineseMedicineInfo", API, c -> {
            c.doctor();
            JsonObject o = new JsonObject();
            o.add("medicationTimeList", strings("饭前", "饭后", "睡前"));
            o.add("forbiddenList", strings("忌辛辣", "忌生冷"));
            JsonArray types = new JsonArray();
            String[] names = {"先煎", "后下", "包煎"};
            for (int i = 0; i < names.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("code", i + 1);
                t.addProperty("name", names[i]);
                types.add(t);
            }
            o.add("decoctionTypeList", types);
            return Reply.ok(o);
        });

        // DoctorService.getTypeAndSupplierName -> [{dosageType, dosageName, chineseMedicineSupplierType, supplierName, content}]
        server.route("GET", "api/applet/prescription/get/ChineseMedicineDosageSupplier", API, c -> {
            c.doctor();
            return Reply.ok(rx.suppliers);
        });

        // DoctorService.getSupplierList SupplierListReq {specCodeList, doseType, patientId} -> [{dosageType, dosageName,
        // supplierType, supplierName, productSearchRespList}]: the suppliers of the dosage form, each with its herbs of the
        // names of those listed (specCode, switchSpecCode the herb listed it stands for, price and stock as prescribed;
        // a herb the supplier lacks with the code asked for and stock 0 only)
        server.route("POST", "api/es/doctor/switchSupplier", API, c -> {
            Store.Doctor d = c.doctor();
            JsonArray out = new JsonArray();
            for (JsonObject sup : rx.suppliers) {
                if (sup.get("dosageType").getAsLong() != c.num("doseType", 0)) continue;
                JsonObject o = new JsonObject();
                o.add("dosageType", sup.get("dosageType"));
                o.add("dosageName", sup.get("dosageName"));
                o.add("supplierType", sup.get("chineseMedicineSupplierType"));
                o.add("supplierName", sup.get("supplierName"));
                JsonArray herbs = new JsonArray();
                Set<String> lacking = new HashSet<>();
                for (JsonElement code : PrescriptionArea.array(c, "specCodeList")) {
                    JsonObject asked = l.drugs.get(code.getAsString());
                    if (asked == null) continue;
                    String name = ChatArea.str(asked, "spuName");
                    int before = herbs.size();
                    for (JsonObject herb : l.drugs.values()) {
                        if (!name.equals(ChatArea.str(herb, "spuName")) || !at(herb, sup.get("dosageType").getAsLong(),
                                sup.get("chineseMedicineSupplierType").getAsLong())) continue;
                        JsonObject h = WesternArea.asPrescribed(l, d, herb);
                        h.add("switchSpecCode", code);
                        herbs.add(h);
                    }
                    if (herbs.size() == before) {   // the supplier lacks it: named by the code asked for, with no stock or price
                        JsonObject h = new JsonObject();
                        h.addProperty("spuName", name);
                        h.add("specCode", code);
                        h.addProperty("stock", 0);
                        h.add("switchSpecCode", code);
                        herbs.add(h);
                        lacking.add(code.getAsString());
                    }
                }
                Set<String> held = new HashSet<>();
                for (JsonElement h : herbs) held.add(ChatArea.str(h.getAsJsonObject(), "specCode"));
                lackingAt.put(held, lacking);
                o.add("productSearchRespList", herbs);
                out.add(o);
            }
            return Reply.ok(out);
        });

        // DoctorService.getRecommendHerbs RecommendHerbsReq {doseType, chineseMedicineSupplierType, patientId} ->
        // [RecommendHerbsItem]: the supplier's herbs indicated for the diagnoses of the patient's last herb prescription
        server.route("POST", "api/app-doctor/cloud-clinic/recommend/chineseMedicine", API, c -> {
            Store.Doctor d = c.doctor();
            List<String> dx = new ArrayList<>();
            for (JsonObject o : rx.issued.values()) {
                if (o.get("doctorId").getAsString().equals(d.id()) && o.get("drugType").getAsInt() == 2
                        && o.get("patientId").getAsString().equals(c.str("patientId"))) {
                    dx = List.of(o.get("clinicalDiagnosis").getAsString().split("[;|]"));   // the herb editor joins with ";"
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject herb : l.drugs.values()) {
                if (at(herb, c.num("doseType", 0), c.num("chineseMedicineSupplierType", 0))
                        && WesternArea.indicatedFor(herb, dx)) out.add(WesternArea.asPrescribed(l, d, herb));
            }
            return Reply.ok(out);
        });

        // DoctorService.checkHerbsStock {addDrugList:[{amount, specCode}], patientId} -> {drugInfoList:[{specCode,
        // drugName, amount, stock, selling, clinicPrice, platformCode}], remainUsedDay}: the patient's insured days left
        server.route("POST", "api/applet/prescription/checkChineseStock", API, c -> {
            Store.Doctor d = c.doctor();
            Set<String> held = new HashSet<>();
            for (JsonElement e : PrescriptionArea.array(c, "addDrugList")) held.add(ChatArea.str(e.getAsJsonObject(), "specCode"));
            Set<String> lacking = lackingAt.getOrDefault(held, Set.of());   // the herbs its supplier lacks, as a switch told
            JsonArray out = new JsonArray();
            for (JsonElement e : PrescriptionArea.array(c, "addDrugList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject drug = l.drugs.get(ChatArea.str(item, "specCode"));
                if (drug == null || lacking.contains(ChatArea.str(item, "specCode"))) {   // a herb the chosen supplier lacks
                    item.addProperty("stock", 0);
                    item.addProperty("selling", false);
                    out.add(item);
                    continue;
                }
                JsonObject herb = WesternArea.asPrescribed(l, d, drug);
                JsonObject r = new JsonObject();
                r.add("specCode", herb.get("specCode"));
                r.add("platformCode", herb.get("platformCode"));
                r.add("drugName", herb.get("spuName"));
                r.add("amount", item.get("amount"));
                r.add("stock", herb.get("stock"));
                r.addProperty("selling", true);
                r.add("clinicPrice", herb.get("clinicPrice"));
                out.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("drugInfoList", out);
            o.addProperty("remainUsedDay", remainUsedDay(s, rx, c.str("patientId")));
            return Reply.ok(o);
        });

        // DoctorService.getEstimatedScore EstimatePointReq {diagnosisFee, serviceFee, patientId, drugInfoList:[{specCode,
        // count}], insuRx} -> {totalScore}: the points the prescription would earn the doctor, one a yuan of the
        // fees and of each drug's commission (its price times count times the commission rate)
        server.route("POST", "api/applet/prescription/estimate/score", API, c -> {
            Store.Doctor d = c.doctor();
            double score = Math.max(0, ChatArea.dec(c, "diagnosisFee")) + Math.max(0, ChatArea.dec(c, "serviceFee"));
            for (JsonElement e : PrescriptionArea.array(c, "drugInfoList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject drug = WesternArea.asPrescribed(l, d, WesternArea.drug(l, ChatArea.str(item, "specCode")));
                score += drug.get("clinicPrice").getAsDouble() * item.get("count").getAsDouble()
                        * Double.parseDouble(ChatArea.str(drug, "commission")) / 100;
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalScore", String.valueOf(Math.round(score)));
            return Reply.ok(o);
        });

        // DoctorService.getMyPrescriptionLibrary / searchPreLibrary MyPrescriptionLib {chinesePrescriptionType,
        // pageIndex, pageSize, patientId, keyWord, classicPresType} -> {records:[HerbsPrescription], totalPages}
        server.route("POST", "api/applet/prescription/order/chinese/list", API, c -> Reply.ok(library(s, l, rx, c)));
        server.route("POST", "api/applet/prescription/order/classic-chinese/query", API, c -> Reply.ok(library(s, l, rx, c)));

        // DoctorService.getHerbsLastPre LastPrescription {prescriptionNo, patientId} -> the herb prescription named
        server.route("POST", "api/applet/prescription/last-chinese-prescription/detail", API, c ->
                Reply.ok(herbsDetail(PrescriptionArea.own(rx, c.doctor(), c.str("prescriptionNo")))));

        // DoctorService.sendHerbsRx HerbsPrescriptionRequest {chineseDrugs:[{amount, decoctionType, userDefinedDecoction, specCode}],
        // drugUsageDosageItem, clinicalDiagnosis, dialectic, patientId, diagnosisFee, dosageType} -> {orderNo}; its card
        // goes into the patient's chat
        server.route("POST", "api/applet/prescription/addChineseRx", API, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ChatArea.ownPatient(s, d, c.str("patientId"));
            if (c.str("clinicalDiagnosis").trim().isEmpty()) throw SessionArea.refused("请填写诊断");
            JsonArray lines = new JsonArray();
            for (JsonElement e : PrescriptionArea.array(c, "chineseDrugs")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject herb = WesternArea.asPrescribed(l, d, WesternArea.drug(l, ChatArea.str(item, "specCode")));
                int grams = item.get("amount").getAsInt();
                if (grams <= 0) throw SessionArea.refused("请填写药材重量");
                herb.addProperty("amount", grams);
                if (item.has("decoctionType")) {   // the code, and its name (or the doctor's own) as userDefinedDecoction
                    JsonObject way = new JsonObject();
                    way.add("code", item.get("decoctionType"));
                    way.add("name", item.get("userDefinedDecoction"));
                    herb.add("decoctionType", way);
                }
                lines.add(herb);
            }
            if (lines.isEmpty()) throw SessionArea.refused("请添加药材");
            JsonObject o = PrescriptionArea.issue(s, rx, d, p, 2, c.str("clinicalDiagnosis"),
                    (long) ChatArea.dec(c, "diagnosisFee"), lines);
            o.addProperty("dialectic", c.str("dialectic"));
            o.addProperty("dosageType", c.num("dosageType", 1));
            if (c.body.has("drugUsageDosageItem")) o.add("drugUsageDosage", c.body.get("drugUsageDosageItem"));
            if (!c.bool("notUseInsurance", false)) o.addProperty("insuredAt", s.now());
            PrescriptionArea.sendCard(s, d, p, o);
            JsonObject r = new JsonObject();
            r.add("orderNo", o.get("orderNo"));
            return Reply.ok(r);
        });
    }

    /** The prescription library (MyHerbsPrescriptionLib): 1 the patient's herb prescriptions, newest first; 2 the
     *  doctor's herb templates; 3 the classic formulas of classicPresType (all when absent) named with keyWord. */
    private static JsonObject library(Store s, Ledger l, PrescriptionArea.Rx rx, Call c) {
        Store.Doctor d = c.doctor();
        int type = (int) c.num("chinesePrescriptionType", 0);
        String key = c.str("keyWord").trim();
        List<JsonObject> hits = new ArrayList<>();
        if (type == 1) {
            String patient = c.str("patientId");
            for (JsonObject o : rx.issued.values()) {
                if (!o.get("doctorId").getAsString().equals(d.id()) || o.get("drugType").getAsInt() != 2
                        || !o.get("patientId").getAsString().equals(patient)) continue;
                JsonObject r = herbsDetail(o);
                r.add("prescriptionOrderNo", o.get("orderNo"));
                hits.add(0, r);
            }
        } else if (type == 2) {
            for (JsonObject t : rx.templates) {
                if (!t.get("doctorId").getAsString().equals(d.id()) || t.get("drugType").getAsInt() != 2) continue;
                JsonObject r = t.deepCopy();
                r.add("drugList", lines(l, d, t.getAsJsonArray("drugListItem")));
                hits.add(r);
            }
        } else if (type == 3) {
            String kind = c.str("classicPresType");
            for (JsonObject f : Classics.of(s).formulas) {
                if (!kind.isEmpty() && !kind.equals(f.get("classicPresType").getAsString())) continue;
                if (!f.get("prescriptionName").getAsString().contains(key)) continue;
                JsonObject r = f.deepCopy();
                r.remove("herbs");
                r.add("drugList", lines(l, d, f.getAsJsonArray("herbs")));
                hits.add(r);
            }
        }
        return PrescriptionArea.paged(hits, c);
    }

    /** Herb lines [{specCode, amount, decoctionType}] as prescribed: each herb of the catalogue at the doctor's
     *  price, with its stock. */
    private static JsonArray lines(Ledger l, Store.Doctor d, JsonArray herbs) {
        JsonArray lines = new JsonArray();
        for (JsonElement e : herbs) {
            JsonObject herb = WesternArea.asPrescribed(l, d, WesternArea.drug(l, ChatArea.str(e.getAsJsonObject(), "specCode")));
            herb.add("amount", e.getAsJsonObject().get("amount"));
            if (e.getAsJsonObject().has("decoctionType")) herb.add("decoctionType", e.getAsJsonObject().get("decoctionType"));
            lines.add(herb);
        }
        return lines;
    }

    /** Whether the catalogue drug is a herb of the supplier: its dosage form and supplier type. */
    static boolean at(JsonObject drug, long dosageType, long supplierType) {
        return drug.has("chineseMedicineSupplierType") && drug.get("dosageType").getAsLong() == dosageType
                && drug.get("chineseMedicineSupplierType").getAsLong() == supplierType;
    }

    /** The days of insured herbs the patient may still be prescribed: 30 less the days of his insured herb
     *  prescriptions of the last 30 days that are not voided. */
    private static int remainUsedDay(Store s, PrescriptionArea.Rx rx, String patientId) {
        int left = 30;
        for (JsonObject o : rx.issued.values()) {
            if (!o.has("insuredAt") || !o.get("patientId").getAsString().equals(patientId)
                    || o.get("status").getAsInt() == PrescriptionArea.VOIDED
                    || s.now() - o.get("insuredAt").getAsLong() > 30L * 24 * 3600 * 1000) continue;
            JsonObject usage = o.getAsJsonObject("drugUsageDosage");
            left -= (int) Math.ceil(usage.get("dosesCount").getAsDouble() / usage.get("dosesPerDay").getAsInt());
        }
        return Math.max(0, left);
    }

    /** A herb prescription as the herb screens read it: its herbs under drugList. */
    static JsonObject herbsDetail(JsonObject issued) {
        JsonObject o = issued.deepCopy();
        o.add("drugList", o.getAsJsonObject("drugs").getAsJsonArray("drugList"));
        return o;
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
