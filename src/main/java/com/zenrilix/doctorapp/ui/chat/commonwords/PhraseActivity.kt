/*
 * Shows the user's saved phrases in one of two modes: pick a phrase, or edit the list. The edit
 * flag and the list arrive as intent extras. Switching mode does not change the screen in place;
 * it reopens this activity with the flag flipped. Each resume fetches the list again through the
 * view model, and its observers write the results into the shared phraseList. Dragging reorders a
 * separate copy, newPhraseList, which replaces phraseList only after the sort request succeeds,
 * and a delete removes the entry at the index saved in mPosition.
 */
package com.zenrilix.doctorapp.ui.chat.commonwords

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dialog.DeleteDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.event.PhraseDataEvent
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityPhraseNewBinding
import com.zenrilix.doctorapp.ui.chat.vm.PhraseViewMode
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.util.Collections

class PhraseActivity : BaseActivity<PhraseViewMode, ActivityPhraseNewBinding>() {
    private var isEditState = false
    private var mPhraseAdapter: PhraseAdapter? = null
    private var tipContent = ""
    private var isFirstOpen = false
    var phraseList: MutableList<BasicResponse.PhraseInfo> = ArrayList()
    /**
     * Index of the last child click, saved before the delete dialog opens and read by the delete
     * observer to remove that row.
     */
    private var mPosition = 0
    /**
     * Built while phraseList is still empty, so it holds nothing until a drag start replaces it
     * with a fresh copy.
     */
    private var newPhraseList: MutableList<BasicResponse.PhraseInfo> =
        phraseList.map { it.copy() }.toMutableList()

