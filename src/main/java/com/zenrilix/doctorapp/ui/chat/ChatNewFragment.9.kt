package com.zenrilix.doctorapp.ui.chat

import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.ui.FloatingMagnetView
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.data.DatabaseManager
import com.zenrilix.data.entity.ChatDraftEntity
import com.zenrilix.data.entity.InquiryEntity
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.dialog.ConsultationFeeRefundDialog
import com.zenrilix.doctorapp.ui.dialog.SetPatientFeeConsultationDialog
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler {

	lateinit var mChatInfo: ChatInfo

	var enquiryInfo: BasicResponse.EnquiryInfo = BasicResponse.EnquiryInfo()

	var inquiryEntity: InquiryEntity? = null

	private lateinit var location: IntArray
	private lateinit var location2: IntArray

	private fun initWindow() {
		// In collaboration mode both windows are hidden and none of the setup below runs.
		if (shouldHideInquiryFloatingWindowsForCollaboration()) {
			hideInquiryFloatingWindows()
			return
		}

		if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "100 初始化窗口")

		// The window starts INVISIBLE rather than GONE, so it keeps its measured width for the
		// position fallback below. It stays hidden unless one of the fee branches shows it.
		mBinding.dlInquiry.visibility = View.INVISIBLE

		//app top margin
		mBinding.dlInquiry.setScrollTopMargin(SizeUtils.dp2px(48f))
		//not audo move
		mBinding.dlInquiry.setAutoMoveToEdge(false)

		val registrationFee = enquiryInfo.registrationFee
		val currentRegisFee = enquiryInfo.currentRegisFee
		val orderNo = enquiryInfo.orderNo
		val buyDrugsRequireType = enquiryInfo.buyDrugsRequireType


		// With no inquiryEntity every window is allowed. A stored entity can only switch
		// individual windows off.
		var refundWindow = true
		var showSetFeeWindow = true
		var showBuyDrug = true
		inquiryEntity?.apply {
			refundWindow = isShowRefundFeeWindow
			showSetFeeWindow = isShoeSetFeeWindow
			showBuyDrug = isShowBuyDrugFreeWindow
		}

		// These event messages are sent only for the one user id checked here, never for other
		// doctors.
		if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "200 Type=$buyDrugsRequireType BuyDrug=$showBuyDrug RefundFee=$refundWindow SetFee=$showSetFeeWindow")

		//开方2
		if (buyDrugsRequireType == 2) {
			//付费
			if (currentRegisFee > 0 && showBuyDrug) {
				mBinding.dlInquiry.visibility = View.VISIBLE
				mBinding.tvInquiryTitle.text = InquiryCopyUtil.paidTextInquiryInProgress()
				mBinding.tvInquiryBtn.text = "免费交流"
				mBinding.tvInquiryBtn.setBackgroundResource(R.drawable.bg_ff8667_bottom_r7)
				mBinding.dlInquiry.setBackgroundResource(R.drawable.bg_white_stk_ff8667_r7)
				if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "300")

				mBinding.tvInquiryBtn.setOnClickListener {
					PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "免费交流")
					showSetInquiryFreeDialog()
				}
			}
		} else {
			//付费
			if (currentRegisFee > 0 && refundWindow) {
				mBinding.dlInquiry.visibility = View.VISIBLE
				mBinding.tvInquiryTitle.text = InquiryCopyUtil.paidInquiryInProgress()
				mBinding.tvInquiryBtn.text = "退费"
				mBinding.tvInquiryBtn.setBackgroundResource(R.drawable.bg_fb7c7c_bottom_r7)
				mBinding.dlInquiry.setBackgroundResource(R.drawable.bg_white_stk_ff8667_r7)
				if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "400")

				mBinding.tvInquiryBtn.setOnClickListener {
					PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "退费")
					// orderNo was read when the window was set up, so the refresh after a refund
					// queries that order.
					ConsultationFeeRefundDialog(mContext, enquiryInfo, object : OnBasicInterface {
						override fun <T> onSuccess(data: T?) {
							//退款成功刷新数据
							mViewModel.enquiryInquiryInfo(orderNo)
						}

						override fun onCancel() {
						}
					}).show()

				}

			} else if (currentRegisFee <= 0 && showSetFeeWindow) {
				mBinding.dlInquiry.visibility = View.VISIBLE
				mBinding.tvInquiryTitle.text = InquiryCopyUtil.freeInquiryInProgress()
				mBinding.tvInquiryBtn.text = "设置付费"
				mBinding.tvInquiryBtn.setBackgroundResource(R.drawable.bg_ffac4d_bottom_r7)
				mBinding.dlInquiry.setBackgroundResource(R.drawable.bg_white_stk_ffac4d_r7)
				if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "500")

				mBinding.tvInquiryBtn.setOnClickListener {
					PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "设置付费")
					SetPatientFeeConsultationDialog(mContext, enquiryInfo, object : OnBasicInterface {
						override fun <T> onSuccess(data: T?) {
							//设置成功刷新数据
							mViewModel.enquiryInquiryInfo(orderNo)
						}

						override fun onCancel() {
						}
					}).show()
				}
			}

		}


		//按钮
		var x = location2[0]
		var y = location2[1]

		// A zero coordinate in location2 is taken as "no position yet". The fallback puts the
		// window at the right edge, 20 px in from the screen width minus its own width, and just
		// below the status bar plus the 48dp app bar.
		if (x == 0) {
			x = ScreenUtils.getScreenWidth() - mBinding.dlInquiry.width - 20
		}

		if (y == 0) {
			y = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(48f)
		}

		// A saved "x,y" string wins over the computed default, which is used only until the first
		// drag is stored. Both parts are parsed as floats, so the stored value must keep exactly
		// this two-part, comma-separated form.
		val position = SPUtils.getInstance().getString("CHAT_INQUIRY_WINDOW_LOCATION", "$x,$y").split(",")

		if (DoctorDao.getDoctorData().userId == "10000000000") PageEventManager.getInstance().onEventMessage("10000000000", "600 x=${position[0].toFloat()} y=${position[1].toFloat()}")

		mBinding.dlInquiry.x = position[0].toFloat()
		mBinding.dlInquiry.y = position[1].toFloat()

		mBinding.dlInquiry.setMagnetViewListener(object : FloatingMagnetView.MagnetViewListener {
			override fun onClick(magnetView: FloatingMagnetView) {
			}

			override fun onRemove(magnetView: FloatingMagnetView) {
			}

			override fun onDown(viewDeleteAction: FloatingMagnetView) {
			}

			// Persisting on release means the next initWindow call restores the window where the
			// doctor left it.
			override fun onUp(magnetView: FloatingMagnetView) {
				val x = magnetView.x
				val y = magnetView.y

				LogCUtils.d("x = $x,y = $y")

				SPUtils.getInstance().put("CHAT_INQUIRY_WINDOW_LOCATION", "$x,$y")
			}
		})


	}

	private fun noInquiryStartConv() {
		if (shouldHideInquiryFloatingWindowsForCollaboration()) {
			hideInquiryFloatingWindows()
			return
		}

		mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
		//app top margin
		mBinding.dlNoInquiryFree.setScrollTopMargin(SizeUtils.dp2px(48f))
		//not audo move
		mBinding.dlNoInquiryFree.setAutoMoveToEdge(false)

		val currentRegisFee = enquiryInfo.currentRegisFee

		//付费
		if (currentRegisFee > 0) {
			mBinding.dlNoInquiryFree.visibility = View.VISIBLE


			//按钮
			var x = location[0]
			var y = location[1]

			if (x == 0) {
				x = ScreenUtils.getScreenWidth() - mBinding.dlNoInquiryFree.width - 20
			}

			if (y == 0) {
				y = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(48f)
			}

			// This uses a different key from the inquiry window, so the two floating windows keep
			// separate positions.
			val position = SPUtils.getInstance().getString("CHAT_NO_INQUIRY_WINDOW_LOCATION", "$x,$y").split(",")
			mBinding.dlNoInquiryFree.x = position[0].toFloat()
			mBinding.dlNoInquiryFree.y = position[1].toFloat()

			mBinding.dlNoInquiryFree.setMagnetViewListener(object : FloatingMagnetView.MagnetViewListener {
				// Here the whole floating window is the tap target, unlike initWindow, where only
				// the button inside reacts.
				override fun onClick(floatingMagnetView: FloatingMagnetView) {
					PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "赠送免费交流")
					showSetInquiryFreeDialog()
				}

				override fun onRemove(floatingMagnetView: FloatingMagnetView) {
				}

				override fun onDown(floatingMagnetView: FloatingMagnetView) {
				}

				override fun onUp(floatingMagnetView: FloatingMagnetView) {
					val x = floatingMagnetView.x
					val y = floatingMagnetView.y

					LogCUtils.d("x = $x,y = $y")

					SPUtils.getInstance().put("CHAT_NO_INQUIRY_WINDOW_LOCATION", "$x,$y")
				}
			})
		}


	}

	private fun savaDraft(draftText: String = "") {
		val text = mBinding.chatLayout.inputLayout.inputText.text.toString()
		LogUtils.d("text = $text")
		val chatDraft = DatabaseManager.getInstance().chatDraft
		// The draft is keyed by the conversation id and holds the current input box text.
		val entity = ChatDraftEntity(mChatInfo.id, text)
		chatDraft.saveText(entity)

	}
}
