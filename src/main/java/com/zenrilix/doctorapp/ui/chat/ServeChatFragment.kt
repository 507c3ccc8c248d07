/*
 * Runs one chat conversation screen: initData reads the ChatInfo argument, restores the saved
 * input draft, loads quick replies and may send an opening text, while initViews registers for
 * EventBus and setup wires the title bar, message items and back handling. Connection status is
 * kept in two fields, state and isConnected, which are written by the view model's LiveData, the
 * network listener and EventBus events. Those fields decide whether a ConnectNurseEvent asks the
 * view model for connectState, connectNurse or nothing. The input text is stored as a draft keyed
 * by the chat id on pause and on every back path, and onDestroy exits the chat and unregisters
 * both listeners.
 */
package com.zenrilix.doctorapp.ui.chat

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.event.ConnectNurseEvent
import com.zenrilix.common.event.FinishConversationEvent
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.data.DatabaseManager
import com.zenrilix.data.entity.ChatDraftEntity
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.base.Global
import com.zenrilix.doctorapp.databinding.FragmentServeChatBinding
import com.zenrilix.doctorapp.event.FinishChatEvent
import com.zenrilix.doctorapp.im.helper.ChatLayoutHelper
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.main.MainActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IMGroupManager
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.ChatHistoryBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServeChatFragment : BaseFragment<ChatViewMode, FragmentServeChatBinding>(), CustomBackPressHandler {
    /**
     * Main-thread handler, used only to delay sending the opening message by 500 ms.
     */
    val handler = Handler(Looper.getMainLooper())

    private lateinit var mChatInfo: ChatInfo
    private var connectCountDownTimer: CountDownTimer? = null
    /**
     * Last connection status code; the network listener resets it to 0 and FinishConversationEvent
     * sets it to 4, and only those two values let ConnectNurseEvent start a connection.
     */
    private var state: Int = 0
    /**
     * True after connectNurseResult reports any status other than 4; cleared on network loss and
     * on FinishConversationEvent.
     */
    private var isConnected: Boolean = false
    /**
     * Created on first use and reads mChatInfo then, so nothing may touch it before initData
     * assigns mChatInfo.
     */
    private val chatLayoutHelper: ChatLayoutHelper by lazy {
        ChatLayoutHelper(activity, context, mChatInfo.id, mChatInfo)
    }
    override fun initViews() {
        super.initViews()
        // Paired with the unregister in onDestroy; without it onMessageEvent receives no events.
        EventBus.getDefault().register(this)
        mBinding.chatLayout.titleBar.leftIcon.visibility = View.VISIBLE

        mBinding.chatLayout.titleBar.setBackgroundColor(resources.getColor(R.color.bcb_white));
        mBinding.chatLayout.titleBar.rightGroup.visibility = View.GONE
        mBinding.chatLayout.inputLayout.visibility = View.VISIBLE
        mBinding.chatLayout.titleBar.rxChatIcon.visibility = View.GONE
        initLister()
    }

    /**
     * Set back to true before each quick-reply request and turned off only when the returned list
     * is empty.
     */
    private var isShowQuickBtn = true

    override fun initData() {
        super.initData()
        //获取快捷回复
        getQuickReplyList()
        // requireArguments throws when the fragment has no arguments, and a missing or
        // non-ChatInfo "chatInfo" value makes the cast throw.
        val serializable = requireArguments().getSerializable("chatInfo")
        mChatInfo = serializable as ChatInfo
        //获取草稿
        chatDraft = DatabaseManager.getInstance().chatDraft.queryText(mChatInfo.id)
        //交给chat处理
        mBinding.chatLayout.chatInfo = mChatInfo
        //展示草稿 UI
        chatDraft?.let {
            mBinding.chatLayout.inputLayout.inputText.setText(it.text)
        }
        //是否发给默认病情：：参数传递过来的信息
        if (mChatInfo.scene == 1) {
            sendTextMessage(mChatInfo.textMsg)
        }
        //网络监听
        registerNetworkStatus()
    }

    private fun getQuickReplyList() {
        isShowQuickBtn = true
        RetrofitManager.getInstance().apiDoctor().getQuickReplyList()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.QuickReplyRsp>() {
                override fun onSuccess(data: List<BasicResponse.QuickReplyRsp>) {
                    super.onSuccess(data)
                    // An empty or null list hides the quick button, but the helper still receives
                    // the list either way.
                    if (CollectionUtils.isEmpty(data)) {
                        isShowQuickBtn = false
                    }
                    mBinding.chatLayout.inputLayout.showQuickBtn = isShowQuickBtn
                    // The layout is customized before the quick-reply list is handed over, and the
                    // input's quick panel is shown last.
                    chatLayoutHelper.customizeChatLayout(mBinding.chatLayout, false)
                    chatLayoutHelper.setQuickReplyList(mBinding.chatLayout, data);
                    mBinding.chatLayout.inputLayout.showInputQuickBtnFragment()
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    private fun sendTextMessage(customMessage: String) {
        // The message is built and sent only when the check succeeds; on error a long toast
        // appends the error description to the text.
        IMGroupManager.checkAndSendMessage(object : V2TIMValueCallback<Boolean> {
            override fun onSuccess(aBoolean: Boolean) {
                val info = MessageInfoUtil.buildTextMessage(customMessage)

                // The send is posted 500 ms later on the main looper instead of running inside the
                // callback.
                handler.postDelayed({
                    mBinding.chatLayout.sendMessage(info, false)
                    mBinding.chatLayout.refreshDrawableState()
                }, 500)
            }

            override fun onError(code: Int, desc: String) {
                ToastUtils.showLong("连接助理失败，请稍后再试${desc}")
            }
        })
    }

    private fun initLister() {
        // Title-bar back hides the keyboard, saves the draft and hides the input panel, then
        // finishes the activity for businessType 1 or opens MainActivity first for any other
        // value.
        mBinding.chatLayout.titleBar.setOnLeftClickListener { v: View? ->
            v?.let {
                KeyboardUtils.hideSoftInput(it)
            }
            //保存草稿
            savaDraft()
            mBinding.chatLayout.inputLayout.setHide()
            if (mChatInfo.businessType == 1) {
                requireActivity().finish()
            } else {
                startActivity(MainActivity.newIntent(this.context, true))
                requireActivity().finish()
            }

        }
        mBinding.chatLayout.messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            //设置点击事件
            override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                LogUtils.d("onMessageLongClick 消息item长按")
                mBinding.chatLayout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }

            override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                if (!messageInfo.isSelf) {
                    // Only taps on the other party's avatar react, and only when the chat id
                    // starts with "4"; the chat id is then sent as patientId in the detail page
                    // URL.
                    if (mChatInfo.id.startsWith("4")) {
                        mBinding.chatLayout.inputLayout.setHide()
                        val url = MyApplication.homeUrlNew + "/patient/detail?patientId=" + mChatInfo.id
                        startActivity(WebViewActivity.newIntent(activity, url, ""))
                    }
                }
            }
        })
        mBinding.chatLayout.messageLayout.setMessageTipClickListener(object : MessageLayout.OnMessageTipClickListener {
            override fun onClick(
                view: View?,
                position: Int,
                messageInfo: ChatHistoryBean?,
                ret: Int,
                msg: String?,
            ) {
                mBinding.chatLayout.inputLayout.setHide()
                // ret 1 puts the message's extra text back into the input when msgType is 0 and
                // shows a toast otherwise; ret 2 opens a detail page whose id is msg; any other
                // ret only hides the input.
                when (ret) {
                    1 -> {
                        // The !! throws if a ret 1 tap arrives without a ChatHistoryBean.
                        if (messageInfo!!.msgType == 0) {
                            mBinding.chatLayout.inputLayout.appendText(messageInfo.extra)
                        } else Global.showToast("非文本消息不支持重新编辑")
                    }

                    2 -> {
                        val url = MyApplication.homeUrlNew + "/user/chatDetail?id=" + msg
                        startActivity(WebViewActivity.newIntent(activity, url, ""))
                    }
                }
            }
        })
        // Tied to the view lifecycle, so it is removed with the view; while enabled the dispatcher
        // sends system back presses here, where the draft is saved.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    savaDraft()
                    isEnabled = true
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Asks for the connection status again each time the screen returns to the foreground.
        mViewModel.connectState()
    }

    override fun addObserve() {
        super.addObserve()
        val connectStateResult = mViewModel.connectStateResult
        // The reported status is only stored; it becomes meaningful when a later ConnectNurseEvent
        // reads it.
        connectStateResult.observe(this) { new: Int ->
            Log.d("bqf", "addObserve: state = $new, isConnected = $isConnected")
            state = new
        }
        mViewModel.connectNurseResult.observe(
            this
        ) { new ->
            state = new.status
            // For example, status 2 leaves isConnected true and status 4 leaves it false.
            isConnected = false
            if (new.status != 4) {
                isConnected = true
            }
            Log.d("bqf", "addObserve: state = ${new.status}, isConnected = $isConnected")
            // Group ids containing "GROUP" take the nurse name held by the application; if reading
            // that name throws, groupName is used, as it is for all other ids.
            if (new.groupId.contains("GROUP")) {
                try {
                    mChatInfo.chatName = MyApplication.getInstance().nurseInfo.data.nurseName
                } catch (ignore: Exception) {
                    mChatInfo.chatName = new.groupName
                }
            } else {
                mChatInfo.chatName = new.groupName
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Stops audio playback and stores the draft whenever the screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay()
        savaDraft()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from exitChat is swallowed so the listener and EventBus cleanup below
        // still run.
        try {
            mBinding.chatLayout.exitChat()
        } catch (ignore: Exception) {
        }
        networkStatusListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        networkStatusListener = null
        EventBus.getDefault().unregister(this)
    }

    private fun savaDraft(draftText: String = "") {
        // Skips saving when the binding is not set up yet; otherwise the current input text, even
        // an empty one, is stored under the chat id.
        if (isBindingInitialised())
            DatabaseManager.getInstance().chatDraft.saveText(
                ChatDraftEntity(
                    mChatInfo.id,
                    mBinding.chatLayout.inputLayout.inputText.text.toString()
                ),
            );
    }

    private var chatDraft: ChatDraftEntity? = null

    private var networkStatusListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * The listener is kept in a field so onDestroy can unregister the same instance.
     */
    private fun registerNetworkStatus() {
        val listener = object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                LogUtils.i("onDisconnected")
                ToastUtils.showShort("网络已断开")
                // Losing the network resets both status fields, which lets the next
                // ConnectNurseEvent reconnect; regaining it only asks for the status again.
                state = 0
                isConnected = false
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                LogUtils.i("onConnected")
                mViewModel.connectState()
            }
        }
        networkStatusListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(obj: Any?) {
        if (obj is FinishChatEvent) {
            requireActivity().finish()
        } else if (obj is MessageInfo) {
            LogUtils.d("点击重發")
            // A posted MessageInfo is sent again with the true flag.
            mBinding.chatLayout.sendMessage(obj, true)
        } else if (obj is ConnectNurseEvent) {
            Log.d("bqf", "ConnectNurseEvent state = $state, isConnected = $isConnected")
            // With state 0 the current status is requested first; if state is then 0 or 4 and
            // isConnected is false, connectNurse is called, and any other state does nothing.
            if (state == 0) {
                mViewModel.connectState()
            }
            if (state == 0 || state == 4) {
                if (!isConnected) {
                    mViewModel.connectNurse()
                }
            }
        } else if (obj is FinishConversationEvent) {
            Log.d("bqf", "FinishConversationEvent")
            // Marks the conversation as ended both here and in IMGroupManager, so a later
            // ConnectNurseEvent starts a new connection.
            isConnected = false
            state = 4
            IMGroupManager.setConnected(false)

        }
    }

    /**
     * Follows the same save and leave steps as the title-bar back button and always returns true.
     */
    override fun onBackPressed(): Boolean {
        savaDraft()
        if (mChatInfo.businessType == 1) {
            requireActivity().finish()
        } else {
            startActivity(MainActivity.newIntent(this.context, true))
            requireActivity().finish()
        }
        return true
    }
}
