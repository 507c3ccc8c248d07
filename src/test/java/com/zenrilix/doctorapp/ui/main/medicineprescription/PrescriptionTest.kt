package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.doctorapp.AppTest
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugs.PharmacyMainActivity
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.SearchDrugActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.backend.Seed
import standin.backend.Store

/** What the Western prescription and template tests do alike: open the Western editor, add a diagnosis, add drugs
 *  from the pharmacy. */
abstract class PrescriptionTest : AppTest() {

    companion object {
        /** The pharmacy's all-drugs tab: 2 with the recommendation tab (prescribing), 1 without (templates). */
        const val ALL_DRUGS_TAB = 2
        const val ALL_DRUGS_TAB_IN_TEMPLATE = 1
    }

    /** The seed doctor's patient [name]. */
    fun patient(name: String): Store.Patient = server.store().patientsOf(server.store().doctorByMobile(Seed.DOCTOR_MOBILE).id(), false)
        .first { it.info["patientName"].asString == name }

    /** The seed doctor's patient [name], insured (insuranceFlag). */
    fun insured(name: String): Store.Patient = patient(name).apply { info.addProperty("insuranceFlag", true) }

    /** The Western editor for [patient], as the chat's prescription button opens it (ChatLayoutHelper.startPrescribe). */
    fun westernEditor(patient: Store.Patient): ActivityController<WesternMedicinePrescriptionActivity> {
        val id = patient.id().toString()
        val controller = Robolectric.buildActivity(WesternMedicinePrescriptionActivity::class.java,
            WesternMedicinePrescriptionActivity.newIntent(RuntimeEnvironment.getApplication(), BasicRequest.WesternBusinessData().apply {
                business = PrescribingBus.NORMAL.ordinal
                loginPatientId = id
                enquiryInfo = BasicResponse.EnquiryInfo().apply { patientId = id }
            })).setup()
        idle()
        return controller
    }

    /** [patient]'s chat, opened as a row of the Messages tab opens it (HomeFragment.openChat). */
    fun chatOf(patient: Store.Patient): ChatNewActivity =
        open(ChatNewActivity::class.java, ChatNewActivity.newIntent(RuntimeEnvironment.getApplication(), ChatInfo().apply {
            type = 1
            id = patient.id().toString()
            chatName = patient.info["patientName"].asString
        }))

    /** In [patient]'s chat, "+" → 处方: the chat, which starts the prescription screen next. */
    fun prescribeInChat(patient: Store.Patient): ChatNewActivity {
        val chat = chatOf(patient)
        await { server.requests("api/applet/doctor/enquiry-patient/detail").isNotEmpty() }
        idle()
        val input = chat.findViewById<ChatLayout>(R.id.chatLayout).inputLayout
        tap(find(input, "+")!!)
        tap(find(input, "处方")!!.parent as View)
        return chat
    }

    /** 提交 in the Western [editor], then the finishing page's consent and its 提交: the prescription issued. */
    fun issue(editor: Activity) {
        tap(editor.findViewById(R.id.tv_submit))
        val finish = open(WesternMedicinePrescriptionFinishActivity::class.java, nextStarted(editor))
        tap(finish.findViewById(R.id.checkbox_id))
        tap(finish.findViewById(R.id.tv_submit))
        await { "处方已提交" == toastText() }
    }

    /** 通过 [pass], offered on a prescription waiting for this doctor's audit, tapped: the audit goes to the backend
     *  with status 1 and the screen says 操作成功. */
    fun passTheAudit(pass: TextView) {
        await { pass.text.toString() == "通过" }
        assertEquals("通过", pass.text.toString())
        tap(pass)
        await { toastText() == "操作成功" }
        assertEquals("操作成功", toastText())
        assertEquals(1, server.lastBody("api/applet/prescription/audit")!!.get("param2").asInt)
    }

