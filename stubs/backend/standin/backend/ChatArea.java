// Stand-in for the clinic's backend servers: what the messages tab and the chat with a patient ask for — the
// accepting-consultations switch, the doctor's assistant, the black list, the consultation order of a chat
// (info, accept, finish), the fee of a consultation (special fee, free, refund, toll tip), referral and the
// masked number for calling the patient, the room of a video call, reporting a patient and sending the
// assistant's card.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

final class ChatArea implements BackendServer.Area {

    private BackendServer server;
    /** Patients whose path-named routes (casebook flag, conversation detail) are registered. */
    private final Set<Long> routedPatients = new HashSet<>();
    /** Masked numbers by doctor mobile and patient. */
    private final java.util.Map<String, String> privacyNumbers = new java.util.HashMap<>();
    /** Video-call rooms handed out: room -> "caller->callee". */
    private final java.util.Map<Integer, String> rooms = new java.util.HashMap<>();
    /** Patients reported by doctors: {doctorId, patientId, time}. */
    private final List<JsonObject> reports = new ArrayList<>();

    @Override
    public void register(BackendServer server) {
        this.server = server;
        Store s = server.store();
        Ledger l = Ledger.of(s);

        // ---- accepting consultations ----

        // DoctorService.setReceptionStatus {online} -> Boolean: true once stored (HomeFragment moves its
        // switch only on true)
        server.route("POST", "api/applet/doctor/setReceptionStatus", API, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            if (!c.body.has("online")) throw SessionArea.refused("online 不能为空");
            b.accepting = c.bool("online", b.accepting);
            return Reply.ok(true);
        });

