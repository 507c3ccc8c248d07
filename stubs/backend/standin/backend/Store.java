// Stand-in for the clinic's backend servers: the server's in-memory state (accounts, sessions, SMS codes,
// patients, conversations, releases, start-up settings, received events). Handlers and tests share it; all
// access goes through this object's monitor. The initial state is in Seed.
package standin.backend;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static final long SMS_CODE_TTL_MS = 5 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private long clockOffset;
    private long nextDoctorId = 10001;
    private long nextPatientId = 20001;
    private long version;

    final Map<String, Doctor> doctors = new LinkedHashMap<>();          // userId -> doctor
    final Map<String, String> sessions = new HashMap<>();               // token -> userId
    final Map<String, String> supersededTokens = new HashMap<>();       // token -> userId
    final Map<String, SmsCode> smsCodes = new HashMap<>();              // mobile -> last code sent
    final List<String[]> smsOutbox = new ArrayList<>();                 // {mobile, text}
    final Map<Long, Patient> patients = new LinkedHashMap<>();          // patientId -> patient
    final List<Conversation> conversations = new ArrayList<>();
    final List<JsonObject> releases = new ArrayList<>();                // oldest first
    final List<JsonObject> events = new ArrayList<>();                  // event-upload bodies
    public final Map<String, String> platformLogins = new HashMap<>();  // qrCodeId -> userId who confirmed the web login
    /** WelcomeData: displayTime (s), imageUrl, linkUrl, title. */
    final JsonObject welcomePage = new JsonObject();
    /** Config: enableBuryingPoint. */
    final JsonObject appConfig = new JsonObject();

    // ---- entities ------------------------------------------------------------------------------

    public static final class Doctor {
        /** The profile as the app reads it (DoctorData field names). */
        public final JsonObject info = new JsonObject();
        /** The clinic page as the app reads it (ClinicDetail field names), without the counted fields. */
        public final JsonObject clinic = new JsonObject();
        /** Device info of the last start-up report. */
        public JsonObject device;
        String password;
        String token;
        public boolean online;
        public long lastOnlineAt;
        public boolean gray;
        /** Patient changes up to this version were delivered by the last patient-list pull. */
        long pulledVersion;
        String qrContent;
        long qrExpiresAt;
        String qrPng;

        public String id() {
            return info.get("userId").getAsString();
        }

        public String mobile() {
            return info.get("mobile").getAsString();
        }
    }

    public static final class Patient {
        /** The list item as the app reads it (PatientListBean patient field names). */
        public final JsonObject info = new JsonObject();
        public String letter;
        public String doctorId;
        public long boundAt;
        public boolean removed;
        /** Bound since the doctor last looked at the new-patient list. */
        public boolean newUnread;
        /** The holder of the patient account this patient is a family member under; null: the patient holds it. */
        public Patient holder;
        /** The patient's relation to the account's holder (loginUserRela: 1 the holder, 2 parent, 3 spouse, 4 child). */
        public int loginUserRela = 1;
        long version;

        public long id() {
            return info.get("patientId").getAsLong();
        }
    }

    public static final class Conversation {
        public String doctorId;
        public long patientId;
        /** "C2C" or "GROUP" (IM conversation type). */
        public String type = "C2C";
        public int unreadCount;
        public String lastText = "";
        /** Seconds. */
        public long msgTime;
    }

    static final class SmsCode {
        String mobile;
        String code;
        String token;
        long expiresAt;
    }

    // ---- clock ---------------------------------------------------------------------------------

    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Moves the server's clock forward (expiry of codes and QR codes). */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    public String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    synchronized long nextVersion() {
        return ++version;
    }

    synchronized long currentVersion() {
        return version;
    }

    String randomToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    int randomDigits(int n) {
        int bound = 1;
        for (int i = 0; i < n; i++) bound *= 10;
        return random.nextInt(bound);
    }

    // ---- accounts and sessions -----------------------------------------------------------------

    /** A new account as a fresh sign-up holds it: not yet certified (CERT_INIT = 4), nickname = mobile. */
    public synchronized Doctor registerDoctor(String mobile, String password) {
        Doctor d = new Doctor();
        String id = String.valueOf(nextDoctorId++);
        d.info.addProperty("userId", id);
        d.info.addProperty("mobile", mobile);
        d.info.addProperty("nickname", mobile);
        d.info.addProperty("realName", "");
        d.info.addProperty("certificateState", 4);
        d.info.addProperty("certificateDesc", "");
        d.info.addProperty("certificateTime", "");
        d.info.addProperty("cloudDiagnose", true);
        d.info.addProperty("clinicOpenStatus", 0);
        d.info.addProperty("generalDoctor", false);
        d.clinic.addProperty("name", "");
        d.clinic.addProperty("textIntro", "");
        d.clinic.addProperty("openImport", false);
        d.clinic.addProperty("notWithdrawnPoint", 0);
        d.clinic.addProperty("freezeScore", 0);
        d.clinic.addProperty("monthPoint", 0);
        d.clinic.addProperty("familyDoctorService", false);
        d.clinic.addProperty("registrationFee", "0");
        d.clinic.addProperty("defaultPrescriptionType", 1);
        d.password = password;
        doctors.put(id, d);
        return d;
    }

    public synchronized Doctor doctorById(String userId) {
        return doctors.get(userId);
    }

    public synchronized Doctor doctorByMobile(String mobile) {
        for (Doctor d : doctors.values()) {
            if (d.mobile().equals(mobile)) return d;
        }
        return null;
    }

    boolean passwordMatches(Doctor d, String password) {
        return d.password != null && !d.password.isEmpty() && d.password.equals(password);
    }

    /** Issues a new login token; the doctor's previous token stops working (one device at a time). */
    public synchronized String issueSession(Doctor d) {
        if (d.token != null) {
            sessions.remove(d.token);
            supersededTokens.put(d.token, d.id());
        }
        d.token = randomToken();
        sessions.put(d.token, d.id());
        return d.token;
    }

    /** A login as the login endpoints answer it: {token, userSig, userId}. */
    public synchronized String[] signIn(String mobile) {
        Doctor d = doctorByMobile(mobile);
        return new String[]{issueSession(d), userSigFor(d), d.id()};
    }

    /** IM login ticket for the doctor's IM account (the IM id is the doctor's userId). */
    String userSigFor(Doctor d) {
        return "sig_" + d.id() + "_" + randomToken();
    }

    public synchronized Doctor doctorForToken(String token) {
        String id = token == null || token.isEmpty() ? null : sessions.get(token);
        if (id == null) {
            if (token != null && supersededTokens.containsKey(token)) {
                throw new BackendServer.Refusal(Reply.SESSION_INVALID, "您的账号已在其他设备登录，请重新登录");
            }
            throw new BackendServer.Refusal(Reply.SESSION_INVALID, "登录已失效，请重新登录");
        }
        return doctors.get(id);
    }

    // ---- SMS codes -----------------------------------------------------------------------------

    /** Sends a new 6-digit code to the mobile (kept in the outbox); returns the request token that the
     *  code login must carry. */
    synchronized String sendVerifyCode(String mobile) {
        SmsCode c = new SmsCode();
        c.mobile = mobile;
        c.code = String.format("%06d", randomDigits(6));
        c.token = randomToken();
        c.expiresAt = now() + SMS_CODE_TTL_MS;
        smsCodes.put(mobile, c);
        smsOutbox.add(new String[]{mobile, "您的验证码是" + c.code + "，5分钟内有效。"});
        return c.token;
    }

    /** The code in the last SMS sent to this mobile, or null (what the doctor reads on the phone). */
    public synchronized String lastSmsCode(String mobile) {
        SmsCode c = smsCodes.get(mobile);
        return c == null ? null : c.code;
    }

    /** Texts of every SMS sent, as {mobile, text}. */
    public synchronized List<String[]> smsOutbox() {
        return new ArrayList<>(smsOutbox);
    }

    // ---- patients ------------------------------------------------------------------------------

    /** A patient binds to the doctor (scans the doctor's QR code): shows as a new patient. */
    public synchronized Patient bindPatient(String doctorId, String name, String letter, String mobile) {
        Patient p = new Patient();
        long id = nextPatientId++;
        p.info.addProperty("patientId", id);
        p.info.addProperty("patientName", name);
        p.info.addProperty("headPortrait", "");
        p.info.addProperty("patientNote", "");
        p.info.addProperty("authentication", false);
        p.info.addProperty("patientMobile", mobile);
        p.info.addProperty("registrationFee", 0);
        p.info.addProperty("chronicDiseasesFlag", false);
        p.info.addProperty("insuranceFixPointFlag", false);
        p.info.addProperty("insuranceFlag", false);
        p.info.addProperty("couponAutoSendEnabled", false);
        p.letter = letter;
        p.doctorId = doctorId;
        p.boundAt = now();
        p.info.addProperty("bindingTime", format(p.boundAt));
        p.newUnread = true;
        p.version = nextVersion();
        patients.put(id, p);
        V2TIMManager.getInstance().serverImportAccount(String.valueOf(id), name, "");   // the patient's IM account
        return p;
    }

    /** The doctor removes the patient; the next incremental pull reports it with removedFlag. */
    public synchronized void removePatient(long patientId) {
        Patient p = patients.get(patientId);
        p.removed = true;
        p.version = nextVersion();
    }

    public synchronized Patient patient(long patientId) {
        return patients.get(patientId);
    }

    /** The doctor's bound patients, the holders of their accounts (removed ones included when asked). */
    public synchronized List<Patient> patientsOf(String doctorId, boolean withRemoved) {
        List<Patient> out = new ArrayList<>();
        for (Patient p : patients.values()) {
            if (p.doctorId.equals(doctorId) && p.holder == null && (withRemoved || !p.removed)) out.add(p);
        }
        return out;
    }

    /** The patients of the patient's account: its holder first, then the family members under it. */
    public synchronized List<Patient> accountOf(Patient p) {
        Patient holder = p.holder == null ? p : p.holder;
        List<Patient> out = new ArrayList<>(List.of(holder));
        for (Patient m : patients.values()) {
            if (m.holder == holder) out.add(m);
        }
        return out;
    }

    // ---- conversations -------------------------------------------------------------------------

    /** A patient's message reaches the doctor: the conversation moves to the top with one more unread. */
    public synchronized Conversation recordPatientMessage(String doctorId, long patientId, String text) {
        Conversation c = openConversation(doctorId, patientId);
        c.unreadCount++;
        c.lastText = text;
        c.msgTime = now() / 1000;
        return c;
    }

    /** The doctor's conversation with the patient, opened if there is none yet. */
    public synchronized Conversation openConversation(String doctorId, long patientId) {
        Conversation c = conversation(doctorId, patientId);
        if (c == null) {
            c = new Conversation();
            c.doctorId = doctorId;
            c.patientId = patientId;
            conversations.add(c);
        }
        return c;
    }

    public synchronized Conversation conversation(String doctorId, long patientId) {
        for (Conversation c : conversations) {
            if (c.doctorId.equals(doctorId) && c.patientId == patientId) return c;
        }
        return null;
    }

    /** Newest first. */
    public synchronized List<Conversation> conversationsOf(String doctorId) {
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : conversations) {
            if (c.doctorId.equals(doctorId)) out.add(c);
        }
        out.sort((a, b) -> Long.compare(b.msgTime, a.msgTime));
        return out;
    }

    // ---- app settings ----------------------------------------------------------------------------

    /** Publishes an Android release; forced releases must be installed (update type 3). */
    public synchronized void publishRelease(String version, boolean forced, String tips, String downloadLink,
                                            int timesPerDay) {
        JsonObject r = new JsonObject();
        r.addProperty("version", version);
        r.addProperty("forced", forced);
        r.addProperty("tips", tips);
        r.addProperty("link", downloadLink);
        r.addProperty("frequency", timesPerDay);
        releases.add(r);
    }

    public synchronized void setWelcomePage(long displaySeconds, String imageUrl, String linkUrl, String title) {
        welcomePage.addProperty("displayTime", displaySeconds);
        welcomePage.addProperty("imageUrl", imageUrl);
        welcomePage.addProperty("linkUrl", linkUrl);
        welcomePage.addProperty("title", title);
    }

    public synchronized void setBuryingPointEnabled(boolean enabled) {
        appConfig.addProperty("enableBuryingPoint", enabled);
    }

    public synchronized void setGray(String doctorId, boolean gray) {
        doctors.get(doctorId).gray = gray;
    }

    /** Event-upload bodies received (EventData), oldest first. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }
}