    /** In [patient]'s chat, opened as a row of the Messages tab opens it (HomeFragment.openChat), 查看详情 on the
     *  prescription card showing [text]: the screen it starts. */
    fun prescriptionCardOpens(patient: Store.Patient, text: String): Intent {
        val chat = chatOf(patient)
        await { findContaining(laidOut(chat), text) != null }
        tap(rowOf(findContaining(chat.window.decorView, text)!!).findViewById<View>(R.id.btn_view_prescription))
        return nextStarted(chat)
    }

    /** "添加诊断" → the diagnosis search → the one match for [name]. */
    fun addDiagnosis(editor: Activity, name: String) =
        pickInSearch(editor.findViewById<View>(R.id.flowDiagnosis).findViewById(R.id.tvAdd), R.id.rvDisease, name)

    /** Taps [trigger], types [name] into the search dialog it opens and picks the one match in its list [listId]. */
    fun pickInSearch(trigger: View, listId: Int, name: String) {
        tap(trigger)
        idle()   // the search dialog sets up its input when its window is attached
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etSearch).setText(name)
        val list = dialog.findViewById<RecyclerView>(listId)
        await { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        idle()
    }

    /** "添加药品" → the pharmacy's all-drugs tab → [times] taps on the drug's "+" → "完成添加". */
    fun addDrugs(editor: Activity, name: String, times: Int, tab: Int) {
        val pharmacy = openPharmacy(editor)
        showTab(pharmacy, tab)
        await { findContaining(pharmacy.window.decorView, name) != null }
        repeat(times) { tap(rowOf(findContaining(pharmacy.window.decorView, name)!!).findViewById<View>(R.id.iv_drugs_add)) }
        tap(pharmacy.findViewById<View>(R.id.ll_submit))
        await { pharmacy.isFinishing }
    }

    /** The title of tab [tab] of [screen]'s tab row, tapped. */
    fun showTab(screen: Activity, tab: Int) = tap(screen.findViewById<SlidingTabLayout>(R.id.tabLayout).getTitleView(tab))

    /** "添加药品": the pharmacy. */
    fun openPharmacy(editor: Activity): PharmacyMainActivity {
        tap(editor.findViewById<View>(R.id.ll_add_drugs))
        return open(PharmacyMainActivity::class.java, nextStarted(editor))
    }

    /** The pharmacy's search. */
    fun openSearch(pharmacy: Activity): SearchDrugActivity {
        tap(pharmacy.findViewById<View>(R.id.ll_search_pharmcy))
        return open(SearchDrugActivity::class.java, nextStarted(pharmacy))
    }

    /** The row of the prescription on [editor] that shows [name]. */
    fun drugRow(editor: Activity, name: String) = rowOf(findContaining(laidOut(editor), name)!!)

    /** The herb editor ("添加药材") → the herb search → [name] weighed [grams] g → "完成", back on the prescription. */
    fun addHerb(herbs: Activity, name: String, grams: Int) {
        tap(herbs.findViewById<View>(R.id.tvAddHerbs))
        idle()
        pickInSearch(herbs.findViewById(R.id.etSearch), R.id.rvHerbs, name)
        val weight = shownDialog()
        weight.findViewById<EditText>(R.id.etInputNum).setText(grams.toString())
        tap(weight.findViewById<View>(R.id.tvConfirm))
        idle()
        tap(herbs.findViewById<View>(R.id.tvComplete))
        idle()
    }

    /** The latest dialog, once its window is attached (BaseDialog sets its clicks up then). */
    fun shownDialog(): android.app.Dialog {
        idle()
        return ShadowDialog.getLatestDialog()
    }

    /** [activity]'s views measured and laid out on the phone's screen, as its window lays them out. */
    fun laidOut(activity: Activity): View {
        val decor = activity.window.decorView
        val screen = activity.resources.displayMetrics
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels)
        return decor
    }

    /** The list row holding [view]. */
    fun rowOf(view: View): View {
        var v = view
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}
