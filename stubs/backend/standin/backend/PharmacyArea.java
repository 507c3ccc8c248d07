// Stand-in for the clinic's backend servers: the cloud pharmacy — the drug catalogue with the doctor's own
// clinic prices, price-adjusted drugs, adjusting a price, the doctor's often-used drugs (add, remove, order),
// search, the pharmacy notice, and the doctor's drug demands.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.backend.BackendServer.Style.API;
import static standin.backend.BackendServer.Style.LEGACY;

final class PharmacyArea implements BackendServer.Area {

    @Override
    public void register(BackendServer server) {
        Store s = server.store();
        Ledger l = Ledger.of(s);

        // URLConfig.drugsNotification -> {noticeDescription, noticeUrl}
        server.route("POST", "api/app-doctor/cloud-clinic/notification", LEGACY, c -> {
            c.doctor();
            return Reply.ok(l.pharmacyNotice);
        });

        // DoctorService.searchDrug DrugSearch {keyword, drugType, adjustedPrice, oftenUsedDrugs, insuranceFlag,
        // chronicFlag, sortType, pageIndex, pageSize} -> DrugSearch {records:[Record], totalPages}
        server.route("POST", "api/es/doctor/search", API, c -> Reply.ok(search(l, c, c.bool("oftenUsedDrugs", false))));

        // DoctorService.getUsedDrugs DrugSearch -> the doctor's often-used drugs, same page shape
        server.route("POST", "api/applet/prescription/often-used-drugs/page", API, c -> Reply.ok(search(l, c, true)));

        // URLConfig.updatePrice {clinicPrice, specCode, spuCode, addCloudClinic, doctorId} -> String: the
        // doctor's price for the drug, within the drug's price range
        server.route("POST", "api/app-doctor/cloud-clinic/update-price", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            JsonObject drug = drug(l, c.str("specCode"));
            if (c.str("clinicPrice").trim().isEmpty()) throw SessionArea.refused("请输入价格");
            double price = ChatArea.dec(c, "clinicPrice");
            double low = drug.get("lowPrice").getAsDouble();
            double high = drug.get("highPrice").getAsDouble();
            if (price < low || price > high) {
                throw SessionArea.refused("价格需在" + ChatArea.money(low) + "-" + ChatArea.money(high) + "之间");
            }
            b.drugPrices.put(drug.get("specCode").getAsString(), price);
            return Reply.ok("调价成功", "成功");
        });

