// Stand-in for the clinic's backend servers: the doctor's clinic page and the doctor's QR card.
package standin.backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Calendar;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static standin.backend.BackendServer.Style.API;

final class ClinicArea implements BackendServer.Area {

    /** A temporary QR card is valid this long, then a new one is issued. */
    static final long QR_TTL_MS = 30L * 24 * 60 * 60 * 1000;

    @Override
    public void register(BackendServer server) {
        Store s = server.store();

        // DoctorService.loadClinicDetail / getClinicDetail -> ClinicDetail: the stored clinic page plus
        // the counts (patientTotal, monthPatient = bound since the 1st of this month).
        server.route("POST", "api/applet/doctor/clinic/detail", API, c -> {
            Store.Doctor d = c.doctor();
            JsonObject data = d.clinic.deepCopy();
            long monthStart = monthStart(s.now());
            int total = 0;
            int month = 0;
            for (Store.Patient p : s.patientsOf(d.id(), false)) {
                total++;
                if (p.boundAt >= monthStart) month++;
            }
            data.addProperty("patientTotal", total);
            data.addProperty("monthPatient", month);
            return Reply.ok(data);
        });

        // DoctorService.saveClinic SaveClinic {name, headPortrait {key, originalImgUrl, thumbnailImgUrl},
        // videoIntro {coverKey, coverImgUrl, videoKey, videoUrl}, textIntro, welcomePatient, registrationFee, preview}
        // -> String: the clinic page as the patients see it; saving opens the clinic (clinicOpenStatus 1)
        server.route("POST", "api/applet/doctor/clinic/save", API, c -> {
            Store.Doctor d = c.doctor();
            if (c.str("name").trim().isEmpty()) throw SessionArea.refused("诊室名称不能为空");
            JsonObject head = c.body.has("headPortrait") && c.body.get("headPortrait").isJsonObject()
                    ? c.body.getAsJsonObject("headPortrait") : new JsonObject();
            if (!head.has("originalImgUrl") || head.get("originalImgUrl").getAsString().isEmpty()) {
                throw SessionArea.refused("头像不能为空");
            }
            d.clinic.addProperty("name", c.str("name").trim());
            d.clinic.add("headPortrait", head.deepCopy());
            if (c.body.has("videoIntro") && c.body.get("videoIntro").isJsonObject()) {
                d.clinic.add("videoIntro", c.body.getAsJsonObject("videoIntro").deepCopy());
            }
            d.clinic.addProperty("textIntro", c.str("textIntro"));
            d.clinic.addProperty("welcomePatient", c.str("welcomePatient"));
            if (c.num("registrationFee", -1) >= 0) d.clinic.addProperty("registrationFee", String.valueOf(c.num("registrationFee", 0)));
            d.info.addProperty("clinicOpenStatus", 1);
            return Reply.ok("保存成功");
        });

        // DoctorService.getDoctorQrCode -> DoctorQRCode {qrCodeBase64, permanentFlag, expirationTime}: the
        // doctor's binding card, re-issued once expired.
        server.route("POST", "api/applet/doctor/get/qrCode", API, c -> {
            Store.Doctor d = c.doctor();
            if (d.qrContent == null || s.now() >= d.qrExpiresAt) {
                d.qrContent = "bind-doctor:" + d.id() + ":" + s.randomToken();
                d.qrExpiresAt = s.now() + QR_TTL_MS;
                d.qrPng = Base64.getEncoder().encodeToString(png(d.qrContent));
            }
            JsonObject data = new JsonObject();
            data.addProperty("qrCodeBase64", d.qrPng);
            data.addProperty("permanentFlag", false);
            data.addProperty("expirationTime", s.format(d.qrExpiresAt));
            return Reply.ok(data);
        });
    }

    private static long monthStart(long now) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * A square black-and-white PNG card drawn from the content: three corner markers and a module grid
     * whose cells come from the content's SHA-256 chain. It is an image the app can show and save; it is
     * not a scannable QR code (no QR encoder is at hand).
     */
    static byte[] png(String content) {
        final int modules = 25;
        final int scale = 8;
        final int quiet = 2;
        final int side = (modules + 2 * quiet) * scale;
        boolean[][] cell = new boolean[modules][modules];
        byte[] bits = hashChain(content, modules * modules / 8 + 1);
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                int i = y * modules + x;
                cell[y][x] = ((bits[i / 8] >> (i % 8)) & 1) == 1;
            }
        }
        int[][] corners = {{0, 0}, {modules - 7, 0}, {0, modules - 7}};
        for (int[] c : corners) {
            for (int y = 0; y < 7; y++) {
                for (int x = 0; x < 7; x++) {
                    boolean ring = x == 0 || y == 0 || x == 6 || y == 6;
                    boolean core = x >= 2 && x <= 4 && y >= 2 && y <= 4;
                    cell[c[1] + y][c[0] + x] = ring || core;
                }
            }
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int py = 0; py < side; py++) {
            raw.write(0); // filter: none
            for (int px = 0; px < side; px++) {
                int mx = px / scale - quiet;
                int my = py / scale - quiet;
                boolean dark = mx >= 0 && my >= 0 && mx < modules && my < modules && cell[my][mx];
                raw.write(dark ? 0 : 255);
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(z)) {
                out.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, side);
            writeInt(ihdr, side);
            ihdr.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit grayscale, deflate, no filter, no interlace
            chunk(png, "IHDR", ihdr.toByteArray());
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hashChain(String content, int length) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] block = content.getBytes(StandardCharsets.UTF_8);
            while (out.size() < length) {
                block = md.digest(block);
                out.write(block, 0, block.length);
            }
            return out.toByteArray();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(png, data.length);
        png.write(t);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