        // DoctorService.switchInquiryStatus -> Boolean: flips the switch, answers the new state
        server.route("POST", "api/applet/doctor/updateReceptionStatus", API, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            b.accepting = !b.accepting;
            return Reply.ok(b.accepting);
        });

        // ---- the doctor's assistant ----

        // DoctorService.getNurseInfo -> the assistant assigned to the doctor {nurseId, nurseName,
        // nurseAvatarUrl, exclusive, groupId}; null data when none is assigned
        server.route("POST", "api/nurse/doctor-current-nurse/info", API, c -> {
            Store.Doctor d = c.doctor();
            Ledger.Book b = l.book(d.id());
            if (b.nurse == null) return Reply.ok(null);
            JsonObject data = b.nurse.deepCopy();
            data.addProperty("groupId", serviceGroup(d, b));
            return Reply.ok(data);
        });

        // BackendTask.getNurseInfo / HomeFragment (GET api/nurse/assignment) -> NurseInfo {nurseName,
        // nurseAvatarUrl, exclusive}; null data when none is assigned
        server.route("GET", "api/nurse/assignment", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            return Reply.ok(b.nurse);
        });

        // DoctorService.connectNurse / BackendTask.getNurse -> ConnectNurse {status, groupId, groupName}:
        // opens a session with the assistant in the doctor's service group (status 1)
        server.route("POST", "api/nurse/service/get", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            Ledger.Book b = l.book(d.id());
            if (b.nurse == null) throw SessionArea.refused("暂无可联系的助理");
            serviceGroup(d, b);
            b.nurseSession = 1;
            JsonObject data = new JsonObject();
            data.addProperty("status", b.nurseSession);
            data.addProperty("groupId", b.serviceGroupId);
            data.addProperty("groupName", b.serviceGroupName);
            return Reply.ok(data);
        });

        // DoctorService.connectState -> ConnectState {status}: 0 never connected, 1 connected, 4 ended
        server.route("POST", "api/nurse/doctor-final/conversation", API, c -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", l.book(c.doctor().id()).nurseSession);
            return Reply.ok(data);
        });

        // DoctorService.getNurseLastChat / BackendTask.getNurseDetail -> the newest message of the assistant
        // chat {groupId, nurseName, content, msgTime, unreadCount}
        server.route("POST", "api/nurse/service/detail", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            Ledger.Book b = l.book(d.id());
            JsonObject data = new JsonObject();
            data.addProperty("groupId", serviceGroup(d, b));
            data.addProperty("nurseName", b.nurse == null ? "" : b.nurse.get("nurseName").getAsString());
            JsonObject last = b.nurseChat.isEmpty() ? null : b.nurseChat.get(b.nurseChat.size() - 1);
            data.addProperty("content", last == null ? "" : last.get("text").getAsString());
            data.addProperty("msgTime", last == null ? "" : last.get("time").getAsString());
            data.addProperty("unreadCount", b.nurseChat.size());
            return Reply.ok(data);
        });

        // DoctorService.callNurse / BackendTask.getDoctorGroupId -> {groupId} of the doctor's service group
        server.route("POST", "api/applet/doctor/getDoctorGroupId", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            JsonObject data = new JsonObject();
            data.addProperty("groupId", serviceGroup(d, l.book(d.id())));
            return Reply.ok(data);
        });

        // ---- black list ----

        // DoctorService.blackPatient {patientId, pullBlackPatient, blockRemark} -> Int: how many patients
        // are on the doctor's black list now
        server.route("POST", "api/applet/doctor/pullBlack", API, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ownPatient(s, d, c.str("patientId"));
            Ledger.Book b = l.book(d.id());
            if (c.bool("pullBlackPatient", true)) b.blackList.put(p.id(), c.str("blockRemark"));
            else b.blackList.remove(p.id());
            return Reply.ok(b.blackList.size());
        });

        // ---- the consultation of a chat ----

        // PatientService.getEnquiryInfo {enquiryId = the patient's id, prescriptionNo, doctorId} -> EnquiryInfo
        // of the newest order between doctor and patient (status -1 when there is none)
        server.route("POST", "api/applet/doctor/enquiry-patient/detail", API, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ownPatient(s, d, c.str("enquiryId"));
            routePatients(s, l);
            return Reply.ok(enquiryInfo(s, l, d, p, l.latestEnquiry(d.id(), p.id())));
        });

        // PatientService.getPatientInfo / BackendTask.getPatientInfo {patientId} -> PatientInfo (also of the patient
        // of a collaboration group the doctor joined)
        server.route("POST", "api/applet/doctor/patient/detail", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = CollaborationArea.Groups.of(s).patient(s, d, c.str("patientId"));
            routePatients(s, l);
            Ledger.Enquiry e = l.latestEnquiry(d.id(), p.id());
            List<Store.Patient> account = s.accountOf(p);
            String holder = String.valueOf(account.get(0).id());   // the login user of the patient's account
            JsonObject data = new JsonObject();
            data.addProperty("enquiryId", String.valueOf(p.id()));
            data.addProperty("loginUserId", holder);
            data.addProperty("realName", str(p.info, "patientName"));
            data.addProperty("nickName", str(p.info, "patientName"));
            data.addProperty("mobile", str(p.info, "patientMobile"));
            data.addProperty("gender", p.info.has("gender") ? p.info.get("gender").getAsInt() : 0);
            data.addProperty("age", p.info.has("age") ? p.info.get("age").getAsInt() : 0);
            data.addProperty("authentication", p.info.get("authentication").getAsBoolean());
            data.addProperty("healthAuthStatus", p.info.has("healthAuthStatus") ? p.info.get("healthAuthStatus").getAsInt() : 0);
            data.addProperty("patientNote", str(p.info, "patientNote"));
            data.addProperty("headPortrait", str(p.info, "headPortrait"));
            data.addProperty("hasOpenRx", false);
            data.addProperty("insuranceFlag", p.info.get("insuranceFlag").getAsBoolean());
            data.addProperty("insuranceFixPointFlag", p.info.get("insuranceFixPointFlag").getAsBoolean());
            data.addProperty("chronicDiseasesFlag", p.info.get("chronicDiseasesFlag").getAsBoolean());
            data.addProperty("blackListed", l.book(d.id()).blackList.containsKey(p.id()));
            data.addProperty("inquiryStatus", e == null ? Ledger.NO_ENQUIRY : e.status);
            JsonArray items = new JsonArray();   // InqPatientInfo: the patients of the patient's account
            for (Store.Patient m : account) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", String.valueOf(m.id()));
                item.addProperty("loginUserId", holder);
                item.addProperty("loginUserRela", m.loginUserRela);
                item.addProperty("realName", str(m.info, "patientName"));
                item.addProperty("nickName", str(m.info, "patientName"));
                item.addProperty("mobile", str(m.info, "patientMobile"));
                item.addProperty("gender", m.info.has("gender") ? m.info.get("gender").getAsInt() : 0);
                item.addProperty("age", m.info.has("age") ? m.info.get("age").getAsInt() : 0);
                item.addProperty("idCard", str(m.info, "idCard"));
                items.add(item);
            }
            data.add("inquiryPatientItemList", items);
            return Reply.ok(data);
        });

        // DoctorService.refreshPoint ?patientId (刷新 in the Western and herb editors) -> Boolean: whether the
        // patient's insurance fixed point is registered (insuranceFixPointFlag, as the patient detail answers it)
        server.route("GET", "api/doctor/insurance/getFixPoint", API, c -> {
            Store.Patient p = CollaborationArea.Groups.of(s).patient(s, c.doctor(), c.str("patientId"));
            return Reply.ok(p.info.get("insuranceFixPointFlag").getAsBoolean());
        });

        // DoctorService.getEnquiryOrderReception {orderNo} -> {orderNo, receiveDoctorId}
        server.route("POST", "api/applet/enquiry/order/detail", API, c -> {
            Ledger.Enquiry e = ownEnquiry(l, c.doctor(), c.str("orderNo"));
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", e.orderNo);
            if (e.receiveDoctorId != null) data.addProperty("receiveDoctorId", Long.parseLong(e.receiveDoctorId));
            return Reply.ok(data);
        });

        // BackendTask.getReceive {inquiryNo, free}: the doctor accepts a waiting consultation (free: waives
        // the fee) -> the order
        server.route("POST", "api/applet/enquiry/order/inquiry/receive", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            Ledger.Enquiry e = ownEnquiry(l, d, c.str("inquiryNo"));
            if (e.status != Ledger.WAITING) throw SessionArea.refused("该问诊不是待接诊状态");
            e.status = Ledger.IN_SERVICE;
            e.receiveDoctorId = d.id();
            if (c.bool("free", false)) e.actualPrice = 0;
            return Reply.ok(orderJson(s, e));
        });

        // DoctorService.diagnosisFinish / BackendTask.setPatientFinish {orderNo} -> {orderNo, status, closeTime}
        server.route("POST", "api/applet/enquiry/order/finish", LEGACY, c -> {
            Ledger.Enquiry e = ownEnquiry(l, c.doctor(), c.str("orderNo"));
            if (e.status != Ledger.IN_SERVICE && e.status != Ledger.WAITING) {
                throw SessionArea.refused("该问诊已结束");
            }
            e.status = Ledger.FINISHED;
            e.closeAt = s.now();
            return Reply.ok(orderJson(s, e));
        });

        // DoctorService.convertGroupConversation HomeConversationBean.DataDTO -> the conversation as a group
        // conversation (conversationID the IM group "GROUP{patientId}@{doctorId}", opened as the doctor's
        // collaboration group; the doctor's conversation with the patient is opened if it is not there yet)
        server.route("POST", "api/message/convert/group/conversation", API, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ownPatient(s, d, c.str("patientId"));
            Store.Conversation conv = s.openConversation(d.id(), p.id());
            conv.type = "GROUP";
            CollaborationArea.Groups.of(s).open(d, p);
            JsonObject data = c.body.deepCopy();
            data.addProperty("patientId", p.id());
            data.addProperty("doctorId", Long.parseLong(d.id()));
            data.addProperty("conversationID", "GROUP" + p.id() + "@" + d.id());   // the group's IM id, as the chat opens it
            data.addProperty("type", "GROUP");
            data.addProperty("conversationName", str(p.info, "patientName"));
            return Reply.ok(data);
        });

        // ---- calling the patient ----

        // BackendTask.callPhone {patientId, doctorMobile} -> PhoneData {bindNum}: the masked number that
        // links the doctor's mobile with the patient's (the same binding on later calls)
        server.route("POST", "api/privacy-call/get", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ownPatient(s, d, c.str("patientId"));
            String mobile = c.str("doctorMobile");
            if (mobile == null || mobile.isEmpty()) throw SessionArea.refused("请先绑定手机号");
            String key = mobile + "-" + p.id();
            synchronized (privacyNumbers) {
                if (!privacyNumbers.containsKey(key)) {
                    privacyNumbers.put(key, String.format("0571%08d", 10000000 + privacyNumbers.size() + 1));
                }
                JsonObject data = new JsonObject();
                data.addProperty("bindNum", privacyNumbers.get(key));
                return Reply.ok(data);
            }
        });

        // DoctorService.getRoomId ?callerId&calleeId -> Int: a new video-call room for the doctor and the patient
        server.route("GET", "api/trtc/getRoomId", API, c -> {
            Store.Doctor d = c.doctor();
            if (!d.id().equals(c.str("callerId"))) throw SessionArea.refused("主叫不是当前医生");
            Store.Patient p = ownPatient(s, d, c.str("calleeId"));
            synchronized (rooms) {
                int room = 100000 + rooms.size() + 1;
                rooms.put(room, d.id() + "->" + p.id());
                return Reply.ok(room);
            }
        });

        // BackendTask.setReport ?patientId: the doctor reports the patient to the platform's service staff
        server.route("GET", "api/applet/doctor/feekback", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ownPatient(s, d, c.str("patientId"));
            JsonObject report = new JsonObject();
            report.addProperty("doctorId", d.id());
            report.addProperty("patientId", p.id());
            report.addProperty("time", s.now());
            synchronized (reports) {
                reports.add(report);
            }
            return Reply.ok(null);
        });

        // ---- fees of a consultation ----

        // DoctorService.adjustInquiryFee / URLConfig.specificInquiryFeeAdjust {allPatient (1 = every
        // patient), inquiryFee, patientIdList, sendSetMsgRemind, reason, automaticRefund} -> String:
        // stores the special fee of the patients, within the allowed range (the inquiry-fee-range route);
        // their waiting orders take the new fee, automaticRefund pays back what an order in service was
        // charged above it
        server.route("POST", "api/applet/doctor/specificInquiryFee/adjust", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            Ledger.Book b = l.book(d.id());
            double fee = dec(c, "inquiryFee");
            double min = l.feeRange.get("minPrice").getAsDouble();
            double max = l.feeRange.get("maxPrice").getAsDouble();
            if (fee < min || fee > max) throw SessionArea.refused("价格需在" + money(min) + "-" + money(max) + "之间");
            List<Store.Patient> targets = new ArrayList<>();
            if (c.num("allPatient", 0) == 1 && ids(c, "patientIdList").isEmpty()) {
                targets.addAll(s.patientsOf(d.id(), false));
            } else {
                for (String id : ids(c, "patientIdList")) targets.add(ownPatient(s, d, id));
            }
            if (targets.isEmpty()) throw SessionArea.refused("请选择患者");
            boolean refund = c.bool("automaticRefund", false);
            for (Store.Patient p : targets) {
                b.specialFees.put(p.id(), fee);
                p.info.addProperty("registrationFee", amount(fee));
                for (Ledger.Enquiry e : l.enquiries) {
                    if (!e.doctorId.equals(d.id()) || e.patientId != p.id()) continue;
                    if (e.status == Ledger.WAITING) {
                        e.registrationFee = fee;
                        e.actualPrice = fee;
                    } else if (e.status == Ledger.IN_SERVICE && refund && e.actualPrice > fee) {
                        e.refunded += e.actualPrice - fee;
                        e.actualPrice = fee;
                    }
                }
                if (c.bool("sendSetMsgRemind", false)) {
                    l.send(d.id(), p.id(), "feeRemind", "医生已将您的问诊费调整为" + money(fee) + "元");
                }
            }
            return Reply.ok("调整成功");
        });

        // DoctorService.inquiryFree {inquiryNo, patientId, inquiryFee, type}: this consultation costs the
        // patient nothing (or inquiryFee when given) -> {orderNo, actualPrice, refundAmount}
        server.route("POST", "api/applet/enquiry/order/flowWindow/inquiryStartConv", API, c -> {
            Ledger.Enquiry e = ownEnquiry(l, c.doctor(), c.str("inquiryNo"));
            double price = c.body.has("inquiryFee") && !c.body.get("inquiryFee").isJsonNull() ? dec(c, "inquiryFee") : 0;
            double back = Math.max(0, e.actualPrice - price);
            e.refunded += back;
            e.actualPrice = price;
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", e.orderNo);
            data.addProperty("actualPrice", e.actualPrice);
            data.addProperty("refundAmount", back);
            return Reply.ok(data);
        });

        // DoctorService.noInquiryStartConv {inquiryNo, patientId, inquiryFee, enquirySource}: the patient has
        // no open consultation; the doctor starts a free one -> {orderNo, status}
        server.route("POST", "api/applet/enquiry/order/flowWindow/noInquiryStartConv", API, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ownPatient(s, d, c.str("patientId"));
            Ledger.Enquiry e = l.latestEnquiry(d.id(), p.id());
            if (e == null || (e.status != Ledger.WAITING && e.status != Ledger.IN_SERVICE)) {
                e = l.placeEnquiry(d.id(), p.id(), Ledger.IN_SERVICE);
                e.receiveDoctorId = d.id();
                e.registrationFee = 0;
                e.actualPrice = 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", e.orderNo);
            data.addProperty("status", e.status);
            return Reply.ok(data);
        });

        // DoctorService.refundFee {inquiryNo, patientId, inquiryFee, orderStatus}: pays the patient back
        // (down to inquiryFee when given, else all); orderStatus 0 also makes the order free of charge
        // -> {orderNo, refundAmount, actualPrice}
        server.route("POST", "api/applet/enquiry/order/flowWindow/refund", API, c -> {
            Ledger.Enquiry e = ownEnquiry(l, c.doctor(), c.str("inquiryNo"));
            double keep = c.body.has("inquiryFee") && !c.body.get("inquiryFee").isJsonNull() ? dec(c, "inquiryFee") : 0;
            if (e.actualPrice <= 0) throw SessionArea.refused("该问诊没有可退的费用");
            double back = Math.max(0, e.actualPrice - keep);
            e.refunded += back;
            e.actualPrice -= back;
            if (c.num("orderStatus", -1) == 0) e.actualPrice = 0;
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", e.orderNo);
            data.addProperty("refundAmount", back);
            data.addProperty("actualPrice", e.actualPrice);
            return Reply.ok(data);
        });

        // DoctorService.sendTollTipMsg ?patientId: sends the patient the "buying drugs needs a paid
        // consultation" tip -> {patientId, inquiryFee}
        server.route("GET", "api/applet/enquiry/order/buyDrugInquirySendMsg", API, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ownPatient(s, d, c.str("patientId"));
            double fee = l.feeFor(d.id(), p.id());
            l.send(d.id(), p.id(), "tollTip", "购药需先发起问诊，问诊费" + money(fee) + "元");
            JsonObject data = new JsonObject();
            data.addProperty("patientId", String.valueOf(p.id()));
            data.addProperty("inquiryFee", fee);
            return Reply.ok(data);
        });

        // ---- referral ----

        // DoctorService.transfer {param = orderNo} -> ReferRsp {assignDrId, assignDrName}: the certified
        // doctor (not this one) with the fewest open consultations takes the referral
        server.route("POST", "api/applet/enquiry/order/refer", API, c -> {
            Store.Doctor d = c.doctor();
            ownEnquiry(l, d, c.str("param"));
            Store.Doctor best = null;
            int bestLoad = Integer.MAX_VALUE;
            for (Store.Doctor other : s.doctors.values()) {
                if (other == d || other.info.get("certificateState").getAsInt() != 2) continue;
                int load = 0;
                for (Ledger.Enquiry e : l.enquiries) {
                    if (e.doctorId.equals(other.id()) && (e.status == Ledger.WAITING || e.status == Ledger.IN_SERVICE)) load++;
                }
                if (load < bestLoad) {
                    best = other;
                    bestLoad = load;
                }
            }
            if (best == null) throw SessionArea.refused("暂无可转诊的医生");
            JsonObject data = new JsonObject();
            data.addProperty("assignDrId", best.id());
            data.addProperty("assignDrName", name(best));
            return Reply.ok(data);
        });

        // DoctorService.generateRefer {param1 = assignDrId, param2 = orderNo} -> Boolean: the patient gets a
        // waiting consultation with the assigned doctor; this one ends
        server.route("POST", "api/applet/enquiry/order/referGenerateInquiryOrder", API, c -> {
            Store.Doctor d = c.doctor();
            Ledger.Enquiry e = ownEnquiry(l, d, c.str("param2"));
            Store.Doctor to = s.doctorById(c.str("param1"));
            if (to == null || to == d) throw SessionArea.refused("转诊医生不存在");
            Store.Patient p = s.patient(e.patientId);
            Store.Patient there = null;
            for (Store.Patient x : s.patientsOf(to.id(), false)) {
                if (str(x.info, "patientMobile").equals(str(p.info, "patientMobile"))) there = x;
            }
            if (there == null) {
                there = s.bindPatient(to.id(), str(p.info, "patientName"), p.letter, str(p.info, "patientMobile"));
            }
            l.placeEnquiry(to.id(), there.id(), Ledger.WAITING).referredFrom = e.orderNo;
            e.status = Ledger.FINISHED;
            e.closeAt = s.now();
            return Reply.ok(true);
        });

        routePatients(s, l);
    }

    /**
     * Routes named by a patient in the path: DoctorService.getClinicRecord (api/casebook/flag/{patientId})
     * and DoctorService.getEnquiryConversationDetail (api/message/enquiryConversationDetail/{conversationId},
     * conversation "c2c_"/"group_" + patientId). The server matches whole paths, so they are registered for
     * each patient the server knows — at start and again whenever a chat asks for a patient.
     */
    private void routePatients(Store s, Ledger l) {
        for (Store.Patient p : new ArrayList<>(s.patients.values())) {
            if (!routedPatients.add(p.id())) continue;
            final long pid = p.id();
            // -> Int: the patient's medical-record flag, the number of finished consultations with this
            // doctor
            server.route("GET", "api/casebook/flag/" + pid, API, c -> {
                Store.Doctor d = c.doctor();
                ownPatient(s, d, String.valueOf(pid));
                int n = 0;
                for (Ledger.Enquiry e : l.enquiries) {
                    if (e.doctorId.equals(d.id()) && e.patientId == pid && e.status == Ledger.FINISHED) n++;
                }
                return Reply.ok(n);
            });
            // DoctorService.sendNurseCard (api/nurse/send/nurse-card/{patientId}/{doctorId}) -> Boolean: the
            // server sends the doctor's assistant's business card into the patient's chat
            for (Store.Doctor each : new ArrayList<>(s.doctors.values())) {
                final String did = each.id();
                server.route("GET", "api/nurse/send/nurse-card/" + pid + "/" + did, API, c -> {
                    Store.Doctor d = c.doctor();
                    if (!d.id().equals(did)) throw SessionArea.refused("只能发送自己助理的名片");
                    ownPatient(s, d, String.valueOf(pid));
                    Ledger.Book b = l.book(d.id());
                    if (b.nurse == null) throw SessionArea.refused("暂无助理");
                    l.send(d.id(), pid, "nurseCard", str(b.nurse, "nurseName"));
                    return Reply.ok(true);
                });
            }
            for (String prefix : new String[]{"c2c_", "group_"}) {
                // -> EnquiryConversationDetail {conversationName, memberInfoList, isSelfEmployedDoctorProxyOpenRxEnabled}
                server.route("GET", "api/message/enquiryConversationDetail/" + prefix + pid, API, c -> {
                    Store.Doctor d = c.doctor();
                    Store.Patient patient = ownPatient(s, d, String.valueOf(pid));
                    JsonObject data = new JsonObject();
                    data.addProperty("conversationName", str(patient.info, "patientName"));
                    JsonArray members = new JsonArray();
                    members.add(member(d.id(), name(d), "", "医生"));
                    members.add(member(String.valueOf(pid), str(patient.info, "patientName"),
                            str(patient.info, "headPortrait"), "患者"));
                    Ledger.Book b = l.book(d.id());
                    Store.Conversation conv = s.conversation(d.id(), pid);
                    if (b.nurse != null && conv != null && "GROUP".equals(conv.type)) {
                        members.add(member(b.nurse.get("nurseId").getAsString(), b.nurse.get("nurseName").getAsString(),
                                str(b.nurse, "nurseAvatarUrl"), "助理"));
                    }
                    data.add("memberInfoList", members);
                    data.addProperty("isSelfEmployedDoctorProxyOpenRxEnabled", false);
                    return Reply.ok(data);
                });
            }
        }
    }

    private static JsonObject member(String id, String name, String head, String tag) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", id);
        m.addProperty("userName", name);
        m.addProperty("userGroupNickName", name);
        m.addProperty("headImg", head);
        m.addProperty("userTag", tag);
        return m;
    }

    private static JsonObject enquiryInfo(Store s, Ledger l, Store.Doctor d, Store.Patient p, Ledger.Enquiry e) {
        JsonObject o = new JsonObject();
        o.addProperty("patientId", String.valueOf(p.id()));
        o.addProperty("orderNo", e == null ? "" : e.orderNo);
        o.addProperty("status", e == null ? Ledger.NO_ENQUIRY : e.status);
        o.addProperty("realName", str(p.info, "patientName"));
        o.addProperty("nickName", str(p.info, "patientName"));
        o.addProperty("mobile", str(p.info, "patientMobile"));
        o.addProperty("gender", p.info.has("gender") ? p.info.get("gender").getAsString() : "0");
        o.addProperty("age", p.info.has("age") ? p.info.get("age").getAsInt() : 0);
        o.addProperty("month", 0);
        o.addProperty("headPortrait", str(p.info, "headPortrait"));
        o.addProperty("actualPrice", e == null ? 0 : e.actualPrice);
        o.addProperty("registrationFee", e == null ? 0 : e.registrationFee);
        o.addProperty("currentRegisFee", l.feeFor(d.id(), p.id()));
        // a drug-buying consultation (inquiryType 1) asks for a prescription: 2 ("开方"), else 0
        o.addProperty("buyDrugsRequireType", e != null && e.inquiryType == 1 ? 2 : 0);
        o.addProperty("startTime", e == null ? "" : s.format(e.startAt));
        o.addProperty("timeToWaitInquiryAutoCancel", 0);
        o.addProperty("phoneSituation", e == null ? 0 : e.phoneSituation);
        o.addProperty("videoSituation", e == null ? 0 : e.videoSituation);
        if (e != null && e.closesAt() > 0) o.addProperty("closeTime", s.format(e.closesAt()));
        o.addProperty("authentication", p.info.get("authentication").getAsBoolean());
        o.add("tagList", new JsonArray());
        o.add("patientTagList", new JsonArray());
        return o;
    }

    private static JsonObject orderJson(Store s, Ledger.Enquiry e) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", e.orderNo);
        o.addProperty("status", e.status);
        o.addProperty("actualPrice", e.actualPrice);
        o.addProperty("refundAmount", e.refunded);
        o.addProperty("closeTime", e.closesAt() > 0 ? s.format(e.closesAt()) : "");
        return o;
    }

    /** The doctor's service group with the assistant, made (and named in the IM server) on first use. */
    static String serviceGroup(Store.Doctor d, Ledger.Book b) {
        if (b.serviceGroupId == null) {
            b.serviceGroupId = "GROUPNURSE" + d.id();
            b.serviceGroupName = name(d) + "的助理服务群";
            V2TIMManager.getInstance().serverNameGroup(b.serviceGroupId, b.serviceGroupName);
        }
        return b.serviceGroupId;
    }

    // ---- shared helpers (also used by the other areas of this group) ----

    /** The doctor's own (bound, not removed) patient with this id; refuses otherwise. */
    static Store.Patient ownPatient(Store s, Store.Doctor d, String id) {
        Store.Patient p = null;
        try {
            p = s.patient(Long.parseLong(id.trim()));
        } catch (NumberFormatException ignored) {
            // falls through to the refusal
        }
        if (p == null || p.removed || !p.doctorId.equals(d.id())) throw SessionArea.refused("患者不存在");
        return p;
    }

    static Ledger.Enquiry ownEnquiry(Ledger l, Store.Doctor d, String orderNo) {
        Ledger.Enquiry e = l.enquiry(orderNo);
        if (e == null || !e.doctorId.equals(d.id())) throw SessionArea.refused("问诊单不存在");
        return e;
    }

    /** A money value sent as number or text; refuses text that is not a number. */
    static double dec(Call c, String key) {
        String v = c.str(key).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw SessionArea.refused("请输入正确的金额");
        }
    }

    /** Whole amounts as integers (PatientListBean reads registrationFee as Integer). */
    static Number amount(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }

    /** "20" for whole amounts, "20.5" otherwise. */
    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** A list of ids sent as a JSON array, or as its text (form bodies), or comma-separated. */
    static List<String> ids(Call c, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = c.body.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) {
            String t = e.getAsString().trim();
            if (t.startsWith("[")) {
                e = JsonParser.parseString(t);
            } else {
                for (String part : t.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
                return out;
            }
        }
        for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String name(Store.Doctor d) {
        String n = str(d.info, "realName");
        return n.isEmpty() ? str(d.info, "nickname") : n;
    }
}
