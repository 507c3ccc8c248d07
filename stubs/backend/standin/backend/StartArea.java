// Stand-in for the clinic's backend servers: what the app asks at start-up (welcome page, app config,
// version check, device start-up report, online notice) and the event upload of the event host.
package standin.backend;

import com.google.gson.JsonObject;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

final class StartArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store s = server.store();

        // DoctorService.loadWelcomeData -> WelcomeData {displayTime, imageUrl, linkUrl, title}
        server.route("GET", "api/login/get/app/welcome-page/info", API, c -> Reply.ok(s.welcomePage));

        // AppManagerService.getConfig -> Config {enableBuryingPoint}
        server.route("POST", "api/ctr/get", API, c -> Reply.ok(s.appConfig));

        // AppManagerService.checkVersion -> CheckAppUpdateBean {type, latest, tips, drAndroidLink, frequency}.
        // Compares the client's "version" header with the published releases: 1 = up to date, 2 = optional
        // update, 3 = a forced release is newer than the client.
        server.route("POST", "api/applet/system/check-version", API, c -> {
            String client = c.header("version");
            if (client == null) client = "0";
            JsonObject data = new JsonObject();
            JsonObject newest = null;
            boolean forced = false;
            for (JsonObject r : s.releases) {
                String v = r.get("version").getAsString();
                if (compareVersions(v, client) > 0) {
                    forced |= r.get("forced").getAsBoolean();
                    if (newest == null || compareVersions(v, newest.get("version").getAsString()) > 0) newest = r;
                }
            }
            if (newest == null) {
                data.addProperty("type", 1);
                data.addProperty("latest", client);
                data.addProperty("frequency", 0);
                return Reply.ok(data);
            }
            data.addProperty("type", forced ? 3 : 2);
            data.addProperty("latest", newest.get("version").getAsString());
            data.addProperty("tips", newest.get("tips").getAsString());
            data.addProperty("drAndroidLink", newest.get("link").getAsString());
            data.addProperty("frequency", newest.get("frequency").getAsInt());
            return Reply.ok(data);
        });

        // URLConfig.deviceStartup (MainActivity) -> the device record kept for the doctor, from the headers
        // the legacy client sends.
        server.route("POST", "api/applet/doctor/device-info", LEGACY, c -> {
            Store.Doctor d = c.doctor();
            JsonObject dev = new JsonObject();
            dev.addProperty("brand", nz(c.header("brand")));
            dev.addProperty("platform", nz(c.header("platform")));
            dev.addProperty("systemVersion", nz(c.header("SystemVersion")));
            dev.addProperty("systemModel", nz(c.header("SystemModel")));
            dev.addProperty("version", nz(c.header("version")));
            dev.addProperty("startupTime", s.format(s.now()));
            d.device = dev;
            return Reply.ok(dev);
        });

        // DoctorService.notifyDoctor (app to foreground) -> String: marks the doctor online
        server.route("POST", "api/ctr/handleDoctorOnline", API, c -> {
            Store.Doctor d = c.doctor();
            d.online = true;
            d.lastOnlineAt = s.now();
            return Reply.ok("online");
        });

        // DwService.dwUpload (event host) EventData -> Boolean: keeps the uploaded events
        server.route("POST", "dw/dw/ods/up", API, c -> {
            if (!c.body.has("itemList") || !c.body.get("itemList").isJsonArray()) {
                throw SessionArea.refused("itemList 不能为空");
            }
            s.events.add(c.body.deepCopy());
            return Reply.ok(true);
        });
    }

    /** Compares dotted versions numerically ("7.10.0" > "7.9.2"); non-digits are ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? part(x[i]) : 0;
            long q = i < y.length ? part(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static long part(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
