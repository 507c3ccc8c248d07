// Stand-in for the clinic's backend servers: the prescriptions a doctor has issued (Western and herbal), each
// one's card sent into the patient's chat, read back as a detail, listed as history, voided; and the doctor's
// prescription templates ("common prescriptions"): saved, listed in the doctor's order, re-ordered, deleted. The
// state of the prescription areas (this one, WesternArea, HerbsArea) is kept here, one Rx per Store, under the
// Store's monitor.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

public final class PrescriptionArea implements BackendServer.Area {

    /** Prescription states as the detail screens read them (status). */
    static final int ISSUED = 0;
    static final int VOIDED = 40;

    /** What the prescription areas keep. */
    static final class Rx {
        private static final Map<Store, Rx> ALL = new WeakHashMap<>();

        static Rx of(Store s) {
            synchronized (ALL) {
                return ALL.computeIfAbsent(s, k -> new Rx());
            }
        }

        private long nextNo = 7_000_001;
        /** Issued prescriptions by orderNo, in LastPrescriptionDetailData.DataBean names plus doctorId. */
        final Map<Long, JsonObject> issued = new LinkedHashMap<>();
        /** Templates (UsedPrescriptionRsp names plus doctorId), in each doctor's order. */
        final List<JsonObject> templates = new ArrayList<>();
        /** The diagnosis catalogue: name, mainCode, drugType (1 Western, 2 herbal), discussType (3 syndrome). */
        final List<JsonObject> diagnoses = new ArrayList<>();
        /** Herb suppliers by dosage form: dosageType, dosageName, chineseMedicineSupplierType, supplierName, content. */
        final List<JsonObject> suppliers = new ArrayList<>();
        /** Chronic diseases the insurance knows: chronicName, chronicCode. */
        final List<JsonObject> chronicDiseases = new ArrayList<>();
        /** Pre-prescriptions by prePrescriptionNo (PreInfoRsq names plus doctorId), see PrePrescriptionArea. */
        final Map<Long, JsonObject> pre = new LinkedHashMap<>();
        private long nextPreNo = 8_000_001;
        /** Agreement formulas' classes (AgreementLabelRsp: categoryId, name, items:[{categoryId, name}]). */
        final List<JsonObject> formulaClasses = new ArrayList<>();
        /** Agreement formulas (AgreementRxRecord: formulaId, name, cause, drugInfos:[{specCode, name, num}]) plus
         *  categoryId, subCategoryId. */
        final List<JsonObject> formulas = new ArrayList<>();

        long nextPreNo() {
            return nextPreNo++;
        }

        long nextNo() {
            return nextNo++;
        }
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Rx rx = Rx.of(s);

        // URLConfig.prescriptionDetail {orderNo} (legacy) / DoctorService.getPrescriptionDetail PreDetailReq
        // -> the prescription as issued: the doctor's own, or a medication suggestion the doctor is to open
        server.route("POST", "api/applet/prescription/detail", LEGACY, c -> {
            JsonObject toOpen = MedicationSuggestionArea.toOpen(rx, c.doctor(), c.str("orderNo"));
            JsonObject p = (toOpen != null ? toOpen : own(rx, c)).deepCopy();
            p.addProperty("addCommonPrescription", fromOrder(rx, p.get("orderNo").getAsString()) != null);
            return Reply.ok(p.get("drugType").getAsInt() == 2 ? HerbsArea.herbsDetail(p) : p);
        });

        // DoctorService.invalidPre PreDetailReq {orderNo}: voids an issued prescription -> Int
        server.route("POST", "api/applet/prescription/order/invalid", LEGACY, c -> {
            JsonObject p = own(rx, c);
            if (p.get("status").getAsInt() == VOIDED) throw SessionArea.refused("处方已作废");
            p.addProperty("status", VOIDED);
            return Reply.ok(1);
        });

