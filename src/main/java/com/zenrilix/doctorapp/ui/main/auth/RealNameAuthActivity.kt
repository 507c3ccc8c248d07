/*
 * Hosts the real-name verification screen and puts one fragment into the fgContent container. It
 * shows the success page when the stored doctor record already counts as verified, and the
 * verification form otherwise. busId comes from the startAct extra or, when nonzero, from the
 * router-injected aBusId, and is passed on to the form.
 */
package com.zenrilix.doctorapp.ui.main.auth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.databinding.ActivityRealnameAuthBinding

/**
 * 实名认证
 */
class RealNameAuthActivity : BaseActivity<BaseViewModel, ActivityRealnameAuthBinding>() {
    companion object {
        const val TAG = ""

        fun startAct(
            context: Context,
            busId: Int,
        ) {
            val intent = Intent()
            intent.setClass(
                context,
                RealNameAuthActivity::class.java
            )
            intent.putExtra("busId", busId)
            // NEW_TASK lets startAct launch from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Kept as a plain field so the generated injector can write it; it stays 0 when the "aBusId"
     * extra is absent.
     */
    @JvmField
    var aBusId: Int = 0
    private var busId: Int = 0

    override fun initData() {
        super.initData()
        // The extra is read before injection, so a nonzero injected value wins: extras busId=5 and
        // aBusId=3 give 3, and aBusId=0 keeps 5.
        busId = intent.getIntExtra("busId", 0)
        ARouter.getInstance().inject(this)
        if (aBusId != 0) {
            busId = aBusId
        }
    }

    override fun initViews() {
        super.initViews()

        BarUtils.setStatusBarColor(this, Color.WHITE)

        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }

        // A fragment restored after recreation is kept as is.
        if (supportFragmentManager.findFragmentById(mBinding.fgContent.id) != null) return

        val doctorData = DoctorDao.getDoctorData()

        // Both conditions must hold: with authRealName true but only one stored image, or a null
        // idCard (counted as 0), the form is shown.
        if (doctorData.authRealName == true && (doctorData.idCard?.images?.size ?: 0) >= 2) {
            supportFragmentManager
                .beginTransaction()
                .add(mBinding.fgContent.id, RealAuthSucFragment())
                .commit()
        } else {
            supportFragmentManager
                .beginTransaction()
                .add(mBinding.fgContent.id, RealAuthFragment.newInstance(busId))
                .commit()
        }
    }

    /**
     * 切换成认证成功页面
     */
    fun switchFragment() {
        // Adds the success page into the same container, and the existing fragment is not removed.
        supportFragmentManager
            .beginTransaction()
            .add(mBinding.fgContent.id, RealAuthSucFragment())
            .commit()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
    }
}
