/*
 * Reads the Parcelable "chat" extra from a ChatNewActivity's intent into its chat field, which
 * resolveChatInfo uses when no other ChatInfo has an id.
 */
package com.zenrilix.doctorapp.ui.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenrilix.common.ChatInfo

class `ChatNewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as ChatNewActivity
        // A missing extra leaves chat null.
        val parseT: ChatInfo? = substitute.intent.getParcelableExtra("chat")
        substitute.chat = parseT
    }
}
