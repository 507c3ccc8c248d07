// Stand-in for the clinic's backend servers: the doctor's certification and identity — uploaded files
// (kept, per doctor), the licences and certificates sent for review, the ID card of the real-name check,
// face-verification orders and their verdicts, the bank card for withdrawals and the withdrawals' face check.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static standin.backend.BackendServer.Style.API;

public final class AuthArea implements BackendServer.Area {

    /** Where the uploaded files are served from (UpLoadFile.url = FILE_HOST + storePath). */
    public static final String FILE_HOST = "http://file.clinic-test.example/";
    /** CertificateState the app reads for "submitted, under review" (DoctorCertSateEnum.CERT_IN). */
    public static final int CERT_IN = 3;

    /** One uploaded file as the server keeps it. */
    public static final class Upload {
        public String fileId;
        public String doctorId;
        public String name;
        public String desc;
        public byte[] bytes;
        public String url;
    }

    /** The area's state for one Store. */
    public static final class State {
        /** fileId -> file, in upload order. */
        public final Map<String, Upload> uploads = new LinkedHashMap<>();
        /** The banks a card can be bound at: BankCardRsp {id, bankName}; filled in Seed. */
        final JsonArray banks = new JsonArray();
        /** agreementNo -> doctorId of the face orders issued and not yet judged. */
        final Map<String, String> faceOrders = new HashMap<>();
        /** Doctors whose face does not match their ID card (the face service's verdict). */
        public final Set<String> faceMismatch = new HashSet<>();
        /** The qualification each doctor last sent for the withdrawal check: DoctorInfoChangeRsn
         *  {physicianLicense {images, number, validDate}} as the review reads it back. */
        final Map<String, JsonObject> qualificationEdits = new HashMap<>();
        /** signNo -> doctorId of the withdrawals applied for (on the wallet's web page), each to be signed
         *  after a face check. */
        final Map<String, String> withdrawals = new HashMap<>();
        long next = 1;

        /** The doctor applies for a withdrawal, as the wallet's web page does: its signNo. */
        public String applyWithdrawal(String doctorId) {
            String signNo = "W" + (next++);
            withdrawals.put(signNo, doctorId);
            return signNo;
        }

        /** The files the doctor uploaded, oldest first. */
        public List<Upload> uploadsOf(String doctorId) {
            List<Upload> out = new ArrayList<>();
            for (Upload u : uploads.values()) if (u.doctorId.equals(doctorId)) out.add(u);
            return out;
        }
    }

    private static final Map<Store, State> ALL = new WeakHashMap<>();

