/*
 * Copies the "aBusId" intent extra into RealNameAuthActivity's aBusId when ARouter injects into
 * that activity.
 */
package com.zenrilix.doctorapp.ui.main.auth

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the target class name plus "$$ARouter$$Autowired"
class `RealNameAuthActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.zenrilix.doctorapp.ui.main.auth.RealNameAuthActivity
        // The field's current value is the default, so a missing extra leaves aBusId unchanged.
        substitute.aBusId = substitute.intent.getIntExtra("aBusId", substitute.aBusId)
    }
}