        // DoctorService.auditGeneralDrPrescription {param1: orderNo, param2: 1 passed / 2 not passed, param3: reason}
        // -> Boolean: the doctor named to audit a prescription (auditDrId) gives the verdict once
        server.route("POST", "api/applet/prescription/audit", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject p = own(rx, d, c.str("param1"));
            if (!d.id().equals(ChatArea.str(p, "auditDrId"))) throw SessionArea.refused("无权审核该处方");
            if (p.has("auditStatus") && p.get("auditStatus").getAsInt() != 0) throw SessionArea.refused("处方已审核");
            long verdict = c.num("param2", 0);
            if (verdict != 1 && verdict != 2) throw SessionArea.refused("审核结果有误");
            if (verdict == 2 && c.str("param3").trim().isEmpty()) throw SessionArea.refused("请填写不通过原因");
            p.addProperty("auditStatus", verdict);
            p.addProperty("auditDesc", c.str("param3"));
            return Reply.ok(true);
        });

        // DoctorService.getPrescriptionTotal GeneralPrescriptionCountReq {param} -> Int: how many prescriptions wait
        // for the general doctor's audit (those the route above decides: his, named to him, no verdict, not voided)
        server.route("POST", "api/applet/prescription/countGeneralDrUnauditedPrescription", API, c -> {
            Store.Doctor d = c.doctor();
            int n = 0;
            for (JsonObject o : rx.issued.values()) {
                if (o.get("doctorId").getAsString().equals(d.id()) && d.id().equals(ChatArea.str(o, "auditDrId"))
                        && (!o.has("auditStatus") || o.get("auditStatus").getAsInt() == 0)
                        && o.get("status").getAsInt() != VOIDED) n++;
            }
            return Reply.ok(n);
        });

