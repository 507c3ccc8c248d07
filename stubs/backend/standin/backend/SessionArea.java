// Stand-in for the clinic's backend servers: sign-in (SMS code, code login, password login), the doctor's
// profile and the gray-release flag.
package standin.backend;

import com.google.gson.JsonObject;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

final class SessionArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store s = server.store();

        // BackendTask.getVerifyCode {mobile} -> {token}
        server.route("POST", "api/login/getVerifyCode", LEGACY, c -> {
            String mobile = mobile(c);
            JsonObject data = new JsonObject();
            data.addProperty("token", s.sendVerifyCode(mobile));
            return Reply.ok(data);
        });

        // BackendTask.vcodelogin {mobile, vcode, token} -> {access_token, userId, userSig}; an unknown
        // mobile signs up a new, not yet certified account.
        server.route("POST", "api/login/doctor/vcodelogin", LEGACY, c -> {
            String mobile = mobile(c);
            Store.SmsCode sent = s.smsCodes.get(mobile);
            if (sent == null) throw refused("请先获取验证码");
            if (s.now() > sent.expiresAt) throw refused("验证码已过期，请重新获取");
            String token = c.str("token");
            if (!sent.code.equals(c.str("vcode")) || (!token.isEmpty() && !token.equals(sent.token))) {
                throw refused("验证码错误");
            }
            s.smsCodes.remove(mobile);
            Store.Doctor d = s.doctorByMobile(mobile);
            if (d == null) d = s.registerDoctor(mobile, null);
            return Reply.ok(loginAnswer(s, d));
        });

        // BackendTask.passwordLogin {mobile, password} -> {access_token, userId, userSig}
        server.route("POST", "api/login/doctor/passwordLogin", LEGACY, c -> {
            String mobile = mobile(c);
            Store.Doctor d = s.doctorByMobile(mobile);
            if (d == null || !s.passwordMatches(d, c.str("password"))) throw refused("手机号或密码错误");
            return Reply.ok(loginAnswer(s, d));
        });

        // DoctorService.getDoctorInfo / getSuspendDoctorInfo / getDoctorInfoById {doctorId} -> DoctorData
        server.route("POST", "api/applet/doctor/detail", API, c -> {
            Store.Doctor me = c.doctor();
            String id = c.str("doctorId");
            Store.Doctor d = id.isEmpty() ? me : s.doctorById(id);
            if (d == null) throw refused("医生不存在");
            return Reply.ok(d.info);
        });

        // DoctorService.confirmPlatformLogin {qrCodeId}: the signed-in doctor confirms the web platform's login
        // that showed this QR code
        server.route("POST", "doctor/platform/confirm", API, c -> {
            Store.Doctor d = c.doctor();
            String qrCodeId = c.str("qrCodeId").trim();
            if (qrCodeId.isEmpty()) throw refused("二维码无效");
            s.platformLogins.put(qrCodeId, d.id());
            return Reply.ok(true);
        });

        // DoctorService.getGray -> Boolean: whether the signed-in doctor is in the gray release
        server.route("GET", "doctor/isGray", API, c -> {
            Store.Doctor d = c.doctorOrNull();
            return Reply.ok(d != null && d.gray);
        });
    }

    private static JsonObject loginAnswer(Store s, Store.Doctor d) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", s.issueSession(d));
        data.addProperty("userId", d.id());
        data.addProperty("userSig", s.userSigFor(d));
        return data;
    }

    private static String mobile(Call c) {
        String mobile = c.str("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw refused("请输入正确的手机号");
        return mobile;
    }

    static BackendServer.Refusal refused(String msg) {
        return new BackendServer.Refusal(Reply.REFUSED, msg);
    }
}
