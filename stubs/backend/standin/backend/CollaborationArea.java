// Stand-in for the clinic's backend servers: collaboration groups. A specialist's patient is looked after in a
// collaboration group (the IM group "GROUP{patientId}@{specialistId}") that platform doctors join; the backend
// keeps who joined, names the group in the IM server, answers the group's detail to its doctors and lets the
// platform doctors read the patient.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import static standin.backend.BackendServer.Style.API;

final class CollaborationArea implements BackendServer.Area {

    /** The collaboration groups of a store. */
    static final class Groups {
        private static final Map<Store, Groups> ALL = new WeakHashMap<>();

        static Groups of(Store s) {
            synchronized (ALL) {
                return ALL.computeIfAbsent(s, k -> new Groups());
            }
        }

        /** Group id -> the platform doctors who joined it, in joining order. */
        final Map<String, List<String>> platformDoctors = new LinkedHashMap<>();
        /** Registers the detail route of a group opened after the start (set by the area). */
        private Consumer<String> routing = id -> { };

        /** The group of the specialist's patient p, opened (and named in the IM server) on first use: its
         *  platform doctors. */
        List<String> open(Store.Doctor specialist, Store.Patient p) {
            String id = "GROUP" + p.id() + "@" + specialist.id();
            if (!platformDoctors.containsKey(id)) {
                platformDoctors.put(id, new ArrayList<>());
                V2TIMManager.getInstance().serverNameGroup(id, name(specialist, p));
                routing.accept(id);
            }
            return platformDoctors.get(id);
        }

        /** Platform doctor joins the group of the specialist's patient p (opened on the first join). */
        void join(Store.Doctor specialist, Store.Patient p, Store.Doctor platform) {
            open(specialist, p).add(platform.id());
        }

        /** The group's name: "患者-专科医生 咨询室". */
        private static String name(Store.Doctor specialist, Store.Patient p) {
            return ChatArea.str(p.info, "patientName") + "-" + ChatArea.name(specialist) + " 咨询室";
        }

        /** The patient with this id if doctor d may read them: their own, or of a group d joined; refuses otherwise. */
        Store.Patient patient(Store s, Store.Doctor d, String id) {
            for (Map.Entry<String, List<String>> g : platformDoctors.entrySet()) {
                if (g.getKey().startsWith("GROUP" + id.trim() + "@") && g.getValue().contains(d.id())) {
                    return ChatArea.ownPatient(s, s.doctorById(specialist(g.getKey())), id);
                }
            }
            return ChatArea.ownPatient(s, d, id);
        }

        private static String specialist(String group) {
            return group.substring(group.indexOf('@') + 1);
        }
    }

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Groups groups = Groups.of(s);
        groups.routing = id -> {
            // DoctorService.getEnquiryConversationDetail (the group's IM id) -> EnquiryConversationDetail
            // {conversationName "患者-专科医生 咨询室", memberInfoList: the specialist, the platform doctors, the patient
            // (userTag 专科医生 / 平台医生 / 患者), isSelfEmployedDoctorProxyOpenRxEnabled}, to the group's doctors
            server.route("GET", "api/message/enquiryConversationDetail/" + id, API, c -> {
                Store.Doctor d = c.doctor();
                Store.Doctor specialist = s.doctorById(Groups.specialist(id));
                List<String> platform = groups.platformDoctors.get(id);
                if (!d.id().equals(specialist.id()) && !platform.contains(d.id())) throw SessionArea.refused("会话不存在");
                Store.Patient p = ChatArea.ownPatient(s, specialist, id.substring("GROUP".length(), id.indexOf('@')));
                JsonArray members = new JsonArray();
                members.add(member(specialist.id(), ChatArea.name(specialist), "专科医生"));
                for (String each : platform) {
                    members.add(member(each, ChatArea.name(s.doctorById(each)), "平台医生"));
                }
                members.add(member(String.valueOf(p.id()), ChatArea.str(p.info, "patientName"), "患者"));
                JsonObject data = new JsonObject();
                data.addProperty("conversationName", Groups.name(specialist, p));
                data.add("memberInfoList", members);
                data.addProperty("isSelfEmployedDoctorProxyOpenRxEnabled", false);
                return Reply.ok(data);
            });
        };
        groups.platformDoctors.keySet().forEach(groups.routing);   // the groups held at start; later ones as opened
    }

    private static JsonObject member(String id, String name, String tag) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", id);
        m.addProperty("userName", name);
        m.addProperty("userGroupNickName", name);
        m.addProperty("headImg", "");
        m.addProperty("userTag", tag);
        return m;
    }
}
