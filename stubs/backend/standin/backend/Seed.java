// Stand-in for the clinic's backend servers: the state a fresh test server starts with, all in one place.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Seed {
    /** The registered, certified doctor account. */
    public static final String DOCTOR_MOBILE = "13800138000";
    public static final String DOCTOR_PASSWORD = "doctor123";
    public static final String DOCTOR_NAME = "李明";
    /** A second certified doctor, who takes referrals. */
    public static final String PARTNER_MOBILE = "13800138001";
    public static final String PARTNER_NAME = "周文";
    /** A third certified doctor, a general doctor (generalDoctor), with a prescription waiting for his audit. */
    public static final String GENERAL_MOBILE = "13800138002";
    public static final String GENERAL_NAME = "吴刚";
    /** 周文's medication suggestion for his patient 孙悦, which the doctor is to open (see medicationSuggestion). */
    public static final long SUGGESTION_NO = 7_800_001L;   // apart from the issued numbers the tests name
    /** Files the file host serves (FileArea.HOST + path). */
    public static final String COURSEWARE_PATH = "files/live/courseware.pdf";
    public static final String POSTER_PATH = "files/h5/poster.png";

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
        genderAndAge(wang, 2, 56);
        genderAndAge(s.bindPatient(d.id(), "陈强", "C", "13900000002"), 1, 42);
        genderAndAge(s.bindPatient(d.id(), "张丽", "Z", "13900000003"), 2, 35);
        for (Store.Patient p : s.patientsOf(d.id(), false)) {
            p.newUnread = false;
        }
        s.recordPatientMessage(d.id(), wang.id(), "医生您好，我想咨询一下血压的问题。");

        // the clinic's services and fees
        d.clinic.addProperty("registrationFee", "20");
        d.clinic.addProperty("newPtInquiryFee", true);
        d.clinic.addProperty("medicalRenewalFee", false);
        d.clinic.addProperty("phoneInquiryStatus", false);
        d.clinic.addProperty("phoneInquiryFee", 50);
        d.clinic.addProperty("phoneTime", 10);
        d.clinic.addProperty("phoneOff", false);
        d.clinic.addProperty("videoInquiryStatus", false);
        d.clinic.addProperty("videoInquiryFee", 100);
        d.clinic.addProperty("insuRegistrationFeeServiceType", 1);
        d.clinic.addProperty("welcomePatient", "您好，我是李明医生，有健康问题可以随时在这里咨询我。");
        d.clinic.addProperty("notWithdrawnPoint", 1280);
        d.clinic.addProperty("freezeScore", 200);
        d.clinic.addProperty("monthPoint", 360);

        Ledger l = Ledger.of(s);
        // 王芳's message above opened a paid consultation waiting for the doctor
        l.placeEnquiry(d.id(), wang.id(), Ledger.WAITING);

        Ledger.Book book = l.book(d.id());
        book.nurse = new JsonObject();
        book.nurse.addProperty("nurseId", "30001");
        book.nurse.addProperty("nurseName", "赵护士");
        book.nurse.addProperty("nurseAvatarUrl", "");
        book.nurse.addProperty("exclusive", true);
        phrase(l, book, "您好，请详细描述一下您的症状和持续时间。");
        phrase(l, book, "请按时服药，一周后复诊。");
        for (String slot : new String[]{"08:00-09:00", "09:00-10:00", "10:00-11:00", "14:00-15:00", "15:00-16:00"}) {
            book.serviceTimes.add(slot);
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", l.nextId());
        group.addProperty("name", "高血压");
        JsonArray members = new JsonArray();
        members.add(wang.id());
        group.add("patientIds", members);
        book.groups.add(group);

        Store.Doctor partner = certifiedDoctor(s, PARTNER_MOBILE, PARTNER_NAME, "心内科");
        partner.clinic.addProperty("registrationFee", "30");

        // what the server configures for every doctor
        for (int h = 6; h < 24; h++) {
            l.serviceSlots.add(String.format("%02d:00-%02d:00", h, h + 1));
        }
        l.feeRange.addProperty("minPrice", 0);
        l.feeRange.addProperty("maxPrice", 1000);
        quickReply(l, "稍等", "您好，医生正在接诊中，请稍等片刻。", 1);
        quickReply(l, "复诊", "请于一周后复诊，届时带上检查结果。", 2);
        quickReply(l, "停用", "（已停用的快捷回复）", 3).addProperty("effect", 0);
        long blood = checkCategory(l, "血液检查");
        long image = checkCategory(l, "影像检查");
        checkItem(l, blood, "CK1001", "血常规", "空腹采血", "25.00");
        checkItem(l, blood, "CK1002", "血脂四项", "空腹8小时以上", "60.00");
        checkItem(l, blood, "CK1003", "糖化血红蛋白", null, "80.00");
        checkItem(l, image, "CK2001", "心电图", null, "30.00");
        checkItem(l, image, "CK2002", "胸部X光", "孕妇禁做", "120.00");
        drug(l, "SP1001", "SC1001", "苯磺酸氨氯地平片", "氨氯地平", "bhsaldp", 1, 18.5, 15, 25, true, true);
        drug(l, "SP1002", "SC1002", "二甲双胍缓释片", "二甲双胍", "ejsg", 1, 32, 28, 40, true, true);
        drug(l, "SP1003", "SC1003", "阿莫西林胶囊", "阿莫西林", "amxl", 1, 12, 10, 16, true, false);
        drug(l, "SP1004", "SC1004", "复方樟脑乳膏", "樟脑", "ffzn", 3, 22, 18, 30, false, false);
        app(l, 1, "云药房", 1, "", false);
        app(l, 6, "服务设置", 1, "", false);
        app(l, 4, "患者教育", 1, "", false);
        app(l, 2, "我的助理", 1, "", false);
        app(l, -1, "药品订单", 2, "https://h5.example/doctorh5/#/order/drugOrder", true);
        app(l, 90, "患者评价", 2, "", false);
        JsonObject banner = new JsonObject();
        banner.addProperty("url", "https://img.example/banner/cloud-clinic.png");
        l.banners.add(banner);
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "云诊所服务升级公告");
        notice.addProperty("url", "https://h5.example/doctorh5/#/notice/1");
        l.notices.add(notice);
        l.pharmacyNotice.addProperty("noticeDescription", "云药房药品价格可在推荐区间内调整。");
        l.pharmacyNotice.addProperty("noticeUrl", "https://h5.example/doctorh5/#/notice/pharmacy");

        // prescriptions: the diagnosis catalogue, chronic diseases, what each drug is indicated for, its limits
        PrescriptionArea.Rx rx = PrescriptionArea.Rx.of(s);
        diagnosis(rx, "高血压", "I10", 1, 2);
        diagnosis(rx, "2型糖尿病", "E11", 1, 2);
        diagnosis(rx, "急性上呼吸道感染", "J06", 1, 2);
        diagnosis(rx, "眩晕病", "BNG070", 2, 2);
        diagnosis(rx, "肝阳上亢证", "ZZGD", 2, 3);
        JsonObject hypertension = new JsonObject();
        hypertension.addProperty("chronicName", "高血压");
        hypertension.addProperty("chronicCode", "M03900");
        rx.chronicDiseases.add(hypertension);
        indicate(l, "SC1001", "高血压");
        indicate(l, "SC1002", "2型糖尿病");
        indicate(l, "SC1003", "急性上呼吸道感染");
        l.drugs.get("SC1001").addProperty("sku", "盒");
        l.drugs.get("SC1001").addProperty("amountPerSku", 7);
        l.drugs.get("SC1001").addProperty("maxDosage", 2);
        l.drugs.get("SC1003").addProperty("rxUpperLimit", 5);
        l.drugs.get("SC1003").addProperty("sku", "盒");
        for (String spec : new String[]{"SC1001", "SC1002", "SC1003"}) {   // the usage a drug is added with
            l.drugs.get(spec).addProperty("usageFrequency", "每日1次");
            l.drugs.get(spec).addProperty("usageDosage", 1);
            l.drugs.get(spec).addProperty("usageTimeAndMethod", "饭后");
        }
        app(l, 3, "处方管理", 1, "", false);
        // herbs (drugType 2, priced per gram) and their supplier
        drug(l, "HB2001", "HC2001", "天麻", "天麻", "tm", 2, 0.8, 0.6, 1.2, true, false);
        drug(l, "HB2002", "HC2002", "钩藤", "钩藤", "gt", 2, 0.3, 0.2, 0.5, true, false);
        drug(l, "HB2003", "HC2003", "石决明", "石决明", "sjm", 2, 0.2, 0.1, 0.4, true, false);
        // 康仁颗粒房's granules of 天麻 and 钩藤 (each herb is its supplier's: dosage form and supplier type);
        // 天麻 and 钩藤 are indicated for 眩晕病
        drug(l, "HB2201", "HC2201", "天麻", "天麻", "tm", 2, 1.5, 1.2, 2.0, true, false);
        drug(l, "HB2202", "HC2202", "钩藤", "钩藤", "gt", 2, 0.6, 0.5, 0.8, true, false);
        for (String spec : new String[]{"HC2001", "HC2002", "HC2003", "HC2201", "HC2202"}) {
            int type = spec.startsWith("HC22") ? 2 : 1;
            l.drugs.get(spec).addProperty("dosageType", type);
            l.drugs.get(spec).addProperty("chineseMedicineSupplierType", type);
            if (!spec.equals("HC2003")) indicate(l, spec, "眩晕病");
        }
        JsonObject supplier = new JsonObject();
        supplier.addProperty("dosageType", 1);
        supplier.addProperty("dosageName", "中药饮片");
        supplier.addProperty("chineseMedicineSupplierType", 1);
        supplier.addProperty("supplierName", "云药房饮片");
        supplier.addProperty("content", "饮片由云药房代煎配送");
        rx.suppliers.add(supplier);
        // an earlier herb prescription for 张丽
        JsonArray herbs = new JsonArray();
        JsonObject gastrodia = WesternArea.asPrescribed(l, d, l.drugs.get("HC2001"));
        gastrodia.addProperty("amount", 10);
        herbs.add(gastrodia);
        PrescriptionArea.issue(s, rx, d, s.patientsOf(d.id(), false).get(2), 2, "眩晕病", 0, herbs)
                .addProperty("dialectic", "肝阳上亢证");
        // an earlier prescription for 陈强
        JsonArray lines = new JsonArray();
        JsonObject amoxicillin = WesternArea.asPrescribed(l, d, l.drugs.get("SC1003"));
        amoxicillin.addProperty("amount", 2);
        amoxicillin.addProperty("usageFrequency", "一日3次");
        amoxicillin.addProperty("usageDosage", "1");
        lines.add(amoxicillin);
        PrescriptionArea.issue(s, rx, d, s.patientsOf(d.id(), false).get(1), 1, "急性上呼吸道感染", 0, lines);

        // ---- clinic (cloud-clinic tab, service settings, pharmacy) ----
        d.info.addProperty("clinicAdjustedPrice", true);   // the pharmacy's price-adjusted tab
        for (JsonObject drug : l.drugs.values()) drug.addProperty("doctorIncomeRiseFlag", false);
        JsonObject head = new JsonObject();
        head.addProperty("key", "avatar-" + d.id());
        head.addProperty("originalImgUrl", "https://img.example/avatar/" + d.id() + ".png");
        head.addProperty("thumbnailImgUrl", "https://img.example/avatar/" + d.id() + "_s.png");
        d.clinic.add("headPortrait", head);
        for (JsonObject a : l.apps) {
            // the grids as the tab reads them: ids 89/90 open from the upper grid, the assistant (2) from the lower
            long id = a.get("id").getAsLong();
            if (id == 90) a.addProperty("location", 1);
            if (id == 2) a.addProperty("location", 2);
        }

        // chatlive: the live talks entry of the cloud-clinic grid, and a replay of the partner's
        app(l, 88, "直播", 2, "", false);
        d.clinic.addProperty("enabledLive", true);
        LiveArea.Live replay = new LiveArea.Live();
        replay.streamName = "LV" + partner.id() + "_0";
        replay.doctorId = partner.id();
        replay.title = "高血压的日常管理";
        replay.liveType = 1;
        replay.status = LiveArea.REPLAY;
        replay.startTime = "2026-12-01 20:00:00";
        replay.anchorName = PARTNER_NAME;
        replay.videoUrl = "https://vod.example/live/" + replay.streamName + ".mp4";
        LiveArea.lives(s).add(replay);

        // ---- doctor onboarding: the reference lists of the basic-info page ----
        DoctorArea.Catalogue cat = DoctorArea.catalogue(s);
        String[] offices = {"内科", "外科", "儿科"};
        for (int i = 0; i < offices.length; i++) cat.offices.add(named(i + 1, offices[i]));
        String[] titles = {"主任医师", "副主任医师", "主治医师", "住院医师"};
        for (int i = 0; i < titles.length; i++) cat.titles.add(named(i + 1, titles[i]));
        JsonObject province = named(44, "广东省");
        province.addProperty("code", 440000);
        province.addProperty("level", 1);
        JsonArray cities = new JsonArray();
        JsonObject city = named(4401, "广州市");
        city.addProperty("code", 440100);
        city.addProperty("level", 2);
        city.add("children", new JsonArray());
        cities.add(city);
        province.add("children", cities);
        cat.zones.add(province);
        JsonObject hospital = named(9001, "市第一人民医院");
        hospital.addProperty("provinceName", "广东省");
        hospital.addProperty("cityName", "广州市");
        hospital.addProperty("region", 440104);
        cat.hospitals.add(hospital);
        JsonObject second = named(9002, "市中医院");
        second.addProperty("provinceName", "广东省");
        second.addProperty("cityName", "广州市");
        second.addProperty("region", 440103);
        cat.hospitals.add(second);

        // patient education: the articles by category, one the doctor wrote
        EducationArea.Library edu = EducationArea.of(s);
        edu.categories.put(1L, "心血管");
        edu.categories.put(2L, "内分泌");
        edu.article(1, "高血压患者的日常饮食", "王医生", "市人民医院", null);
        edu.article(1, "如何正确测量血压", "刘医生", "省中医院", null);
        edu.article(2, "糖尿病足的预防", "陈医生", "市人民医院", null);
        edu.article(2, "控糖从早餐开始", DOCTOR_NAME, "市第一人民医院", d.id());

        // mass messages: the assistant in the cloud-clinic grid, one message sent to 王芳
        app(l, 5, "群发助手", 1, "", false);
        MassArea.send(s, d.id(), "天气转凉，请按时服药并注意保暖。", MassArea.PATIENTS, java.util.List.of(String.valueOf(wang.id())));

        // herb prescriptions (rx2): a second dosage form with its supplier
        JsonObject granules = new JsonObject();
        granules.addProperty("dosageType", 2);
        granules.addProperty("dosageName", "中药颗粒");
        granules.addProperty("chineseMedicineSupplierType", 2);
        granules.addProperty("supplierName", "康仁颗粒房");
        granules.addProperty("content", "颗粒剂冲服");
        rx.suppliers.add(granules);
        classic(s, "天麻钩藤饮", 1, "HC2001", 9, "HC2002", 12, "HC2003", 18);
        classic(s, "石决明散", 2, "HC2003", 15);

        // herb prescriptions (herbs6): the insurance pays 钩藤 only under limits and refunds 0.5 a gram of 天麻,
        // which earns the doctor a 10% commission
        l.drugs.get("HC2002").addProperty("limitInsuPay", true);
        l.drugs.get("HC2001").addProperty("expectInsuReduceMoney", "0.5");
        l.drugs.get("HC2001").addProperty("commission", "10");
        // live10: the file host — a meeting live's courseware (a one-page PDF) and a poster a web page saves
        FileArea.put(s, COURSEWARE_PATH, ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.US_ASCII), "application/pdf");
        FileArea.put(s, POSTER_PATH, java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="), "image/png");
        // certification and identity (me7): the banks a withdrawal card can be bound at
        AuthArea.bank(s, 1, "中国工商银行");
        AuthArea.bank(s, 2, "中国建设银行");
        AuthArea.bank(s, 3, "招商银行");
        // pre-prescriptions (rx5): two drawn up by the assistant for 王芳 (her waiting consultation above);
        // the insurance restricts 二甲双胍缓释片
        l.drugs.get("SC1002").addProperty("restrictionsCaption", "限二甲双胍普通剂型不耐受的2型糖尿病患者");
        PrePrescriptionArea.draw(s, d, wang, PrePrescriptionArea.TO_UPLOAD_RECORD, "高血压", "SC1001", 2);
        PrePrescriptionArea.draw(s, d, wang, 21, "2型糖尿病", "SC1002", 1);
        // prescription library (rx5): a Western template; one class of agreement formulas with a formula
        JsonObject template = new JsonObject();
        template.addProperty("prescriptionNo", 7_900_001L);   // apart from the issued numbers the tests name
        template.addProperty("doctorId", d.id());
        template.addProperty("prescriptionName", "氨氯地平降压方");
        template.addProperty("drugType", 1);
        template.addProperty("clinicalDiagnosis", "高血压");
        template.addProperty("createTime", s.format(s.now()));
        JsonArray templateDrugs = new JsonArray();
        JsonObject amlodipine = WesternArea.asPrescribed(l, d, l.drugs.get("SC1001"));
        amlodipine.addProperty("amount", 2);
        amlodipine.addProperty("description", "晨起空腹服用");   // remark: the drug's 备注 offers it again
        templateDrugs.add(amlodipine);
        template.add("drugListItem", templateDrugs);
        template.addProperty("drugCount", 1);
        rx.templates.add(template);
        JsonObject chronic = named(1, "慢病");
        chronic.addProperty("categoryId", 1);
        JsonObject sugar = named(11, "糖尿病");
        sugar.addProperty("categoryId", 11);
        JsonArray classes = new JsonArray();
        classes.add(sugar);
        chronic.add("items", classes);
        rx.formulaClasses.add(chronic);
        JsonObject formula = new JsonObject();
        formula.addProperty("formulaId", 901);
        formula.addProperty("name", "二甲双胍降糖方");
        formula.addProperty("cause", "2型糖尿病");
        formula.addProperty("categoryId", 1);
        formula.addProperty("subCategoryId", 11);
        JsonArray formulaDrugs = new JsonArray();
        JsonObject metformin = new JsonObject();
        metformin.addProperty("specCode", "SC1002");
        metformin.addProperty("name", "二甲双胍缓释片");
        metformin.addProperty("rxFlag", true);
        metformin.addProperty("num", 2);
        formulaDrugs.add(metformin);
        formula.add("drugInfos", formulaDrugs);
        rx.formulas.add(formula);

        // sort5: two more Western templates, so the template list has an order to change
        long no = 7_900_002L;   // apart from the issued numbers, as the one above
        for (String name : new String[] {"硝苯地平降压方", "缬沙坦降压方"}) {
            JsonObject more = template.deepCopy();
            more.addProperty("prescriptionNo", no++);
            more.addProperty("prescriptionName", name);
            rx.templates.add(more);
        }

        // ---- audit5: 陈强's earlier prescription waits for the doctor's audit (a renewal under the family-doctor service)
        JsonObject renewal = rx.issued.get(7_000_002L);
        waitsForAudit(s, renewal, d);
        // audit5: a drug for men only; a drug for adults up to 60 (safe to 75) whose long prescription may run 28 days
        drug(l, "SP1005", "SC1005", "非那雄胺片", "非那雄胺", "fnxa", 1, 45, 40, 60, false, false);
        drug(l, "SP1006", "SC1006", "阿托伐他汀钙片", "阿托伐他汀", "atftt", 1, 30, 25, 40, true, false);
        l.drugs.get("SC1005").add("drugSpecialLimitItem", JsonParser.parseString("{\"sexLimit\":\"男\"}"));
        l.drugs.get("SC1006").add("drugSpecialLimitItem", JsonParser.parseString(
                "{\"ageLimit\":{\"min\":18,\"max\":60},\"overAgeLimit\":{\"min\":14,\"max\":75}}"));
        l.drugs.get("SC1006").add("longRxLimitItem", JsonParser.parseString(
                "{\"rule1\":{\"isValid\":true,\"remainUsedDay\":28,\"warnMsg2\":\"超过28天的用量无法使用医保支付\"}}"));
        for (String spec : new String[]{"SC1005", "SC1006"}) {
            l.drugs.get(spec).addProperty("sku", "盒");
            l.drugs.get(spec).addProperty("amountPerSku", 7);
            l.drugs.get(spec).addProperty("usageFrequency", "每日1次");
            l.drugs.get(spec).addProperty("usageDosage", 1);
            indicate(l, spec, "高血压");
        }
        // audit5: two calcium-channel blockers, at most one of them a prescription
        drug(l, "SP1007", "SC1007", "硝苯地平缓释片", "硝苯地平", "xbdp", 1, 20, 15, 30, true, false);
        indicate(l, "SC1007", "高血压");
        l.drugs.get("SC1007").addProperty("usageFrequency", "每日1次");
        l.drugs.get("SC1007").addProperty("usageDosage", 1);
        for (String spec : new String[]{"SC1001", "SC1007"}) {
            l.drugs.get(spec).addProperty("effectGroup", "钙通道阻滞剂");
            l.drugs.get(spec).addProperty("effectGroupLimit", 1);
        }
        for (String spec : new String[]{"SC1005", "SC1006", "SC1007"}) l.drugs.get(spec).addProperty("doctorIncomeRiseFlag", false);

        medicationSuggestion(s);
        usages(Ledger.of(s));
        collaboration(s);
        gridOrders(Ledger.of(s));
        family(s, wang);
        generalDoctor(s);
    }

    /** tile: 吴刚, a general doctor, with his prescription for his patient 郑华 waiting for his audit (as 陈强's
     *  7000002 waits for the doctor's), which his Messages tab's 处方审核 tile counts; his clinic has the
     *  family-doctor service, so the prescription's detail offers him 通过 / 不通过. */
    private static void generalDoctor(Store s) {
        Store.Doctor general = certifiedDoctor(s, GENERAL_MOBILE, GENERAL_NAME, "全科");
        general.info.addProperty("generalDoctor", true);
        general.clinic.addProperty("familyDoctorService", true);
        Store.Patient zheng = s.bindPatient(general.id(), "郑华", "Z", "13900000021");
        genderAndAge(zheng, 1, 48);
        JsonObject waiting = amlodipine(s, 7_800_002L, general, zheng);   // apart from the issued numbers the tests name, as SUGGESTION_NO
        waitsForAudit(s, waiting, general);
    }

    /** Prescription [p] waits for [auditor]'s audit, due a day after its issue. */
    private static void waitsForAudit(Store s, JsonObject p, Store.Doctor auditor) {
        p.addProperty("auditDrId", Long.parseLong(auditor.id()));
        p.addProperty("auditDrName", ChatArea.name(auditor));
        p.addProperty("auditStatus", 0);
        p.addProperty("auditExpireTime", String.valueOf(s.now() + 24 * 60 * 60 * 1000L));
    }

    /** A certified doctor of [office] with the seed's password, his clinic under his [name]. */
    private static Store.Doctor certifiedDoctor(Store s, String mobile, String name, String office) {
        Store.Doctor d = s.registerDoctor(mobile, DOCTOR_PASSWORD);
        d.info.addProperty("realName", name);
        d.info.addProperty("nickname", name);
        d.info.addProperty("certificateState", 2);
        d.info.addProperty("adminOffice", office);
        d.clinic.addProperty("name", name);
        return d;
    }

    /** Prescription [no]: one box of 苯磺酸氨氯地平片 for 高血压, issued by [d] for [p]. */
    private static JsonObject amlodipine(Store s, long no, Store.Doctor d, Store.Patient p) {
        Ledger l = Ledger.of(s);
        JsonObject line = WesternArea.asPrescribed(l, d, l.drugs.get("SC1001"));
        line.addProperty("amount", 1);
        JsonArray lines = new JsonArray();
        lines.add(line);
        return PrescriptionArea.issue(s, PrescriptionArea.Rx.of(s), no, d, p, 1, "高血压", 0, lines);
    }

    /** switch: 王芳 holds her patient account with her grown son 刘洋 under it (子女, loginUserRela 4); the doctor's
     *  lists name the account by her. */
    private static void family(Store s, Store.Patient wang) {
        Store.Patient son = s.bindPatient(wang.doctorId, "刘洋", "L", "13900000004");
        genderAndAge(son, 1, 30);
        son.holder = wang;
        son.loginUserRela = 4;
    }

    /** grid orders: the upper grid's exam orders (89) and the service orders page the server supplies (-1). */
    private static void gridOrders(Ledger l) {
        app(l, 89, "检查单", 1, "", false);
        app(l, -1, "服务订单", 1, "https://h5.example/doctorh5/#/order/serviceOrder", false);
    }

    /** usage: the frequencies and the times and methods of taking the drug row's pickers offer. */
    private static void usages(Ledger l) {
        l.usageFrequencies.addAll(java.util.List.of("每日1次", "每日2次", "每日3次", "必要时"));
        l.usageTimeMethods.addAll(java.util.List.of("饭前", "饭后", "睡前"));
    }

    /** suggestion: 周文, a specialist, suggests 苯磺酸氨氯地平片 for his patient 孙悦 in their collaboration group
     *  (GROUP{孙悦}@{周文}); the doctor, the platform doctor there, is to open the prescription (openRxDrId). */
    private static void medicationSuggestion(Store s) {
        Store.Doctor partner = s.doctorByMobile(PARTNER_MOBILE);
        Store.Patient sun = s.bindPatient(partner.id(), "孙悦", "S", "13900000011");
        genderAndAge(sun, 2, 63);
        JsonObject suggestion = amlodipine(s, SUGGESTION_NO, partner, sun);
        suggestion.addProperty("isMedicationSuggestion", true);
        suggestion.addProperty("openRxType", 1);   // OpenRxModeHelper.OPEN_RX_TYPE_CONSULTATION
        suggestion.addProperty("openRxDrId", s.doctorByMobile(DOCTOR_MOBILE).id());
        suggestion.addProperty("openRxAuditStatus", MedicationSuggestionArea.PENDING);
    }

    /** collaboration: the doctor has joined 周文's collaboration group with his patient 孙悦 as its platform doctor. */
    private static void collaboration(Store s) {
        Store.Doctor partner = s.doctorByMobile(PARTNER_MOBILE);
        for (Store.Patient p : s.patientsOf(partner.id(), false)) {
            if ("孙悦".equals(p.info.get("patientName").getAsString())) {
                CollaborationArea.Groups.of(s).join(partner, p, s.doctorByMobile(DOCTOR_MOBILE));
            }
        }
    }

    /** A classic herb formula: its name, classicPresType and pairs of herb specCode and grams. */
    private static void classic(Store s, String name, int type, Object... herbs) {
        JsonObject f = new JsonObject();
        f.addProperty("prescriptionName", name);
        f.addProperty("classicPresType", type);
        JsonArray lines = new JsonArray();
        for (int i = 0; i < herbs.length; i += 2) {
            JsonObject h = new JsonObject();
            h.addProperty("specCode", (String) herbs[i]);
            h.addProperty("amount", (Integer) herbs[i + 1]);
            lines.add(h);
        }
        f.add("herbs", lines);
        HerbsArea.Classics.of(s).formulas.add(f);
    }

    /** The patient's sex (gender 1 a man, 2 a woman) and age, as the patient's profile gives them. */
    private static void genderAndAge(Store.Patient p, int gender, int age) {
        p.info.addProperty("gender", gender);
        p.info.addProperty("age", age);
    }

    private static void diagnosis(PrescriptionArea.Rx rx, String name, String code, int drugType, int discussType) {
        JsonObject d = new JsonObject();
        d.addProperty("name", name);
        d.addProperty("mainCode", code);
        d.addProperty("drugType", drugType);
        d.addProperty("discussType", discussType);
        rx.diagnoses.add(d);
    }

    private static void indicate(Ledger l, String specCode, String diagnosis) {
        JsonArray names = new JsonArray();
        names.add(diagnosis);
        l.drugs.get(specCode).add("indications", names);
    }

    private static JsonObject named(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static void phrase(Ledger l, Ledger.Book book, String text) {
        JsonObject p = new JsonObject();
        p.addProperty("contentId", l.nextId());
        p.addProperty("content", text);
        p.addProperty("sort", book.phrases.size());
        p.add("pictureUrlList", new JsonArray());
        book.phrases.add(p);
    }

    private static JsonObject quickReply(Ledger l, String name, String text, int sort) {
        JsonObject q = new JsonObject();
        q.addProperty("id", l.nextId());
        q.addProperty("quickName", name);
        q.addProperty("replyContent", text);
        q.addProperty("effect", 1);
        q.addProperty("sort", sort);
        l.quickReplies.add(q);
        return q;
    }

    private static long checkCategory(Ledger l, String name) {
        long id = l.nextId();
        JsonObject c = new JsonObject();
        c.addProperty("categoryId", id);
        c.addProperty("categoryName", name);
        l.checkCategories.add(c);
        return id;
    }

    private static void checkItem(Ledger l, long categoryId, String sku, String title, String remark, String price) {
        JsonObject i = new JsonObject();
        i.addProperty("categoryId", categoryId);
        i.addProperty("skuCode", sku);
        i.addProperty("title", title);
        if (remark != null) i.addProperty("remark", remark);
        i.addProperty("standardPrice", new java.math.BigDecimal(price));
        i.addProperty("mainImageUrl", "");
        i.addProperty("incomeIndex", 1.0);
        l.checkItems.add(i);
    }

    private static void drug(Ledger l, String spu, String spec, String name, String common, String pinyin, int drugType,
                             double recom, double low, double high, boolean insurance, boolean chronic) {
        JsonObject r = new JsonObject();
        r.addProperty("spuCode", spu);
        r.addProperty("specCode", spec);
        r.addProperty("spuName", name);
        r.addProperty("commonName", common);
        r.addProperty("pinyin", pinyin);
        r.addProperty("drugType", drugType);
        r.addProperty("recomPrice", recom);
        r.addProperty("lowPrice", low);
        r.addProperty("highPrice", high);
        r.addProperty("platformCode", "P" + spec);
        r.addProperty("stock", 100);
        r.addProperty("stockEnough", true);
        r.addProperty("insuranceFlag", insurance);
        r.addProperty("chronicFlag", chronic);
        r.addProperty("rxFlag", true);
        r.addProperty("amountPerSku", 1);
        r.addProperty("unitDose", 1);
        r.addProperty("commission", "0");
        l.drugs.put(spec, r);
    }

    private static void app(Ledger l, long id, String name, int location, String url, boolean needNavigation) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("icon", "");
        a.addProperty("location", location);
        a.addProperty("url", url);
        a.addProperty("needNavigation", needNavigation);
        a.addProperty("sort", l.apps.size());
        l.apps.add(a);
    }
}
