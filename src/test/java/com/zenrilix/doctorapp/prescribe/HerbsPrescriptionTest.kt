package com.zenrilix.doctorapp.prescribe

import android.content.Intent
import com.zenrilix.common.ui.titlebar.TitleBar
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity
import com.zenrilix.doctorapp.prescribe.dialog.CheckHerbsDialog
import com.zenrilix.doctorapp.prescribe.fragment.HerbsPrescriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.zenrilix.doctorapp.ui.main.sl.PrescriptionManagerActivity
import com.zenrilix.doctorapp.ui.dialog.HerbsOverNDaysDialog
import com.zenrilix.doctorapp.ui.dialog.HerbsPaymentLimitsDialog
import com.zenrilix.doctorapp.ui.dialog.LookHerbsStatisticsDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPStaticUtils
import com.zenrilix.common.adapter.ViewPagerAdapter
import org.junit.Test
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.backend.PrescriptionArea
import standin.backend.Seed
import standin.backend.Store

/** Chinese-herb prescriptions: written from the chat's prescription button and sent; a sent one's detail. */
class HerbsPrescriptionTest : PrescriptionTest() {

    /** The herb editor for [patient], opened as the chat's prescription button opens it when the clinic prescribes
     *  herbs (ChatLayoutHelper). */
    private fun herbsEditor(patient: Store.Patient): HerbsPrescriptionActivity = open(HerbsPrescriptionActivity::class.java,
        HerbsPrescriptionActivity.newInstance(RuntimeEnvironment.getApplication(), HerbsPrescription.BusinessData().apply {
            this.patientId = patient.id()
            business = PrescribingBus.NORMAL.ordinal
            enquiryInfo = BasicResponse.EnquiryInfo().apply { this.patientId = patient.id().toString() }
        }))

    /** 陈强, insured at a fixed point (ordinary outpatient cover) unless not [fixedPoint], of a doctor who prescribes
     *  herbs the insurance pays. */
    private fun insuredChen(fixedPoint: Boolean = true): Store.Patient {
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("insuChineseDrugDoctor", true)
        val chen = insured("陈强")
        chen.info.addProperty("insuranceFixPointFlag", fixedPoint)
        return chen
    }

    @Test
    fun refreshAsksThePatientsInsuranceAgainAndTheReimbursementFollows() {
        // 陈强, insured, not at a fixed point: his personal account only; his fixed point is registered once the editor is open
        val chen = insuredChen(fixedPoint = false)
        keepLogin()
        val herbs = herbsEditor(chen)
        val shown = { herbs.findViewById<TextView>(R.id.tvReimbursementType).text.toString() }
        await { shown() == "使用医保个账报销" }
        chen.info.addProperty("insuranceFixPointFlag", true)
        tap(herbs.findViewById(R.id.tvRefreshPoint))
        await { shown() == "使用普通门诊报销" }
        val editor = herbs.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as HerbsPrescriptionFragment
        assertEquals(2, editor.herbsPreInfo.reimburseBusId)   // 普通门诊 is what the prescription takes now
    }

