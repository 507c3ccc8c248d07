/*
 * Routes the shared login flow to this app's screens, using the application context that
 * LoginModule passes in. Going to main closes the activities tracked by ActivityCollector, opens
 * MainActivity, then posts RefreshMeEvent so that subscribers reload their data. Every other route
 * opens a single screen and closes nothing.
 */
package com.zenrilix.doctorapp.login

import android.content.Context
import android.content.Intent
import com.bqf.login.di.LoginNavigator
import com.zenrilix.doctorapp.common.util.ActivityCollector
import com.zenrilix.doctorapp.event.RefreshMeEvent
import com.zenrilix.doctorapp.ui.login.FaceStartActivity
import com.zenrilix.doctorapp.ui.main.MainActivity
import com.zenrilix.doctorapp.ui.main.auth.RealNameAuthActivity
import com.zenrilix.user.DoctorCertActivity
import com.zenrilix.user.InputHospitalInfoActivity
import com.zenrilix.user.InputInfoActivity
import org.greenrobot.eventbus.EventBus

// 应用层实现 LoginNavigator
class AppLoginNavigator(private val context: Context) : LoginNavigator {
    override fun navigateToMain() {
        ActivityCollector.finishAll()
        context.startActivity(MainActivity.newIntent(context))
        EventBus.getDefault().post(RefreshMeEvent())
    }

    override fun navigateToInputHospital() {
        InputHospitalInfoActivity.startAct(context, 1)
    }

    override fun navigateToDoctorCert() {
        val intent = Intent(context, DoctorCertActivity::class.java)
        // The context given here is the application context, and starting an activity from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK; navigateToInputInfo adds it for the
        // same reason.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun navigateToInputInfo() {
        val intent = Intent(context, InputInfoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun navigateToFace() {
        FaceStartActivity.startAct(context, 1)
    }

    override fun navigateToRealNameAuth() {
        RealNameAuthActivity.startAct(context, 1)
    }
}
