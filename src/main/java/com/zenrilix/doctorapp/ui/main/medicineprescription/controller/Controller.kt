/*
 * Declares lifecycle hooks with empty default bodies, so implementers override only the hooks they
 * need.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.controller

/**
 * 处方编辑页子控制器的统一契约。
 */
interface Controller {
    fun initViews() {}
    fun bindObservers() {}
    fun initData() {}
    fun loadData() {}
    fun onResume() {}
    fun onDestroy() {}
}
