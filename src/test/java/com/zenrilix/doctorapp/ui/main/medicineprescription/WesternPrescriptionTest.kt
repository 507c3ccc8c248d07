/*
 * Checks Western prescribing end to end under Robolectric against the seeded server, from writing
 * in the editor or a patient's chat to submitting and reading the issued prescription back. Each
 * test builds the editor through PrescriptionTest's helpers and adds a diagnosis and drugs from
 * the pharmacy. It then checks the dialogs shown, the editor's rows and the JSON bodies the server
 * recorded. After every pharmacy visit the editor's controller is paused and resumed so that it is
 * back in the foreground before its rows are read. The seed holds two earlier prescriptions, so a
 * newly issued one gets order number 7000003, which several tests look up in the store.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.view.View
import com.zenrilix.common.ui.titlebar.TitleBar
import android.widget.CheckBox
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.MainActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.DrugDosageLimitDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.OverSumDayDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SelfPayOver84DayDialog
import org.junit.Assert.assertNotNull
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.backend.Ledger
import standin.backend.PrescriptionArea
import standin.backend.Seed

/** Western prescriptions: written from the chat's prescription button to the issued prescription's detail, and
 *  the limits checked while prescribing. */
class WesternPrescriptionTest : PrescriptionTest() {

    @Test
    fun writeAndSubmitShowsInTheDetail() {
        startSignedIn()
        val controller = westernEditor(patient("王芳"))
        val editor = controller.get()
        addDiagnosis(editor, "高血压")
        idle()
        assertNotNull(find(editor.findViewById(R.id.flowDiagnosis), "高血压"))
        // Two taps on the pharmacy's "+" list 2 boxes.
        addDrugs(editor, "苯磺酸氨氯地平片", 2, ALL_DRUGS_TAB)
        // The pharmacy was a separate activity; pausing and resuming the editor returns it to the
        // foreground so the added drug shows on its rows.
        controller.pause().resume()
        idle()
        assertNotNull(findContaining(laidOut(editor), "苯磺酸氨氯地平片"))

        issue(editor)
        assertEquals("处方已提交", toastText())

        // its card in 王芳's chat opens it
        val detail = open(WesternPrescriptionDetailActivity::class.java, prescriptionCardOpens(patient("王芳"), "苯磺酸氨氯地平片"))
        assertEquals("7000003", detail.intent.getStringExtra("orderNo"))   // the seed holds two earlier prescriptions
        assertNotNull(findContaining(laidOut(detail), "苯磺酸氨氯地平片"))
    }

    @Test
    fun aDoctorWhoSetNoPrescriptionTypeIssuesAWesternOneFromHisPatientsChat() {
        // on an app started before, 吴刚 signs in; in 郑华's chat "+" → 处方 opens the Western editor
        keepLogin()
        val wu = server.store().doctorByMobile(Seed.GENERAL_MOBILE)
        val zheng = server.store().patientsOf(wu.id(), false).first { it.info["patientName"].asString == "郑华" }
        // Signing in by password as the general doctor, so the chat and the prescription are his
        // and not the seed doctor's.
        open(MainActivity::class.java, passwordLogin(Seed.GENERAL_MOBILE))
        val chat = prescribeInChat(zheng)
        tap(shownDialog().findViewById(R.id.tvConfirm))   // the patient has no real name yet
        // The editor is built from the intent the chat started rather than through westernEditor,
        // so the business data the chat passes is what gets tested.
        val controller = Robolectric.buildActivity(WesternMedicinePrescriptionActivity::class.java, nextStarted(chat)).setup()
        val editor = controller.get()
        addDiagnosis(editor, "高血压")
        addDrugs(editor, "苯磺酸氨氯地平片", 1, ALL_DRUGS_TAB)
        controller.pause().resume()
        issue(editor)
        val issued = PrescriptionArea.issued(server.store(), "7000003")!!   // the seed holds two earlier prescriptions
        // The stored record must name the doctor who signed in and the chat's patient.
        assertEquals(listOf(wu.id(), zheng.id().toString()), listOf(issued["doctorId"].asString, issued["patientId"].asString))
    }

