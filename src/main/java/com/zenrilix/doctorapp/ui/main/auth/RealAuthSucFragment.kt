/*
 * Shows the result page for a completed real-name verification. It displays the stored ID number
 * and name from DoctorDao in masked form.
 */
package com.zenrilix.doctorapp.ui.main.auth

import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.databinding.FragmentRealnameAuthSucBinding

/**
 * Function：认证成功
 */
class RealAuthSucFragment : BaseFragment<BaseViewModel, FragmentRealnameAuthSucBinding>() {

    override fun initData() {
        super.initData()

        // A number shorter than 18 characters leaves the ID field unset; the name masking below
        // still runs.
        val idCardNo = DoctorDao.getDoctorData().idCardNo
        if (idCardNo != null) {
                if (idCardNo.length >= 18) {
                // An 18-character number keeps its first 2 and last 4 characters around 12 stars,
                // so the output is also 18 characters long.
                mBinding.tvIdCardNo.text =
                    idCardNo.substring(0, 2) + "************" + idCardNo.substring(
                        idCardNo.length - 4, idCardNo.length
                    )
                }
            }

        var realName = DoctorDao.getDoctorData().realName
        // Stars all but the last character, so "ABC" shows "**C". An empty name leaves tvName
        // unset.
        if (realName.isNotEmpty()) {
            val builder = StringBuilder()
            for (i in 0 until realName.length - 1) {
                builder.append("*")
            }
            builder.append(realName[realName.length - 1])
            realName = builder.toString()
            mBinding.tvName.text = realName

        }
    }

    override fun initViews() {
        super.initViews()

    }

    override fun addObserve() {
        super.addObserve()

    }
}
