// Stand-in for the clinic's backend servers: pre-prescriptions (预处方) — drug lists the doctor's assistant drew up
// from a patient's purchase request for the doctor to review: listed by status, shown, reminded, voided, edited
// and resubmitted, and checked against the insurance's drug restrictions. They are kept in PrescriptionArea.Rx
// (pre), so its template route and WesternArea's last-prescription route can read them.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.BackendServer.Style.API;

final class PrePrescriptionArea implements BackendServer.Area {

    /** States as the list and detail read them (status). */
    static final int TO_UPLOAD_RECORD = 1;
    static final int VOIDED = 7;

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Ledger l = Ledger.of(s);
        PrescriptionArea.Rx rx = PrescriptionArea.Rx.of(s);

        // DoctorService.getPreList PreParamReq {pageIndex, pageSize, patientId, status:[...]} -> PreRecordRsp
        // {records:[PreRecordItem], totalPages}: the doctor's pre-prescriptions, newest first
        server.route("POST", "api/applet/prePrescriptionAudit/page", API, c -> {
            Store.Doctor d = c.doctor();
            String patientId = c.str("patientId");
            List<String> states = new ArrayList<>();
            for (JsonElement e : PrescriptionArea.array(c, "status")) states.add(e.getAsString());
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject p : rx.pre.values()) {
                if (!p.get("doctorId").getAsString().equals(d.id())) continue;
                if (!patientId.isEmpty() && !patientId.equals(p.get("patientId").getAsString())) continue;
                if (!states.isEmpty() && !states.contains(p.get("status").getAsString())) continue;
                hits.add(0, p.deepCopy());
            }
            return Reply.ok(WesternArea.page(hits, c));
        });

        // MoshiService.getPreInfo ?prePrescriptionNo -> PreInfoRsq (with doctorName, addCommonPrescription)
        server.route("GET", "api/applet/prePrescriptionAudit/detail", API, c -> {
            JsonObject p = own(rx, c).deepCopy();
            p.addProperty("doctorName", ChatArea.name(c.doctor()));
            p.addProperty("addCommonPrescription", PrescriptionArea.fromOrder(rx, p.get("prePrescriptionNo").getAsString()) != null);
            return Reply.ok(p);
        });

        // MoshiService.remindPatient {prePrescriptionNo} -> Boolean: the patient is reminded to go on
        server.route("POST", "api/applet/prePrescriptionAudit/remindPatient", API, c -> {
            JsonObject p = open(own(rx, c));
            p.addProperty("remindCount", p.has("remindCount") ? p.get("remindCount").getAsInt() + 1 : 1);
            return Reply.ok(true);
        });

        // MoshiService.cancelPrePrescription {prePrescriptionNo} -> Boolean: voided
        server.route("POST", "api/applet/prePrescriptionAudit/voided", API, c -> {
            open(own(rx, c)).addProperty("status", VOIDED);
            return Reply.ok(true);
        });

        // MoshiService.updatePrePrescription {prePrescriptionNo, westernDrugs:[{amount, specCode, usageDosage,
        // usageFrequency, usageTimeAndMethod, description, ...}]} -> Boolean: the drug list replaced
        server.route("POST", "api/applet/prePrescriptionAudit/update", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject p = open(own(rx, c));
            JsonArray drugs = new JsonArray();
            for (JsonElement e : PrescriptionArea.array(c, "westernDrugs")) {
                JsonObject item = e.getAsJsonObject();
                int amount = item.get("amount").getAsInt();
                if (amount <= 0) throw SessionArea.refused("药品数量有误");
                JsonObject line = line(l, d, ChatArea.str(item, "specCode"), amount);
                for (String k : new String[]{"usageFrequency", "usageTimeAndMethod", "description"}) {
                    line.addProperty(k, ChatArea.str(item, k));
                }
                String dose = ChatArea.str(item, "usageDosage");
                if (!dose.isEmpty() && !dose.equals("null")) line.addProperty("usageDosage", Double.parseDouble(dose));
                drugs.add(line);
            }
            if (drugs.isEmpty()) throw SessionArea.refused("至少保留一个药品");
            p.add("drugs", drugs);
            return Reply.ok(true);
        });

        // MoshiService.auditPrePrescription {inquiryPatientId, specCodeList} -> AuditPrePrescriptionRsp
        // {warnCardTitle, warnCardMsg, warnCardCornerMark, drugRestrictionsCaptionItemList:[{drugName,
        // restrictionsCaption}]}: the drugs the insurance restricts (seeded as "restrictionsCaption")
        server.route("POST", "api/applet/prescription/checkInsuranceDrugRestrictionsCaption", API, c -> {
            Store.Doctor d = c.doctor();
            ChatArea.ownPatient(s, d, c.str("inquiryPatientId"));
            JsonArray items = new JsonArray();
            for (JsonElement e : PrescriptionArea.array(c, "specCodeList")) {
                JsonObject drug = WesternArea.drug(l, e.getAsString());
                if (!drug.has("restrictionsCaption")) continue;
                JsonObject item = new JsonObject();
                item.add("drugName", drug.get("spuName"));
                item.add("restrictionsCaption", drug.get("restrictionsCaption"));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("drugRestrictionsCaptionItemList", items);
            return Reply.ok(data);
        });

        // ---- what the chat's cards look up (5018 pre-prescription, 700 long-prescription assessment) ----

        // DoctorService.getPreDetail {param: prePrescriptionNo} -> PreDetailRsp {caseId, patientId, patientName,
        // status}, names the pre-prescription record holds
        server.route("POST", "api/mini/prescription/order/prePrescriptionDetail", API,
                c -> Reply.ok(own(rx, c.doctor(), c.str("param"))));

        // DoctorService.getLongRxEvaluationDetail {preRxNo} -> LongRxEvaluationDetail {evaluationResult:
        // {longRxEvaluationStatus}}: none while the pre-prescription holds no assessment
        server.route("POST", "api/medSurvey/dr/getLongRxEvaluationDetail", API, c -> {
            JsonObject p = own(rx, c.doctor(), c.str("preRxNo"));
            JsonObject data = new JsonObject();
            if (p.has("longRxEvaluationStatus")) {
                JsonObject result = new JsonObject();
                result.add("longRxEvaluationStatus", p.get("longRxEvaluationStatus"));
                data.add("evaluationResult", result);
            }
            return Reply.ok(data);
        });
    }

    /** The calling doctor's pre-prescription named by prePrescriptionNo. */
    static JsonObject own(PrescriptionArea.Rx rx, Call c) {
        return own(rx, c.doctor(), c.str("prePrescriptionNo"));
    }

    static JsonObject own(PrescriptionArea.Rx rx, Store.Doctor d, String no) {
        JsonObject p = null;
        try {
            p = rx.pre.get(Long.parseLong(no.trim()));
        } catch (NumberFormatException ignored) {
            // falls through to the refusal
        }
        if (p == null || !p.get("doctorId").getAsString().equals(d.id())) throw SessionArea.refused("预处方不存在");
        return p;
    }

    /** A pre-prescription that is still open to changes; refuses a voided or issued one. */
    private static JsonObject open(JsonObject p) {
        int status = p.get("status").getAsInt();
        if (status == VOIDED) throw SessionArea.refused("预处方已作废");
        if (status == 2 || status == 4) throw SessionArea.refused("处方已开出");
        return p;
    }

    /** A drug of the catalogue as a pre-prescription lists it (PreDrug names). */
    static JsonObject line(Ledger l, Store.Doctor d, String specCode, int amount) {
        JsonObject drug = WesternArea.asPrescribed(l, d, WesternArea.drug(l, specCode));
        drug.add("name", drug.get("spuName"));
        drug.addProperty("skuCode", ChatArea.str(drug, "specCode"));
        drug.addProperty("amount", amount);
        return drug;
    }

    /** The assistant draws up a pre-prescription for the patient: diagnosis and drugs (specCode, amount pairs). */
    static JsonObject draw(Store s, Store.Doctor d, Store.Patient patient, int status, String diagnosis, Object... drugs) {
        PrescriptionArea.Rx rx = PrescriptionArea.Rx.of(s);
        Ledger l = Ledger.of(s);
        long no = rx.nextPreNo();
        JsonObject p = new JsonObject();
        p.addProperty("prePrescriptionNo", no);
        p.addProperty("doctorId", d.id());
        p.addProperty("patientId", patient.id());
        p.addProperty("patientName", ChatArea.str(patient.info, "patientName"));
        p.addProperty("patientGender", patient.info.has("gender") ? patient.info.get("gender").getAsInt() : 0);
        p.addProperty("patientAge", patient.info.has("age") ? patient.info.get("age").getAsInt() : 0);
        p.addProperty("status", status);
        p.addProperty("createTime", s.format(s.now()));
        p.addProperty("diagnosisFee", 0);
        JsonArray dx = new JsonArray();
        JsonObject name = new JsonObject();
        name.addProperty("diagnosisName", diagnosis);
        dx.add(name);
        p.add("diagnosis", dx);
        JsonArray lines = new JsonArray();
        for (int i = 0; i < drugs.length; i += 2) lines.add(line(l, d, (String) drugs[i], (Integer) drugs[i + 1]));
        p.add("drugs", lines);
        rx.pre.put(no, p);
        return p;
    }

    /** A pre-prescription as the editor loads it and a template is made of it (LastPrescriptionDetailData names:
     *  drugs.drugList, clinicalDiagnosis; orderNo = its number). */
    static JsonObject asLastPrescription(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", p.get("prePrescriptionNo").getAsString());
        o.add("doctorId", p.get("doctorId"));
        o.add("patientId", p.get("patientId"));
        o.add("patientName", p.get("patientName"));
        o.addProperty("drugType", 1);
        o.add("diagnosisFee", p.get("diagnosisFee"));
        List<String> names = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("diagnosis")) names.add(ChatArea.str(e.getAsJsonObject(), "diagnosisName"));
        o.addProperty("clinicalDiagnosis", String.join("|", names));
        JsonObject drugs = new JsonObject();
        drugs.add("drugList", p.getAsJsonArray("drugs").deepCopy());
        o.add("drugs", drugs);
        return o;
    }
}