    @Test
    fun dayAndAmountLimitsFireOnlyWhereTheirRuleHolds() {
        keepLogin()
        val controller = westernEditor(patient("王芳"))
        val editor = controller.get()
        addDiagnosis(editor, "高血压")
        // 13 boxes of 7 tablets, one a day: 91 days, over the 90-day sum and, paid by the patient, over 84
        addDrugs(editor, "苯磺酸氨氯地平片", 13, ALL_DRUGS_TAB)
        controller.pause().resume()
        tap(editor.findViewById<View>(R.id.tv_submit))
        // OverSumDayDialog comes first; tapping tvAdjustment on it goes on to the next check, the
        // self-pay 84-day one.
        assertTrue(shownDialog() is OverSumDayDialog)
        tap(shownDialog().findViewById<View>(R.id.tvAdjustment))
        assertTrue(shownDialog() is SelfPayOver84DayDialog)
        // Neither warning lets the drug list reach commit-drug.
        assertTrue(server.requests("api/applet/prescription/commit-drug").isEmpty())

        // one box fewer: 84 days, no warning; the drug list goes on to the server's check
        val row = drugRow(editor, "苯磺酸氨氯地平片")
        // 13 boxes down to 12 gives 12 × 7 = 84 days, equal to the self-pay limit and under the
        // 90-day sum, so no dialog appears.
        tap(row.findViewById<View>(R.id.iv_drugs_reduce))
        tap(editor.findViewById<View>(R.id.tv_submit))
        assertEquals(WesternMedicinePrescriptionFinishActivity::class.java.name, nextStarted(editor).component!!.className)
        // The amount sent is the 12 boxes left after the reduce tap.
        assertEquals(12, server.lastBody("api/applet/prescription/commit-drug")!!.getAsJsonArray("addDrugList")[0].asJsonObject.get("amount").asInt)
    }

    @Test
    fun thePharmacyKeepsADrugWithinItsLimitPerPrescription() {
        keepLogin()
        // 阿莫西林胶囊: at most 5 boxes a prescription
        val pharmacy = openPharmacy(westernEditor(patient("王芳")).get())
        showTab(pharmacy, ALL_DRUGS_TAB)
        await { findContaining(pharmacy.window.decorView, "阿莫西林胶囊") != null }
        val add = { tap(rowOf(findContaining(pharmacy.window.decorView, "阿莫西林胶囊")!!).findViewById<View>(R.id.iv_drugs_add)) }
        // Six taps, one over the limit of 5, then 完成添加: the refusal toast shows and the pharmacy
        // stays open.
        repeat(6) { add() }
        tap(pharmacy.findViewById<View>(R.id.ll_submit))
        await { toastText()?.contains("单张处方限购5") == true }
        assertFalse(pharmacy.isFinishing)

        // One box fewer leaves 5, at the limit, and submit now closes the pharmacy.
        tap(rowOf(findContaining(pharmacy.window.decorView, "阿莫西林胶囊")!!).findViewById<View>(R.id.iv_drugs_reduce))
        tap(pharmacy.findViewById<View>(R.id.ll_submit))
        await { pharmacy.isFinishing }
        assertTrue(pharmacy.isFinishing)
    }

