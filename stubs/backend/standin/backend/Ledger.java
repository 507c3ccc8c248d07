// Stand-in for the clinic's backend servers: the state of the consultation, chat-tool, service-setting and
// pharmacy areas (consultation orders, the doctor's phrases, checks, fees, service times, drug prices, the
// catalogues the server configures). One ledger per Store, reached with Ledger.of(store); all access
// happens under the Store's monitor like the rest of the server's state. The initial contents are in Seed.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class Ledger {

    /** Consultation order states as the chat reads them (EnquiryInfo.status). */
    public static final int NO_ENQUIRY = -1;
    public static final int WAITING = 1;
    public static final int CANCELED = 2;
    public static final int FINISHED = 3;
    public static final int IN_SERVICE = 4;

    private static final Map<Store, Ledger> ALL = new WeakHashMap<>();

    public static Ledger of(Store store) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(store, Ledger::new);
        }
    }

    final Store store;
    private long nextId = 1;
    private long nextOrderNo = 1;

    final Map<String, Book> books = new HashMap<>();                 // doctorId -> the doctor's settings
    final List<Enquiry> enquiries = new ArrayList<>();
    /** QuickReplyRsp items: id, quickName, replyContent, effect, sort. */
    final List<JsonObject> quickReplies = new ArrayList<>();
    /** CheckCategoryRsp items: categoryId, categoryName. */
    final List<JsonObject> checkCategories = new ArrayList<>();
    /** CheckProItem items plus the categoryId they belong to. */
    final List<JsonObject> checkItems = new ArrayList<>();
    /** Saved check orders (ChecklistDetailRsp) plus doctorId and patientId. */
    final Map<Long, JsonObject> checkOrders = new LinkedHashMap<>();
    /** The drug catalogue (Record field names), keyed by specCode; prices per doctor are in Book. */
    public final Map<String, JsonObject> drugs = new LinkedHashMap<>();
    /** The cloud-clinic app grid (id, name, icon, location, url, needNavigation, sort). */
    final List<JsonObject> apps = new ArrayList<>();
    /** Cloud-clinic banners (url of the image) and notices (title, url). */
    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    /** The pharmacy notice (noticeDescription, noticeUrl). */
    final JsonObject pharmacyNotice = new JsonObject();
    /** The allowed inquiry fee range (minPrice, maxPrice). */
    final JsonObject feeRange = new JsonObject();
    /** Every weekly service slot, in the order the app lays them out (6 per day part). */
    final List<String> serviceSlots = new ArrayList<>();
    /** What the server sent into chats on the doctor's behalf: {doctorId, patientId, kind, text}. */
    final List<JsonObject> sentToPatients = new ArrayList<>();
    /** The drug usage choices the server offers: frequencies (频次) and times and methods of taking. */
    final List<String> usageFrequencies = new ArrayList<>();
    final List<String> usageTimeMethods = new ArrayList<>();

    private Ledger(Store store) {
        this.store = store;
    }

    // ---- per doctor ------------------------------------------------------------------------------

    public static final class Book {
        /** Accepting consultations (the home switch). */
        public boolean accepting = true;
        /** The assistant assigned to the doctor (nurseId, nurseName, nurseAvatarUrl, exclusive); null = none. */
        public JsonObject nurse;
        /** The doctor's service group with the assistant (an IM group id containing "GROUP"), made on first use. */
        public String serviceGroupId;
        public String serviceGroupName;
        /** The session with the assistant: 0 never connected, 1 connected, 4 ended by the assistant. */
        public int nurseSession;
        /** Assistant chat, oldest first: {from, text, time}. */
        public final List<JsonObject> nurseChat = new ArrayList<>();
        public final Map<Long, String> blackList = new LinkedHashMap<>();  // patientId -> remark
        /** Common phrases (PhraseInfo: contentId, content, sort, pictureUrlList), in sort order. */
        public final List<JsonObject> phrases = new ArrayList<>();
        /** Weekly service slots switched on. */
        public final Set<String> serviceTimes = new LinkedHashSet<>();
        /** specCode -> the doctor's clinic price. */
        public final Map<String, Double> drugPrices = new HashMap<>();
        public final Set<String> oftenUsed = new LinkedHashSet<>();
        /** Drugs asked for (DrugDemandReq: id, type, productName, productSpu, source), oldest first. */
        public final List<JsonObject> drugDemands = new ArrayList<>();
        /** Drug usages the doctor saved (UsageTimeRsn: usageId, type 1 frequency / 2 time and method, content). */
        public final List<JsonObject> customUsages = new ArrayList<>();
        /** patientId -> the special inquiry fee set for that patient. */
        public final Map<Long, Double> specialFees = new HashMap<>();
        /** Patient groups: {id, name, patientIds:[...]} */
        public final List<JsonObject> groups = new ArrayList<>();
    }

    public Book book(String doctorId) {
        return books.computeIfAbsent(doctorId, k -> new Book());
    }

    long nextId() {
        return nextId++;
    }

    // ---- consultation orders ----------------------------------------------------------------------

    public static final class Enquiry {
        public String orderNo;
        public String doctorId;
        public long patientId;
        public int status;
        /** 1 drug-buying consultation (a return visit), 2 text, 3 phone, 4 video. */
        public int inquiryType = 2;
        /** The fee the order was placed at, what the patient paid (after free/refund), what was refunded. */
        public double registrationFee;
        public double actualPrice;
        public double refunded;
        public long startAt;
        public long closeAt;
        public String receiveDoctorId;
        public int phoneSituation;
        public int videoSituation;
        /** Order number of the order this one was referred from. */
        public String referredFrom;

        /** When the consultation closed, or for one in service when it closes by itself (a day after it began). */
        long closesAt() {
            return status == IN_SERVICE ? startAt + 24 * 60 * 60 * 1000L : closeAt;
        }
    }

    /** A patient places a consultation order with the doctor at the fee that applies to them. */
    public Enquiry placeEnquiry(String doctorId, long patientId, int status) {
        Enquiry e = new Enquiry();
        e.orderNo = String.format("%s%05d", doctorId, nextOrderNo++);   // digits: the herb editor carries it as a long
        e.doctorId = doctorId;
        e.patientId = patientId;
        e.status = status;
        e.registrationFee = feeFor(doctorId, patientId);
        e.actualPrice = e.registrationFee;
        e.startAt = store.now();
        enquiries.add(e);
        return e;
    }

    public Enquiry enquiry(String orderNo) {
        for (Enquiry e : enquiries) {
            if (e.orderNo.equals(orderNo)) return e;
        }
        return null;
    }

    /** The newest order between the doctor and the patient, or null. */
    public Enquiry latestEnquiry(String doctorId, long patientId) {
        Enquiry last = null;
        for (Enquiry e : enquiries) {
            if (e.doctorId.equals(doctorId) && e.patientId == patientId) last = e;
        }
        return last;
    }

    /** The fee this patient pays the doctor: the patient's special fee, else the clinic's default. */
    public double feeFor(String doctorId, long patientId) {
        Double special = book(doctorId).specialFees.get(patientId);
        if (special != null) return special;
        Store.Doctor d = store.doctorById(doctorId);
        String fee = d == null || !d.clinic.has("registrationFee") ? "" : d.clinic.get("registrationFee").getAsString();
        return fee.isEmpty() ? 0 : Double.parseDouble(fee);
    }

    /** What the server sent into the doctor's chat with the patient, oldest first. */
    public List<JsonObject> sentToPatients() {
        return new ArrayList<>(sentToPatients);
    }

    void send(String doctorId, long patientId, String kind, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("doctorId", doctorId);
        m.addProperty("patientId", patientId);
        m.addProperty("kind", kind);
        m.addProperty("text", text);
        m.addProperty("time", store.format(store.now()));
        sentToPatients.add(m);
    }
}
