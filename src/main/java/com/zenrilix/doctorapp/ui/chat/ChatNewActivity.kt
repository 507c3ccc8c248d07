/*
 * Hosts one chat screen: it picks the conversation from fragment arguments, saved state, intent
 * extras, a routed ChatInfo or an offline push, then shows ChatNewFragment or ServeChatFragment in
 * R.id.empty_view. loadFragment is the gate. It first waits for the IM login through
 * TuiKitManager, then for an optional server call that converts a collaboration group
 * conversation, and only then runs loadChatFragmentInternal, guarded by hasLoadedChatFragment.
 * Each async callback calls loadFragment again, so the boolean flags decide which stage runs next.
 * chatInfo, restoredChatInfo and the intent extras are kept in step, and copies are handed around
 * so the fragment arguments never share the activity's ChatInfo instance. onNewIntent either hands
 * a return from a prescription or medical record to the live fragment, or resets all flags and
 * rebuilds the screen.
 */
package com.zenrilix.doctorapp.ui.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.exception.InitException
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.HomeConversationBean
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.common.storage.UserDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityChatNewBinding
import com.zenrilix.doctorapp.im.TuiKitManager
import com.zenrilix.doctorapp.im.helper.CustomMessage
import com.zenrilix.doctorapp.im.thirdpush.OfflineMessageDispatcher
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean

class ChatNewActivity : BaseActivity<ChatViewMode, ActivityChatNewBinding>() {

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the current ChatInfo and from which
         * initViews reads restoredChatInfo back.
         */
        private const val STATE_CHAT_INFO = "state_chat_info"
        /**
         * Plain id, type and name extras written beside the serialized ChatInfo. resolveChatInfo
         * and resolveChatInfoFromIntent read them only when no ChatInfo with an id was found.
         */
        private const val EXTRA_FALLBACK_CHAT_ID = "extra_fallback_chat_id"
        private const val EXTRA_FALLBACK_CHAT_TYPE = "extra_fallback_chat_type"
        private const val EXTRA_FALLBACK_CHAT_NAME = "extra_fallback_chat_name"
        /**
         * Extra key for the routed com.zenrilix.common.ChatInfo, read by getRouteChatFromIntent
         * and by the Autowired injector.
         */
        private const val EXTRA_ROUTER_CHAT_INFO = "chat"
        /**
         * These flags are copied into the fragment arguments. In onNewIntent they let an unchanged
         * conversation keep its fragment instead of being rebuilt.
         */
        const val EXTRA_RETURN_FROM_PRESCRIPTION = "extra_return_from_prescription"
        const val EXTRA_RETURN_FROM_MEDICAL_RECORD = "extra_return_from_medical_record"
        /**
         * When true, prepareGroupConversationIfNeeded skips the server conversion call.
         */
        const val EXTRA_SKIP_GROUP_CONVERT = "extra_skip_group_convert"
        /**
         * Key for an optional CustomMessage; buildChatArguments forwards it to the fragment only
         * on a fresh start.
         */
        const val KEY_CUSTOM_MESSAGE = "customMessage"

        /**
         * Puts the ChatInfo under "chatInfo" plus the fallback extras. A null chatInfo gets no
         * fallback extras.
         */
        fun newIntent(context: Context?, chatInfo: ChatInfo?): Intent {
            val intent = Intent(context, ChatNewActivity::class.java)
            intent.putExtra("chatInfo", chatInfo)
            putChatInfoFallbackExtras(intent, chatInfo)
            return intent
        }

        /**
         * Same as the two-argument form, and also attaches a CustomMessage that reaches the
         * fragment unless the activity was restored from saved state.
         */
        fun newIntent(context: Context?, chatInfo: ChatInfo?, customMessage: CustomMessage?): Intent {
            val intent = Intent(context, ChatNewActivity::class.java)
            intent.putExtra("chatInfo", chatInfo)
            intent.putExtra(KEY_CUSTOM_MESSAGE, customMessage)
            putChatInfoFallbackExtras(intent, chatInfo)
            return intent
        }

