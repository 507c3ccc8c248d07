package com.zenrilix.doctorapp.ui.main.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.doctorapp.databinding.FragmentNewHomeBinding
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationNewAdapter

class HomeNewFragment : BaseFragment<HomeViewModel, FragmentNewHomeBinding>() {

    private lateinit var conversationNewAdapter:ConversationNewAdapter

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        super.initData()

        mViewModel.getNurseInfo()
        // Only the layout manager is set here. The adapter is attached later, when the
        // conversation list is emitted.
        mBinding.rvConversation.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Runs on every resume, not just once, so the count and the conversation list are requested
     * again each time the screen becomes visible.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getCnt()
        mViewModel.loadConversationData()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.nurseResult.observe(this){

        }
        mViewModel.conversationListResult.observe(this){
            // A new adapter is created and attached on every emission of the list, and gets the
            // emitted list; nothing from the previous adapter carries over.
            conversationNewAdapter = ConversationNewAdapter()
            mBinding.rvConversation.adapter = conversationNewAdapter
            conversationNewAdapter.setList(it)
        }
    }
}