        // URLConfig.delete {specCode}: the drug goes back to the recommended price -> String
        server.route("POST", "api/app-doctor/cloud-clinic/delete", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            JsonObject drug = drug(l, c.str("specCode"));
            b.drugPrices.remove(drug.get("specCode").getAsString());
            return Reply.ok("删除成功", "成功");
        });

        // URLConfig.adduseddrugs {specCode} -> String
        server.route("POST", "api/applet/prescription/often-used-drugs/add", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            JsonObject drug = drug(l, c.str("specCode"));
            if (!b.oftenUsed.add(drug.get("specCode").getAsString())) throw SessionArea.refused("已在常用药中");
            return Reply.ok("添加成功", "成功");
        });

        // MoshiService.oftenUsedDrugsSort {targetSpecCode, beforeSpecCode}: moves the often-used drug in
        // front of beforeSpecCode (to the end when it is null) -> Boolean
        server.route("POST", "api/applet/prescription/often-used-drugs/sort", API, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            String target = c.str("targetSpecCode");
            String before = c.str("beforeSpecCode");
            if (!b.oftenUsed.contains(target) || (!before.isEmpty() && !b.oftenUsed.contains(before))) {
                throw SessionArea.refused("常用药不存在");
            }
            List<String> order = new ArrayList<>(b.oftenUsed);
            order.remove(target);
            order.add(before.isEmpty() ? order.size() : order.indexOf(before), target);
            b.oftenUsed.clear();
            b.oftenUsed.addAll(order);
            return Reply.ok(true);
        });

        // URLConfig.usedDrugsDelete {specCode} -> Boolean
        server.route("POST", "api/applet/prescription/often-used-drugs/delete", LEGACY, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            return Reply.ok(b.oftenUsed.remove(c.str("specCode")), "成功");
        });

        drugDemands(server, l);
    }

    // ---- drug demands ----
    // DoctorService.drugDemand DrugDemandReq {type (0 a drug the search did not find, 1 an arrival reminder for an
    // out-of-stock drug), productName, productSpu, source} -> String: the demand's id; the doctor's demands are kept
    private static void drugDemands(BackendServer server, Ledger l) {
        server.route("POST", "api/drug-demand/add", API, c -> {
            Ledger.Book b = l.book(c.doctor().id());
            JsonObject demand = new JsonObject();
            demand.addProperty("id", l.nextId());
            demand.addProperty("type", c.num("type", 0));
            demand.addProperty("productName", c.str("productName"));
            demand.addProperty("productSpu", c.str("productSpu"));
            demand.addProperty("source", c.str("source"));
            b.drugDemands.add(demand);
            return Reply.ok(demand.get("id").getAsString());
        });
    }

    private static JsonObject drug(Ledger l, String specCode) {
        JsonObject drug = l.drugs.get(specCode);
        if (drug == null) throw SessionArea.refused("药品不存在");
        return drug;
    }

    private static JsonObject search(Ledger l, Call c, boolean oftenUsedOnly) {
        Ledger.Book b = l.book(c.doctor().id());
        String keyword = c.str("keyword").trim().toLowerCase();
        long drugType = c.num("drugType", 0);
        boolean adjustedOnly = c.bool("adjustedPrice", false);
        boolean insuranceOnly = c.bool("insuranceFlag", false);
        boolean chronicOnly = c.bool("chronicFlag", false);
        long supplier = c.num("chineseMedicineSupplierType", 0);   // herbs: those of the supplier
        List<JsonObject> hits = new ArrayList<>();
        List<JsonObject> pool = new ArrayList<>();
        if (oftenUsedOnly) {
            for (String spec : b.oftenUsed) pool.add(l.drugs.get(spec));   // in the doctor's order
        } else {
            pool.addAll(l.drugs.values());
        }
        for (JsonObject drug : pool) {
            JsonObject r = record(b, drug);
            if (drugType > 0 && drug.get("drugType").getAsLong() != drugType) continue;
            if (adjustedOnly && !r.get("adjustedPrice").getAsBoolean()) continue;
            if (oftenUsedOnly && !r.get("addedOftenUseMedicine").getAsBoolean()) continue;
            if (insuranceOnly && !r.get("insuranceFlag").getAsBoolean()) continue;
            if (chronicOnly && !r.get("chronicFlag").getAsBoolean()) continue;
            if (supplier > 0 && !HerbsArea.at(drug, c.num("dosageType", 0), supplier)) continue;
            if (!keyword.isEmpty() && !(ChatArea.str(drug, "spuName").toLowerCase().contains(keyword)
                    || ChatArea.str(drug, "commonName").toLowerCase().contains(keyword)
                    || ChatArea.str(drug, "pinyin").toLowerCase().contains(keyword))) continue;
            hits.add(r);
        }
        long sort = c.num("sortType", 1);
        if (sort == 2) hits.sort(Comparator.comparingDouble((JsonObject r) -> r.get("clinicPrice").getAsDouble()).reversed());
        if (sort == 3) hits.sort(Comparator.comparingDouble(r -> r.get("clinicPrice").getAsDouble()));
        int size = (int) c.num("pageSize", 10);
        int page = Math.max(1, (int) c.num("pageIndex", 1));
        if (size <= 0) size = Math.max(1, hits.size());
        int from = Math.min(hits.size(), (page - 1) * size);
        JsonArray records = new JsonArray();
        for (JsonObject r : hits.subList(from, Math.min(hits.size(), from + size))) records.add(r);
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("totalPages", (hits.size() + size - 1) / size);
        return data;
    }

    /** The catalogue entry as this doctor sees it: the doctor's price and flags filled in. */
    static JsonObject record(Ledger.Book b, JsonObject drug) {
        JsonObject r = drug.deepCopy();
        String spec = drug.get("specCode").getAsString();
        Double own = b.drugPrices.get(spec);
        double price = own == null ? drug.get("recomPrice").getAsDouble() : own;
        r.addProperty("clinicPrice", price);
        r.addProperty("adjustedPrice", own != null);
        r.addProperty("addedCloudPharmacy", own != null);
        r.addProperty("addedOftenUseMedicine", b.oftenUsed.contains(spec));
        r.addProperty("adjustIntervalPrice", ChatArea.money(drug.get("lowPrice").getAsDouble()) + "-"
                + ChatArea.money(drug.get("highPrice").getAsDouble()));
        return r;
    }
}