        /**
         * 写入会话 id、类型和名称作为兜底参数。
         */
        private fun putChatInfoFallbackExtras(intent: Intent, chatInfo: ChatInfo?) {
            // Without an id there is nothing to fall back on, so nothing is written.
            if (chatInfo == null || StringUtils.isEmpty(chatInfo.id)) {
                return
            }
            intent.putExtra(EXTRA_FALLBACK_CHAT_ID, chatInfo.id)
            intent.putExtra(EXTRA_FALLBACK_CHAT_TYPE, chatInfo.type)
            intent.putExtra(EXTRA_FALLBACK_CHAT_NAME, chatInfo.chatName)
        }
    }

    /**
     * 通过ARouter传递的会话信息
     */
    @JvmField
    var chat: com.zenrilix.common.ChatInfo? = null

    /**
     * Working ChatInfo for the screen, rebuilt by resolveChatInfo in loadChatFragmentInternal and
     * applyConvertedGroupConversation. An empty id here means no conversation has been resolved
     * yet.
     */
    private var chatInfo: ChatInfo = ChatInfo()

    /**
     * Stage flags for loadFragment. isWaitingForImReady stops a second login request.
     * isWaitingForGroupConversationConvert marks a conversion call in flight.
     * hasPreparedGroupConversation records that conversion was done or not needed.
     */
    private var isWaitingForImReady = false
    private var isWaitingForGroupConversationConvert = false
    /**
     * Set just before the fragment is built, so later loadFragment calls return at once; only
     * onNewIntent clears it.
     */
    private var hasLoadedChatFragment = false
    private var hasPreparedGroupConversation = false
    /**
     * Last known ChatInfo, taken from saved state or refreshed after each resolve. resolveChatInfo
     * prefers it over the intent extras.
     */
    private var restoredChatInfo: ChatInfo? = null
    /**
     * True when created from saved state; buildChatArguments then leaves out the CustomMessage
     * extra.
     */
    private var isRestoredFromSavedState = false

    /**
     * Only records saved state. A fragment restored by the FragmentManager is later kept through
     * canReuseExistingChatFragment.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        isRestoredFromSavedState = savedInstanceState != null
        restoredChatInfo = savedInstanceState?.getSerializable(STATE_CHAT_INFO) as? ChatInfo
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Both are read before setIntent. The current conversation comes from the live fragment or
        // fields, and the new one from the incoming intent.
        val currentChatInfo = resolveCurrentChatInfo()
        val newChatInfo = resolveChatInfoFromIntent(intent)
        val currentFragment = supportFragmentManager.findFragmentById(R.id.empty_view)
        setIntent(intent)
        // A return from a prescription to the same group chat keeps the existing fragment. Only
        // the working and restored ChatInfo are updated, and the fragment is notified.
        if (getIntent()?.getBooleanExtra(EXTRA_RETURN_FROM_PRESCRIPTION, false) == true &&
            isSameGroupConversation(currentChatInfo, newChatInfo) &&
            canReuseExistingChatFragment(currentFragment, newChatInfo)
        ) {
            chatInfo = copyChatInfo(newChatInfo)
            restoredChatInfo = copyChatInfo(chatInfo)
            (currentFragment as? ChatNewFragment)?.onReturnedFromPrescription()
            return
        }
        // A return from a medical record only needs the same type and id, whether C2C or group.
        if (getIntent()?.getBooleanExtra(EXTRA_RETURN_FROM_MEDICAL_RECORD, false) == true &&
            isSameConversation(currentChatInfo, newChatInfo) &&
            canReuseExistingChatFragment(currentFragment, newChatInfo)
        ) {
            chatInfo = copyChatInfo(newChatInfo)
            restoredChatInfo = copyChatInfo(chatInfo)
            (currentFragment as? ChatNewFragment)?.onReturnedFromMedicalRecord()
            return
        }
        // Any other new intent is a fresh start: all stage flags and the routed chat are cleared,
        // the old fragment is removed, and loadFragment runs the whole pipeline again.
        chat = null
        isWaitingForImReady = false
        hasLoadedChatFragment = false
        isWaitingForGroupConversationConvert = false
        hasPreparedGroupConversation = false
        isRestoredFromSavedState = false
        restoredChatInfo = null
        // Removal must finish before loadFragment. resolveChatInfo and
        // canReuseExistingChatFragment look up R.id.empty_view, and a pending removal would leave
        // the old fragment's arguments visible to them.
        removeCurrentChatFragmentSynchronously()
        loadFragment()
    }

    override fun initData() {
        super.initData()
        // Starts the load pipeline. If the IM is not logged in yet, the fragment appears later
        // from the login callback.
        loadFragment()
    }

    override fun onResume() {
        super.onResume()
        // Page start and end events bracket the time the chat window is in the foreground.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_CHAT_WINDOW)
        LogCUtils.d("ChatNewActivity", "ChatNewActivity onResume")
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_CHAT_WINDOW)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves a copy of the current conversation so initViews can restore it. Nothing is written
        // when no ChatInfo can be found.
        resolveCurrentChatInfo()?.let { outState.putSerializable(STATE_CHAT_INFO, it) }
    }

    override fun onBackPressed() {
        try {
            // A fragment implementing CustomBackPressHandler takes over back handling entirely.
            // Otherwise, or if the lookup throws, the default back behaviour runs.
            val fragment = supportFragmentManager.findFragmentById(R.id.empty_view)
            if (fragment is CustomBackPressHandler) {
                (fragment as CustomBackPressHandler).onBackPressed()
                return
            }
        } catch (e: Exception) {
        }
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun loadFragment() {
        if (hasLoadedChatFragment) {
            return
        }

        // Not logged in: start or join the IM login and stop here; the login callback calls
        // loadFragment again.
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            LogUtils.d("loginStatus = ${V2TIMManager.getInstance().loginStatus}")
            waitForImReady()
            return
        }

        // A true result means a conversion request is in flight, and its callback calls
        // loadFragment again.
        if (prepareGroupConversationIfNeeded()) {
            return
        }

        isWaitingForImReady = false
        // Set before loading so any later loadFragment call for this intent returns at once.
        hasLoadedChatFragment = true
        loadChatFragmentInternal()
    }

    private fun waitForImReady() {
        // Only one login request runs at a time. On success loadFragment runs again, and on
        // failure the activity finishes. Neither happens once the activity is finishing or
        // destroyed.
        if (isWaitingForImReady) {
            return
        }
        isWaitingForImReady = true
        TuiKitManager.loginIm(this, {
            isWaitingForImReady = false
            if (isFinishing || isDestroyed) {
                return@loginIm
            }
            loadFragment()
        }, {
            isWaitingForImReady = false
            if (isFinishing || isDestroyed) {
                return@loginIm
            }
            finish()
        })
    }

    /**
     * Returns true only while a conversion request is pending, which tells loadFragment to stop.
     * Every case that cannot be converted marks the step done and returns false, so it is not
     * tried again for this intent: the skip flag, a non-group chat, a non-collaboration id, an
     * unparseable patient id or no doctor id.
     */
    private fun prepareGroupConversationIfNeeded(): Boolean {
        // Once done it returns false; while a request is pending it returns true without sending
        // another.
        if (hasPreparedGroupConversation || isWaitingForGroupConversationConvert) {
            return isWaitingForGroupConversationConvert
        }

        if (intent.getBooleanExtra(EXTRA_SKIP_GROUP_CONVERT, false)) {
            hasPreparedGroupConversation = true
            return false
        }

        val resolvedChatInfo = resolveChatInfo(null)
        // Only group chats whose id is a collaboration group id need conversion.
        if (resolvedChatInfo.type != V2TIMConversation.V2TIM_GROUP || !CollaborationUiMapper.isGroupId(resolvedChatInfo.id)) {
            hasPreparedGroupConversation = true
            return false
        }

        // For example, a group id whose parsed patient part is not numeric gives null here, and
        // the chat opens unconverted.
        val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(resolvedChatInfo.id).toLongOrNull()
            ?: run {
                hasPreparedGroupConversation = true
                return false
            }

        val doctorId = resolveCurrentDoctorId() ?: run {
            hasPreparedGroupConversation = true
            return false
        }

        // Set before subscribing so that a loadFragment call during the request sees the pending
        // state.
        isWaitingForGroupConversationConvert = true
        RetrofitManager.getInstance().apiDoctor()
            .convertGroupConversation(
                HomeConversationBean.DataDTO().also {
                    it.patientId = patientId
                    it.doctorId = doctorId
                }
            )
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<HomeConversationBean.DataDTO>() {
                override fun onSuccess(data: HomeConversationBean.DataDTO) {
                    super.onSuccess(data)
                    // Both outcomes mark the step done before calling loadFragment, so the next
                    // pass goes on to build the fragment instead of converting again.
                    isWaitingForGroupConversationConvert = false
                    hasPreparedGroupConversation = true
                    applyConvertedGroupConversation(data)
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    loadFragment()
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    isWaitingForGroupConversationConvert = false
                    // A failed conversion is only logged; the chat still opens with the
                    // unconverted ChatInfo.
                    hasPreparedGroupConversation = true
                    LogCUtils.e(
                        "ChatNewActivity",
                        "convertGroupConversation fail, patientId=$patientId, doctorId=$doctorId, code=$code, msg=$msg"
                    )
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    loadFragment()
                }
            })
        return true
    }

    /**
     * Merges the server's conversation into chatInfo, then writes it back to the intent and
     * restoredChatInfo, which resolveChatInfo reads on the next pass. A null response changes
     * nothing.
     */
    private fun applyConvertedGroupConversation(data: HomeConversationBean.DataDTO?) {
        if (data == null) {
            return
        }

        chatInfo = resolveChatInfo(null)
        val userProfile = data.userProfile
        val resolvedConversationId = normalizeGroupConversationId(data.conversationID)

        // The result counts as a group when its type says "group" in any case, or when either id
        // is a group id after normalizing. For example, conversationID "group_ABC" is checked as
        // "ABC".
        if (data.type.equals("group", ignoreCase = true) ||
            CollaborationUiMapper.isGroupId(resolvedConversationId) ||
            CollaborationUiMapper.isGroupId(normalizeGroupConversationId(userProfile?.userID))
        ) {
            val groupId = firstNonEmpty(
                resolvedConversationId,
                normalizeGroupConversationId(userProfile?.userID)
            )
            // An empty group id keeps the existing id, but the type is still switched to group.
            if (!StringUtils.isEmpty(groupId)) {
                chatInfo.id = groupId
            }
            chatInfo.type = V2TIMConversation.V2TIM_GROUP
        }
        // Name priority is the inquiry conversation name, then the conversation name, then the
        // name already set.
        val resolvedChatName = firstNonEmpty(
            data.inquiryConversationName,
            data.conversationName,
            chatInfo.chatName
        )
        if (!StringUtils.isEmpty(resolvedChatName)) {
            chatInfo.chatName = resolvedChatName
        }
        intent.putExtra("chatInfo", chatInfo)
        restoredChatInfo = copyChatInfo(chatInfo)
    }

    /**
     * Takes the first non-empty value among the doctor record's userId, the login user id and the
     * user id, then parses it. A non-numeric first value yields null even if a later value is
     * numeric.
     */
    private fun resolveCurrentDoctorId(): Long? {
        return sequenceOf(
            DoctorDao.getDoctorData().userId,
            UserDao.getLoginUserId(),
            UserDao.getUserId()
        ).firstOrNull { !StringUtils.isEmpty(it) }?.toLongOrNull()
    }

    /**
     * Trims the value and drops a leading "group_" in any case. For example, " Group_123 " gives
     * "123". Null or blank input gives an empty string.
     */
    private fun normalizeGroupConversationId(conversationId: String?): String {
        val raw = conversationId?.trim().orEmpty()
        if (raw.isEmpty()) {
            return ""
        }
        return if (raw.startsWith("group_", ignoreCase = true)) {
            raw.substringAfter('_')
        } else {
            raw
        }
    }

    /**
     * Picks the first value StringUtils does not count as empty, then trims it. For example,
     * (null, "", " x ") gives "x". A whitespace-only value is picked first and trims to "".
     */
    private fun firstNonEmpty(vararg values: String?): String {
        return values.firstOrNull { !StringUtils.isEmpty(it) }?.trim().orEmpty()
    }

    /**
     * Runs once per intent, after login and conversion. It resolves the final ChatInfo, rejects an
     * empty id, marks collaboration groups, replaces the intent extras with the fragment
     * arguments, then reuses or creates the fragment.
     */
    private fun loadChatFragmentInternal() {
        BarUtils.setStatusBarColor(window, Color.WHITE)
        PatientDao.removePatient()

        // 处理ARouter参数传递（如果有）
        injectRouteArgumentsSafely()

        // 处理离线推送逻辑
        val offlinePushInfo = OfflineMessageDispatcher.parseOfflineMessage(intent)
        // All notifications posted by the app are cleared when a chat opens.
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.cancelAll()

        // 创建聊天信息
        chatInfo = resolveChatInfo(offlinePushInfo)
        if (offlinePushInfo != null && !StringUtils.isEmpty(offlinePushInfo.sender)) {
            chatInfo.type = offlinePushInfo.chatType
            chatInfo.id = offlinePushInfo.sender
        }
        // Refreshes restoredChatInfo so later resolveChatInfo passes start from this conversation.
        restoredChatInfo = copyChatInfo(chatInfo)

        // Without an id no chat can open, so a toast is shown and the activity finishes.
        if (StringUtils.isEmpty(chatInfo.id)) {
            ToastUtils.showShort("患者ID异常")
            finish()
            return
        }
        // Must run before buildChatArguments so the collaboration fields reach the fragment
        // arguments and the intent.
        normalizeCollaborationChatInfo()
        val targetChatArgs = buildChatArguments(chatInfo)
        // From here on the intent holds only the fragment arguments. The fallback extras, the
        // routed "chat" extra and the skip flag are no longer present.
        syncIntentArguments(targetChatArgs)

        // 处理不同类型的会话
        if (chatInfo.type == V2TIMConversation.V2TIM_C2C) {
            // C2C chats reset this application flag to false; the enquiryResult observer below
            // sets it back to true. Ids starting with "8" skip the patient lookup.
            MyApplication.getInstance().setTrueForInfo(false)
            if (!chatInfo.id.startsWith("8")) {
                mViewModel.loadEnquiryPatientInfo(chatInfo.id)
            }
        }

        mViewModel.enquiryResult.observe(this) {
            MyApplication.getInstance().setTrueForInfo(true)
        }

        val currentFragment = supportFragmentManager.findFragmentById(R.id.empty_view)
        // A fragment already showing the same conversation, as after recreation, is kept instead
        // of replaced.
        if (canReuseExistingChatFragment(currentFragment, chatInfo)) {
            LogCUtils.d("ChatNewActivity", "reuse restored fragment, chatId = ${chatInfo.id}, type = ${chatInfo.type}")
            return
        }

        // Types other than C2C and group load no fragment, which leaves the container empty.
        when (chatInfo.type) {
            V2TIMConversation.V2TIM_C2C -> {
                // 保存初始问诊信息
                val patient = BasicResponse.EnquiryInfo().apply {
                    patientId = chatInfo.id
                    realName = resolveInitialEnquiryRealName(chatInfo.chatName)
                }
                PatientDao.saveEnquiryInfo(patient)

                // 加载聊天Fragment
                val fragment = ChatNewFragment()
                fragment.arguments = targetChatArgs
                supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment).commit()
            }

            V2TIMConversation.V2TIM_GROUP -> {
                // 加载群聊Fragment
                val fragment: Fragment = if (CollaborationUiMapper.isCollaborationChat(chatInfo)) {
                    ChatNewFragment()
                } else {
                    ServeChatFragment()
                }
                fragment.arguments = targetChatArgs
                supportFragmentManager.beginTransaction().replace(R.id.empty_view, fragment).commit()
            }
        }
    }

    /**
     * Fills chat from the "chat" extra first. ARouter injection is called only when there is
     * neither a routed chat nor a "chatInfo" extra, so plain intents never reach ARouter.
     */
    private fun injectRouteArgumentsSafely() {
        if (chat == null) {
            chat = getRouteChatFromIntent()
        }
        // Arouter 参数已经存在。
        if (chat != null) {
            return
        }

        // intent extras 里已有 chatInfo，无需触发 Arouter。
        if (getChatInfoFromBundle(intent?.extras) != null) {
            return
        }

        // ARouter 未初始化时跳过注入。
        try {
            ARouter.getInstance().inject(this)
        } catch (e: InitException) {
            LogCUtils.e("ChatNewActivity", "skip ARouter inject before initialization: ${e.message}")
        }
    }

    private fun getRouteChatFromIntent(): com.zenrilix.common.ChatInfo? {
        return intent?.extras?.get(EXTRA_ROUTER_CHAT_INFO) as? com.zenrilix.common.ChatInfo
    }

    /**
     * Extracts the patient name from the conversation title and falls back to the trimmed title
     * when nothing is extracted. A blank title gives an empty string.
     */
    private fun resolveInitialEnquiryRealName(chatName: String?): String {
        val normalizedName = chatName?.trim().orEmpty()
        if (normalizedName.isEmpty()) {
            return ""
        }
        return CollaborationUiMapper.extractPatientNameFromConversationTitle(normalizedName).takeUnless {
            it.isNullOrEmpty()
        } ?: normalizedName
    }

    /**
     * Only group chats with a collaboration group id get the collaboration flag, patient id and
     * platform-doctor role, all derived from the id; the result is also written to the intent.
     */
    private fun normalizeCollaborationChatInfo() {
        if (chatInfo.type != V2TIMConversation.V2TIM_GROUP) {
            return
        }
        if (!CollaborationUiMapper.isGroupId(chatInfo.id)) {
            return
        }
        chatInfo.isCollaborationGroup = true
        chatInfo.collaborationPatientId = CollaborationUiMapper.parsePatientIdFromGroupId(chatInfo.id)
        chatInfo.isCollaborationPlatformDoctor = CollaborationUiMapper.isCurrentDoctorPlatformRole(chatInfo.id)
        intent.putExtra("chatInfo", chatInfo)
    }

    /**
     * Looks in this order: live fragment arguments, the working chatInfo if it has an id,
     * restoredChatInfo, then the intent's "chatInfo". Each result is a copy, and null means
     * nothing was found.
     */
    private fun resolveCurrentChatInfo(): ChatInfo? {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.empty_view)
        val fromFragment = getChatInfoFromBundle(currentFragment?.arguments)
        if (fromFragment != null) {
            return copyChatInfo(fromFragment)
        }
        if (!StringUtils.isEmpty(chatInfo.id)) {
            return copyChatInfo(chatInfo)
        }
        restoredChatInfo?.let { return copyChatInfo(it) }
        return getChatInfoFromBundle(intent?.extras)?.let { copyChatInfo(it) }
    }

    /**
     * Copies the first of the fragment arguments, restoredChatInfo or the intent's "chatInfo". An
     * empty id is then filled from the routed chat, and then from the fallback extras. Finally, an
     * offline push with a sender overrides the type and id. With no source at all it returns an
     * empty ChatInfo.
     */
    private fun resolveChatInfo(offlinePushInfo: OfflineMessageBean?): ChatInfo {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.empty_view)
        val fromFragment = getChatInfoFromBundle(currentFragment?.arguments)
            ?: restoredChatInfo
            ?: getChatInfoFromBundle(intent?.extras)
        val resolved = copyChatInfo(fromFragment)
        if (StringUtils.isEmpty(resolved.id)) {
            chat?.let {
                resolved.type = it.type
                resolved.id = it.id
                resolved.chatName = it.chatName
                resolved.scene = it.scene
                resolved.textMsg = it.textMsg
            }
        }
        if (StringUtils.isEmpty(resolved.id)) {
            val fallbackId = intent.getStringExtra(EXTRA_FALLBACK_CHAT_ID)
            if (!StringUtils.isEmpty(fallbackId)) {
                resolved.id = fallbackId!!.trim()
                // When the type extra is missing, the type already on resolved is kept.
                resolved.type = intent.getIntExtra(EXTRA_FALLBACK_CHAT_TYPE, resolved.type)
                resolved.chatName = intent.getStringExtra(EXTRA_FALLBACK_CHAT_NAME)
            }
        }
        if (offlinePushInfo != null && !StringUtils.isEmpty(offlinePushInfo.sender)) {
            resolved.type = offlinePushInfo.chatType
            resolved.id = offlinePushInfo.sender
        }
        return resolved
    }

    private fun removeCurrentChatFragmentSynchronously() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.empty_view) ?: return
        LogCUtils.d("findFragment is not null")
        supportFragmentManager.beginTransaction()
            .remove(currentFragment)
            .commitNowAllowingStateLoss()
    }

    /**
     * A fragment is reusable only if it is added, not being removed, holds a ChatInfo with the
     * same type and id, and is the class loadChatFragmentInternal would create for that type. For
     * example, a collaboration group shown in ServeChatFragment is not reused.
     */
    private fun canReuseExistingChatFragment(fragment: Fragment?, targetChatInfo: ChatInfo): Boolean {
        if (fragment == null || !fragment.isAdded || fragment.isRemoving) {
            return false
        }
        val existingArguments = fragment.arguments
        val existingChatInfo = getChatInfoFromBundle(existingArguments) ?: return false
        if (existingChatInfo.type != targetChatInfo.type || existingChatInfo.id != targetChatInfo.id) {
            return false
        }

        return when (targetChatInfo.type) {
            V2TIMConversation.V2TIM_C2C -> fragment is ChatNewFragment
            V2TIMConversation.V2TIM_GROUP -> {
                if (CollaborationUiMapper.isCollaborationChat(targetChatInfo)) {
                    fragment is ChatNewFragment
                } else {
                    fragment is ServeChatFragment
                }
            }

            else -> false
        }
    }

    /**
     * Fragment arguments carry a copy of the ChatInfo, both return flags read from the current
     * intent, and the CustomMessage only when not restored from saved state.
     */
    private fun buildChatArguments(resolvedChatInfo: ChatInfo): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("chatInfo", copyChatInfo(resolvedChatInfo))
        bundle.putBoolean(EXTRA_RETURN_FROM_PRESCRIPTION, intent?.getBooleanExtra(EXTRA_RETURN_FROM_PRESCRIPTION, false) == true)
        bundle.putBoolean(EXTRA_RETURN_FROM_MEDICAL_RECORD, intent?.getBooleanExtra(EXTRA_RETURN_FROM_MEDICAL_RECORD, false) == true)
        if (!isRestoredFromSavedState) {
            getCustomMessageFromBundle(intent.extras)?.let {
                bundle.putSerializable(KEY_CUSTOM_MESSAGE, it)
            }
        }
        return bundle
    }

    private fun syncIntentArguments(chatArgs: Bundle) {
        intent?.replaceExtras(Bundle(chatArgs))
    }

    private fun getChatInfoFromBundle(bundle: Bundle?): ChatInfo? {
        return bundle?.getSerializable("chatInfo") as? ChatInfo
    }

    /**
     * Used by onNewIntent for the incoming intent. It takes the "chatInfo" extra if that has an
     * id, otherwise the fallback extras. Unlike resolveChatInfo, it ignores fragments, saved
     * state, the routed chat and push data.
     */
    private fun resolveChatInfoFromIntent(sourceIntent: Intent?): ChatInfo {
        val resolved = copyChatInfo(getChatInfoFromBundle(sourceIntent?.extras))
        if (!StringUtils.isEmpty(resolved.id)) {
            return resolved
        }
        val fallbackId = sourceIntent?.getStringExtra(EXTRA_FALLBACK_CHAT_ID)
        if (!StringUtils.isEmpty(fallbackId)) {
            resolved.id = fallbackId!!.trim()
            resolved.type = sourceIntent?.getIntExtra(EXTRA_FALLBACK_CHAT_TYPE, resolved.type) ?: resolved.type
            resolved.chatName = sourceIntent?.getStringExtra(EXTRA_FALLBACK_CHAT_NAME)
        }
        return resolved
    }

    /**
     * Both must be group chats with the same non-empty id; null on either side gives false.
     */
    private fun isSameGroupConversation(currentChatInfo: ChatInfo?, targetChatInfo: ChatInfo?): Boolean {
        if (currentChatInfo == null || targetChatInfo == null) {
            return false
        }
        return currentChatInfo.type == V2TIMConversation.V2TIM_GROUP &&
            targetChatInfo.type == V2TIMConversation.V2TIM_GROUP &&
            !StringUtils.isEmpty(currentChatInfo.id) &&
            currentChatInfo.id == targetChatInfo.id
    }

    /**
     * Same rule for any type: equal types and an equal non-empty id.
     */
    private fun isSameConversation(currentChatInfo: ChatInfo?, targetChatInfo: ChatInfo?): Boolean {
        if (currentChatInfo == null || targetChatInfo == null) {
            return false
        }
        return currentChatInfo.type == targetChatInfo.type &&
            !StringUtils.isEmpty(currentChatInfo.id) &&
            currentChatInfo.id == targetChatInfo.id
    }

    private fun getCustomMessageFromBundle(bundle: Bundle?): CustomMessage? {
        return bundle?.getSerializable(KEY_CUSTOM_MESSAGE) as? CustomMessage
    }

    /**
     * Copies field by field into a new ChatInfo, so later edits to the working chatInfo do not
     * reach fragment arguments or saved state. A null source gives an empty ChatInfo, and fields
     * not listed here are not carried over.
     */
    private fun copyChatInfo(source: ChatInfo?): ChatInfo {
        val copy = ChatInfo()
        if (source == null) {
            return copy
        }
        copy.id = source.id
        copy.type = source.type
        copy.chatName = source.chatName
        copy.scene = source.scene
        copy.textMsg = source.textMsg
        copy.businessType = source.businessType
        copy.presetMsg = source.presetMsg
        copy.isTopChat = source.isTopChat
        copy.isCollaborationGroup = source.isCollaborationGroup
        copy.isCollaborationPlatformDoctor = source.isCollaborationPlatformDoctor
        copy.collaborationPatientId = source.collaborationPatientId
        copy.collaborationPatientName = source.collaborationPatientName
        copy.collaborationSpecialistDoctorId = source.collaborationSpecialistDoctorId
        copy.collaborationSpecialistDoctorName = source.collaborationSpecialistDoctorName
        copy.collaborationPlatformDoctorId = source.collaborationPlatformDoctorId
        copy.isHasAtMe = source.isHasAtMe
        copy.isCollaborationConsulting = source.isCollaborationConsulting
        copy.collaborationCurrentDoctorSpecialist = source.collaborationCurrentDoctorSpecialist
        copy.collaborationSelfEmployedDoctorProxyOpenRxEnabled = source.collaborationSelfEmployedDoctorProxyOpenRxEnabled
        copy.collaborationCollaborativeWaiting = source.collaborationCollaborativeWaiting
        return copy
    }

}
