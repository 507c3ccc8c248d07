// Stand-in for the clinic's backend servers: examinations a doctor recommends from the chat — the check
// catalogue (categories, items) and the check orders saved for a patient.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.backend.BackendServer.Style.API;

final class CheckArea implements BackendServer.Area {

    /** Status of a check order that the patient has not paid yet. */
    static final int UNPAID = 1;

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Ledger l = Ledger.of(s);

        // DoctorService.getCheckCategory -> [CheckCategoryRsp {categoryId, categoryName}]
        server.route("POST", "api/orderCheck/listAllCategory", API, c -> {
            c.doctor();
            JsonArray out = new JsonArray();
            for (JsonObject cat : l.checkCategories) out.add(cat);
            return Reply.ok(out);
        });

        // DoctorService.getCheckItem {categoryId, pageIndex, pageSize} -> CheckRsp {records:[CheckProItem],
        // totalPages, totalCount}
        server.route("POST", "api/orderCheck/pageSkuInfoByCategoryId", API, c -> {
            c.doctor();
            long category = c.num("categoryId", -1);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : l.checkItems) {
                if (item.get("categoryId").getAsLong() == category) items.add(item);
            }
            int size = (int) c.num("pageSize", 10);
            int page = Math.max(1, (int) c.num("pageIndex", 1));
            if (size <= 0) size = Math.max(1, items.size());
            int from = Math.min(items.size(), (page - 1) * size);
            JsonArray records = new JsonArray();
            for (JsonObject item : items.subList(from, Math.min(items.size(), from + size))) records.add(item);
            JsonObject data = new JsonObject();
            data.add("records", records);
            data.addProperty("totalCount", items.size());
            data.addProperty("totalPages", (items.size() + size - 1) / size);
            return Reply.ok(data);
        });

        // DoctorService.addCheck {checkOrderProductList:[{name, remark, skuCode}], patientId} -> Long: the new
        // check order's number, readable at api/orderCheckInfo/{orderCheckNo}
        server.route("POST", "api/orderCheck/saveOrderCheck", API, c -> {
            Store.Doctor d = c.doctor();
            Store.Patient p = ChatArea.ownPatient(s, d, c.str("patientId"));
            JsonElement list = c.body.get("checkOrderProductList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw SessionArea.refused("请选择检查项目");
            }
            JsonArray groups = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject chosen = e.getAsJsonObject();
                JsonObject item = item(l, ChatArea.str(chosen, "skuCode"));
                String type = category(l, item.get("categoryId").getAsLong());
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("type").getAsString().equals(type)) group = g.getAsJsonObject();
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("type", type);
                    group.add("items", new JsonArray());
                    groups.add(group);
                }
                JsonObject line = new JsonObject();
                line.addProperty("title", item.get("title").getAsString());
                line.addProperty("doctorRemark", ChatArea.str(chosen, "remark"));
                group.getAsJsonArray("items").add(line);
            }
            long no = 880000L + l.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("orderCheckNo", String.valueOf(no));
            order.addProperty("status", UNPAID);
            order.addProperty("createTime", s.format(s.now()));
            order.addProperty("authenticationFlag", p.info.get("authentication").getAsBoolean());
            order.addProperty("patientName", ChatArea.str(p.info, "patientName"));
            order.addProperty("patientAge", p.info.has("age") ? p.info.get("age").getAsInt() : 0);
            if (p.info.has("gender")) order.addProperty("patientGender", p.info.get("gender").getAsInt() == 1 ? "男" : "女");
            order.addProperty("doctorName", ChatArea.name(d));
            order.addProperty("doctorOffice", ChatArea.str(d.info, "adminOffice"));
            order.add("orderCheckProductItemList", groups);
            order.addProperty("doctorId", d.id());
            order.addProperty("patientId", p.id());
            l.checkOrders.put(no, order);
            l.send(d.id(), p.id(), "checkOrder", String.valueOf(no));

            // DoctorService.getCheckDetail (api/orderCheckInfo/{orderCheckNo}) -> ChecklistDetailRsp
            server.route("GET", "api/orderCheckInfo/" + no, API, c2 -> {
                Store.Doctor me = c2.doctor();
                if (!order.get("doctorId").getAsString().equals(me.id())) throw SessionArea.refused("检查单不存在");
                return Reply.ok(order);
            });
            return Reply.ok(no);
        });
    }

    private static JsonObject item(Ledger l, String skuCode) {
        for (JsonObject item : l.checkItems) {
            if (item.get("skuCode").getAsString().equals(skuCode)) return item;
        }
        throw SessionArea.refused("检查项目不存在");
    }

    private static String category(Ledger l, long id) {
        for (JsonObject cat : l.checkCategories) {
            if (cat.get("categoryId").getAsLong() == id) return cat.get("categoryName").getAsString();
        }
        return "";
    }
}
