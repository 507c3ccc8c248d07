package com.zenrilix.doctorapp.ui.main.live

import android.content.Context
import android.content.Intent
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.databinding.ActivityCloseLiveDetailsBinding

/**
 * 直播已结束：the viewer lands here when the anchor ends the live (the live room is dismissed);
 * the button leaves the screen.
 */
class LiveFinishActivity : BaseActivity<BaseViewModel, ActivityCloseLiveDetailsBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.tvBack.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun newInstance(context: Context) {
            context.startActivity(Intent(context, LiveFinishActivity::class.java))
        }
    }
}