    @Test
    fun anIssuedPrescriptionIsSavedAsTemplateAndVoided() {
        keepLogin()
        // as the prescription card in the chat opens it: the seed's earlier prescription for 陈强
        val detail = open(WesternPrescriptionDetailActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), WesternPrescriptionDetailActivity::class.java)
                .putExtra("orderNo", "7000002"))
        assertNotNull(findContaining(laidOut(detail), "阿莫西林胶囊"))

        // The title bar's right view opens the dialog that names the template.
        tap(detail.findViewById<TitleBar>(R.id.title_bar).rightView)
        val name = shownDialog()
        name.findViewById<android.widget.EditText>(R.id.etName).setText("感冒方")
        tap(name.findViewById<View>(R.id.tvConfirm))
        await { toastText() == "已设为处方模板" }
        // The name typed in the dialog is the prescriptionName posted to the template insert.
        assertEquals("感冒方", server.lastBody("api/applet/prescription/order/common/insert")!!.get("prescriptionName").asString)

        tap(detail.findViewById<View>(R.id.prescription_abandon))
        // Confirming in the void dialog sends the invalid request.
        tap(shownDialog().findViewById<View>(R.id.btn_agree_high_opion))
        await { detail.findViewById<View>(R.id.prescription_abandon).visibility == View.GONE }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.iv_rotate).visibility)
        // Once voided, the abandon button is hidden, iv_rotate shows, and exactly one invalid
        // request was made.
        assertEquals(1, server.requests("api/applet/prescription/order/invalid").size)
    }

    @Test
    fun theReimbursementTypeChosenGoesWithTheIssuedPrescription() {
        keepLogin()
        // 陈强, insured: the editor starts from his earlier prescription, 阿莫西林胶囊 for 急性上呼吸道感染
        val patient = insured("陈强")
        val editor = westernEditor(patient).get()
        tap(editor.findViewById(R.id.clReimbursementType))
        tap(shownDialog().findViewById(R.id.cl1))   // 使用医保个账报销
        // cl1 only selects; tvConfirm applies the choice to the prescription.
        tap(shownDialog().findViewById(R.id.tvConfirm))
        issue(editor)
        // cl1 is sent as reimburseBusId 1 on the first drug; a missing field gives null and fails
        // the equality.
        assertEquals(1, server.lastBody("api/applet/prescription/addWesternRx")!!.getAsJsonArray("drugList")[0].asJsonObject["reimburseBusId"]?.asInt)
    }

    @Test
    fun theReimbursementTypeChosenBeforeTheDrugsAreAddedGoesWithThem() {
        keepLogin()
        // 陈强, insured: his earlier prescription's drug cleared, 医保 chosen, then 阿莫西林胶囊 (for his one diagnosis) added
        val patient = insured("陈强")
        val controller = westernEditor(patient)
        val editor = controller.get()
        // The earlier prescription's drug is cleared, so the only drug is the one added after 医保
        // was chosen.
        tap(editor.findViewById(R.id.tv_clear))
        tap(editor.findViewById(R.id.clReimbursementType))
        tap(shownDialog().findViewById(R.id.cl1))   // 使用医保个账报销
        tap(shownDialog().findViewById(R.id.tvConfirm))
        addDrugs(editor, "阿莫西林胶囊", 2, ALL_DRUGS_TAB)
        controller.pause().resume()   // back from the pharmacy
        issue(editor)
        val sent = server.lastBody("api/applet/prescription/addWesternRx")!!.getAsJsonArray("drugList")
        val kept = PrescriptionArea.issued(server.store(), "7000003")!!   // the seed holds two earlier prescriptions
            .getAsJsonObject("drugs").getAsJsonArray("drugList")
        assertEquals(listOf(1), sent.map { it.asJsonObject["reimburseBusId"].asInt })
        // listOf(1) checks both count and value: exactly one drug, in the request and in the
        // stored prescription, carrying reimburseBusId 1.
        assertEquals(listOf(1), kept.map { it.asJsonObject["reimburseBusId"].asInt })
    }

    @Test
    fun aDiagnosisAddedInTheRestrictionDialogGoesWithThePrescription() {
        keepLogin()
        // 王芳, insured, with 高血压: 二甲双胍缓释片 is indicated only for 2型糖尿病
        val patient = insured("王芳")
        val controller = westernEditor(patient)
        val editor = controller.get()
        addDiagnosis(editor, "高血压")
        addDrugs(editor, "二甲双胍缓释片", 1, ALL_DRUGS_TAB)
        controller.pause().resume()
        tap(editor.findViewById(R.id.tv_submit))
        // Submitting shows the restriction dialog, because 二甲双胍缓释片's indication is not among the
        // diagnoses.
        val restriction = shownDialog()
        // Its 添加诊断 adds the drug's indication; btNext then goes on to the finishing page.
        tap(find(restriction.window!!.decorView, "添加诊断")!!)
        tap(restriction.findViewById(R.id.btNext))
        val finish = open(WesternMedicinePrescriptionFinishActivity::class.java, nextStarted(editor))
        assertEquals("高血压，2型糖尿病", finish.findViewById<TextView>(R.id.tv_diagnosis).text.toString())
        tap(finish.findViewById(R.id.checkbox_id))
        tap(finish.findViewById(R.id.tv_submit))
        await { "处方已提交" == toastText() }
        // The same two diagnoses are stored joined by "|", while the finishing page joined them
        // with "，".
        assertEquals("高血压|2型糖尿病", PrescriptionArea.issued(server.store(), "7000003")!!["clinicalDiagnosis"].asString)
    }

    @Test
    fun aPrescriptionForTheSonOnHisMothersAccountIsIssuedForHim() {
        startSignedIn()
        // 王芳 holds her account; 切换患者 → her son 刘洋
        val controller = westernEditor(patient("王芳"))
        val editor = controller.get()
        // 切换患者 opens a sheet of the members of 王芳's account.
        tap(editor.findViewById(R.id.tvSwitchPatient))
        val sheet = shownDialog()
        tap(rowOf(findContaining(sheet.window!!.decorView, "刘洋")!!))
        tap(sheet.findViewById(R.id.tvConfirm))
        // Name, sex and age on the editor switch to the son as soon as the sheet is confirmed.
        assertEquals(listOf("刘洋", "男", "30岁"), listOf(R.id.tv_patient_name, R.id.tv_patient_sex, R.id.tv_patient_age)
            .map { editor.findViewById<TextView>(it).text.toString() })

        addDiagnosis(editor, "高血压")
        addDrugs(editor, "苯磺酸氨氯地平片", 1, ALL_DRUGS_TAB)
        controller.pause().resume()
        issue(editor)
        // Index 1 of the account is the son; the posted patientId must be his, not the account
        // holder's.
        val son = server.store().accountOf(patient("王芳"))[1]
        assertEquals(son.id().toString(), server.lastBody("api/applet/prescription/addWesternRx")!!["patientId"].asString)
        // its card goes into the account's conversation, 王芳's, the chat the app goes back to
        prescriptionCardOpens(patient("王芳"), "苯磺酸氨氯地平片")
    }

    @Test
    fun refreshAsksThePatientsInsuranceAgain() {
        keepLogin()
        // 陈强, insured; his fixed point is registered with the insurance once the editor is open
        val patient = insured("陈强")
        val editor = westernEditor(patient).get()
        // The flag is set in the store after the editor has loaded, so the editor saw it unset and
        // only the refresh can pick it up.
        patient.info.addProperty("insuranceFixPointFlag", true)
        val asked = server.requests("api/applet/doctor/patient/detail").size
        tap(editor.findViewById(R.id.tvRefreshPoint))
        // Both must hold: the detail was asked for again, and the editor's state now carries
        // insuranceFixPointFlag.
        await { server.requests("api/applet/doctor/patient/detail").size > asked && editor.state.insuranceFixPointFlag }
        tap(editor.findViewById(R.id.clReimbursementType))
        assertEquals(View.VISIBLE, shownDialog().findViewById<View>(R.id.cl2).visibility)   // 门特 is offered now
        // The fix-point query names this patient.
        assertEquals(patient.id().toString(), server.lastBody("api/doctor/insurance/getFixPoint")!!["patientId"].asString)
    }

    /** The editor for 王芳 with 高血压 diagnosed and [boxes] boxes of 苯磺酸氨氯地平片 listed: the editor and the drug's row. */
    private fun editorWithAmlodipine(boxes: Int): Pair<WesternMedicinePrescriptionActivity, View> {
        keepLogin()
        val controller = westernEditor(patient("王芳"))
        val editor = controller.get()
        addDiagnosis(editor, "高血压")
        addDrugs(editor, "苯磺酸氨氯地平片", boxes, ALL_DRUGS_TAB)
        // Back from the pharmacy; idle settles the rows before drugRow lays the editor out and
        // finds the drug.
        controller.pause().resume()
        idle()
        return editor to drugRow(editor, "苯磺酸氨氯地平片")
    }

    @Test
    fun aDrugRowShowsTheDaysItsBoxesLast() {
        // 3 boxes of 7 tablets, one tablet once a day
        val (_, row) = editorWithAmlodipine(3)
        // 3 boxes × 7 tablets ÷ 1 tablet a day = 21 days.
        assertEquals("21天", row.findViewById<TextView>(R.id.tv_drugs_days).text.toString())
    }

    @Test
    fun aDrugsRemarkOffersTheDoctorsEarlierOnes() {
        // his template 氨氯地平降压方 gave 苯磺酸氨氯地平片 the remark 晨起空腹服用
        val (_, row) = editorWithAmlodipine(1)
        val remark = row.findViewById<EditText>(R.id.et_remarks)
        tap(remark)
        // The remark field offers its earlier entries in a popup window; the wait is for that
        // popup to be showing.
        await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "晨起空腹服用")!!)
        assertEquals("晨起空腹服用", remark.text.toString())
        // Picking the remark posts a simple-record request carrying the drug's specCode.
        assertEquals("SC1001", server.lastBody("api/applet/prescription/dr-input-record/simple-record")!!["specCode"].asString)
    }

    @Test
    fun aDrugTakenOffLeavesItsRemarkOffTheNextDrugsRow() {
        keepLogin()
        val controller = westernEditor(patient("王芳"))
        val editor = controller.get()
        addDiagnosis(editor, "高血压")
        addDrugs(editor, "苯磺酸氨氯地平片", 1, ALL_DRUGS_TAB)
        addDrugs(editor, "阿莫西林胶囊", 1, ALL_DRUGS_TAB)
        controller.pause().resume()
        idle()
        tap(drugRow(editor, "苯磺酸氨氯地平片").findViewById<View>(R.id.et_remarks))
        await { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, "晨起空腹服用")!!)

        // 苯磺酸氨氯地平片 taken off: 阿莫西林胶囊 has no remark
        tap(drugRow(editor, "苯磺酸氨氯地平片").findViewById<View>(R.id.tv_delete_drugs))
        // The row that remains must not carry the removed drug's 晨起空腹服用 remark.
        assertEquals("", drugRow(editor, "阿莫西林胶囊").findViewById<EditText>(R.id.et_remarks).text.toString())
    }

    @Test
    fun aDoseOverTheDrugsLimitIsShownBeforeTheFinishedScreen() {
        val (editor, row) = editorWithAmlodipine(2)
        // 3 tablets a time, over the drug's 2
        repeat(2) { tap(row.findViewById<View>(R.id.iv_consumption_add)) }
        tap(editor.findViewById<View>(R.id.tv_submit))
        // Awaited rather than asserted at once, as the dialog may appear only after work that
        // submit posts.
        await { ShadowDialog.getLatestDialog() is DrugDosageLimitDialog }
        val limit = shownDialog()
        assertNotNull(findContaining(limit.window!!.decorView, "单次用量超过2盒"))
        // tvAdjustment here lets the prescription go on to the finishing page, so the dose warning
        // does not stop it.
        tap(limit.findViewById<View>(R.id.tvAdjustment))
        assertEquals(WesternMedicinePrescriptionFinishActivity::class.java.name, nextStarted(editor).component!!.className)
    }

    @Test
    fun aDrugRowTakesAPresetFrequencyAndACustomUsageTime() {
        val (editor, row) = editorWithAmlodipine(1)

        // the frequency: one of the server's presets
        tap(row.findViewById<View>(R.id.tv_consumption))
        val frequencies = shownDialog()
        // Tapping a preset's row sets it on the drug row and closes the dialog, as the next two
        // assertions check.
        tap(rowOf(find(frequencies.window!!.decorView, "每日2次")!!))
        assertEquals("每日2次", row.findViewById<TextView>(R.id.tv_consumption).text.toString())
        assertFalse(frequencies.isShowing)

        // the usage time: 自定义, typed and set as the doctor's own
        tap(row.findViewById<View>(R.id.tv_usage))
        // 自定义 opens a second dialog, which shownDialog then returns as the latest.
        tap(rowOf(find(shownDialog().window!!.decorView, "自定义")!!))
        val custom = shownDialog()
        custom.findViewById<EditText>(R.id.etContent).setText("睡前半小时")
        // With cbSetUsed checked, the typed time is saved among the doctor's custom usages, which
        // is awaited in the ledger below.
        tap(custom.findViewById<CheckBox>(R.id.cbSetUsed))
        tap(custom.findViewById<View>(R.id.tvConfirm))
        assertEquals("睡前半小时", row.findViewById<TextView>(R.id.tv_usage).text.toString())
        val doctorId = server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id()
        await { Ledger.of(server.store()).book(doctorId).customUsages.any { it["content"].asString == "睡前半小时" } }

        issue(editor)
        val drug = server.lastBody("api/applet/prescription/addWesternRx")!!.getAsJsonArray("drugList")[0].asJsonObject
        assertEquals("每日2次", drug["usageFrequency"].asString)
        // Both choices travel with the drug in the addWesternRx body.
        assertEquals("睡前半小时", drug["usageTimeAndMethod"].asString)
    }

    @Test
    fun aDrugFoundBySearchIsAdded() {
        startSignedIn()
        val controller = westernEditor(patient("王芳"))
        val editor = controller.get()
        val pharmacy = openPharmacy(editor)
        val search = openSearch(pharmacy)

        // typing suggests the catalogue's names; a suggestion searches it, and its "+" puts it in the cart
        search.findViewById<EditText>(R.id.et_search).setText("氨氯")
        // item appears once the catalogue's suggestions for 氨氯 are listed.
        await { search.findViewById<View>(R.id.item) != null }
        assertNotNull(find(laidOut(search), "苯磺酸氨氯地平片"))
        // Tapping the suggestion runs the search, filling rc_view_drugs.
        tap(search.findViewById<View>(R.id.item))
        await { search.findViewById<View>(R.id.rc_view_drugs) != null
                && findContaining(laidOut(search).findViewById(R.id.rc_view_drugs), "苯磺酸氨氯地平片") != null }
        tap(rowOf(findContaining(laidOut(search).findViewById(R.id.rc_view_drugs), "苯磺酸氨氯地平片")!!).findViewById<View>(R.id.iv_drugs_add))
        tap(search.findViewById<View>(R.id.llSubmit))
        await { search.isFinishing }
        // The search screen's own submit posts add-drug with one drug before it closes.
        assertEquals(1, server.lastBody("api/applet/prescription/add-drug")!!.getAsJsonArray("addDrugList").size())

        // The pharmacy is then submitted as well, and the editor resumed so it shows the drug.
        tap(pharmacy.findViewById<View>(R.id.ll_submit))
        await { pharmacy.isFinishing }
        controller.pause().resume()
        idle()
        assertNotNull(findContaining(laidOut(editor), "苯磺酸氨氯地平片"))
    }
}