    companion object {
        fun start(
            context: Context,
            isEditState: Boolean = false,
            isFirstOpen: Boolean = false,
            phraseList: List<BasicResponse.PhraseInfo>
        ) {
            val intent = Intent(context, PhraseActivity::class.java)
            // The edit flag travels under the key "isWorkState", which initData reads back.
            intent.putExtra("isWorkState", isEditState)
            intent.putExtra("isFirstOpen", isFirstOpen)
            // The cast succeeds only when the caller passes an ArrayList.
            intent.putExtra("phraseList", phraseList as ArrayList<BasicResponse.PhraseInfo> as Serializable)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        super.initData()
        isEditState = intent.getBooleanExtra("isWorkState", false)
        isFirstOpen = intent.getBooleanExtra("isFirstOpen", false)
        phraseList = intent.getParcelableArrayListExtra("phraseList") ?: arrayListOf()
        // Mode switches reopen the screen with isFirstOpen left false, so the restart shows no
        // transition animation.
        if (!isFirstOpen) {
            overridePendingTransition(0, 0)
        }
        mBinding.llView.layoutParams.let {
            val lp = it as RelativeLayout.LayoutParams
            mBinding.llAdd.visibility = View.VISIBLE
            tipContent = "提示：点击内容，即可选中"
            // Edit mode hides the add bar and drops the bottom margin, while select mode keeps a
            // 90-pixel margin so the list clears the add bar.
            if (isEditState) {
                tipContent = "提示:点击文本编辑内容，长按文本可移动位置"
                lp.bottomMargin = 0
                mBinding.llAdd.visibility = View.GONE
            } else {
                lp.bottomMargin = 90
            }
            mBinding.llView.layoutParams = lp
        }
        mBinding.rvPhrase.layoutManager = LinearLayoutManager(this)
        mPhraseAdapter = PhraseAdapter(isEditState, phraseList)
        // The adapter is attached to the RecyclerView only inside updateAdapterState, so an empty
        // starting list waits for the first observer result.
        if (CollectionUtils.isNotEmpty(phraseList)) {
            updateAdapterState()
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.leftView.setOnClickListener { finish() }
        mBinding.tvAdd.setOnClickListener {
            startActivity(AddPhraseActivity.newIntent(this@PhraseActivity, null, 0))
        }
        mBinding.titleBar.rightView.setOnClickListener {
            // A tap does nothing in select mode with no phrases, but edit mode can always be left.
            if (CollectionUtils.isEmpty(phraseList) && !isEditState) {
                return@setOnClickListener
            }
            isEditState = !isEditState
            start(this, isEditState, phraseList = phraseList)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume picks up changes made in AddPhraseActivity.
        mViewModel.getPhraseList()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.phraseMutableLiveData.observe(this) { list ->
            phraseList.clear()
            phraseList.addAll(list)
            updateUi()
            mPhraseAdapter?.notifyDataSetChanged()
            // Sets the title, drag state and listeners again and reattaches the adapter after
            // every fetch.
            updateAdapterState()
        }
        mViewModel.phraseDeleteMutableLiveData.observe(this) {
            phraseList.removeAt(mPosition)
            mPhraseAdapter?.notifyDataSetChanged()
        }
        mViewModel.phraseSortMutableLiveData.observe(this) {
            // The server has accepted the new order, so the local list takes on the reordered
            // copy.
            phraseList.clear()
            phraseList.addAll(newPhraseList)
        }
    }

    /**
     * The right button gets the grey background when the list is empty and the red one otherwise,
     * and the tip shows only when phrases exist.
     */
    private fun updateUi() {
        mBinding.titleBar.rightView.setBackgroundResource(R.drawable.bg_d6d9dc_r18)
        mBinding.tvTip.visibility = View.GONE
        if (CollectionUtils.isNotEmpty(phraseList)) {
            mBinding.titleBar.rightView.setBackgroundResource(R.drawable.bg_fc7373_r18)
            mBinding.tvTip.visibility = View.VISIBLE
        }
        mBinding.tvTip.text = tipContent
    }

    private fun updateAdapterState() {
        mBinding.titleBar.setRightTitle("编辑")
        mPhraseAdapter?.draggableModule?.isDragEnabled = isEditState
        if (isEditState) {
            LogCUtils.d("111phraseList:$phraseList")
            mBinding.titleBar.setRightTitle("完成")
            mPhraseAdapter?.draggableModule?.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, i: Int) {
                    LogCUtils.d("onItemDragStart i = :$i")
                    // Each drag works on copies, so phraseList stays unchanged until the sort
                    // request succeeds.
                    newPhraseList = phraseList.map { it.copy() }.toMutableList()
                }

                override fun onItemDragMoving(
                    viewHolder: RecyclerView.ViewHolder,
                    from: Int,
                    viewHolder1: RecyclerView.ViewHolder,
                    to: Int
                ) {
                    LogCUtils.d("from:$from to:$to")
                    // Exchange the sort values of both items, then swap their positions
                    try {
                        // Copies are taken first so the second assignment reads the original sort
                        // value. For example, with [A sort 5, B sort 3] and from 0 to 1, A gets 3
                        // and B gets 5, and the swap gives [B 5, A 3]. Sort values stay tied to
                        // positions while the items move.
                        val toPhraseInfo = newPhraseList[to].copy()
                        val fromPhraseInfo = newPhraseList[from].copy()
                        LogCUtils.d("toPhraseInfo:$toPhraseInfo")
                        LogCUtils.d("fromPhraseInfo:$fromPhraseInfo")
                        newPhraseList[from].sort = toPhraseInfo.sort
                        LogCUtils.d("222toPhraseInfo:$toPhraseInfo")
                        LogCUtils.d("222fromPhraseInfo:$fromPhraseInfo")
                        newPhraseList[to].sort = fromPhraseInfo.sort
                        LogCUtils.d("333toPhraseInfo:$toPhraseInfo")
                        LogCUtils.d("333fromPhraseInfo:$fromPhraseInfo")
                        Collections.swap(newPhraseList, from, to)
                        LogCUtils.d("2222newPhraseList:${newPhraseList}")
                    } catch (e: Exception) {
                    }
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, i: Int) {
                    LogCUtils.d("onItemDragEnd i = :$i")
                    LogCUtils.d("333newPhraseList:${newPhraseList}")
                    LogCUtils.d("333phraseList:${phraseList}")
                    // The whole reordered copy is sent once, when the drag ends, not on each move.
                    mViewModel.phraseSort(newPhraseList)
                }
            })
        }
        // In edit mode a tap opens the editor for the phrase with mode 1, while in select mode the
        // tap posts the phrase on the EventBus and closes the screen.
        mPhraseAdapter?.setOnItemClickListener { adapter, _, i ->
            val info = adapter.data[i] as BasicResponse.PhraseInfo
            if (isEditState) {
                startActivity(AddPhraseActivity.newIntent(this, info, 1))
            } else {
                EventBus.getDefault().post(PhraseDataEvent(info))
                finish()
            }
        }
        mPhraseAdapter?.setOnItemChildClickListener { _, childView, position ->
            mPosition = position
            if (childView.id == R.id.ivDelete) {
                // This guard skips the dialog when the adapter position falls outside the current
                // list.
                if (position < phraseList.size) {
                    LogCUtils.d("position:$position")
                    DeleteDialog(this@PhraseActivity, "确定删除该常用语？",
                        object : OnBasicInterface {
                            override fun onSuccess(any: Any) {
                                // The page event is recorded when the user confirms, before the
                                // delete request is sent.
                                PageEventManager.getInstance().onEventMessage(
                                    PageEventConstants.PAGE_EDIT_PHRASES,
                                    "删除"
                                )
                                mViewModel.deletePhrase(phraseList[position].contentId)
                            }
                        }).show()
                }
            }
        }
        mBinding.rvPhrase.adapter = mPhraseAdapter
    }
}
