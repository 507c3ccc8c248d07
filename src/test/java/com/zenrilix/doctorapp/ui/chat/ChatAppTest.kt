package com.zenrilix.doctorapp.ui.chat

import android.view.View
import com.tencent.imsdk.v2.V2TIMManager
import com.zenrilix.doctorapp.AppTest
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.chatList.HomeFragment
import standin.backend.Seed
import standin.backend.Store

/** What the chat tests share: the seed doctor, his patients, and the chat opened from a row of the Messages tab. */
abstract class ChatAppTest : AppTest() {

    protected fun doctor(): Store.Doctor = server.store().doctorByMobile(Seed.DOCTOR_MOBILE)

    protected fun patient(name: String): Store.Patient =
        server.store().patientsOf(doctor().id(), false).first { it.info["patientName"].asString == name }

    /** [p] writes [text] (a card's JSON when [custom]), as the IM server delivers it. */
    protected fun deliver(p: Store.Patient, text: String, custom: Boolean = false) {
        val im = V2TIMManager.getMessageManager()
        V2TIMManager.getInstance().serverDeliverMessage(p.id().toString(), p.info["patientName"].asString, "", null,
            if (custom) im.createCustomMessage(text.toByteArray()) else im.createTextMessage(text))
    }

    /** Start, the patient writes, the doctor taps the patient's row on the Messages tab: the chat. */
    protected fun openChat(name: String, text: String): ChatNewActivity {
        val main = startSignedIn()
        tap(main.findViewById<View>(R.id.navigation_home))
        idle()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        deliver(patient(name), text)
        await { find(home.view, name) != null }
        idle()   // the list rebinds its rows as the conversation changes
        tap(find(home.view, name)!!.parent.parent as View)
        return open(ChatNewActivity::class.java, nextStarted(main))
    }

    protected fun chat(activity: ChatNewActivity): ChatNewFragment =
        activity.supportFragmentManager.fragments.first { it is ChatNewFragment } as ChatNewFragment

    /** The list row (a direct child of a RecyclerView) holding [view]. */
    protected fun rowOf(view: View): View {
        var v = view
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }
}
