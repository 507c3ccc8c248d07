package com.zenrilix.doctorapp.ui.chat

import com.zenrilix.common.databinding.PopPreTipBinding

/**
 * Content setup for the pre-tip popup that leaves the binding as inflated.
 */
internal object PrePopSetup : (PopPreTipBinding) -> Unit {
    override fun invoke(it: PopPreTipBinding) {
    }
}
