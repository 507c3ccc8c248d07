// Stand-in for the clinic's backend servers: the state a fresh test server starts with, all in one place.
package standin.backend;

public final class Seed {
    /** The registered, certified doctor account. */
    public static final String DOCTOR_MOBILE = "13800138000";
    public static final String DOCTOR_PASSWORD = "doctor123";
    public static final String DOCTOR_NAME = "李明";

    private Seed() {
    }

    static void fill(Store s) {
        s.setWelcomePage(3, "", "", "");
        s.setBuryingPointEnabled(true);

        Store.Doctor d = s.registerDoctor(DOCTOR_MOBILE, DOCTOR_PASSWORD);
        d.info.addProperty("realName", DOCTOR_NAME);
        d.info.addProperty("nickname", DOCTOR_NAME);
        d.info.addProperty("certificateState", 2);            // CERT_PASS
        d.info.addProperty("certificateTime", "2024-03-01 10:00:00");
        d.info.addProperty("professionalTitle", "主治医师");
        d.info.addProperty("adminOffice", "内科");
        d.info.addProperty("licensedHospital", "市第一人民医院");
        d.info.addProperty("clinicOpenStatus", 1);
        d.info.addProperty("authRealName", true);
        d.info.addProperty("authFaceStatus", true);
        d.clinic.addProperty("name", DOCTOR_NAME);
        d.clinic.addProperty("textIntro", "擅长高血压、糖尿病等慢病管理。");

        Store.Patient wang = s.bindPatient(d.id(), "王芳", "W", "13900000001");
        s.bindPatient(d.id(), "陈强", "C", "13900000002");
        s.bindPatient(d.id(), "张丽", "Z", "13900000003");
        for (Store.Patient p : s.patientsOf(d.id(), false)) {
            p.newUnread = false;
        }
        s.recordPatientMessage(d.id(), wang.id(), "医生您好，我想咨询一下血压的问题。");
    }
}
