// Stand-in for the clinic's backend servers: writing a Western prescription — the diagnosis catalogue, the
// chronic diseases, the system's recommended drugs and drug categories, adding drugs to a prescription
// (prices, stock, limits), checking the drug list against the diagnoses, the patient's last prescription,
// issuing the prescription, and the agreement formulas (协定方) a prescription can start from.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

final class WesternArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Ledger l = Ledger.of(s);
        PrescriptionArea.Rx rx = PrescriptionArea.Rx.of(s);

        agreementFormulas(server, s, l, rx);
        usages(server, l);

        // DoctorService.getDiagnosis / geStandardDiagnosis StandardDiagnosis {commonKeywords, pageIndex, pageSize,
        // drugType, discussType} -> DiagnosisByKey {records:[{name, mainCode}], totalPages}
        server.route("POST", "api/standard/page/doctor-standard", API, c -> {
            c.doctor();
            String key = c.str("commonKeywords").trim();
            long discuss = c.num("discussType", 2);
            long drugType = discuss == 3 ? 2 : discuss == 2 ? c.num("drugType", 1) : 1;
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject dx : standards(rx, discuss, drugType, key)) {
                JsonObject r = new JsonObject();
                r.add("name", dx.get("name"));
                r.add("mainCode", dx.get("mainCode"));
                hits.add(r);
            }
            return Reply.ok(page(hits, c));
        });

        // DoctorService.getDoctorStandard DoctorStandardReq {clinicalDiagnosisList, dialecticList} -> DoctorStandardRsp
        // {clinicalDiagnosisList, dialecticList}: each herbal diagnosis and dialectic in the doctor's standard name that
        // doctor-standard lists for it (the same name, else the first holding it), each once; one it lists none for is left out
        server.route("POST", "api/standard/listDoctorStandard", API, c -> {
            c.doctor();
            JsonObject data = new JsonObject();
            for (String list : new String[]{"clinicalDiagnosisList", "dialecticList"}) {
                Set<String> names = new LinkedHashSet<>();
                for (JsonElement e : PrescriptionArea.array(c, list)) {
                    String word = e.getAsString().trim(), name = null;
                    for (JsonObject dx : standards(rx, list.startsWith("dialectic") ? 3 : 2, 2, word)) {
                        if (name == null || dx.get("name").getAsString().equals(word)) name = dx.get("name").getAsString();
                    }
                    if (name != null) names.add(name);
                }
                JsonArray out = new JsonArray();
                names.forEach(out::add);
                data.add(list, out);
            }
            return Reply.ok(data);
        });

        // DoctorService.getChronicDisease -> [{chronicName, chronicCode}]
        server.route("GET", "api/app-doctor/cloud-clinic/list/chronic-diseases", API, c -> {
            c.doctor();
            return Reply.ok(rx.chronicDiseases);
        });

        // URLConfig.getPathologyAllList -> [{parentInfo:{name}, belowInfo:[{name, parentId, pathologyCategoryId}]}]
        server.route("GET", "api/pathology-category/list/all", LEGACY, c -> Reply.ok(new JsonArray()));

        // DoctorService.getRecommendDrugs {patientId, doctorId} -> [Record]: the catalogue's Western drugs indicated for the
        // patient's last diagnoses, as the pharmacy lists them (the doctor's clinic price)
        server.route("POST", "api/app-doctor/cloud-clinic/list/recommend/drugs", API, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ChatArea.ownPatient(s, d, c.str("patientId"));
            List<String> dx = new ArrayList<>();
            for (JsonObject o : rx.issued.values()) {
                if (o.get("patientId").getAsString().equals(String.valueOf(p.id()))) {
                    dx = List.of(o.get("clinicalDiagnosis").getAsString().split("[;|]"));
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject drug : l.drugs.values()) {
                if (drug.get("drugType").getAsInt() == 2) continue;   // herbs are recommended to the herb editor
                if (indicatedFor(drug, dx)) out.add(PharmacyArea.record(l.book(d.id()), drug));
            }
            return Reply.ok(out);
        });

        // DoctorService.suggest Suggest {keyword} -> [String]: the catalogue's drug names matching the word
        server.route("POST", "api/es/doctor/suggest", API, c -> {
            c.doctor();
            String key = c.str("keyword").trim().toLowerCase();
            JsonArray names = new JsonArray();
            for (JsonObject drug : l.drugs.values()) {
                JsonElement name = drug.get("spuName");
                if (key.isEmpty() || names.contains(name)) continue;
                if (ChatArea.str(drug, "spuName").toLowerCase().contains(key) || ChatArea.str(drug, "commonName").toLowerCase().contains(key)
                        || ChatArea.str(drug, "pinyin").toLowerCase().contains(key)) names.add(name);
            }
            return Reply.ok(names);
        });

        // DoctorService.recommendSearch -> [RecommendSearchItem]: no words are recommended
        server.route("POST", "api/search-recom/doctor", API, c -> {
            c.doctor();
            return Reply.ok(new JsonArray());
        });

        // DoctorService.addDrugs AddDrugs {addDrugList:[{amount, specCode}], doctorId, patientId} -> AddDrugsNewData
        // {stockEnough, drugInfoList:[the drug as prescribed: prices, stock, amount, limits]}
        server.route("POST", "api/applet/prescription/add-drug", API, c -> {
            Store.Doctor d = c.doctor();
            JsonArray infos = new JsonArray();
            boolean enough = true;
            for (JsonElement e : PrescriptionArea.array(c, "addDrugList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject drug = drug(l, ChatArea.str(item, "specCode"));
                JsonObject info = asPrescribed(l, d, drug);
                int amount = Integer.parseInt(ChatArea.str(item, "amount").trim());
                info.addProperty("amount", amount);
                info.addProperty("stockEnough", amount <= drug.get("stock").getAsInt());
                enough &= info.get("stockEnough").getAsBoolean();
                infos.add(info);
            }
            JsonObject data = new JsonObject();
            data.addProperty("stockEnough", enough);
            data.add("drugInfoList", infos);
            return Reply.ok(data);
        });

        // DoctorService.drugCommit DrugCommit {addDrugList:[{amount, specCode, usageFrequency, usageDosage}],
        // patientId} -> CommitDrugData.DataDTO {stockEnough, drugInfoList:[{specCode, spuName, amount,
        // diagnosisNameList}], dosageLimitDrugList:[{specCode, spuName, limitTip}]}: each drug with the
        // diagnoses it is indicated for; a drug whose dose per time passes its limit is listed with a tip
        // DoctorService.checkMedicationRiskReminder {buyDrugsRequireItemList:[{cnt, specCode}], patientId}
        // -> {type, warnMsg, drugLimitInfo:[{productName}]}: drugs of one effect group ("effectGroup") over the
        // group's limit per prescription ("effectGroupLimit": 1 -> type 2, 2 -> type 1); type 0 when none is
        server.route("POST", "api/mini/enquiry/order/checkMedicationRiskReminder", API, c -> {
            ChatArea.ownPatient(s, c.doctor(), c.str("patientId"));
            java.util.Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
            for (JsonElement e : PrescriptionArea.array(c, "buyDrugsRequireItemList")) {
                JsonObject drug = drug(l, ChatArea.str(e.getAsJsonObject(), "specCode"));
                if (!drug.has("effectGroup")) continue;
                JsonObject named = new JsonObject();
                named.addProperty("productName", drug.get("spuName").getAsString());
                named.addProperty("limit", drug.get("effectGroupLimit").getAsInt());
                groups.computeIfAbsent(drug.get("effectGroup").getAsString(), k -> new JsonArray()).add(named);
            }
            JsonObject warn = new JsonObject();
            warn.addProperty("type", 0);
            warn.add("warnMsg", new JsonArray());
            warn.add("drugLimitInfo", new JsonArray());
            for (java.util.Map.Entry<String, JsonArray> g : groups.entrySet()) {
                int limit = g.getValue().get(0).getAsJsonObject().get("limit").getAsInt();
                if (g.getValue().size() <= limit) continue;
                warn.addProperty("type", limit == 1 ? 2 : 1);
                warn.getAsJsonArray("warnMsg").add(g.getKey());
                warn.add("drugLimitInfo", g.getValue());
                break;
            }
            return Reply.ok(warn);
        });

        server.route("POST", "api/applet/prescription/commit-drug", API, c -> {
            Store.Doctor d = c.doctor();
            ChatArea.ownPatient(s, d, c.str("patientId"));
            JsonArray infos = new JsonArray();
            JsonArray limits = new JsonArray();
            boolean enough = true;
            for (JsonElement e : PrescriptionArea.array(c, "addDrugList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject drug = drug(l, ChatArea.str(item, "specCode"));
                int amount = item.get("amount").getAsInt();
                JsonObject info = new JsonObject();
                for (String k : new String[]{"specCode", "spuCode", "spuName", "platformCode", "stock"}) info.add(k, drug.get(k));
                info.addProperty("sku", ChatArea.str(drug, "sku"));
                info.addProperty("amount", amount);
                info.addProperty("stockEnough", amount <= drug.get("stock").getAsInt());
                info.add("diagnosisNameList", indications(drug));
                enough &= info.get("stockEnough").getAsBoolean();
                infos.add(info);
                JsonElement dose = item.get("usageDosage");
                if (drug.has("maxDosage") && dose != null && !dose.isJsonNull()
                        && dose.getAsDouble() > drug.get("maxDosage").getAsDouble()) {
                    JsonObject limit = new JsonObject();
                    limit.add("specCode", drug.get("specCode"));
                    limit.add("spuName", drug.get("spuName"));
                    limit.addProperty("usageDosage", dose.getAsDouble());
                    limit.addProperty("limitTip", drug.get("spuName").getAsString() + "单次用量超过"
                            + ChatArea.money(drug.get("maxDosage").getAsDouble()) + ChatArea.str(drug, "sku"));
                    limits.add(limit);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("stockEnough", enough);
            data.add("drugInfoList", infos);
            data.add("dosageLimitDrugList", limits);
            return Reply.ok(data);
        });

        // DoctorService.getLastPrescription LastPrescription {inquiryNo, prescriptionNo, patientId, prePrescriptionNo} ->
        // the pre-prescription or prescription named, else the patient's last one from this doctor, else an empty one
        server.route("POST", "api/applet/prescription/last-prescription/detail", API, c -> {
            Store.Doctor d = c.doctor();
            String no = c.str("prescriptionNo");
            String preNo = c.str("prePrescriptionNo");
            if (!preNo.isEmpty()) return Reply.ok(PrePrescriptionArea.asLastPrescription(PrePrescriptionArea.own(rx, d, preNo)));
            if (!no.isEmpty() && !no.equals("0")) {
                return Reply.ok(PrescriptionArea.own(rx, c.doctor(), no));
            }
            JsonObject last = null;
            for (JsonObject o : rx.issued.values()) {
                if (o.get("doctorId").getAsString().equals(d.id())
                        && o.get("patientId").getAsString().equals(c.str("patientId"))
                        && o.get("drugType").getAsInt() == 1) last = o;
            }
            if (last != null) return Reply.ok(last);
            JsonObject empty = new JsonObject();
            empty.addProperty("patientId", c.str("patientId"));
            empty.addProperty("diagnosisFee", 0);
            return Reply.ok(empty);
        });

        // ---- the patient's earlier diagnoses ----
        // DoctorService.getPatientDiagnosis PatientHistoryDiagnosisReq {patientId} -> PatientDiagnosis
        // {diagnosisList:[{diagnosisName}]}: the diagnoses of the patient's issued prescriptions, each once, oldest first
        server.route("POST", "api/applet/prescription/recommend-diagnosis", API, c -> {
            Store.Patient p = ChatArea.ownPatient(s, c.doctor(), c.str("patientId"));
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject o : rx.issued.values()) {
                if (!o.get("patientId").getAsString().equals(String.valueOf(p.id()))) continue;
                for (String name : o.get("clinicalDiagnosis").getAsString().split("[;|]")) if (!name.isEmpty()) names.add(name);
            }
            JsonArray list = new JsonArray();
            for (String name : names) {
                JsonObject r = new JsonObject();
                r.addProperty("diagnosisName", name);
                list.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("diagnosisList", list);
            return Reply.ok(data);
        });

        // URLConfig.addWesternRx {patientId, patientName, patientAge, patientGender, clinicalDiagnosis, diagnosisFee,
        // drugList:[{specCode, amount, usageFrequency, usageDosage, usageTimeAndMethod, description, reimburseBusId}]}
        // -> the prescription number; its card goes into the patient's chat
        server.route("POST", "api/applet/prescription/addWesternRx", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ChatArea.ownPatient(s, d, c.str("patientId"));
            String diagnosis = c.str("clinicalDiagnosis").trim();
            if (diagnosis.isEmpty()) throw SessionArea.refused("请先添加诊断");
            JsonArray drugList = new JsonArray();
            for (JsonElement e : PrescriptionArea.array(c, "drugList")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject line = asPrescribed(l, d, drug(l, ChatArea.str(item, "specCode")));
                int amount = item.get("amount").getAsInt();
                if (amount <= 0) throw SessionArea.refused("药品数量有误");
                line.addProperty("amount", amount);
                for (String k : new String[]{"usageFrequency", "usageDosage", "usageTimeAndMethod", "description"}) {
                    line.addProperty(k, ChatArea.str(item, k));
                }
                line.add("reimburseBusId", item.get("reimburseBusId"));
                drugList.add(line);
            }
            if (drugList.isEmpty()) throw SessionArea.refused("处方中没有药品");
            JsonObject o = PrescriptionArea.issue(s, rx, d, p, 1, diagnosis, c.num("diagnosisFee", 0), drugList);
            for (String k : new String[]{"patientName", "patientAge", "patientGender"}) {   // as edited for the prescription
                if (c.body.has(k)) o.add(k, c.body.get(k));
            }
            PrescriptionArea.sendCard(s, d, p, o);
            return Reply.ok(o.get("orderNo").getAsString());
        });
    }

    private static void agreementFormulas(BackendServer server, Store s, Ledger l, PrescriptionArea.Rx rx) {
        // DoctorService.getAgreementLabelList -> [AgreementLabelRsp]: the classes of agreement formulas
        server.route("POST", "api/treatmentFormulaClass/list", API, c -> {
            c.doctor();
            JsonArray out = new JsonArray();
            for (JsonObject k : rx.formulaClasses) out.add(k.deepCopy());
            return Reply.ok(out);
        });

        // DoctorService.searchAgreementRx AgreementRxListReq {name, pageIndex, pageSize, categoryId, subCategoryId}
        // -> AgreementRxDataRsp {records:[AgreementRxRecord], totalPages}: by class, or by name
        server.route("POST", "api/treatmentFormula/search", API, c -> {
            c.doctor();
            String name = c.str("name").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject f : rx.formulas) {
                if (!name.isEmpty() && !ChatArea.str(f, "name").contains(name)) continue;
                if (!c.str("categoryId").isEmpty() && !c.str("categoryId").equals(ChatArea.str(f, "categoryId"))) continue;
                if (!c.str("subCategoryId").isEmpty() && !c.str("subCategoryId").equals(ChatArea.str(f, "subCategoryId"))) continue;
                hits.add(f.deepCopy());
            }
            return Reply.ok(page(hits, c));
        });

        // DoctorService.getAgreementDetail AgreementRxDetailReq {param1: formulaId, param2: patientId} -> AgreementDetailRsp
        // {name, indications, totalPrice, drugInfos:[Record]}: the formula the search lists, for the doctor's patient; each
        // drug of the catalogue at the doctor's price with its count a copy (formulaCount); the price is a copy's
        server.route("POST", "api/treatmentFormula/detail", API, c -> {
            Store.Doctor d = c.doctor();
            ChatArea.ownPatient(s, d, c.str("param2"));
            JsonObject f = null;
            for (JsonObject o : rx.formulas) if (ChatArea.str(o, "formulaId").equals(c.str("param1"))) f = o;
            if (f == null) throw SessionArea.refused("协定方不存在");
            JsonArray drugs = new JsonArray();
            double total = 0;
            for (JsonElement e : f.getAsJsonArray("drugInfos")) {
                JsonObject drug = asPrescribed(l, d, drug(l, ChatArea.str(e.getAsJsonObject(), "specCode")));
                JsonObject r = new JsonObject();
                for (String k : new String[]{"specCode", "spuCode", "spuName", "commonName", "clinicPrice", "rxFlag", "sku"}) r.add(k, drug.get(k));
                r.add("drugName", drug.get("spuName"));
                r.add("formulaCount", e.getAsJsonObject().get("num"));
                List<String> dx = new ArrayList<>();
                for (JsonElement name : indications(drug)) dx.add(name.getAsString());
                r.addProperty("indications", String.join("、", dx));
                total += drug.get("clinicPrice").getAsDouble() * r.get("formulaCount").getAsInt();
                drugs.add(r);
            }
            JsonObject data = new JsonObject();
            data.add("name", f.get("name"));
            data.addProperty("indications", ChatArea.str(f, "cause"));
            data.addProperty("totalPrice", ChatArea.money(total));
            data.add("drugInfos", drugs);
            return Reply.ok(data);
        });
    }

    /** The usage choices of a drug row: the server's presets and the doctor's own. */
    private static void usages(BackendServer server, Ledger l) {
        // DoctorService.getUsageFrequency -> [{usageFrequency}]
        server.route("GET", "api/applet/prescription/usage-frequency", API, c -> {
            c.doctor();
            return Reply.ok(each("usageFrequency", l.usageFrequencies));
        });

        // DoctorService.getUsageTimeMethod -> [{usageTimeMethod}]
        server.route("GET", "api/applet/prescription/usage-time-method", API, c -> {
            c.doctor();
            return Reply.ok(each("usageTimeMethod", l.usageTimeMethods));
        });

        // DoctorService.correspondenceForStandard -> {frequencyList, dosageList}: the preset frequencies taken a set
        // number of times a day, and that number (dosageList[i] goes with frequencyList[i])
        server.route("POST", "api/applet/prescription/frequency-dosage/map", API, c -> {
            c.doctor();
            JsonObject data = new JsonObject();
            data.add("frequencyList", new JsonArray());
            data.add("dosageList", new JsonArray());
            for (String f : l.usageFrequencies) {
                Matcher m = Pattern.compile("每日(\\d+)次").matcher(f);
                if (!m.matches()) continue;
                data.getAsJsonArray("frequencyList").add(f);
                data.getAsJsonArray("dosageList").add(Double.parseDouble(m.group(1)));
            }
            return Reply.ok(data);
        });

        // DoctorService.getDrugsCustomDosage UsageReq {type} -> [UsageTimeRsn]: the doctor's own usages of that type
        server.route("POST", "api/applet/prescription/custom-usage/list", API, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : l.book(c.doctor().id()).customUsages) {
                if (u.get("type").getAsLong() == c.num("type", 0)) out.add(u.deepCopy());
            }
            return Reply.ok(out);
        });

        // DoctorService.addDrugsDosage UsageReq {type, content} -> the new usage's id
        server.route("POST", "api/applet/prescription/custom-usage/add", API, c -> {
            JsonObject u = new JsonObject();
            u.addProperty("usageId", l.nextId());
            u.addProperty("type", c.num("type", 0));
            u.addProperty("content", c.str("content"));
            l.book(c.doctor().id()).customUsages.add(u);
            return Reply.ok(u.get("usageId"));
        });

        // DoctorService.deleteDrugUsedForId DeleteUsageReq {usageIds} -> how many of the doctor's usages went
        server.route("POST", "api/applet/prescription/custom-usage/delete", API, c -> {
            JsonArray ids = c.body.getAsJsonArray("usageIds");
            List<JsonObject> own = l.book(c.doctor().id()).customUsages;
            int before = own.size();
            own.removeIf(u -> ids.contains(u.get("usageId")));
            return Reply.ok(before - own.size());
        });
    }

    private static JsonArray each(String key, List<String> values) {
        JsonArray out = new JsonArray();
        for (String v : values) {
            JsonObject o = new JsonObject();
            o.addProperty(key, v);
            out.add(o);
        }
        return out;
    }

    static JsonObject drug(Ledger l, String specCode) {
        JsonObject drug = l.drugs.get(specCode);
        if (drug == null) throw SessionArea.refused("药品不存在");
        return drug;
    }

    /** The drug as this doctor prescribes it: the doctor's clinic price over the recommended one. */
    static JsonObject asPrescribed(Ledger l, Store.Doctor d, JsonObject drug) {
        JsonObject info = drug.deepCopy();
        Double own = l.book(d.id()).drugPrices.get(drug.get("specCode").getAsString());
        info.addProperty("clinicPrice", own == null ? drug.get("recomPrice").getAsDouble() : own);
        info.addProperty("adjustIntervalPrice", ChatArea.money(drug.get("lowPrice").getAsDouble()) + "-"
                + ChatArea.money(drug.get("highPrice").getAsDouble()));
        return info;
    }

    /** The diagnoses a catalogue drug is indicated for (seeded as "indications"). */
    static JsonArray indications(JsonObject drug) {
        return drug.has("indications") ? drug.getAsJsonArray("indications").deepCopy() : new JsonArray();
    }

    /** Whether the catalogue drug is indicated for one of the diagnoses. */
    static boolean indicatedFor(JsonObject drug, List<String> diagnoses) {
        for (JsonElement name : indications(drug)) {
            if (diagnoses.contains(name.getAsString())) return true;
        }
        return false;
    }

    /** The doctor's standard names the word names: the catalogue's diagnoses (discussType 2) or syndromes (3) of the
     *  drug type whose name holds it. */
    static List<JsonObject> standards(PrescriptionArea.Rx rx, long discuss, long drugType, String key) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject dx : rx.diagnoses) {
            boolean syndrome = dx.get("discussType").getAsLong() == 3;
            if (syndrome != (discuss == 3) || dx.get("drugType").getAsLong() != drugType) continue;
            if (!key.isEmpty() && !dx.get("name").getAsString().contains(key)) continue;
            hits.add(dx);
        }
        return hits;
    }

    static JsonObject page(List<JsonObject> hits, Call c) {
        int size = (int) c.num("pageSize", 10);
        int page = Math.max(1, (int) c.num("pageIndex", 1));
        if (size <= 0) size = Math.max(1, hits.size());
        int from = Math.min(hits.size(), (page - 1) * size);
        JsonArray records = new JsonArray();
        for (JsonObject r : hits.subList(from, Math.min(hits.size(), from + size))) records.add(r);
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("totalPages", (hits.size() + size - 1) / size);
        return data;
    }
}
