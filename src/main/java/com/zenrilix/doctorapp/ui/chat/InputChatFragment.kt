package com.zenrilix.doctorapp.ui.chat

import com.zenrilix.common.base.BaseFragment
import com.zenrilix.doctorapp.databinding.FragmentInputChatBinding
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode

/**
 * 聊天输入界面
 */
class InputChatFragment : BaseFragment<ChatViewMode, FragmentInputChatBinding>()
{

}
