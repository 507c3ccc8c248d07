/*
 * Adapts ConversationInfo items to rows typed by the ItemConversationBinding view binding, passing
 * that binding's generated inflate function to BaseAdapter as a function reference.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.databinding.ItemConversationBinding
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo

class ConversationNewAdapter : BaseAdapter<ConversationInfo, ItemConversationBinding>(ItemConversationBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemConversationBinding>, item: ConversationInfo) {
    }
}
