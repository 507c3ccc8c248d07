/*
 * Hosts the herbal prescription screens in a navigation graph. newInstance puts BusinessData in
 * the intent, and initData starts the graph with it plus, when one is found, the group chat to
 * return to. That chat is also set on the HerbsPrescriptionViewModel held by the
 * prescription_chinese destination, so fragments in the flow share it. A tap outside the focused
 * text field hides the soft keyboard while the shared flag is on.
 */
package com.zenrilix.doctorapp.prescribe.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription.BusinessData
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionChineseBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HerbsPrescriptionActivity : BaseActivity<HerbsPrescriptionViewModel, ActivityPrescriptionChineseBinding>() {

    companion object {
        fun newInstance(context: Context, business: BusinessData): Intent {
            val intent = Intent(context, HerbsPrescriptionActivity::class.java)
            intent.putExtra("busData", business)
            return intent
        }

        const val EXTRA_RETURN_TO_EXISTING_CHAT = "returnToExistingChat"

        // 类变量，用于控制是否隐藏键盘
        var isShouldHideKeyboard: Boolean = true
    }

    override fun initData() {
        super.initData()
        var businessData = intent.getParcelableExtra<BusinessData>("busData")
        // A missing extra falls back to an empty BusinessData, so the graph always receives a
        // non-null argument.
        if (businessData == null) businessData = BusinessData()
        LogCUtils.d("businessData = $businessData")
        val budle = Bundle()
        budle.putParcelable("busData", businessData)
        val chatInfo = resolveReturnChatInfo()
        chatInfo?.let {
            budle.putSerializable("returnChatInfo", it)
        }

        val hostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // This must run before the ViewModelStoreOwner lookup below, because that lookup needs the
        // graph on the back stack.
        hostFragment.navController.setGraph(R.navigation.nav_prescription_chinese, budle)
        chatInfo?.let {
            ViewModelProvider(hostFragment.navController.getViewModelStoreOwner(R.id.prescription_chinese))
                .get(HerbsPrescriptionViewModel::class.java)
                .returnChatInfo = it
        }
    }

    private fun resolveReturnChatInfo(): ChatInfo? {
        // The extras are checked in order, "returnChatInfo" before "chatInfo", and the first
        // ChatInfo that passes isReturnGroupChat wins; if none passes, the result is null.
        val candidate = listOf(
            intent.getSerializableExtra("returnChatInfo"),
            intent.getSerializableExtra("returnChatInfo"),
            intent.getSerializableExtra("chatInfo")
        ).firstOrNull { it is ChatInfo && it.isReturnGroupChat() } as? ChatInfo ?: return null
        // 群聊类型
        candidate.type = V2TIMConversation.V2TIM_GROUP
        return candidate
    }

    private fun ChatInfo.isReturnGroupChat(): Boolean {
        val targetId = id ?: return false
        // A null or empty id is rejected. Otherwise the chat is accepted when its type is 2 or
        // CollaborationUiMapper treats the id as a group id.
        return targetId.isNotEmpty() &&
            (type == 2 || CollaborationUiMapper.isGroupId(targetId))
    }

    /**
     * 获取焦点
     *
     * 点击编辑框以外让键盘收起
     * @param ev
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so each gesture hides the keyboard at most once, and the
        // event always goes on to super so views still get the touch.
        if (isShouldHideKeyboard && MotionEvent.ACTION_DOWN == ev.action) {
            val currentFocus = currentFocus
            if (currentFocus != null && isShouldHideKeyboard(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * 根据当前焦点控件，确定手指落点坐标是否在焦点控件内，如果在则不需要隐藏软键盘
     *
     * @params v 当前焦点控件
     * @params event 点击事件
     */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {

            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, with left 100 and width 200, rawX 150 keeps the keyboard, while rawX 300
            // equals right and hides it.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        // When focus is on anything other than an EditText, the keyboard is never hidden.
        return false
    }
}