    @Test
    fun aChronicDiseaseChosenStaysWhenTheReimbursementIsConfirmedAgain() {
        // 陈强 with a chronic disease, of a doctor at a fixed point: 门特 is offered with the diseases
        val chen = insuredChen()
        chen.info.addProperty("chronicDiseasesFlag", true)
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).info.addProperty("insuFixPoint", 1)
        keepLogin()
        val herbs = herbsEditor(chen)
        val shown = { herbs.findViewById<TextView>(R.id.tvReimbursementType).text.toString() }
        await { shown() == "使用普通门诊报销" }
        tap(herbs.findViewById(R.id.clReimbursementType))
        tap(find(shownDialog().window!!.decorView, "高血压")!!.parent as View)
        tap(shownDialog().findViewById(R.id.tvConfirm))
        assertEquals("使用医保门特报销", shown())
        tap(herbs.findViewById(R.id.clReimbursementType))   // 高血压 shows checked: confirmed as it is
        tap(shownDialog().findViewById(R.id.tvConfirm))
        assertEquals("使用医保门特报销", shown())
        assertEquals("高血压", herbs.findViewById<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun writeAndSend() {
        startSignedIn()
        val herbs = herbsEditor(patient("王芳"))
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        herbs.findViewById<EditText>(R.id.etDialectical).setText("肝阳上亢证")

        addHerb(herbs, "天麻", 10)
        assertNotNull(findContaining(laidOut(herbs), "天麻"))
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
        idle()
        tap(find(herbs.window.decorView, "发送处方")!!)
        await { toastText() == "发送处方成功" }
        assertEquals("发送处方成功", toastText())

        // its card in 王芳's chat opens it
        val detail = open(HerbsPrescriptionDetailActivity::class.java, prescriptionCardOpens(patient("王芳"), "王芳的定制调理方案"))
        assertEquals(7000003L, detail.intent.getLongExtra("orderNo", 0))   // the seed holds two earlier prescriptions
        assertNotNull(findContaining(laidOut(detail), "天麻"))
        assertNotNull(find(detail.window.decorView, "肝阳上亢证"))
    }

    @Test
    fun aHerbPrescriptionBegunInHisChatShowsHisSexAndAgeAndReturnsToHisChat() {
        server.store().doctorByMobile(Seed.DOCTOR_MOBILE).clinic.addProperty("defaultPrescriptionType", 2)
        val chen = patient("陈强")
        chen.info.addProperty("authentication", true)
        startSignedIn()
        // his chat, as a row of the Messages tab opens it: "+" → 处方
        val chat = prescribeInChat(chen)
        val herbs = open(HerbsPrescriptionActivity::class.java, nextStarted(chat))
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        addHerb(herbs, "天麻", 10)
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
        idle()
        assertEquals("男", herbs.findViewById<TextView>(R.id.tvPatientSex).text.toString())
        assertEquals("42岁", herbs.findViewById<TextView>(R.id.tvPatientAge).text.toString())

        tap(find(herbs.window.decorView, "发送处方")!!)
        await { toastText() == "发送处方成功" }
        // the prescription names him by id (it carries no sex or age); the backend keeps his from his record
        assertEquals(chen.id().toString(), server.lastBody("api/applet/prescription/addChineseRx")!!.get("patientId").asString)
        val back = nextStarted(herbs).getSerializableExtra("chatInfo") as ChatInfo
        assertEquals(chen.id().toString(), back.id)
        assertEquals("陈强", back.chatName)
    }

    @Test
    fun aHerbPrescriptionForTheSonOnHisMothersAccountIsIssuedForHim() {
        keepLogin()
        // 王芳 holds her account; 切换患者 → her son 刘洋, back to her (the account's holder, asked of the server), to him
        val herbs = herbsEditor(patient("王芳"))
        for (shown in listOf(listOf("刘洋", "男", "30岁"), listOf("王芳", "女", "56岁"), listOf("刘洋", "男", "30岁"))) {
            tap(herbs.findViewById(R.id.tvSwitchPatient))
            val sheet = shownDialog()
            tap(rowOf(findContaining(sheet.window!!.decorView, shown[0])!!))
            tap(sheet.findViewById(R.id.tvConfirm))
            await { herbs.findViewById<TextView>(R.id.tv_patient_name).text.toString() == shown[0] }
            assertEquals(shown, listOf(R.id.tv_patient_name, R.id.tv_patient_sex, R.id.tv_patient_age)
                .map { herbs.findViewById<TextView>(it).text.toString() })
        }

        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        addHerb(herbs, "天麻", 10)
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
        idle()
        tap(find(herbs.window.decorView, "发送处方")!!)
        await { toastText() == "发送处方成功" }
        val son = server.store().accountOf(patient("王芳"))[1]
        assertEquals(son.id().toString(), server.lastBody("api/applet/prescription/addChineseRx")!!.get("patientId").asString)
    }

    @Test
    fun aHerbPrescriptionIsSavedAsCommonAndVoided() {
        keepLogin()
        // as the herb prescription card in the chat opens it: the seed's earlier herb prescription
        val detail = open(HerbsPrescriptionDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HerbsPrescriptionDetailActivity::class.java).putExtra("orderNo", 7000001L))
        assertNotNull(findContaining(laidOut(detail), "天麻"))

        tap(detail.findViewById<TitleBar>(R.id.title_bar).rightView)
        val name = shownDialog()
        name.findViewById<EditText>(R.id.etName).setText("平肝方")
        tap(name.findViewById<View>(R.id.tvConfirm))
        await { toastText() == "已设为处方模板" }
        assertEquals("平肝方", server.lastBody("api/applet/prescription/order/common/insert")!!.get("prescriptionName").asString)

        tap(detail.findViewById<View>(R.id.prescription_abandon))
        tap(shownDialog().findViewById<View>(R.id.btn_agree_high_opion))
        await { detail.findViewById<View>(R.id.prescription_abandon).visibility == View.GONE }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.iv_rotate).visibility)
        assertEquals(1, server.requests("api/applet/prescription/order/invalid").size)
    }

    @Test
    fun chooseTheDosageFormAndSupplierAndTheDoctorsOrders() {
        startSignedIn()
        val herbs = herbsEditor(patient("王芳"))
        await { herbs.findViewById<TextView>(R.id.tvPharmacyTitle).text == "中药饮片 云药房饮片" }

        // the supplier list: the dosage forms the backend offers, and their suppliers
        tap(herbs.findViewById<View>(R.id.tvSwitchSupplier))
        idle()
        tap(rowOf(find(herbs.window.decorView, "中药颗粒")!!))
        idle()
        tap(rowOf(find(laidOut(herbs), "康仁颗粒房")!!))
        idle()
        assertEquals("中药颗粒 康仁颗粒房", herbs.findViewById<TextView>(R.id.tvPharmacyTitle).text.toString())
        assertEquals("颗粒剂冲服", herbs.findViewById<TextView>(R.id.tvSupplierContent).text.toString())

        // the doctor's orders: the backend's medication times and taboos, picked and saved
        tap(herbs.findViewById<View>(R.id.etDoctorOrder))
        idle()
        tap(herbs.findViewById<ViewGroup>(R.id.flowMedicationTime).getChildAt(1))   // 饭后
        tap(herbs.findViewById<ViewGroup>(R.id.flowTaboo).getChildAt(0))            // 忌辛辣
        tap(herbs.findViewById<TitleBar>(R.id.titleBar).rightView)
        idle()
        assertEquals("饭后;忌辛辣;", herbs.findViewById<TextView>(R.id.etDoctorOrder).text.toString())
    }

    @Test
    fun useAHistoryPrescriptionAndASearchedClassic() {
        startSignedIn()
        val herbs = herbsEditor(patient("张丽"))
        idle()

        // my prescriptions → the patient's history tab: her earlier herb prescription, used
        tap(herbs.findViewById<View>(R.id.tvMyPrescription))
        await { find(laidOut(herbs), "天麻10g") != null }
        tap(rowOf(find(laidOut(herbs), "天麻10g")!!).findViewById<View>(R.id.tvUse))
        tap(shownDialog().findViewById<View>(R.id.tvConfirm))
        await { herbs.findViewById<View>(R.id.rvHerbs) != null && findContaining(laidOut(herbs), "天麻") != null }
        assertNull(findContaining(laidOut(herbs), "钩藤"))

        // the classics tab → search: only the formula named with the word, used in place of the herbs
        tap(herbs.findViewById<View>(R.id.tvMyPrescription))
        idle()
        tap(find(herbs.window.decorView, "经典方")!!)
        val pages = herbs.findViewById<ViewPager>(R.id.vp)
        tap((pages.adapter as ViewPagerAdapter).getItem(2).requireView().findViewById<View>(R.id.etSearch))
        idle()
        herbs.findViewById<EditText>(R.id.etSearch).setText("天麻")
        await { find(laidOut(herbs), "天麻钩藤饮") != null && find(laidOut(herbs), "石决明散") == null }
        assertNull(find(laidOut(herbs), "石决明散"))
        tap(rowOf(find(laidOut(herbs), "天麻钩藤饮")!!))
        tap(herbs.findViewById<View>(R.id.tvUse))
        tap(shownDialog().findViewById<View>(R.id.tvConfirm))
        await { herbs.findViewById<View>(R.id.rvHerbs) != null && findContaining(laidOut(herbs), "钩藤") != null }
        assertNotNull(findContaining(laidOut(herbs), "石决明"))
        assertEquals("天麻", server.lastBody("api/applet/prescription/order/classic-chinese/query")!!.get("keyWord").asString)
    }

    @Test
    fun aHerbPrescriptionSavedAsATemplateIsUsedFromMyStandardPrescriptions() {
        keepLogin()
        // the seed's herb prescription for 张丽, saved as a template from its detail
        val detail = open(HerbsPrescriptionDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HerbsPrescriptionDetailActivity::class.java).putExtra("orderNo", 7000001L))
        tap(detail.findViewById<TitleBar>(R.id.title_bar).rightView)
        shownDialog().run {
            findViewById<EditText>(R.id.etName).setText("平肝方")
            tap(findViewById<View>(R.id.tvConfirm))
        }
        await { toastText() == "已设为处方模板" }

        // a prescription for 陈强: my prescriptions → "我的处方模板" lists it; used, it fills the prescription
        val chen = patient("陈强")
        val herbs = herbsEditor(chen)
        useMyTemplate(herbs, "平肝方")
        assertEquals("眩晕病", herbs.findViewById<EditText>(R.id.etDiagnosis).text.toString())
        assertEquals("肝阳上亢证", herbs.findViewById<EditText>(R.id.etDialectical).text.toString())

        // sent for 陈强, at the supplier shown
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
        idle()
        tap(find(herbs.window.decorView, "发送处方")!!)
        await { toastText() == "发送处方成功" }
        val sent = server.lastBody("api/applet/prescription/addChineseRx")!!
        assertEquals(chen.id(), sent.get("patientId").asLong)
        assertEquals(0.0, sent.get("diagnosisFee").asDouble, 0.0)
    }

    @Test
    fun costStatisticsAndTheInsuranceChecksBeforeSending() {
        val chen = insuredChen()
        keepLogin()
        val herbs = herbsEditor(chen)
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        val next = {
            tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
            shownDialog()
        }

        // only herbs the insurance pays under limits: the payment-limit prompt, and no stock check when adjusting
        addHerb(herbs, "钩藤", 10)
        next().run {
            assertTrue(this is HerbsPaymentLimitsDialog)
            tap(findViewById<View>(R.id.tvAdjustment))
        }
        assertNull(server.lastBody("api/applet/prescription/checkChineseStock"))

        // with 天麻: the statistics — 11 a dose for 7 doses, less 0.5 a gram of 天麻 refunded; 10% of 天麻 as points
        addHerb(herbs, "天麻", 10)
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvShowDetail))
        val stats = shownDialog()
        assertTrue(stats is LookHerbsStatisticsDialog)
        await { stats.findViewById<TextView>(R.id.tvScore).text.toString() == "6" }
        assertEquals("6", stats.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals("￥42.00", stats.findViewById<TextView>(R.id.tvPreAmount).text.toString())
        stats.dismiss()

        // 31 doses a dose a day: over 30 days, the over-N-days prompt; at 7 doses none, the stock check and preview
        herbs.findViewById<EditText>(R.id.etNum1).setText("31")
        next().run {
            assertTrue(this is HerbsOverNDaysDialog)
            tap(findViewById<View>(R.id.tvAdjustment))
        }
        herbs.findViewById<EditText>(R.id.etNum1).setText("7")
        next()
        await { find(herbs.window.decorView, "发送处方") != null }
        assertNotNull(find(herbs.window.decorView, "发送处方"))
        assertEquals(2, server.lastBody("api/applet/prescription/checkChineseStock")!!.getAsJsonArray("addDrugList").size())
    }

    /** Types grams (or a multiple) into the shown weight dialog and confirms it. */
    private fun weigh(grams: String) {
        val dialog = shownDialog()
        dialog.findViewById<EditText>(R.id.etInputNum).setText(grams)
        tap(dialog.findViewById<View>(R.id.tvConfirm))
        idle()
    }

    @Test
    fun weighHerbsChangeADoseAndTheMultipleAndSeeTheHerbDetail() {
        keepLogin()
        val herbs = herbsEditor(patient("王芳"))
        tap(herbs.findViewById<View>(R.id.tvAddHerbs))
        idle()

        // the weight dialog refuses more than the stock (100 g)
        pickInSearch(herbs.findViewById(R.id.etSearch), R.id.rvHerbs, "天麻")
        weigh("150")
        assertEquals("天麻库存为100g，请修改药材剂量", toastText())
        weigh("12")
        pickInSearch(herbs.findViewById(R.id.etSearch), R.id.rvHerbs, "钩藤")
        weigh("6")

        // 天麻's dose changed from its row: 10 g; then the whole prescription doubled, a multiple of 0 refused
        tap(rowOf(find(laidOut(herbs), "天麻")!!).findViewById<View>(R.id.etHerbsWeight))
        weigh("10")
        tap(herbs.findViewById<View>(R.id.tvUpdate))
        val multiple = shownDialog()
        assertEquals("16g", multiple.findViewById<TextView>(R.id.tvOriginalWeightNum).text.toString())
        multiple.findViewById<EditText>(R.id.etInputNum).setText("0")
        tap(multiple.findViewById<View>(R.id.tvConfirm))
        assertEquals("倍数不能为0", toastText())
        multiple.findViewById<EditText>(R.id.etInputNum).setText("2")
        tap(multiple.findViewById<View>(R.id.tvConfirm))
        idle()

        // the herb detail: each herb's grams and price, and a dose's total
        tap(herbs.findViewById<View>(R.id.tvLookDetail))
        idle()
        assertNotNull(findContaining(laidOut(herbs), "20g * 0.8"))
        assertNotNull(findContaining(laidOut(herbs), "12g * 0.3"))
        assertTrue(herbs.findViewById<TextView>(R.id.tvDetail).text.toString().contains("19.6"))
    }

    @Test
    fun aMultipleAfterAHerbIsDeletedScalesTheRestFromTheirOwnDose() {
        keepLogin()
        val herbs = herbsEditor(patient("王芳"))
        tap(herbs.findViewById<View>(R.id.tvAddHerbs))
        idle()
        pickInSearch(herbs.findViewById(R.id.etSearch), R.id.rvHerbs, "天麻")
        weigh("12")
        pickInSearch(herbs.findViewById(R.id.etSearch), R.id.rvHerbs, "钩藤")
        weigh("6")

        // doubled (天麻 24 g), 钩藤 deleted, then three times the dose: 天麻 36 g
        tap(herbs.findViewById<View>(R.id.tvUpdate))
        weigh("2")
        tap(rowOf(find(laidOut(herbs), "钩藤")!!).findViewById<View>(R.id.ivHerbsDelete))
        idle()
        tap(herbs.findViewById<View>(R.id.tvUpdate))
        weigh("3")
        assertEquals("36", rowOf(find(laidOut(herbs), "天麻")!!).findViewById<TextView>(R.id.etHerbsWeight).text.toString())
    }

    @Test
    fun aHerbPrescriptionFromTheManagersHistoryReadsBackVoidedAndAsATemplate() {
        keepLogin()
        // the cloud-clinic grid's prescription management (item 3) → history → the seed's herb prescription
        val manager = open(PrescriptionManagerActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PrescriptionManagerActivity::class.java))
        tap(manager.findViewById(R.id.tv_pm_history))
        await { find(manager.window.decorView, "眩晕病") != null }
        val look = { tap(rowOf(find(manager.window.decorView, "眩晕病")!!).findViewById<View>(R.id.tv_look)) }
        look()
        val detail = open(HerbsPrescriptionDetailActivity::class.java, nextStarted(manager))
        assertNotNull(findContaining(laidOut(detail), "天麻"))
        assertNotNull(find(detail.window.decorView, "肝阳上亢证"))

        tap(detail.findViewById<View>(R.id.prescription_abandon))
        tap(shownDialog().findViewById<View>(R.id.btn_agree_high_opion))
        await { detail.findViewById<View>(R.id.prescription_abandon).visibility == View.GONE }
        tap(detail.findViewById<TitleBar>(R.id.title_bar).rightView)
        shownDialog().run {
            findViewById<EditText>(R.id.etName).setText("平肝方")
            tap(findViewById<View>(R.id.tvConfirm))
        }
        await { toastText() == "已设为处方模板" }

        // opened again: voided, already a template, which is not saved twice
        look()
        val again = open(HerbsPrescriptionDetailActivity::class.java, nextStarted(manager))
        assertEquals(View.GONE, again.findViewById<View>(R.id.prescription_abandon).visibility)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.iv_rotate).visibility)
        assertEquals("已设为模板", again.findViewById<TitleBar>(R.id.title_bar).rightView.text.toString())
        tap(again.findViewById<TitleBar>(R.id.title_bar).rightView)
        assertEquals("该处方已加入到您的处方模板", toastText())
        assertEquals(1, server.requests("api/applet/prescription/order/common/insert").size)
    }

    @Test
    fun theInsuredDaysLeftAfterAnEarlierHerbPrescriptionBoundTheNext() {
        val chen = insuredChen()
        keepLogin()
        val write = { doses: String ->
            val herbs = herbsEditor(chen)
            herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
            addHerb(herbs, "天麻", 10)
            herbs.findViewById<EditText>(R.id.etNum1).setText(doses)
            herbs
        }
        val next = { herbs: HerbsPrescriptionActivity ->
            tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
            idle()
        }
        val previewed = { herbs: HerbsPrescriptionActivity -> await { find(herbs.window.decorView, "发送处方") != null } }

        // 20 days of insured herbs sent: 10 of the 30 are left
        val first = write("20")
        next(first)
        previewed(first)
        tap(find(first.window.decorView, "发送处方")!!)
        await { toastText() == "发送处方成功" }

        // 11 days: the stock check tells the 10 left, the over-N-days prompt; 10 days pass
        val second = write("11")
        next(second)
        shownDialog().run {
            assertTrue(this is HerbsOverNDaysDialog)
            assertTrue(findViewById<TextView>(R.id.tvContent).text.contains("当前还能开10天"))
            tap(findViewById<View>(R.id.tvAdjustment))
        }
        second.findViewById<EditText>(R.id.etNum1).setText("10")
        next(second)
        previewed(second)
        assertNotNull(find(second.window.decorView, "发送处方"))
    }

    @Test
    fun aHerbsDecoctionIsSentWithItAndShownInTheDetail() {
        keepLogin()
        val herbs = herbsEditor(patient("王芳"))
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        addHerb(herbs, "天麻", 10)

        // back in the herb editor: 天麻's name offers the backend's decoctions; 先煎 picked
        tap(herbs.findViewById<View>(R.id.tvAddHerbs))
        idle()
        tap(rowOf(find(laidOut(herbs), "天麻")!!).findViewById<View>(R.id.tvHerbName))
        val ways = shownDialog().window!!.decorView
        ways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        ways.layout(0, 0, 1080, ways.measuredHeight)
        tap(rowOf(find(ways, "先煎")!!))
        tap(herbs.findViewById<View>(R.id.tvComplete))
        idle()
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
        await { find(herbs.window.decorView, "发送处方") != null }
        tap(find(herbs.window.decorView, "发送处方")!!)
        await { toastText() == "发送处方成功" }

        val detail = open(HerbsPrescriptionDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HerbsPrescriptionDetailActivity::class.java).putExtra("orderNo", 7000003L))
        assertNotNull(find(laidOut(detail), "先煎"))
    }

    @Test
    fun switchingTheSupplierKeepsThePrescriptionAtTheNewSuppliersHerbs() {
        keepLogin()
        val herbs = herbsEditor(patient("王芳"))
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("偏头痛")
        herbs.findViewById<EditText>(R.id.etDialectical).setText("风热证")
        addHerb(herbs, "天麻", 11)
        addHerb(herbs, "钩藤", 13)
        herbs.findViewById<EditText>(R.id.etNum1).setText("3")

        // 切换 → 中药颗粒 → 康仁颗粒房: the same prescription, of its granules at their prices: (11 × 1.5 + 13 × 0.6) × 3
        tap(herbs.findViewById<View>(R.id.tvSwitchSupplier))
        idle()
        tap(rowOf(find(herbs.window.decorView, "中药颗粒")!!))
        await { find(laidOut(herbs), "康仁颗粒房") != null }
        tap(rowOf(find(laidOut(herbs), "康仁颗粒房")!!))
        idle()
        assertEquals("中药颗粒 康仁颗粒房", herbs.findViewById<TextView>(R.id.tvPharmacyTitle).text.toString())
        assertEquals("共2味药", herbs.findViewById<TextView>(R.id.tvStatistics).text.toString())
        assertEquals("偏头痛", herbs.findViewById<EditText>(R.id.etDiagnosis).text.toString())
        assertEquals("3", herbs.findViewById<EditText>(R.id.etNum1).text.toString())
        assertEquals("¥72.9", herbs.findViewById<TextView>(R.id.tvTotalPrice).text.toString())

        // sent: the granules
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
        await { find(herbs.window.decorView, "发送处方") != null }
        tap(find(herbs.window.decorView, "发送处方")!!)
        await { toastText() == "发送处方成功" }
        val sent = server.lastBody("api/applet/prescription/addChineseRx")!!.getAsJsonArray("chineseDrugs")
        assertEquals(listOf("HC2201", "HC2202"), sent.map { it.asJsonObject.get("specCode").asString })
    }

    @Test
    fun aHerbTheNewSupplierLacksIsMarkedMissingAndStopsTheSendingTillSwitchedBack() {
        keepLogin()
        val herbs = herbsEditor(patient("王芳"))
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        addHerb(herbs, "钩藤", 17)
        addHerb(herbs, "石决明", 22)
        herbs.findViewById<EditText>(R.id.etNum1).setText("4")

        // 切换 → 中药颗粒: 康仁颗粒房 lacks 石决明; picked, 石决明 is 缺 and the total is 钩藤's granules: 17 × 0.6 × 4
        tap(herbs.findViewById(R.id.tvSwitchSupplier))
        idle()
        tap(rowOf(find(herbs.window.decorView, "中药颗粒")!!))
        await { find(laidOut(herbs), "康仁颗粒房") != null }
        val granules = rowOf(find(laidOut(herbs), "康仁颗粒房")!!)
        assertEquals("缺：石决明", granules.findViewById<TextView>(R.id.tvText2).text.toString())
        tap(granules)
        idle()
        assertEquals("缺", rowOf(find(laidOut(herbs), "石决明")!!).findViewById<TextView>(R.id.tvStockMark).text.toString())
        assertEquals("¥40.8", herbs.findViewById<TextView>(R.id.tvTotalPrice).text.toString())

        // 下一步: the stock check finds 石决明 lacking at 康仁颗粒房; no preview to send from
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById(R.id.tvComplete))
        await { ShadowDialog.getLatestDialog() is CheckHerbsDialog }
        assertEquals("石决明", shownDialog().findViewById<TextView>(R.id.tvContent1).text.toString())
        assertNull(find(herbs.window.decorView, "发送处方"))

        // back → 中药饮片 云药房饮片, which has both: nothing is 缺, the total is the slices' (17 × 0.3 + 22 × 0.2) × 4,
        // and 下一步 goes on to the preview
        tap(shownDialog().findViewById(R.id.tvConfirm))
        tap(herbs.findViewById(R.id.tvSwitchSupplier))
        idle()
        tap(rowOf(find(herbs.window.decorView, "中药饮片")!!))
        await { find(laidOut(herbs), "云药房饮片") != null }
        tap(rowOf(find(laidOut(herbs), "云药房饮片")!!))
        idle()
        assertEquals(View.GONE, rowOf(find(laidOut(herbs), "石决明")!!).findViewById<View>(R.id.tvStockMark).visibility)
        assertEquals("¥38", herbs.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
        tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById(R.id.tvComplete))
        await { find(herbs.window.decorView, "发送处方") != null }
    }

    @Test
    fun theHerbsForEachDiagnosisOfHerLastPrescriptionAreRecommended() {
        keepLogin()
        // 王芳's first herb prescription, for 头痛 and 眩晕病 (diagnoses written apart with ";", as the editor joins them)
        val first = herbsEditor(patient("王芳"))
        first.findViewById<EditText>(R.id.etDiagnosis).setText("头痛;眩晕病")
        addHerb(first, "石决明", 10)
        tap(first.findViewById<View>(R.id.includeBottomStats).findViewById(R.id.tvComplete))
        await { find(first.window.decorView, "发送处方") != null }
        tap(find(first.window.decorView, "发送处方")!!)
        await { toastText() == "发送处方成功" }

        // her next: 天麻, indicated for 眩晕病, is recommended
        val herbs = herbsEditor(patient("王芳"))
        tap(herbs.findViewById(R.id.tvAddHerbs))
        await { find(herbs.findViewById(R.id.rvCommonlyUsedHerbs), "天麻") != null }
        assertNotNull(find(herbs.findViewById(R.id.rvCommonlyUsedHerbs), "天麻"))
    }

    /** The herb template 天麻方 (天麻 10 g) for [diagnosis] / [dialectic], written in the editor that prescription
     *  management's 新增处方模板 → 中药处方模板 opens. */
    private fun writeHerbTemplate(diagnosis: String, dialectic: String) {
        val template = open(HerbsPrescriptionActivity::class.java, HerbsPrescriptionActivity.newInstance(RuntimeEnvironment.getApplication(),
            HerbsPrescription.BusinessData().apply { business = PrescribingBus.EDIT_PRESCRIBING.ordinal }))
        template.findViewById<EditText>(R.id.etPreName).setText("天麻方")
        template.findViewById<EditText>(R.id.etDiagnosis).setText(diagnosis)
        template.findViewById<EditText>(R.id.etDialectical).setText(dialectic)
        addHerb(template, "天麻", 10)
        tap(template.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
        await { template.isFinishing }
    }

    /** My prescriptions → 我的处方模板: template [name] (holding 天麻) used in [herbs]. */
    private fun useMyTemplate(herbs: HerbsPrescriptionActivity, name: String) {
        tap(herbs.findViewById<View>(R.id.tvMyPrescription))
        idle()
        tap(find(herbs.window.decorView, "我的处方模板")!!)
        val pages = herbs.findViewById<ViewPager>(R.id.vp)
        await { find(laidOut(herbs), name) != null }
        tap(rowOf(find(laidOut(herbs), name)!!))
        tap((pages.adapter as ViewPagerAdapter).getItem(1).requireView().findViewById<View>(R.id.tvUse))
        tap(shownDialog().findViewById<View>(R.id.tvConfirm))
        await { herbs.findViewById<View>(R.id.rvHerbs) != null && findContaining(laidOut(herbs), "天麻") != null }
    }

    @Test
    fun aHerbTemplateWrittenInTheEditorIsUsedAtItsHerbsPrices() {
        keepLogin()
        // a herb template written in the editor
        writeHerbTemplate("眩晕病", "肝阳上亢证")

        // used for 王芳 from my prescriptions → 我的处方模板: 天麻 in stock, 10 g at 0.8 for 7 doses
        val herbs = herbsEditor(patient("王芳"))
        useMyTemplate(herbs, "天麻方")
        assertEquals(View.GONE, rowOf(find(laidOut(herbs), "天麻")!!).findViewById<View>(R.id.tvStockMark).visibility)
        assertEquals("¥56", herbs.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
    }

    @Test
    fun aTemplateUsedForAnInsuredPatientTakesTheDoctorsStandardNames() {
        val chen = insuredChen()
        keepLogin()
        // a herb template written under names of the doctor's own
        writeHerbTemplate("眩晕", "肝阳上亢")

        // used for insured 陈强: the diagnosis and dialectic in the doctor's standard names
        val herbs = herbsEditor(chen)
        useMyTemplate(herbs, "天麻方")
        await { herbs.findViewById<EditText>(R.id.etDiagnosis).text.toString() == "眩晕病" }
        assertEquals(listOf("眩晕病", "肝阳上亢证"), listOf(R.id.etDiagnosis, R.id.etDialectical)
            .map { herbs.findViewById<EditText>(it).text.toString() })
        assertEquals("眩晕", server.lastBody("api/standard/listDoctorStandard")!!.getAsJsonArray("clinicalDiagnosisList")[0].asString)
    }

    @Test
    fun theHerbsForHerLastDiagnosisAreRecommendedAndAdded() {
        keepLogin()
        // 张丽's last herb prescription was for 眩晕病: 天麻 and 钩藤 are recommended, 石决明 is not
        val herbs = herbsEditor(patient("张丽"))
        tap(herbs.findViewById<View>(R.id.tvAddHerbs))
        await { find(laidOut(herbs), "钩藤") != null }
        val recommended = herbs.findViewById<ViewGroup>(R.id.rvCommonlyUsedHerbs)
        assertNotNull(find(recommended, "天麻"))
        assertNull(find(recommended, "石决明"))
        // the tiles stand side by side: the second begins inside the list's width
        assertTrue(recommended.getChildAt(1).left < recommended.width)

        tap(rowOf(find(recommended, "天麻")!!))
        shownDialog().run {
            findViewById<EditText>(R.id.etInputNum).setText("10")
            tap(findViewById<View>(R.id.tvConfirm))
        }
        idle()
        tap(herbs.findViewById<View>(R.id.tvComplete))
        idle()
        assertNotNull(findContaining(laidOut(herbs), "天麻"))
        assertEquals("共1味药", herbs.findViewById<TextView>(R.id.tvStatistics).text.toString())
    }

    @Test
    fun theOverDaysTipTellsTheInsuredDaysLeftAndGoesOnToThePreview() {
        val chen = insuredChen()
        keepLogin()
        val herbs = herbsEditor(chen)
        herbs.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        addHerb(herbs, "天麻", 10)
        val next = {
            tap(herbs.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
            shownDialog()
        }

        // 32 doses a dose a day: the tip tells the 30 days the stock check answers for him; 继续开方: the preview
        herbs.findViewById<EditText>(R.id.etNum1).setText("32")
        next().run {
            assertTrue(this is HerbsOverNDaysDialog)
            assertTrue(findViewById<TextView>(R.id.tvContent).text.contains("当前还能开30天"))
            tap(findViewById<View>(R.id.tvCommit))
        }
        await { find(herbs.window.decorView, "发送处方") != null }
        assertNotNull(find(herbs.window.decorView, "发送处方"))

        // back, 30 doses, within his days: no tip, the preview
        tap(herbs.findViewById<TitleBar>(R.id.titleBar).leftView)
        idle()
        herbs.findViewById<EditText>(R.id.etNum1).setText("30")
        assertFalse(next().isShowing)
        await { find(herbs.window.decorView, "发送处方") != null }
        assertNotNull(find(herbs.window.decorView, "发送处方"))
    }

    @Test
    fun aHerbTemplateTheServerRefusesSaysWhyAndStaysOpen() {
        keepLogin()
        // a template named with blanks only: the editor sends it, the backend refuses it
        val template = open(HerbsPrescriptionActivity::class.java, HerbsPrescriptionActivity.newInstance(RuntimeEnvironment.getApplication(),
            HerbsPrescription.BusinessData().apply { business = PrescribingBus.EDIT_PRESCRIBING.ordinal }))
        template.findViewById<EditText>(R.id.etPreName).setText("  ")
        template.findViewById<EditText>(R.id.etDiagnosis).setText("眩晕病")
        template.findViewById<EditText>(R.id.etDialectical).setText("肝阳上亢证")
        addHerb(template, "天麻", 10)
        tap(template.findViewById<View>(R.id.includeBottomStats).findViewById<View>(R.id.tvComplete))
        await { toastText() == "请输入处方名称" }
        assertEquals("请输入处方名称", toastText())
        assertFalse(template.isFinishing)
    }

    @Test
    fun theSupplierListOpensWhenTheDosageFormsAreNotKept() {
        keepLogin()
        val herbs = herbsEditor(patient("王芳"))
        await { herbs.findViewById<TextView>(R.id.tvPharmacyTitle).text == "中药饮片 云药房饮片" }
        // as on a phone whose fetch of the dosage forms and their suppliers failed
        SPStaticUtils.remove("SUPPLIER_GL_DOSAGE")
        tap(herbs.findViewById<View>(R.id.tvSwitchSupplier))
        idle()
        assertEquals(0, herbs.findViewById<RecyclerView>(R.id.rvDosage).adapter!!.itemCount)
    }

    @Test
    fun theDoctorPassesAHerbPrescriptionWaitingForTheirAudit() {
        val doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE)
        doctor.clinic.addProperty("familyDoctorService", true)
        // the seed's herb prescription for 张丽 waits for this doctor's audit (a family-doctor renewal)
        PrescriptionArea.issued(server.store(), "7000001")!!.run {
            addProperty("auditDrId", doctor.id().toLong())
            addProperty("auditStatus", 0)
        }
        val main = startSignedIn()
        await { DoctorDao.getDoctorClinicData()?.familyDoctorService == true }   // the start keeps the clinic's services
        val detail = open(HerbsPrescriptionDetailActivity::class.java,
            Intent(main, HerbsPrescriptionDetailActivity::class.java).putExtra("orderNo", 7000001L))
        val pass = detail.findViewById<TextView>(R.id.tvSubmit)
        passTheAudit(pass)
        assertEquals(1, PrescriptionArea.issued(server.store(), "7000001")!!.get("auditStatus").asInt)
        await { pass.text.toString() == "续方" }   // the detail reloaded with the verdict
        assertEquals("续方", pass.text.toString())
    }
}
