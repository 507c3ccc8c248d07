package com.zenrilix.common.base

import androidx.viewbinding.ViewBinding

/**
 * The base for full-screen pages (live streaming): the same page set-up as [BaseActivity].
 */
abstract class Base1Activity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>()
