package com.zenrilix.doctorapp.ui.main.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnBasicTowInterface
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogStartLiveBinding
import com.zenrilix.doctorapp.ui.dialog.LiveInputTitleDialog

/**
 * 一键开播: the doctor checks or edits the title and starts a plain video live at once. The title
 * StringBuilder is the caller's and is edited in place. Starting needs the live service agreement:
 * until it is agreed, [LiveProtocolDialog] is shown first. onSuccess gets the live type (1, video
 * live) and the title. coursewareUrl and uriList are the caller's courseware fields; a one-key live
 * carries no courseware, so they are left as they are. The defaults give the no-argument
 * constructor the fragment manager restores the dialog with; a restored dialog has lost the
 * caller's objects and closes at once.
 */
class StartLiveDialog(
    private val context: Context? = null,
    private val title: StringBuilder = StringBuilder(),
    coursewareUrl: StringBuilder = StringBuilder(),
    uriList: MutableList<Uri> = mutableListOf(),
    private val onBasicInterface: OnBasicTowInterface? = null,
) : DialogFragment() {

    private lateinit var binding: DialogStartLiveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog)
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogStartLiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title.toString()
        binding.tvTitle.setOnClickListener {
            LiveInputTitleDialog(requireContext(), 0, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    title.clear()
                    title.append(any.toString())
                    binding.tvTitle.text = title.toString()
                }
            }).show()
        }
        binding.tvStart.setOnClickListener {
            if (AppConfigManager.getConfig().isLiveAgreePrivacy) {
                start()
            } else {
                LiveProtocolDialog(requireContext(), object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        start()
                    }
                }).show()
            }
        }
    }

    private fun start() {
        onBasicInterface?.onSuccess(1, title.toString())
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