    public static State of(Store s) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(s, k -> new State());
        }
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        State st = of(s);

        // DoctorService.upLoadFile / UploadService.upLoadFile multipart {file, desc} -> UpLoadFile {fileId, url, storePath}
        server.route("POST", "api/upload/doctorImage", API, c -> Reply.ok(keep(st, c.doctor(), c, "file")));

        // UploadService.upLoadVideo multipart {file, desc} -> UpLoadFile: the clinic's intro video
        server.route("POST", "api/applet/doctor/upload/video", API, c -> Reply.ok(keep(st, c.doctor(), c, "file")));

        // UploadService.uploadFiles multipart {description, files*} -> [UpLoadFile]
        server.route("POST", "api/upload/doctorMoreImage", API, c -> {
            Store.Doctor d = c.doctor();
            List<Part> parts = parts(c);
            JsonArray out = new JsonArray();
            for (Part p : parts) {
                if ("files".equals(p.name)) out.add(keep(st, d, p, text(parts, "description")));
            }
            if (out.isEmpty()) throw SessionArea.refused("请选择文件");
            return Reply.ok(out);
        });

        // UploadService.uploadFilesByCode multipart {code (folder), files*} -> UploadFilesRsp {fileRespList [{fullPath}]}
        server.route("POST", "api/upload/files", API, c -> {
            Store.Doctor d = c.doctor();
            List<Part> parts = parts(c);
            JsonArray files = new JsonArray();
            for (Part p : parts) {
                if (!"files".equals(p.name)) continue;
                JsonObject f = new JsonObject();
                f.addProperty("fullPath", keep(st, d, p, text(parts, "code")).get("url").getAsString());
                files.add(f);
            }
            if (files.isEmpty()) throw SessionArea.refused("请选择文件");
            JsonObject out = new JsonObject();
            out.add("fileRespList", files);
            return Reply.ok(out);
        });

        // DoctorService.updateLicense UpdateLicense {headPortrait, physicianLicense, professionalTitleProve,
        // physicianCertificate} -> Boolean: the papers go to review (certificateState CERT_IN)
        server.route("POST", "api/applet/doctor/update-license", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject head = obj(c.body, "headPortrait");
            if (!uploaded(st, d, head)) throw SessionArea.refused("请上传头像");
            JsonArray license = images(st, d, obj(c.body, "physicianLicense"));
            if (license.isEmpty()) throw SessionArea.refused("请上传完整的医师执业证");
            JsonArray certificate = images(st, d, obj(c.body, "physicianCertificate"));
            if (certificate.isEmpty()) throw SessionArea.refused("请上传医师资格证照片页");
            d.info.add("headPortrait", head.deepCopy());
            d.info.add("physicianLicense", paper(license, obj(c.body, "physicianLicense")));
            d.info.add("physicianCertificate", paper(certificate, obj(c.body, "physicianCertificate")));
            JsonArray title = images(st, d, obj(c.body, "professionalTitleProve"));
            if (!title.isEmpty()) d.info.add("professionalTitleProve", paper(title, obj(c.body, "professionalTitleProve")));
            d.info.addProperty("certificateState", CERT_IN);
            d.info.addProperty("certificateDesc", "");
            return Reply.ok(true);
        });

        // DoctorService.submitIdCardInfo UploadIDCardReq {idCardImage {images [portrait "1", emblem "2"]}} -> Boolean:
        // the real-name check passes with both sides of the ID card uploaded
        server.route("POST", "api/applet/doctor/submit/idCardInfo", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject card = obj(c.body, "idCardImage");
            JsonArray sides = images(st, d, card);
            if (sides.size() < 2) throw SessionArea.refused("请上传身份证人像面和国徽面照片");
            JsonObject kept = new JsonObject();
            kept.add("images", sides);
            kept.addProperty("number", c.str("idCardNo"));
            kept.addProperty("validDate", "");
            d.info.add("idCard", kept);
            d.info.addProperty("authRealName", true);
            return Reply.ok(true);
        });

        // DoctorService.getFaceId -> FaceInfo {faceId, agreementNo, openApiAppVersion, openApiNonce, openApiSign}:
        // a face order compared against the doctor's ID card, so real-name comes first
        server.route("POST", "api/applet/doctor/getFaceId", API, c -> {
            Store.Doctor d = c.doctor();
            if (!d.info.has("authRealName") || !d.info.get("authRealName").getAsBoolean()) {
                throw SessionArea.refused("请先完成实名认证");
            }
            String order = "FACE" + (st.next++);
            st.faceOrders.put(order, d.id());
            JsonObject data = new JsonObject();
            data.addProperty("faceId", s.randomToken());
            data.addProperty("agreementNo", order);
            data.addProperty("openApiAppVersion", "1.0.0");
            data.addProperty("openApiNonce", s.randomToken());
            data.addProperty("openApiSign", s.randomToken());
            return Reply.ok(data);
        });

        // DoctorService.loadFaceState FaceResult {orderNo} -> {authFaceStatus}: 1 when the face matched
        server.route("POST", "api/applet/doctor/judgeFaceResult", API, c -> {
            Store.Doctor d = c.doctor();
            String owner = st.faceOrders.remove(c.str("orderNo"));
            if (!d.id().equals(owner)) throw SessionArea.refused("认证订单不存在");
            boolean pass = !st.faceMismatch.contains(d.id());
            if (pass) d.info.addProperty("authFaceStatus", true);
            JsonObject data = new JsonObject();
            data.addProperty("authFaceStatus", pass ? 1 : 0);
            return Reply.ok(data);
        });

        // DoctorService.updateDoctorInfo UpdateDoctorProveReq {adminOfficeId, jobTitleId, licenseHospitalId,
        // licensedHospital, physicianLicense {images}, professionalTitleProve, type 2 = qualification} -> Boolean:
        // the practice certificate goes to review (withdrawalVerificationStatus 0 = under review)
        server.route("POST", "api/applet/doctor/reUpdateLicense", API, c -> {
            Store.Doctor d = c.doctor();
            JsonArray pages = images(st, d, obj(c.body, "physicianLicense"));
            if (pages.isEmpty()) throw SessionArea.refused("请上传执业证图片");
            JsonObject edit = new JsonObject();
            edit.add("physicianLicense", paper(pages, obj(c.body, "physicianLicense")));
            st.qualificationEdits.put(d.id(), edit);
            d.info.addProperty("withdrawalVerificationStatus", 0);
            d.info.addProperty("infoEditAuditStatus", 1);
            return Reply.ok(true);
        });

        // DoctorService.getDoctorInfoChangeDetail (GET .../{auditStatus}) -> DoctorInfoChangeRsn: what the doctor
        // last sent for review
        for (int status = 0; status <= 3; status++) {
            server.route("GET", "api/applet/doctor/getInfoEditRecordDetail/" + status, API, c -> {
                JsonObject edit = st.qualificationEdits.get(c.doctor().id());
                if (edit == null) throw SessionArea.refused("没有修改记录");
                return Reply.ok(edit);
            });
        }

        // NewService.appDoctorWithdraw AppDoctorWithdrawReq {doctorId, signNo} -> AppDoctorWithdrawResp {type, url}:
        // the withdrawal is signed after a face check, 1 when the doctor passed one, else 2 with the signing page
        server.route("POST", "api/applet/doctor/withdraw/apply/check", API, c -> {
            Store.Doctor d = c.doctor();
            String signNo = c.str("signNo");
            if (!d.id().equals(st.withdrawals.get(signNo))) throw SessionArea.refused("提现申请不存在");
            boolean faced = d.info.has("authFaceStatus") && d.info.get("authFaceStatus").getAsBoolean();
            JsonObject data = new JsonObject();
            data.addProperty("type", faced ? 1 : 2);
            if (!faced) data.addProperty("url", "http://sign.clinic-test.example/face/" + signNo);
            return Reply.ok(data);
        });

        // DoctorService.getBankList -> [BankCardRsp {id, bankName}]
        server.route("POST", "api/bank-list/list/bank-info", API, c -> {
            c.doctor();
            return Reply.ok(st.banks);
        });

        // DoctorService.bindBankCard UpdateBankCardReq {accountsBank, defaultBank, id = the bank's id, number, bankName}
        // -> String: the doctor's card, read back as DoctorData.bankCard
        server.route("POST", "api/applet/doctor/bank-card/update", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject bank = null;
            for (JsonElement b : st.banks) {
                if (b.getAsJsonObject().get("id").getAsLong() == c.num("id", -1)) bank = b.getAsJsonObject();
            }
            if (bank == null) throw SessionArea.refused("请选择银行");
            String number = c.str("number").trim();
            if (!number.matches("\\d{16,19}")) throw SessionArea.refused("卡号输入错误");
            if (c.str("accountsBank").trim().isEmpty()) throw SessionArea.refused("请填写开户行");
            JsonObject card = new JsonObject();
            card.addProperty("accountsBank", c.str("accountsBank").trim());
            card.addProperty("bankName", bank.get("bankName").getAsString());
            card.addProperty("defaultBank", true);
            card.addProperty("id", bank.get("id").getAsInt());
            card.addProperty("number", number);
            JsonArray cards = new JsonArray();
            cards.add(card);
            d.info.add("bankCard", cards);
            return Reply.ok("绑定成功");
        });
    }

    static void bank(Store s, int id, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("bankName", name);
        of(s).banks.add(b);
    }

    // ---- files --------------------------------------------------------------------------------

    private static JsonObject keep(State st, Store.Doctor d, Call c, String field) {
        List<Part> parts = parts(c);
        for (Part p : parts) {
            if (field.equals(p.name) && p.filename != null) return keep(st, d, p, text(parts, "desc"));
        }
        throw SessionArea.refused("请选择文件");
    }

    private static JsonObject keep(State st, Store.Doctor d, Part p, String desc) {
        if (p.bytes.length == 0) throw SessionArea.refused("文件为空");
        Upload u = new Upload();
        u.fileId = "F" + (st.next++);
        u.doctorId = d.id();
        u.name = p.filename;
        u.desc = desc;
        u.bytes = p.bytes;
        String path = "doctor/" + d.id() + "/" + u.fileId + "/" + p.filename;
        u.url = FILE_HOST + path;
        st.uploads.put(u.fileId, u);
        JsonObject out = new JsonObject();
        out.addProperty("fileId", u.fileId);
        out.addProperty("url", u.url);
        out.addProperty("storePath", path);
        return out;
    }

    /** Whether [image] {key, originalImgUrl} is a file this doctor uploaded. */
    private static boolean uploaded(State st, Store.Doctor d, JsonObject image) {
        String url = str(image, "originalImgUrl");
        for (Upload u : st.uploads.values()) {
            if (u.doctorId.equals(d.id()) && u.url.equals(url)) return true;
        }
        return false;
    }

    /** The images of a paper {images, number, validDate} that name this doctor's uploads. */
    private static JsonArray images(State st, Store.Doctor d, JsonObject paper) {
        JsonArray out = new JsonArray();
        if (!paper.has("images") || !paper.get("images").isJsonArray()) return out;
        for (JsonElement e : paper.getAsJsonArray("images")) {
            if (e.isJsonObject() && uploaded(st, d, e.getAsJsonObject())) out.add(e.deepCopy());
        }
        return out;
    }

    private static JsonObject paper(JsonArray images, JsonObject sent) {
        JsonObject p = new JsonObject();
        p.add("images", images);
        p.addProperty("number", str(sent, "number"));
        p.addProperty("validDate", str(sent, "validDate"));
        return p;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---- multipart/form-data --------------------------------------------------------------------

    private static final class Part {
        String name;
        String filename;
        byte[] bytes;
    }

    private static String text(List<Part> parts, String name) {
        for (Part p : parts) if (name.equals(p.name)) return new String(p.bytes, StandardCharsets.UTF_8);
        return "";
    }

    /** The parts of a multipart/form-data body (boundary from the Content-Type header). */
    private static List<Part> parts(Call c) {
        List<Part> out = new ArrayList<>();
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return out;
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps every byte to one char, so offsets in the text are offsets in the bytes
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = body.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (body.startsWith("--", start)) break;
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            Part p = new Part();
            for (String line : body.substring(start, headersEnd).split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                p.name = attribute(line, "name");
                p.filename = attribute(line, "filename");
            }
            p.bytes = java.util.Arrays.copyOfRange(c.raw, headersEnd + 4, next);
            if (p.filename != null) {
                p.filename = new String(p.filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            out.add(p);
            pos = next + 2;
        }
        return out;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }
}