        // DoctorService.getHistoryPrescription PerManagerReq {pageIndex, pageSize, drugType, keyWord} / URLConfig.historyDrugsList
        // (+ patientId: one patient's) -> UserPreMultipleData {records:[the doctor's prescriptions, newest first], totalPages, ...}
        server.route("POST", "api/applet/prescription/order/history/list/new", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            String type = c.str("drugType");
            String key = c.str("keyWord").trim();
            String patientId = c.str("patientId");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : rx.issued.values()) {
                if (!o.get("doctorId").getAsString().equals(d.id())) continue;
                if (!patientId.isEmpty() && !patientId.equals(o.get("patientId").getAsString())) continue;
                if (!type.isEmpty() && !type.equals(o.get("drugType").getAsString())) continue;
                if (!key.isEmpty() && !(o.get("clinicalDiagnosis").getAsString().contains(key)
                        || o.get("patientName").getAsString().contains(key))) continue;
                JsonObject r = listed(o);
                r.addProperty("addOftenUse", fromOrder(rx, o.get("orderNo").getAsString()) != null);
                hits.add(0, r);
            }
            return Reply.ok(paged(hits, c));
        });

        // DoctorService.getUsePrescription PerManagerReq -> UserPreMultipleData: the doctor's templates in order
        server.route("POST", "api/applet/prescription/order/common/list", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            String type = c.str("drugType");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject t : rx.templates) {
                if (!t.get("doctorId").getAsString().equals(d.id())) continue;
                if (!type.isEmpty() && !type.equals(t.get("drugType").getAsString())) continue;
                hits.add(t.deepCopy());
            }
            return Reply.ok(paged(hits, c));
        });

        // DoctorService.insertPrescription / URLConfig.prescriptionInsert {orderNo, prescriptionName}: an issued
        // prescription (or a pre-prescription) becomes a template -> Int
        server.route("POST", "api/applet/prescription/order/common/insert", LEGACY, c -> {
            JsonObject o = rx.pre.containsKey(Long.parseLong(c.str("orderNo").trim()))   // a pre-prescription's number
                    ? PrePrescriptionArea.asLastPrescription(PrePrescriptionArea.own(rx, c.doctor(), c.str("orderNo")))
                    : own(rx, c);
            String name = c.str("prescriptionName").trim();
            if (name.isEmpty()) throw SessionArea.refused("请输入处方名");
            if (fromOrder(rx, o.get("orderNo").getAsString()) != null) throw SessionArea.refused("已设为常用处方");
            JsonObject t = listed(o);
            t.addProperty("prescriptionNo", rx.nextNo());
            t.addProperty("prescriptionName", name);
            t.addProperty("sourceOrderNo", o.get("orderNo").getAsString());
            t.addProperty("doctorId", o.get("doctorId").getAsString());
            rx.templates.add(t);
            return Reply.ok(1);
        });

        // DoctorService.removeUsedPrescription {prescriptionNo}: the template with that number, or made from the
        // prescription with that order number, is deleted -> Int (how many)
        server.route("POST", "api/applet/prescription/delete/common/use", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            String no = c.str("prescriptionNo");
            int before = rx.templates.size();
            rx.templates.removeIf(t -> t.get("doctorId").getAsString().equals(d.id())
                    && (no.equals(t.get("prescriptionNo").getAsString()) || no.equals(ChatArea.str(t, "sourceOrderNo"))));
            if (before == rx.templates.size()) throw SessionArea.refused("处方模板不存在");
            return Reply.ok(before - rx.templates.size());
        });

        // MoshiService.commonSort {targetNo, beforeNo}: the template moves to follow beforeNo (to the front when
        // it is null), as the template list's drag reports it -> Boolean
        server.route("POST", "api/applet/prescription/order/common/sort", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject target = template(rx, d, c.str("targetNo"));
            String before = c.str("beforeNo");
            JsonObject at = before.isEmpty() ? null : template(rx, d, before);
            rx.templates.remove(target);
            rx.templates.add(at == null ? 0 : rx.templates.indexOf(at) + 1, target);
            return Reply.ok(true);
        });

        // DoctorService.loadUsedPrescription {prescriptionNo} -> UsedPrescriptionRsp: each drug with its stock now
        // and its amount a box
        server.route("POST", "api/applet/prescription/order/common-use/detail", LEGACY, c -> {
            JsonObject t = template(rx, c.doctor(), c.str("prescriptionNo")).deepCopy();
            for (JsonElement e : t.getAsJsonArray("drugListItem")) {
                JsonObject drug = Ledger.of(s).drugs.get(ChatArea.str(e.getAsJsonObject(), "specCode"));
                if (drug == null) continue;
                e.getAsJsonObject().add("stock", drug.get("stock"));
                e.getAsJsonObject().add("amountPerSku", drug.get("amountPerSku"));
            }
            return Reply.ok(t);
        });

        // DoctorService.getSimpleRecord SpecCode {specCode} -> [String]: the remarks (description) the doctor gave
        // that drug in his issued prescriptions, newest first, and in his templates, each once
        server.route("POST", "api/applet/prescription/dr-input-record/simple-record", API, c -> {
            Store.Doctor d = c.doctor();
            String spec = c.str("specCode");
            List<JsonArray> lists = new ArrayList<>();
            for (JsonObject o : rx.issued.values()) {
                if (o.get("doctorId").getAsString().equals(d.id())) lists.add(0, o.getAsJsonObject("drugs").getAsJsonArray("drugList"));
            }
            for (JsonObject t : rx.templates) {
                if (t.get("doctorId").getAsString().equals(d.id())) lists.add(t.getAsJsonArray("drugListItem"));
            }
            Set<String> remarks = new LinkedHashSet<>();
            for (JsonArray drugs : lists) {
                for (JsonElement e : drugs) {
                    String remark = ChatArea.str(e.getAsJsonObject(), "description").trim();
                    if (spec.equals(ChatArea.str(e.getAsJsonObject(), "specCode")) && !remark.isEmpty()) remarks.add(remark);
                }
            }
            return Reply.ok(new ArrayList<>(remarks));
        });

        // DoctorService.addOrUpdatePrescriptionTem PreTemplateReq {drugType, drugs:[DrugItem], prescriptionName,
        // clinicalDiagnosis, prescriptionNo (null = new), dialectic, drugUsageDosage, dosageType} -> Boolean
        server.route("POST", "api/applet/prescription/upsert/common", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            String name = c.str("prescriptionName").trim();
            if (name.isEmpty()) throw SessionArea.refused("请输入处方名称");
            JsonArray drugs = array(c, "drugs");
            if (drugs.isEmpty()) throw SessionArea.refused("请先添加药品");
            String no = c.str("prescriptionNo");
            JsonObject t = no.isEmpty() || no.equals("0") ? new JsonObject() : template(rx, d, no);
            if (!t.has("prescriptionNo")) {
                t.addProperty("prescriptionNo", rx.nextNo());
                t.addProperty("doctorId", d.id());
                t.addProperty("createTime", s.format(s.now()));
                rx.templates.add(t);
            }
            t.addProperty("prescriptionName", name);
            t.addProperty("drugType", c.num("drugType", 1));
            t.addProperty("clinicalDiagnosis", c.str("clinicalDiagnosis"));
            t.addProperty("dialectic", c.str("dialectic"));
            if (c.body.has("dosageType") && !c.body.get("dosageType").isJsonNull()) t.add("dosageType", c.body.get("dosageType"));
            if (c.body.has("drugUsageDosage")) t.add("drugUsageDosage", c.body.get("drugUsageDosage"));
            JsonArray items = new JsonArray();
            for (JsonElement e : drugs) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.add("spuName", item.get("name"));
                items.add(item);
            }
            t.add("drugListItem", items);
            t.addProperty("drugCount", items.size());
            return Reply.ok(true);
        });
    }

    /** What tests read: the prescription issued under orderNo, as kept (null if none). */
    public static JsonObject issued(Store s, String orderNo) {
        synchronized (s) {
            return Rx.of(s).issued.get(Long.parseLong(orderNo));
        }
    }

    /** The calling doctor's prescription named by orderNo. */
    static JsonObject own(Rx rx, Call c) {
        return own(rx, c.doctor(), c.str("orderNo"));
    }

    static JsonObject own(Rx rx, Store.Doctor d, String orderNo) {
        JsonObject p = null;
        try {
            p = rx.issued.get(Long.parseLong(orderNo.trim()));
        } catch (NumberFormatException ignored) {
            // falls through to the refusal
        }
        if (p == null || !p.get("doctorId").getAsString().equals(d.id())) throw SessionArea.refused("处方不存在");
        return p;
    }

    /** Records a prescription the doctor issued for the patient; returns it (orderNo = prescriptionNo). */
    static JsonObject issue(Store s, Rx rx, Store.Doctor d, Store.Patient p, int drugType, String diagnosis,
                            long fee, JsonArray drugList) {
        return issue(s, rx, rx.nextNo(), d, p, drugType, diagnosis, fee, drugList);
    }

    /** As above, under the number no. */
    static JsonObject issue(Store s, Rx rx, long no, Store.Doctor d, Store.Patient p, int drugType, String diagnosis,
                            long fee, JsonArray drugList) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", String.valueOf(no));
        o.addProperty("prescriptionNo", no);
        o.addProperty("doctorId", d.id());
        o.addProperty("doctorName", ChatArea.name(d));
        o.addProperty("patientId", String.valueOf(p.id()));
        o.addProperty("relaLoginPatientId", String.valueOf(p.id()));
        o.addProperty("patientName", ChatArea.str(p.info, "patientName"));
        o.addProperty("patientAge", p.info.has("age") ? p.info.get("age").getAsInt() : 0);
        o.addProperty("patientGender", p.info.has("gender") ? p.info.get("gender").getAsInt() : 0);
        o.addProperty("drugType", drugType);
        o.addProperty("clinicalDiagnosis", diagnosis);
        o.addProperty("diagnosisFee", fee);
        o.addProperty("status", ISSUED);
        o.addProperty("stockEnough", true);
        o.addProperty("createTime", s.format(s.now()));
        JsonObject drugs = new JsonObject();
        drugs.add("drugList", drugList);
        o.add("drugs", drugs);
        rx.issued.put(no, o);
        return o;
    }

    /** The prescription's card (custom message type "4", as the chat's prescription cards read it) goes from the
     *  doctor into the consultation's IM conversation: its group once the chat is a group, else one-to-one. */
    static void sendCard(Store s, Store.Doctor d, Store.Patient p, JsonObject o) {
        JsonObject prescription = new JsonObject();
        prescription.addProperty("type", o.get("drugType").getAsString());
        prescription.add("orderNo", o.get("orderNo"));
        prescription.add("createTime", o.get("createTime"));
        if (o.has("dosageType")) prescription.addProperty("dosageType", o.get("dosageType").getAsString());
        JsonArray drugs = new JsonArray();
        for (JsonElement e : o.getAsJsonObject("drugs").getAsJsonArray("drugList")) {
            JsonObject drug = new JsonObject();
            drug.add("name", e.getAsJsonObject().get("spuName"));
            drug.addProperty("amount", e.getAsJsonObject().get("amount").getAsString());
            drugs.add(drug);
        }
        prescription.add("drugs", drugs);
        JsonObject patient = new JsonObject();
        patient.add("name", o.get("patientName"));
        JsonObject all = new JsonObject();
        all.add("prescription", prescription);
        all.add("patient", patient);
        all.add("cases", o.get("clinicalDiagnosis"));
        JsonObject card = new JsonObject();
        card.addProperty("version", 1);
        card.addProperty("type", "4");
        card.add("allBean", all);
        sendToPatient(s, d, p, card);
    }

    /** The backend's custom message [card] in the doctor's name into the conversation of the patient's account with
     *  him, its holder's, which a family member's prescription goes into too (its consultation group when it is one). */
    static void sendToPatient(Store s, Store.Doctor d, Store.Patient member, JsonObject card) {
        Store.Patient p = s.accountOf(member).get(0);
        Store.Conversation conv = s.conversation(d.id(), p.id());
        String group = conv != null && "GROUP".equals(conv.type) ? "GROUP" + p.id() + "@" + d.id() : null;
        V2TIMManager.getInstance().serverSendMessage(d.id(), String.valueOf(p.id()), group,
                V2TIMManager.getMessageManager().createCustomMessage(card.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** An issued prescription as the lists show it: its drugs under drugListItem. */
    static JsonObject listed(JsonObject o) {
        JsonObject r = o.deepCopy();
        JsonArray drugs = r.getAsJsonObject("drugs").getAsJsonArray("drugList");
        r.add("drugs", drugs.deepCopy());   // herb lists read "drugs", Western lists "drugListItem"
        r.add("drugListItem", drugs);
        r.addProperty("drugCount", drugs.size());
        return r;
    }

    static JsonObject fromOrder(Rx rx, String orderNo) {
        for (JsonObject t : rx.templates) if (orderNo.equals(ChatArea.str(t, "sourceOrderNo"))) return t;
        return null;
    }

    static JsonObject template(Rx rx, Store.Doctor d, String no) {
        for (JsonObject t : rx.templates) {
            if (t.get("doctorId").getAsString().equals(d.id()) && t.get("prescriptionNo").getAsString().equals(no.trim())) return t;
        }
        throw SessionArea.refused("处方模板不存在");
    }

    static JsonObject paged(List<JsonObject> hits, Call c) {
        JsonObject data = WesternArea.page(hits, c);
        data.addProperty("currentPage", Math.max(1, (int) c.num("pageIndex", 1)));
        data.addProperty("pageSize", (int) c.num("pageSize", 10));
        data.addProperty("totalCount", hits.size());
        return data;
    }

    static JsonArray array(Call c, String key) {
        JsonElement e = c.body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
